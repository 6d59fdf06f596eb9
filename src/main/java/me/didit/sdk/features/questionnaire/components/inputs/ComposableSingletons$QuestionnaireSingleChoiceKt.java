/*
 * Holds the two single-choice lambdas, which i21.c wraps once at class load. lambda_1 is the
 * placeholder text under key -1165780756, and lambda_2 is the empty content under key 1552629402.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.p31;

public final class ComposableSingletons$QuestionnaireSingleChoiceKt {
    public static final ComposableSingletons$QuestionnaireSingleChoiceKt INSTANCE = new ComposableSingletons$QuestionnaireSingleChoiceKt();
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(-1165780756, false, ComposableSingletons$QuestionnaireSingleChoiceKt$1.INSTANCE);
    /**
     * Both fields are static and not final, so reassigning one changes what its getter returns
     * afterwards.
     */
    public static is2<p31, Integer, dt7> lambda_2 = (is2<p31, Integer, dt7>) (is2) i21.c(1552629402, false, ComposableSingletons$QuestionnaireSingleChoiceKt$2.INSTANCE);

    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    /**
     * The getter returns the stored wrapper as it is, so every caller shares one instance.
     */
    public final is2<p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
