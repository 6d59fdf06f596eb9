/*
 * Holds a single wrapped copy of the dismiss-icon content so every caller reuses the same object
 * instead of building a new one.
 */
package me.didit.sdk.features.questionnaire.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$QuestionnaireViewKt {
    public static final ComposableSingletons$QuestionnaireViewKt INSTANCE = new ComposableSingletons$QuestionnaireViewKt();
    /**
     * Built once when the class loads, from the shared
     * ComposableSingletons$QuestionnaireViewKt$1.INSTANCE.
     */
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(2127266740, false, ComposableSingletons$QuestionnaireViewKt$1.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
