/*
 * Renders the proof-of-address selection step, where the user picks a country and a document type
 * and sees the accepted languages before continuing. The main screen reads the session step data
 * once, derives the allowed countries from it, and then derives the enabled documents for
 * whichever country is selected. One effect preselects a country, another starts geolocation
 * detection, and a third picks a document whenever the country changes. Continue logs a button
 * event and then hands the chosen document and country code to the coordinator. The smaller
 * composables draw the language summary, the language sheet, the empty states and the title.
 */
package me.didit.sdk.features.poa.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.document.components.SelectedCountryView
import me.didit.sdk.features.poa.PoaCoordinator
import me.didit.sdk.features.poa.components.PoaDocumentCard
import me.didit.sdk.models.Country
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.ui.components.ButtonSeparator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/** Map of language codes to country codes for flag display. */
private val languageToCountryMap = mapOf(
    "en" to "GB", "ar" to "SA", "bg" to "BG", "bn" to "BD", "ca" to "ES",
    "sr-me" to "ME", "cs" to "CZ", "da" to "DK", "de" to "DE", "el" to "GR",
    "es" to "ES", "et" to "EE", "fa" to "IR", "fi" to "FI", "fr" to "FR",
    "he" to "IL", "hi" to "IN", "hr" to "HR", "hu" to "HU", "hy" to "AM",
    "id" to "ID", "it" to "IT", "ja" to "JP", "ka" to "GE", "ko" to "KR",
    "lt" to "LT", "lv" to "LV", "mk" to "MK", "ms" to "MY", "nl" to "NL",
    "no" to "NO", "pl" to "PL", "pt" to "PT", "pt-br" to "BR", "ro" to "RO",
    "ru" to "RU", "sk" to "SK", "sl" to "SI", "so" to "SO", "sr" to "RS",
    "sv" to "SE", "th" to "TH", "tr" to "TR", "uk" to "UA", "uz" to "UZ",
    "vi" to "VN", "zh" to "CN", "zh-cn" to "CN", "zh-tw" to "TW"
)

/**
 * Returns the flag for a language code, or the fixed fallback string when the code is not a key of
 * the map. The code is lowercased before lookup, so "PT-BR" matches "pt-br", but a form such as
 * "pt_BR" does not match and falls back.
 */
private fun languageToFlag(language: String): String {
    val countryCode = languageToCountryMap[language.lowercase()] ?: return "\uD83C\uDF10"
    return countryCodeToFlag(countryCode)
}

/**
 * Turns a two-letter country code into a flag string; any code that is not exactly two characters
 * long gets the same fallback string as an unknown language.
 */
private fun countryCodeToFlag(countryCode: String): String {
    if (countryCode.length != 2) return "\uD83C\uDF10"
    // Shift each ASCII letter to its regional indicator symbol
    val firstCodePoint = Character.codePointAt(countryCode.uppercase(), 0) + 127397
    val secondCodePoint = Character.codePointAt(countryCode.uppercase(), 1) + 127397
    // Each shifted code point lies above the 16-bit range, so Character.toChars yields a surrogate
    // pair, and both pairs are concatenated into one flag string.
    return String(Character.toChars(firstCodePoint)) + String(Character.toChars(secondCodePoint))
}

/**
 * Shows a small tinted info icon followed by caption text; when centered is true, the icon and
 * text are grouped in the middle of the full-width row instead of starting at the left.
 */
@Composable
fun InfoNote(text: String, modifier: Modifier = Modifier, centered: Boolean = false) {
    Row(
        horizontalArrangement = if (centered) Arrangement.Center else Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = DiditDimensions.spacingXS)
    ) {
        // The icon is decorative (no content description), so screen readers announce only the
        // text.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.width(16.dp).height(16.dp),
            tint = ThemeManager.surface1,
        )
        Spacer(modifier = Modifier.width(DiditDimensions.spacingXS))
        Text(
            text = text,
            style = DiditTypography.caption,
            color = ThemeManager.surface1,
        )
    }
}


/**
 * Shows a one-line summary of the enabled languages and a "see all" link that appears only when
 * there are more than three.
 */
