/*
 * One shared instance serves as CameraPreview's defaulted error callback.
 */
package me.didit.sdk.features.document.camera;

import unnamed.ArityLambda;
import unnamed.Callback1;
import unnamed.UnitValue;

/** Default error callback for CameraPreview; ignores the error. */
final class DefaultErrorHandler extends ArityLambda implements Callback1 {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    public DefaultErrorHandler() {
        super(1);
    }

    /**
     * Casts before the no-op, so a non-Exception argument throws ClassCastException; otherwise
     * returns the unit value.
     */
    @Override
    public Object invoke(Object error) {
        invoke((Exception) error);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Exception error) {
    }
}
