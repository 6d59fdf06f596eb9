/*
 * Renders a Compose screen where the user picks an issuing country and then a document type, and
 * hands the choice to the DocumentCoordinator. Allowed countries and per-country documents come
 * from DiditSdk.sessionStepData, which is read once when the screen enters composition. One effect
 * preselects a country on first launch, and another starts geolocation detection. A third effect
 * keyed on the selected country picks a document whenever the country changes. Continue logs a
 * button event and then calls coordinator.didSelectDocument. Private helpers draw the error view,
 * empty message, title, document cards and bottom bar.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.document.components.DocumentSelectorCard
import me.didit.sdk.features.document.components.SelectedCountryView
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.ui.components.ButtonSeparator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Document selection screen.
 */
@Composable
fun DocumentSelectionScreen(
    coordinator: DocumentCoordinator,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // State
    var selectedDocument by remember { mutableStateOf<DocumentType?>(null) }
    // Drives both availableDocuments, through its remember key, and the auto-select effect below,
    // so every change here recomputes the document list and may replace selectedDocument.
    var selectedCountry by remember { mutableStateOf<Country?>(null) }
    // Passed to the country modal for highlighting; steps 1, 2 and 4 of initialization set it,
    // while the single-country step 3 leaves it null.
    var preselectedCountry by remember { mutableStateOf<Country?>(null) }  // Track preselected for highlighting
    var showCountrySelector by remember { mutableStateOf(false) }
    var hasInitialized by remember { mutableStateOf(false) }

    // Cache session data
    val sessionData = remember { DiditSdk.sessionStepData }
    // sessionData is captured by a keyless remember, so later changes to DiditSdk.sessionStepData
    // are not seen while this screen stays in composition.
    val documentsAllowed = sessionData?.documentsAllowed

    // Get available countries
    val availableCountries = remember(documentsAllowed) {
        // A null documentsAllowed, or null allowed codes, produces an empty list, which makes
        // hasNoCountries true and shows NoCountriesErrorView instead of the form.
        documentsAllowed?.allowedCountryCodes()?.let { Country.fromAllowedCodes(it) } ?: emptyList()
    }

    // Get available documents for the selected country
    // Documents become available when a country is selected
    val availableDocuments = remember(selectedCountry, documentsAllowed) {
        // Without a selected country the list is empty, so neither the document cards nor
        // NoDocumentsMessage are shown.
        val countryCode = selectedCountry?.code
        if (countryCode != null) {
            documentsAllowed?.enabledDocuments(countryCode) ?: emptyList()
        } else {
            emptyList()
        }
    }

    // Exactly one of hasNoCountries, isSingleCountry and needsCountrySelection is true; for
    // example, three countries give needsCountrySelection, which enables the dropdown and modal.
    val isSingleCountry = availableCountries.size == 1
    val hasNoCountries = availableCountries.isEmpty()
    val needsCountrySelection = availableCountries.size > 1

    // When the session gives no capture methods, the screen assumes camera scanning only.
    val imageCaptureMethodsAllowed = sessionData?.imageCaptureMethodsAllowed ?: listOf(ImageCaptureMethod.CAMERA_SCAN)
    // Uses list equality, so only a list holding exactly CAMERA_SCAN gives the "take photo" title;
    // an empty list or one with more methods gives Continue. The same text is also sent as the
    // event's buttonAction.
    val buttonTitle = if (imageCaptureMethodsAllowed == listOf(ImageCaptureMethod.CAMERA_SCAN)) {
        stringResource(R.string.document_take_photo_front)
    } else {
        stringResource(R.string.common_continue)
    }

    // Initialize once
    LaunchedEffect(Unit) {
        // Guard so the preselection runs only once for this remembered state.
        if (hasInitialized) return@LaunchedEffect
        hasInitialized = true

        // 1. Try country from session data (API-provided expected/pre-selected country)
        val expectedCountry = sessionData?.countryExpected ?: sessionData?.country
        // countryExpected wins over country; the result is used only if its code is among
        // availableCountries, otherwise the next steps are tried.
        if (expectedCountry != null) {
            val country = Country.from(expectedCountry)
            if (country != null && availableCountries.any { it.code == country.code }) {
                preselectedCountry = country
                selectedCountry = country
            }
        }

        // 2. Try geolocation only if no country selected yet
        if (selectedCountry == null) {
            // Reads the detected value once; this effect is keyed on Unit and does not rerun if
            // detection started by the next effect finishes later.
            val detected = GeolocationManager.detectedCountry.value
            if (detected != null) {
                val country = Country.fromAlpha2(detected)
                if (country != null && availableCountries.any { it.code == country.code }) {
                    preselectedCountry = country
                    selectedCountry = country
                }
            }
        }

        // 3. If single country, select it
        if (selectedCountry == null && isSingleCountry) {
            // Covers a single allowed country that neither the session nor geolocation matched.
            selectedCountry = availableCountries.first()
        }

        // 4. Default to the first available country
        if (selectedCountry == null && availableCountries.isNotEmpty()) {
            val defaultCountry = availableCountries.first()
            preselectedCountry = defaultCountry
            selectedCountry = defaultCountry
        }
    }

    // Geolocation - detect the country unless already attempted
    LaunchedEffect(Unit) {
        // detectionAttempted prevents starting detection again each time this screen is composed.
        if (!GeolocationManager.detectionAttempted.value) {
            GeolocationManager.detectCountry()
        }
    }

    // Auto-select document when country changes
    LaunchedEffect(selectedCountry) {
        // selectedCountry is null only before initialization picks one, or when no countries
        // exist.
        if (selectedCountry == null) {
            selectedDocument = null
            return@LaunchedEffect
        }

        // availableDocuments has already been recomputed for the new country when this runs. The
        // effect keeps the current document if the new country also allows it; otherwise it takes
        // the first entry, or null when the list is empty.
        selectedDocument = when {
            availableDocuments.isEmpty() -> null
            availableDocuments.size == 1 -> availableDocuments.first()
            selectedDocument != null && availableDocuments.contains(selectedDocument) -> selectedDocument
            else -> availableDocuments.first()
        }
    }

    // Handle continue
    val handleContinue: () -> Unit = {
        selectedDocument?.let { document ->
            val additionalProps = buildMap<String, String> {
                // The document is sent under its apiString; country_code is added only when a
                // country is selected.
                put("document_type", document.apiString)
                selectedCountry?.code?.let { put("country_code", it) }
            }
            // The event is logged before the coordinator is called; nothing happens when no
            // document is selected.
            EventService.buttonClicked(
                component = SessionEventComponent.PRIMARY_BUTTON,
                step = SessionEventStep.DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY,
                buttonAction = buttonTitle,
                additionalProperties = additionalProps
            )
            // The country code is passed as nullable, but the continue button is enabled only when
            // both a country and a document are selected.
            coordinator.didSelectDocument(document, selectedCountry?.code)
        }
    }

    // Header on top; below it, either the error view or the scrolling form plus the bottom bar.
    ScreenContainer {
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            // Top Section with progress indicator
            FeatureStepsHeader(
                currentStep = currentFeatureIndex + 1,
                totalSteps = totalFeatures,
                onClose = onClose
            )

            // Content: error state or main content
            if (hasNoCountries) {
                // With no countries the bottom bar is not composed, so the header's close action
                // is the only way out.
                NoCountriesErrorView(modifier = Modifier.weight(1f))
            } else {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(DiditDimensions.spacingLG),
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXL)
                ) {
                    // Title Section
                    TitleSection()

                    // Document Selection (if documents available)
                    if (availableDocuments.isNotEmpty()) {
                        // Tapping a card writes straight to selectedDocument; the auto-select
                        // effect does not run again until the country changes.
                        DocumentCards(
                            documents = availableDocuments,
                            selectedDocument = selectedDocument,
                            countryCode = selectedCountry?.code,
                            onDocumentSelected = { selectedDocument = it }
                        )
                    } else if (selectedCountry != null) {
                        // A country with no enabled documents leaves selectedDocument null, so
                        // continue stays disabled.
                        NoDocumentsMessage()
                    }

                    // Selected country; opens the selector only when several countries are available
                    if (selectedCountry != null) {
                        // The view is always shown once a country exists, but it opens the modal
                        // only when more than one country is available.
                        SelectedCountryView(
                            country = selectedCountry,
                            showDropdownIndicator = needsCountrySelection,
                            onClick = { if (needsCountrySelection) showCountrySelector = true }
                        )
                    }
                }

                // Country selection modal
                if (showCountrySelector) {
                    // Choosing a country here sets selectedCountry, which triggers the document
                    // recompute and auto-select; the modal is hidden only through onDismiss.
                    CountrySelectionModal(
                        countries = availableCountries,
                        selectedCountry = selectedCountry,
                        preselectedCountry = preselectedCountry,
                        onCountrySelected = { country ->
                            selectedCountry = country
                        },
                        onDismiss = { showCountrySelector = false }
                    )
                }

                // Bottom Section
                BottomSection(
                    buttonTitle = buttonTitle,
                    isEnabled = selectedDocument != null && selectedCountry != null,
                    onContinue = handleContinue
                )
            }
        }
    }
}