@Composable
private fun LanguagesCompactView(
    languages: Map<String, Boolean>,
    onSeeMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The SDK locale is remembered without a key, so it is read once while this composable stays
    // in composition and display names follow that locale.
    val displayLocale = remember { DiditSdk.getSdkLocale() }

    val languageNames = remember(languages) {
        // Only entries whose value is true are kept, and they are sorted by code rather than by
        // display name. Example: {fr=true, en=true, de=false, es=true, it=true} gives en, es, fr,
        // it.
        languages.filter { it.value }.map { it.key }.sorted().map { languageCode ->
            val locale = Locale(languageCode.lowercase())
            val displayName = locale.getDisplayLanguage(displayLocale)
            // When the platform has no name for the code, it returns an empty string or echoes the
            // code, and the raw code is shown instead.
            if (displayName.isNotEmpty() && displayName != languageCode) {
                displayName.replaceFirstChar { it.uppercase() }
            } else {
                languageCode
            }
        }
    }

    // Nothing is drawn when no language is enabled, so the caller's non-empty check on the map
    // alone does not guarantee a visible row.
    if (languageNames.isEmpty()) return

    // With four names such as English, Spanish, French, Italian, the text becomes "English,
    // Spanish, French,..." and the link below is shown.
    val displayText = if (languageNames.size <= 3) {
        languageNames.joinToString(", ")
    } else {
        languageNames.take(3).joinToString(", ") + ",..."
    }

    val languageLabel = stringResource(R.string.common_language_label)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = DiditDimensions.spacingXS),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_globe),
            contentDescription = null,
            modifier = Modifier.width(17.dp).height(17.dp),
            tint = ThemeManager.surface1,
        )
        Spacer(modifier = Modifier.width(DiditDimensions.spacingSM))
        Text(
            text = "$languageLabel $displayText",
            style = DiditTypography.caption,
            color = ThemeManager.surface1,
            maxLines = 1,
        )
        // The condition matches the truncation above, so the link appears exactly when names were
        // cut off.
        if (languageNames.size > 3) {
            Spacer(modifier = Modifier.width(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.poa_see_all_languages),
                style = DiditTypography.caption.copy(textDecoration = TextDecoration.Underline),
                color = ThemeManager.surface1,
                modifier = Modifier.clickable { onSeeMore() },
            )
        }
    }
}

/**
 * Lists every enabled language in a bottom sheet, two per row, each with a flag and a localized
 * name; the close button and a dismiss of the sheet both call onDismiss.
 */
@Composable
private fun LanguagesModal(
    languages: Map<String, Boolean>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val displayLocale = remember { DiditSdk.getSdkLocale() }

    val displayLanguages = remember(languages) {
        // Names are resolved in the same way as in the compact view, so both views agree; the flag
        // comes from the language-to-country map.
        languages.filter { it.value }.map { it.key }.sorted().map { langCode ->
            val locale = Locale(langCode.lowercase())
            val displayName = locale.getDisplayLanguage(displayLocale)
            val finalName = if (displayName.isNotEmpty() && displayName != langCode) {
                displayName.replaceFirstChar { it.uppercase() }
            } else {
                langCode
            }
            // chunked(2) groups the triples into rows of two, and the last row holds one item when
            // the count is odd.
            Triple(langCode, finalName, languageToFlag(langCode))
        }.chunked(2)
    }

    SdkBottomSheet(
        onDismiss = onDismiss,
        backgroundColor = ThemeManager.background,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = DiditDimensions.spacingXL),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DiditDimensions.spacingMD),
            ) {
                Text(
                    text = stringResource(R.string.poa_accepted_languages),
                    style = DiditTypography.headline,
                    color = ThemeManager.primary,
                    modifier = Modifier.align(Alignment.Center),
                )
                // The close button is aligned to the end inside the same Box as the centered
                // title, so the title stays centered on the sheet regardless of the button's
                // width.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = DiditDimensions.spacingLG)
                        .size(30.dp)
                        .clip(RoundedCornerShape(ThemeManager.radiusButton))
                        .background(ThemeManager.surface2)
                        .clickable { onDismiss() },
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.width(14.dp).height(14.dp),
                        tint = ThemeManager.surface1,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = DiditDimensions.spacingLG)
                    .padding(top = DiditDimensions.spacingMD),
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
            ) {
                displayLanguages.forEach { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    ) {
                        // Each item takes weight 1, so the two items split the row width evenly.
                        // The language code in the triple is not used here.
                        row.forEach { (_, name, flag) ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.weight(1f),
                            ) {
                                Text(text = flag, fontSize = 23.sp)
                                Spacer(modifier = Modifier.width(DiditDimensions.spacingSM))
                                Text(
                                    text = name,
                                    style = DiditTypography.body,
                                    color = ThemeManager.primary,
                                    maxLines = 1,
                                )
                            }
                        }
                        // A lone item in the last row is paired with an empty weighted spacer so
                        // it keeps half the width and lines up with the column above.
                        if (row.size < 2) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shown in place of the whole form when the session allows no countries; no Continue button is
 * drawn in that case.
 */
@Composable
private fun PoaNoCountriesErrorView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.document_configuration_error),
            style = DiditTypography.title,
            color = ThemeManager.primary,
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        Text(
            text = stringResource(R.string.poa_no_countries_configured),
            style = DiditTypography.body,
            color = ThemeManager.secondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shown when a country is selected but the session enables no document types for it.
 */
@Composable
private fun PoaNoDocumentsMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DiditDimensions.spacingXL),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.poa_no_documents_available),
            style = DiditTypography.body,
            color = ThemeManager.secondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Hosts the country and document selection, keeps all selection state locally, and passes the
 * final choice to the coordinator. Continue stays disabled until both a document and a country are
 * set.
 */
