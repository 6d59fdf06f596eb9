/*
 * Holds the multiple-choice placeholder lambda, which i21.c wraps once at class load under key
 * -485587415, the same key that lambda traces with.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$QuestionnaireMultipleChoiceKt {
    public static final ComposableSingletons$QuestionnaireMultipleChoiceKt INSTANCE = new ComposableSingletons$QuestionnaireMultipleChoiceKt();
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(-485587415, false, ComposableSingletons$QuestionnaireMultipleChoiceKt$1.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
