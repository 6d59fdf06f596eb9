// Kotlin entry points to the Java composables of me.didit.sdk.features.questionnaire.components,
// under the names, parameters and defaults that the Kotlin callers use; each calls the Java function
// with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.questionnaire.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator
import me.didit.sdk.models.session.QuestionnaireQuestion
import unnamed.p31

/** Never skipped: the Java view reads the coordinator's answers, which its arguments do not carry. */
@Composable
@NonSkippableComposable
fun QuestionView(question: QuestionnaireQuestion, coordinator: QuestionnaireCoordinator, errorMessage: String? = null) =
    QuestionViewKt.QuestionView(question, coordinator, errorMessage, p31.of(currentComposer), 0, 0)
