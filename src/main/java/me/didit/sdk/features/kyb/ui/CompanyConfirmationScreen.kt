/*
 * Shows a KYB form where the user reviews and edits company details, then submits them through the
 * coordinator. The form starts from the KYB check response, then the session's company summary,
 * then defaults. The user edits a single form state. Pressing the button validates it, fills the
 * error map and scrolls to the first failing field using the offsets the form records. Valid input
 * is trimmed into a KybCompanyData and submitted in a coroutine. Private helpers cut incorporation
 * dates down to their leading yyyy-MM-dd part and split a "+code number" phone string into a
 * calling code, a country and digits.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import kotlin.math.max
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.CompanyFormFields
import me.didit.sdk.features.kyb.components.CompanyFormState
import me.didit.sdk.features.kyb.components.firstErrorField
import me.didit.sdk.features.kyb.components.validateCompanyData
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybCompanyData
import me.didit.sdk.models.kyb.KybCompanySummaryRaw
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The loading state, error text and check data come from the coordinator's flows, so this
 * composable holds only form state, errors and field offsets.
 */
@Composable
public fun CompanyConfirmationScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()

    val kybCheck by coordinator.kybCheck.collectAsState()
    val isLoading by coordinator.isLoading.collectAsState()
    val errMsg by coordinator.errorMessage.collectAsState()
    // Keyless remember reads the session data once for the life of this composition, so later
    // changes to coordinator.sessionStepData are not picked up.
    val sessionData = remember { coordinator.sessionStepData }
    // Accepted country codes handed to the form's country field.
    val acceptedCountries = remember { coordinator.acceptedCountries }

    // These strings are resolved here because stringResource is composable and cannot be called
    // inside the onClick lambda that uses them.
    val requiredMsgTemplate = stringResource(R.string.kyb_validation_required)
    val invalidEmailMsg = stringResource(R.string.kyb_validation_invalid_email)
    val submissionFailedTemplate = stringResource(R.string.kyb_submission_failed)

    // Prefill from the KYB check first, falling back to the session's company summary.
    val initialState = remember(kybCheck, sessionData) {
        // Phone and country follow the same check-then-session order, so a pair read from one
        // source stays together unless only one side is null. If no prefix can be parsed, the form
        // falls back to calling code "1", country "US" and an empty number.
        val check = kybCheck
        val company = sessionData?.kybCompany
        val diditPhone = check?.phone ?: company?.phone
        val diditCountryCode = check?.countryCode ?: company?.countryCode
        val parsedPhone = parsePhonePrefill(diditPhone, diditCountryCode)
        CompanyFormState(
            companyName = check?.companyName ?: company?.companyName ?: "",
            alternativeNames = check?.alternativeNames ?: "",
            registrationNumber = check?.registrationNumber ?: company?.registrationNumber ?: "",
            taxNumber = check?.taxNumber ?: company?.taxNumber ?: "",
            countryCode = check?.countryCode ?: company?.countryCode ?: "",
            region = check?.region ?: company?.region ?: "",
            companyType = check?.companyType ?: company?.companyType ?: "",
            incorporationDate = resolveIncorporationDate(check, company),
            legalEntityIdentifier = check?.legalEntityIdentifier ?: "",
            locationOfRegistration = check?.locationOfRegistration ?: "",
            registeredAddress = check?.registeredAddress ?: company?.registeredAddress ?: "",
            natureOfBusiness = check?.natureOfBusiness ?: company?.natureOfBusiness ?: "",
            website = check?.website ?: company?.website ?: "",
            email = check?.email ?: company?.email ?: "",
            phoneNationalNumber = parsedPhone?.nationalNumber ?: "",
            phoneCountryCallingCode = parsedPhone?.callingCode ?: "1",
            phoneCountryAlpha2Code = parsedPhone?.alpha2Code ?: "US",
        )
    }

    // This takes initialState from the first composition only. When initialState is recomputed
    // later because kybCheck or sessionData changed, it does not replace formState, so the user's
    // edits are kept.
    var formState by remember { mutableStateOf(initialState) }
    // Errors are keyed by field name. It is a snapshot map, so adding or removing an entry
    // recomposes the form fields that read it.
    val fieldErrors = remember { mutableStateMapOf<String, String>() }
    // Y offset (px) of each field so validation can scroll the first error into view.
    val fieldPositions = remember { mutableMapOf<String, Int>() }

    // Tapping outside the inputs dismisses the keyboard.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The tap detector sits on the whole container, so taps that no input field consumes clear
    // focus and close the keyboard.
    ScreenContainer(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            }
            .padding(horizontal = DiditDimensions.spacingXL),
    ) {
        val scrollState = rememberScrollState()
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onClose = onClose,
        )

        // weight(1f) gives the scrolling column the height left over, which keeps the button and
        // footer pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(scrollState),
        ) {
        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        Text(
            text = stringResource(R.string.kyb_confirmation_title),
            style = DiditTypography.title,
            color = ThemeManager.primary,
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        Text(
            text = stringResource(R.string.kyb_confirmation_description),
            style = DiditTypography.body,
            color = ThemeManager.secondary,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        CompanyFormFields(
            state = formState,
            onStateChange = { formState = it },
            errors = fieldErrors,
            onClearError = { fieldErrors.remove(it) },
            acceptedCountryCodes = acceptedCountries,
            fieldPositions = fieldPositions,
        )

        // The coordinator's message is placed into the submission-failed template. Each button
        // press calls clearError first, so an old message does not stay next to new validation
        // errors.
        errMsg?.let { errorText ->
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = String.format(
                    submissionFailedTemplate,
                    errorText,
                ),
                style = DiditTypography.smallCaption,
                color = Color(0xFFE53E3E),
            )
        }

        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
        }

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        PrimaryButton(
            text = if (isLoading) {
                stringResource(R.string.kyb_confirmation_confirming)
            } else {
                stringResource(R.string.kyb_confirmation_button)
            },
            onClick = {
                focusManager.clearFocus()
                keyboardController?.hide()
                coordinator.clearError()
                val errors = validateCompanyData(
                    state = formState,
                    requiredMessage = { field -> String.format(requiredMsgTemplate, field) },
                    emailError = invalidEmailMsg,
                )
                fieldErrors.clear()
                if (errors.isNotEmpty()) {
                    // Old errors were cleared above, so only the current failures are shown.
                    fieldErrors.putAll(errors)
                    val firstError = firstErrorField(errors)
                    // The target is the first error field's recorded offset, or the top if it has
                    // no recorded position. An offset of 600 scrolls to 560, leaving a 40 px
                    // margin above the field. An offset of 20 clamps to 0.
                    val target = if (firstError != null) fieldPositions[firstError] ?: 0 else 0
                    scope.launch { scrollState.animateScrollTo(max(0, target - 40)) }
                    // Returning here stops at the failed validation, so nothing is built or
                    // submitted.
                    return@PrimaryButton
                }

                val phone = if (formState.phoneNationalNumber.isBlank()) {
                    // A blank number sends no phone at all. Otherwise only digits are kept after
                    // "+" and the calling code, so code "44" with "20 7946-0000" becomes
                    // "+442079460000".
                    null
                } else {
                    "+${formState.phoneCountryCallingCode}" +
                        formState.phoneNationalNumber.replace(Regex("[^0-9]"), "")
                }

                val data = KybCompanyData(
                    companyName = formState.companyName.trim(),
                    registrationNumber = formState.registrationNumber.trim().ifBlank { null },
                    countryCode = formState.countryCode,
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
                    phone = phone,
                    legalEntityIdentifier = formState.legalEntityIdentifier.trim().ifBlank { null },
                    locationOfRegistration = formState.locationOfRegistration.trim().ifBlank { null },
                    controlScheme = formState.controlScheme.trim().ifBlank { null },
                )

                scope.launch {
                    // Submission runs in the screen's coroutine scope. The screen reads no return
                    // value and only renders what its collected flows hold.
                    coordinator.submitCompany(data)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        PoweredByView(modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
    }
}

/**
 * Holds a parsed phone prefill: calling code digits without "+", an alpha-2 country, and the
 * national number as digits only.
 */
private data class PhonePrefill(
    val callingCode: String,
    val alpha2Code: String,
    val nationalNumber: String,
)

/**
 * Keeps only a leading yyyy-MM-dd prefix, so "2015-03-07T00:00:00Z" becomes "2015-03-07", while
 * "07/03/2015" or null becomes "". The digits are matched by shape only, not checked as a real
 * date.
 */
private fun normalizeIncorporationDate(value: String?): String {
    val trimmed = value?.trim().orEmpty()
    if (trimmed.isBlank()) return ""
    return Regex("^(\\d{4}-\\d{2}-\\d{2})").find(trimmed)?.groupValues?.get(1).orEmpty()
}

/**
 * Tries the check's own date, then its registry data, then the session summary. The first value
 * that normalizes to something non-blank wins.
 */
private fun resolveIncorporationDate(
    check: KybCheckResponse?,
    company: KybCompanySummaryRaw?,
): String {
    val fromCheck = normalizeIncorporationDate(check?.incorporationDate)
    if (fromCheck.isNotBlank()) return fromCheck
    val fromRegistry = normalizeIncorporationDate(check?.registryData?.incorporationDate)
    if (fromRegistry.isNotBlank()) return fromRegistry
    return normalizeIncorporationDate(company?.incorporationDate)
}

/**
 * Requires "+", one to four digits, whitespace, then the rest. For example, "+1 415 555-0100"
 * gives code "1" and national "4155550100". Input with no space after the code, such as
 * "+14155550100", is rejected, as is input without "+".
 */
private fun parsePhonePrefill(raw: String?, countryCode: String?): PhonePrefill? {
    val trimmed = raw?.trim().orEmpty()
    val match = Regex("^\\+(\\d{1,4})\\s+(.+)$").find(trimmed) ?: return null
    val callingCode = match.groupValues[1]
    val national = match.groupValues[2].replace(Regex("[^0-9]"), "")
    // Fewer than four national digits is treated as no usable prefill, so the caller falls back to
    // its defaults.
    if (national.length < 4) return null
    return PhonePrefill(
        callingCode = callingCode,
        alpha2Code = resolvePhoneCountryAlpha2Code(callingCode, countryCode),
        nationalNumber = national,
    )
}

/**
 * Several countries can share one calling code, so the supplied country is kept when its own
 * calling code matches. Otherwise the country is looked up from the calling code, with "US" as the
 * last fallback.
 */
private fun resolvePhoneCountryAlpha2Code(callingCode: String, lookupCountryCode: String?): String {
    // Uppercasing lets a lowercase code such as "gb" pass the length and calling-code checks.
    val normalized = lookupCountryCode?.trim()?.uppercase()
    if (!normalized.isNullOrEmpty() &&
        normalized.length == 2 &&
        CountryUtils.alpha2ToCallingCode(normalized) == callingCode
    ) {
        return normalized
    }
    return CountryUtils.callingCodeToAlpha2(callingCode) ?: "US"
}
