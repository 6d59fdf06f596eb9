/*
 * Renders one questionnaire step as a Compose screen whose content comes from the coordinator's
 * state flows. It collects the section index, answers, errors and submission flag, and derives the
 * visible questions and first/last-section flags from the coordinator. Back, next and dismiss
 * actions go back to the coordinator. As questions are laid out, their vertical offsets are
 * recorded, so that when the validation nonce changes the scroll can animate to the field the
 * coordinator named. SectionHeader and ErrorBanner are private helpers used only by
 * QuestionnaireView.
 */
package me.didit.sdk.features.questionnaire.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.delay

import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator
import me.didit.sdk.features.questionnaire.components.QuestionView
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager
import me.didit.sdk.R

/**
 * Full-height questionnaire page: a step header, a scrollable section with its questions, and a
 * footer with errors and navigation. currentFeatureIndex is zero-based, and totalFeatures is used
 * only for the step header.
 */
@Composable
public fun QuestionnaireView(
    coordinator: QuestionnaireCoordinator,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Each collected flow recomposes this function when the coordinator emits a new value.
    val questionnaire by coordinator.questionnaire.collectAsState()
    val currentSectionIndex by coordinator.currentSectionIndex.collectAsState()
    val isSubmitting by coordinator.isSubmitting.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val answers by coordinator.answers.collectAsState()
    val fieldErrors by coordinator.fieldErrors.collectAsState()
    val scrollTargetFieldId by coordinator.scrollTargetFieldId.collectAsState()
    val validationNonce by coordinator.validationNonce.collectAsState()

    // derivedStateOf only tracks snapshot state read inside its lambda, so the remember keys force
    // a new derivation whenever the questionnaire, the answers or the section index change.
    val visibleQuestions by remember(questionnaire, answers, currentSectionIndex) {
        derivedStateOf { coordinator.getVisibleQuestions() }
    }

    val currentSection by remember(questionnaire, answers, currentSectionIndex) {
        derivedStateOf { coordinator.getCurrentSection() }
    }

    // Keyed on the same collected values as the two derivations above, so the flag is recomputed
    // whenever those values change.
    val isFirstSection by remember(questionnaire, currentSectionIndex, answers) {
        derivedStateOf { coordinator.isFirstSection() }
    }

    val isLastSection by remember(questionnaire, currentSectionIndex, answers) {
        derivedStateOf { coordinator.isLastSection() }
    }

    val scrollState = rememberScrollState()
    // A plain map rather than state, so writing positions during layout triggers no recomposition.
    // It maps question uuid to y offset in pixels, and entries for questions that are no longer
    // shown are kept.
    val fieldPositions = remember { mutableMapOf<String, Int>() }

    // After a failed validation, scroll to the field the coordinator points at
    LaunchedEffect(validationNonce) {
        // A nonce of 0 means no validation has run yet. Because the effect is keyed on the nonce,
        // a repeated failure on the same field still runs it again.
        if (validationNonce == 0) return@LaunchedEffect
        val target = scrollTargetFieldId ?: return@LaunchedEffect
        // Gives layout a short moment so that onGloballyPositioned has reported the target's
        // position before it is looked up.
        delay(50)
        val fieldY = fieldPositions[target] ?: return@LaunchedEffect
        // Leaves 40 px above the field, clamped at the top. For example, a field at y=300 scrolls
        // to 260, and a field at y=25 scrolls to 0.
        val scrollY = maxOf(0, fieldY - 40)
        scrollState.animateScrollTo(scrollY)
    }

    ScreenContainer(
        modifier = Modifier
            .systemBarsPadding()
            .pointerInput(Unit) {
                // A tap anywhere that no child consumes hides the soft keyboard.
                detectTapGestures(
                    onTap = { keyboardController?.hide() }
                )
            },
    ) {
        // Shows the step as one-based: index 0 of 3 features reads as step 1 of 3. Passing null
        // for onBack on the first section removes the header's back action.
        FeatureStepsHeader(
            currentStep = currentFeatureIndex + 1,
            totalSteps = totalFeatures,
            onBack = if (!isFirstSection) { { coordinator.goBack() } } else null,
            onClose = onClose,
        )

        // Weight 1 gives the scroll area all the height left over after the header and footer.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(horizontal = DiditDimensions.spacingLG)
                    .padding(top = DiditDimensions.spacingMD, bottom = 60.dp),
            ) {
                val section = currentSection
                // The title falls back from a non-empty section title, to the questionnaire title,
                // to an empty string, which SectionHeader then skips.
                SectionHeader(
                    title = section?.title?.takeIf { it.isNotEmpty() }
                        ?: questionnaire?.title ?: "",
                    description = section?.description,
                )

                Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

                visibleQuestions.forEach { question ->
                    Column(
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            fieldPositions[question.uuid] = coordinates.positionInParent().y.toInt()
                        },
                    ) {
                        QuestionView(
                            question = question,
                            coordinator = coordinator,
                            errorMessage = fieldErrors[question.uuid],
                        )
                    }
                }
            }

            // Fade at the bottom while there is more content to scroll to
            val isAtBottom = scrollState.value >= scrollState.maxValue - 60
            // The 60 threshold is in scroll pixels, not dp. With maxValue 500, scrolling to 450
            // counts as the bottom and hides the fade. When the content does not scroll, maxValue
            // is 0, so 0 >= -60 and no fade is drawn.
            if (!isAtBottom) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    ThemeManager.background.copy(alpha = 0.1f),
                                    ThemeManager.background,
                                )
                            )
                        ),
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DiditDimensions.spacingLG),
        ) {
            if (errorMessage != null) {
                // errorMessage is a delegated property, so Kotlin cannot smart-cast it after the
                // null check; the elvis operator supplies the non-null String.
                ErrorBanner(
                    message = errorMessage ?: "",
                    onDismiss = { coordinator.dismissError() },
                )
                Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // On the first section this button is disabled rather than hidden, which keeps the
                // two buttons' equal-weight layout.
                SecondaryButton(
                    text = stringResource(R.string.questionnaire_back),
                    onClick = { coordinator.goBack() },
                    enabled = !isFirstSection,
                    modifier = Modifier.weight(1f),
                )

                Spacer(modifier = Modifier.size(DiditDimensions.spacingMD))

                // The label switches to submit on the last section. Both labels call the same
                // goNext, and isSubmitting drives the button's loading state.
                PrimaryButton(
                    text = stringResource(
                        if (isLastSection) R.string.questionnaire_submit
                        else R.string.questionnaire_next
                    ),
                    onClick = { coordinator.goNext(context) },
                    isLoading = isSubmitting,
                    modifier = Modifier.weight(1f),
                )
            }

            PoweredByView()
        }
    }
}

/**
 * Draws the title only when it is non-empty, and the description only when it is neither null nor
 * empty. The small spacer sits inside the description branch, so a title with no description
 * leaves no gap.
 */
@Composable
private fun SectionHeader(title: String, description: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = DiditTypography.title.copy(
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-1.1).sp,
                ),
                color = ThemeManager.primary,
            )
        }

        if (!description.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = description,
                style = DiditTypography.body,
                color = ThemeManager.secondary,
            )
        }
    }
}

/**
 * Red-tinted, rounded banner holding a warning icon, the message and a close button that calls
 * onDismiss. The text takes weight 1 so the icon and close button keep their size at the row's
 * edges, even for long messages. Both icons pass a null content description.
 */
@Composable
private fun ErrorBanner(message: String, onDismiss: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.Red.copy(alpha = 0.1f),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(DiditDimensions.spacingMD),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.Red,
        )

        Spacer(modifier = Modifier.size(DiditDimensions.spacingSM))

        Text(
            text = message,
            style = DiditTypography.caption,
            color = Color.Red,
            modifier = Modifier.weight(1f),
        )

        IconButton(onClick = onDismiss, modifier = Modifier.size(20.dp)) {
            Icon(Icons.Default.Close, null)
        }
    }
}
