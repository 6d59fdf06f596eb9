/*
 * Holds the dropdown placeholder lambda, which i21.c wraps once at class load under key
 * -807145878, the same key the lambda passes to a41.V.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$QuestionnaireDropdownKt {
    public static final ComposableSingletons$QuestionnaireDropdownKt INSTANCE = new ComposableSingletons$QuestionnaireDropdownKt();
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(-807145878, false, ComposableSingletons$QuestionnaireDropdownKt$1.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