@Composable
fun PoaSelectionScreen(
    coordinator: PoaCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The session step data is remembered once, so every list derived from it is fixed while the
    // screen stays in composition.
    val stepData = remember { DiditSdk.sessionStepData }
    val poaDocumentsAllowed = stepData?.poaDocumentsAllowed
    val poaLanguages = stepData?.poaLanguagesAllowed

    var selectedDocument by remember { mutableStateOf<POADocumentType?>(null) }
    var selectedCountry by remember { mutableStateOf<Country?>(null) }
    // The preselected country is recorded separately from the current selection and passed to the
    // country sheet. The single-country branch sets only the selection and leaves this null.
    var preselectedCountry by remember { mutableStateOf<Country?>(null) }
    var showCountrySheet by remember { mutableStateOf(false) }
    var showLanguagesModal by remember { mutableStateOf(false) }
    var hasInitialized by remember { mutableStateOf(false) }

    val availableCountries = remember(poaDocumentsAllowed) {
        poaDocumentsAllowed?.allowedCountryCodes()?.let { Country.fromAllowedCodes(it) } ?: emptyList()
    }

    // Recomputed whenever the selected country changes; it stays empty while no country is
    // selected.
    val availableDocuments = remember(selectedCountry, poaDocumentsAllowed) {
        selectedCountry?.let { poaDocumentsAllowed?.enabledDocuments(it.code) } ?: emptyList()
    }

    val hasOnlyOneCountry = availableCountries.size == 1
    val hasMultipleCountries = availableCountries.size > 1
    val hasNoCountries = availableCountries.isEmpty()

    // Preselect a country: session data, then geolocation, single country, or fallback
    LaunchedEffect(Unit) {
        // The flag lives in remembered state, so this body runs at most once while that state is
        // kept.
        if (hasInitialized) return@LaunchedEffect
        hasInitialized = true
        // countryExpected takes priority over country. A session country that cannot be parsed, or
        // that is not in the allowed list, is ignored and the next source is tried.
        val sessionCountry = stepData?.countryExpected ?: stepData?.country
        if (sessionCountry != null) {
            val country = Country.from(sessionCountry)
            if (country != null && availableCountries.any { it.code == country.code }) {
                preselectedCountry = country
                selectedCountry = country
            }
        }
        if (selectedCountry == null) {
            // The detected country is read only once, when this effect runs. A detection that
            // finishes later does not change the selection, because this effect never restarts.
            GeolocationManager.detectedCountry.value?.let { alpha2 ->
                val detected = Country.fromAlpha2(alpha2)
                if (detected != null && availableCountries.any { it.code == detected.code }) {
                    preselectedCountry = detected
                    selectedCountry = detected
                }
            }
        }
        // Reached only when exactly one country is allowed and neither the session nor geolocation
        // matched it.
        if (selectedCountry == null && hasOnlyOneCountry) {
            selectedCountry = availableCountries.firstOrNull()
        }
        // After this step, the selection is null only when the allowed list is empty, which is the
        // case where the error view is shown.
        if (selectedCountry == null && availableCountries.isNotEmpty()) {
            val fallback = availableCountries.first()
            preselectedCountry = fallback
            selectedCountry = fallback
        }
    }

    // Detect geolocation if not already attempted
    LaunchedEffect(Unit) {
        if (!GeolocationManager.detectionAttempted.value) {
            GeolocationManager.detectCountry()
        }
    }

    // Auto-select document for selected country
    LaunchedEffect(selectedCountry) {
        // Worked cases: a country with one document always selects it. Switching from [bill,
        // statement] with statement chosen to [statement, tax] keeps statement. Switching to [tax]
        // replaces it with tax. A country with no documents clears the choice, which disables
        // Continue.
        if (selectedCountry == null) {
            selectedDocument = null
        } else if (availableDocuments.isNotEmpty()) {
            selectedDocument = if (availableDocuments.size == 1) {
                availableDocuments.first()
            } else if (selectedDocument != null && availableDocuments.contains(selectedDocument)) {
                selectedDocument
            } else {
                availableDocuments.first()
            }
        } else {
            selectedDocument = null
        }
    }

    // Both values are required, and handleContinue checks them again, so a tap while either is
    // null does nothing.
    val canContinue = selectedDocument != null && selectedCountry != null

    // The analytics event is sent before the coordinator call, so the tap is logged even if the
    // coordinator moves to another screen straight away.
    val handleContinue = {
        selectedDocument?.let { document ->
            selectedCountry?.let { country ->
                EventService.buttonClicked(
                    component = SessionEventComponent.PRIMARY_BUTTON,
                    step = SessionEventStep.POA_SELECT_DOCUMENT_AND_COUNTRY,
                    buttonAction = "Continue",
                    additionalProperties = mapOf(
                        "poa_document_type" to document.value,
                        "country_code" to country.code,
                    ),
                )
                // Only the country code is passed on, not the Country object.
                coordinator.didSelectDocument(document, country.code)
            }
        }
    }

    ScreenContainer {
        Column(modifier = modifier.fillMaxSize()) {
            FeatureStepsHeader(currentStep = currentStep, totalSteps = totalSteps, onClose = onClose)

            // Without countries, the error view fills the weighted space in place of the scrolling
            // form, the sheets and the button column.
            if (hasNoCountries) {
                PoaNoCountriesErrorView(modifier = Modifier.weight(1f))
            } else {
                // Weight 1 lets the form scroll within the space left between the header and the
                // fixed button column below.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(DiditDimensions.spacingLG),
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXL),
                ) {
                    PoaTitleSection()

                    Column(
                        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                    ) {
                        // Document cards
                        if (availableDocuments.isNotEmpty()) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                            ) {
                                availableDocuments.forEach { document ->
                                    PoaDocumentCard(
                                        documentType = document,
                                        isSelected = selectedDocument == document,
                                        onClick = { selectedDocument = document },
                                    )
                                }
                            }
                        } else if (selectedCountry != null) {
                            // The "no documents" message needs a selected country, so nothing
                            // appears while the initial selection is still empty.
                            PoaNoDocumentsMessage()
                        }

                        // Info note (age requirement)
                        InfoNote(
                            text = stringResource(R.string.poa_requirement_age),
                            centered = true,
                        )
                    }

                    // Country selector
                    selectedCountry?.let { country ->
                        SelectedCountryView(
                            country = country,
                            showDropdownIndicator = hasMultipleCountries,
                            onClick = {
                                if (hasMultipleCountries) showCountrySheet = true
                            },
                        )
                    }

                    // Languages
                    if (!poaLanguages.isNullOrEmpty()) {
                        // This call receives the map only when it is non-empty, yet the view can
                        // still draw nothing if every entry is false.
                        LanguagesCompactView(
                            languages = poaLanguages,
                            onSeeMore = { showLanguagesModal = true },
                        )
                    }
                }

                // The sheet is composed only while the flag is set, and the dismiss callback
                // clears the flag.
                if (showLanguagesModal && poaLanguages != null) {
                    LanguagesModal(
                        languages = poaLanguages,
                        onDismiss = { showLanguagesModal = false },
                    )
                }

                // Country selection bottom sheet
                if (showCountrySheet) {
                    // The sheet can only open when more than one country is allowed, because the
                    // selector's click handler checks hasMultipleCountries. Picking a country
                    // updates the selection, which in turn re-runs document auto-selection.
                    CountrySelectionModal(
                        countries = availableCountries,
                        selectedCountry = selectedCountry,
                        preselectedCountry = preselectedCountry,
                        onCountrySelected = { country ->
                            selectedCountry = country
                        },
                        onDismiss = { showCountrySheet = false },
                    )
                }

                // The button column sits outside the scrolling area, so Continue stays visible
                // however long the document list gets.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DiditDimensions.spacingLG),
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ButtonSeparator()
                    PrimaryButton(
                        text = stringResource(R.string.common_continue),
                        onClick = { handleContinue() },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = canContinue,
                    )
                    PoweredByView()
                }
            }
        }
    }
}

/**
 * Shows the step's title and subtitle from string resources at the top of the scrolling form.
 */
@Composable
private fun PoaTitleSection() {
    Column(
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.poa_select_title),
            style = DiditTypography.title,
            color = ThemeManager.primary,
        )
        Text(
            text = stringResource(R.string.poa_select_subtitle),
            style = DiditTypography.body,
            color = ThemeManager.secondary,
        )
    }
}