/**
 * Centered two-line error; the caller supplies the weight modifier so it fills the space the form
 * would use.
 */
@Composable
private fun NoCountriesErrorView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.document_configuration_error),
            style = DiditTypography.title,
            color = ThemeManager.primary
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        Text(
            text = stringResource(R.string.document_no_countries),
            style = DiditTypography.body,
            color = ThemeManager.secondary
        )
    }
}

/**
 * Shown when the selected country has no enabled documents.
 */
@Composable
private fun NoDocumentsMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DiditDimensions.spacingXL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.document_no_documents),
            style = DiditTypography.body,
            color = ThemeManager.secondary
        )
    }
}

/**
 * Static title and subtitle from string resources.
 */
@Composable
private fun TitleSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
    ) {
        Text(
            text = stringResource(R.string.document_select_title),
            style = DiditTypography.title,
            color = ThemeManager.primary
        )
        Text(
            text = stringResource(R.string.document_select_subtitle),
            style = DiditTypography.body,
            color = ThemeManager.secondary
        )
    }
}

/**
 * Renders one card per document, in list order; a card is highlighted when it equals
 * selectedDocument, and a click reports that document upward.
 */
@Composable
private fun DocumentCards(
    documents: List<me.didit.sdk.models.DocumentType>,
    selectedDocument: me.didit.sdk.models.DocumentType?,
    countryCode: String?,
    onDocumentSelected: (me.didit.sdk.models.DocumentType) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD)
    ) {
        documents.forEach { document ->
            DocumentSelectorCard(
                type = document,
                isSelected = selectedDocument == document,
                countryCode = countryCode,
                onClick = { onDocumentSelected(document) }
            )
        }
    }
}

/**
 * Stacks a separator, a security note, the continue button and the powered-by footer; the enabled
 * state and title come from the caller.
 */
@Composable
private fun BottomSection(
    buttonTitle: String,
    isEnabled: Boolean,
    onContinue: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DiditDimensions.spacingLG),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonSeparator()

        // Security disclaimer - centered
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the text beside the icon already carries the
            // message.
            Icon(
                painter = painterResource(R.drawable.security_safe),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ThemeManager.surface1
            )
            Spacer(modifier = Modifier.width(DiditDimensions.spacingXS))
            Text(
                text = stringResource(R.string.document_info_protection),
                style = DiditTypography.caption,
                color = ThemeManager.surface1
            )
        }

        // Continue button
        PrimaryButton(
            text = buttonTitle,
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled
        )

        // Powered by
        PoweredByView()
    }
}
