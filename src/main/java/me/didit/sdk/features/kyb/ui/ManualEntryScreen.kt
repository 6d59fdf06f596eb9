/*
 * Renders a scrollable KYB form for entering company details by hand, then validates the input and
 * hands a KybCompanyData to the coordinator for submission. Loading, error and country state come
 * from the coordinator's flows, while the form values, per-field errors and field positions stay
 * local to this composition. On submit, validation errors fill the error map and scroll the form
 * to the first bad field. Otherwise the form values are normalised into the data model and
 * submitted in a coroutine.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.CompanyFormFields
import me.didit.sdk.features.kyb.components.CompanyFormState
import me.didit.sdk.features.kyb.components.firstErrorField
import me.didit.sdk.features.kyb.components.validateCompanyData
import me.didit.sdk.models.kyb.KybCompanyData
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * currentStep and totalSteps only feed the header; onClose is passed straight through and may be
 * null.
 */
@Composable
fun ManualEntryScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    // These three values come from coordinator flows, so a new emission recomposes the screen.
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val searchCountry by coordinator.searchCountry.collectAsState()
    // The accepted list is read once and kept across recompositions, so later changes on the
    // coordinator are not picked up.
    val acceptedCountryCodes = remember { coordinator.acceptedCountries }

    // The templates are resolved here because stringResource is composable and cannot be called
    // from inside the button's onClick lambda.
    val validationRequiredTpl = stringResource(R.string.kyb_validation_required)
    val validationInvalidEmail = stringResource(R.string.kyb_validation_invalid_email)
    val submissionFailedTpl = stringResource(R.string.kyb_submission_failed)

    // searchCountry only seeds the first state; if it is null the country starts empty, and later
    // emissions do not reset the form.
    var formState by remember {
        mutableStateOf(CompanyFormState(countryCode = searchCountry ?: ""))
    }
    // This is a snapshot map, so adding or removing an error recomposes the fields that show it.
    val fieldErrors = remember { mutableStateMapOf<String, String>() }
    // Field positions recorded by CompanyFormFields, used to scroll to the
    // first invalid field.
    val fieldPositions = remember { mutableMapOf<String, Int>() }

    val focusManager = LocalFocusManager.current

    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Tapping outside a field clears focus and hides the keyboard.
    ScreenContainer(
        modifier = Modifier
            .fillMaxSize()
            // Tapping outside a field clears focus and hides the keyboard.
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            }
            .padding(horizontal = DiditDimensions.spacingXL),
    ) {
        // Back returns to the search results instead of closing the flow.
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onBack = { coordinator.goBackToResults() },
            onClose = onClose,
        )

        // The column and the submit handler share this state, so validation can scroll the form.
        val scrollState = rememberScrollState()

        // weight(1f) makes the column take the leftover height, which keeps the button and footer
        // below it in view.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(DiditDimensions.spacingXL))

            Text(
                text = stringResource(R.string.kyb_manual_title),
                style = DiditTypography.title,
                color = ThemeManager.primary,
            )
            Spacer(Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.kyb_manual_description),
                style = DiditTypography.body,
                color = ThemeManager.secondary,
            )
            Spacer(Modifier.height(DiditDimensions.spacingXL))

            // Form fields — shared component
            CompanyFormFields(
                state = formState,
                onStateChange = { formState = it },
                errors = fieldErrors,
                onClearError = { key -> fieldErrors.remove(key) },
                isEditable = true,
                acceptedCountryCodes = acceptedCountryCodes,
                fieldPositions = fieldPositions,
            )

            // Error banner
            errorMessage?.let { error ->
                Spacer(Modifier.height(DiditDimensions.spacingSM))
                // The submission-failed template gets the coordinator's message as its format
                // argument.
                Text(
                    text = String.format(submissionFailedTpl, error),
                    style = DiditTypography.smallCaption,
                    color = Color(0xFFE53E3E),
                )
            }

            Spacer(Modifier.height(DiditDimensions.spacingLG))
        }

        // The button sits outside the scrolling column, so it stays in view. While isLoading is
        // true it is disabled and shows the submitting label, which blocks a second submit before
        // the first one finishes.
        Spacer(Modifier.height(DiditDimensions.spacingSM))

        // SUBMIT button
        PrimaryButton(
            text = if (isLoading) stringResource(R.string.kyb_manual_submitting)
            else stringResource(R.string.kyb_manual_button),
            onClick = {
                // Hide the keyboard before validating.
                focusManager.clearFocus()
                keyboardController?.hide()
                coordinator.clearError()

                val errors = validateCompanyData(
                    state = formState,
                    requiredMessage = { field ->
                        String.format(validationRequiredTpl, field)
                    },
                    emailError = validationInvalidEmail,
                )
                if (errors.isNotEmpty()) {
                    // The whole map is cleared before the new errors go in, so errors from an
                    // earlier attempt that now pass do not linger.
                    fieldErrors.clear()
                    fieldErrors.putAll(errors)
                    // The scroll target is 0 when there is no first error field or its position
                    // was not recorded, which scrolls to the top.
                    val topField = firstErrorField(errors)
                    val targetY = topField?.let { fieldPositions[it] } ?: 0
                    // Small offset so the field label isn't pressed
                    // against the top edge of the viewport.
                    scope.launch {
                        // The offset is clamped so the target never goes below 0. For example, a
                        // field at y=25 scrolls to 0, and one at y=300 scrolls to 260.
                        scrollState.animateScrollTo((targetY - 40).coerceAtLeast(0))
                    }
                    return@PrimaryButton
                }
                fieldErrors.clear()

                val phoneNumber = if (formState.phoneNationalNumber.isNotBlank()) {
                    "+${formState.phoneCountryCallingCode}${formState.phoneNationalNumber.replace(Regex("[^0-9]"), "")}"
                } else null

                val companyData = KybCompanyData(
                    companyName = formState.companyName.trim(),
                    countryCode = formState.countryCode,
                    registrationNumber = formState.registrationNumber.trim().ifBlank { null },
                    region = formState.region.trim().ifBlank { null },
                    incorporationDate = formState.incorporationDate.ifBlank { null },
                    taxNumber = formState.taxNumber.trim().ifBlank { null },
                    legalAddress = formState.legalAddress.trim().ifBlank { null },
                    companyType = formState.companyType.trim().ifBlank { null },
                    alternativeNames = formState.alternativeNames.trim().ifBlank { null },
                    natureOfBusiness = formState.natureOfBusiness.trim().ifBlank { null },
                    registeredCapitalAmount = formState.registeredCapitalAmount.trim().toDoubleOrNull(),
                    registeredCapitalCurrency = formState.registeredCapitalCurrency.ifBlank { null },
                    website = formState.website.trim().ifBlank { null },
                    email = formState.email.trim().ifBlank { null },
                    phone = phoneNumber,
                    legalEntityIdentifier = formState.legalEntityIdentifier.trim().ifBlank { null },
                    locationOfRegistration = formState.locationOfRegistration.trim().ifBlank { null },
                    controlScheme = formState.controlScheme.trim().ifBlank { null },
                )
                scope.launch { coordinator.submitCompany(companyData) }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
        )

        Spacer(Modifier.height(DiditDimensions.spacingMD))
        // The footer sits outside the scroll area under the button, with spacing on both sides.
        PoweredByView(modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(DiditDimensions.spacingSM))
    }
}
