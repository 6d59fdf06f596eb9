/*
 * Supplies single-choice content that emits nothing of its own. A call either skips through
 * $composer.K() or opens and closes a trace under key 1552629402.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.a41;
import unnamed.dt7;
import unnamed.is2;
import unnamed.p31;
import unnamed.yp3;

final class ComposableSingletons$QuestionnaireSingleChoiceKt$2 extends yp3 implements is2 {
    public static final ComposableSingletons$QuestionnaireSingleChoiceKt$2 INSTANCE = new ComposableSingletons$QuestionnaireSingleChoiceKt$2();

    public ComposableSingletons$QuestionnaireSingleChoiceKt$2() {
        super(2);
    }

    public final void invoke(p31 $composer, int $changed) {
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 11) == 2 && $composer.h()) {
            $composer.K();
        } else {
            // The paired a41.V and a41.U calls are the only work done when the lambda is not
            // skipped.
            if (a41.N()) {
                a41.V(1552629402, $changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.ComposableSingletons$QuestionnaireSingleChoiceKt.lambda-2.<anonymous> (QuestionnaireSingleChoice.kt:108)");
            }
            if (a41.N()) {
                a41.U();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((p31) o, ((Number) o1).intValue());
        return dt7.a;
    }
}
