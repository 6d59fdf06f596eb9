/*
 * Holds the four shared lambdas of the exit confirmation dialog, each built once during static
 * initialization from the INSTANCE of the matching numbered class and the same key that class
 * passes to a41.V. lambda_1 and lambda_2 take three arguments and carry the exit and stay button
 * labels; lambda_3 and lambda_4 take two and carry the title and description text.
 */
package me.didit.sdk.ui.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$ExitConfirmationDialogKt {
    public static final ComposableSingletons$ExitConfirmationDialogKt INSTANCE = new ComposableSingletons$ExitConfirmationDialogKt();
    /**
     * All four fields are public, static and non-final, so reassigning one changes what every
     * later getter call returns to ExitConfirmationDialogKt.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2) i21.c(649371918, false, ComposableSingletons$ExitConfirmationDialogKt$1.INSTANCE);
    public static ks2<za6, p31, Integer, dt7> lambda_2 = (ks2) i21.c(1863940421, false, ComposableSingletons$ExitConfirmationDialogKt$2.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_3 = (is2) i21.c(-1501552789, false, ComposableSingletons$ExitConfirmationDialogKt$3.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_4 = (is2) i21.c(1345407660, false, ComposableSingletons$ExitConfirmationDialogKt$4.INSTANCE);

    public final ks2<za6, p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final is2<p31, Integer, dt7> getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    public final is2<p31, Integer, dt7> getLambda_4$sdk_core_release() {
        return lambda_4;
    }
}
