/*
 * Holds the two icon lambdas used by the passive face capture screen. Each is created once at
 * class load by i21.c, using the same key its lambda logs, and is exposed through module-internal
 * getters.
 */
package me.didit.sdk.features.face.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$PassiveFaceCaptureScreenKt {
   public static final ComposableSingletons$PassiveFaceCaptureScreenKt INSTANCE = new ComposableSingletons$PassiveFaceCaptureScreenKt();
   public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>)(is2)i21.c(-528312237, false, ComposableSingletons$PassiveFaceCaptureScreenKt$1.INSTANCE);
   public static is2<p31, Integer, dt7> lambda_2 = (is2<p31, Integer, dt7>)(is2)i21.c(-1401104261, false, ComposableSingletons$PassiveFaceCaptureScreenKt$2.INSTANCE);

   public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
      return lambda_1;
   }

   public final is2<p31, Integer, dt7> getLambda_2$sdk_core_release() {
      return lambda_2;
   }
}
