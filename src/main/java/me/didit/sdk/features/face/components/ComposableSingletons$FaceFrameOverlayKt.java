/*
 * Keeps the viewfinder lambda in one static field, built at class load from the $1 instance with
 * key -1180027805; the getter returns that same field.
 */
package me.didit.sdk.features.face.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$FaceFrameOverlayKt {
    public static final ComposableSingletons$FaceFrameOverlayKt INSTANCE = new ComposableSingletons$FaceFrameOverlayKt();

    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(-1180027805, false, ComposableSingletons$FaceFrameOverlayKt$1.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
