/*
 * Shows one questionnaire step in Compose: the coordinator's lifetime is tied to the composition,
 * so it is started on entry and cleaned up on leave, and drawing is left to QuestionnaireView.
 */
package me.didit.sdk.features.questionnaire.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep

@Composable
fun QuestionnaireStepView(
    questionnaireId: String,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: ((NextStepResponse) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
) {
    // A new coordinator is created for each questionnaire id
    key(questionnaireId) {
        val coordinator = remember { QuestionnaireCoordinator() }
        // Keyed on Unit, so this runs once per questionnaire id; callbacks passed in later
        // recompositions are not assigned to the coordinator.
        LaunchedEffect(Unit) {
            coordinator.onComplete = onComplete
            coordinator.onResponse = onResponse
            coordinator.start()
        }
        // Inside key, so a new questionnaireId disposes this effect and cleans up the old
        // coordinator.
        DisposableEffect(Unit) {
            onDispose { coordinator.cleanup() }
        }
        // A null onBack becomes a no-op lambda.
        QuestionnaireView(
            coordinator = coordinator,
            totalFeatures = totalFeatures,
            currentFeatureIndex = currentFeatureIndex,
            onClose = onClose,
            onBack = onBack ?: {},
        )
    }
}
