/*
 * Shows a KYB step where the user picks a country, picks a US state when the country is the US,
 * types a company name and starts a company search through the coordinator. The country list comes
 * from the coordinator's accepted countries, or from every ISO country when that list is empty. A
 * one-time effect then preselects a country, while a second effect starts geolocation detection.
 * Local state drives the enabled state of the text field and the search button, and the two modals
 * write their choices back into it. Loading and error state are read from the coordinator's flows,
 * and while loading the form is replaced by a spinner.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.util.Locale

import kotlinx.coroutines.launch

import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.buildSearchCountryCode
import me.didit.sdk.features.kyb.components.UsStateSelectionModal
import me.didit.sdk.features.kyb.components.UsStateSelectorButton
import me.didit.sdk.features.kyb.isUSCountry
import me.didit.sdk.models.Country
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager
import me.didit.sdk.R

@Composable
fun CompanySearchScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null
) {
    // Coroutine scope tied to this composition; the search launched from the button is cancelled
    // if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Both values are collected as Compose state, so every change in the coordinator recomposes
    // the screen; isLoading swaps the form for the spinner and disables the button.
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()

    // Accepted countries from the coordinator
    val acceptedCountriesFromConfig = remember { coordinator.acceptedCountries }
    // The list is recomputed only when the remembered config list changes, and that list is itself
    // read once. An empty config falls back to every ISO alpha-2 code, converted to alpha-3 and
    // then to Country; codes that fail either conversion are dropped by mapNotNull. Both branches
    // sort by display name, so the picker order does not depend on the config order.
    val availableCountries = remember(acceptedCountriesFromConfig) {
        if (acceptedCountriesFromConfig.isEmpty()) {
            // Fallback: get all ISO countries
            Locale.getISOCountries().mapNotNull { isoCode ->
                CountryUtils.alpha2ToAlpha3(isoCode)?.let { alpha3 ->
                    Country.from(alpha3)
                }
            }.sortedBy { it.name }
        } else {
            // Convert accepted country codes to Country objects
            acceptedCountriesFromConfig.mapNotNull { code ->
                Country.fromAny(code)
            }.sortedBy { it.name }
        }
    }

    // Typed company name; it is kept as typed and trimmed only when the search is sent.
    var companyName by remember { mutableStateOf("") }
    // Null means no country chosen, which keeps both the text field and the search button
    // disabled.
    var selectedCountry by remember { mutableStateOf<Country?>(null) }
    var showCountryPicker by remember { mutableStateOf(false) }
    var showStatePicker by remember { mutableStateOf(false) }
    // Holds the chosen state's code; an empty string means no state has been chosen, which the
    // isNotBlank checks below treat as missing.
    var selectedUsState by remember { mutableStateOf("") }

    // Check if US states are required
    val requiresUsState = selectedCountry?.let { isUSCountry(it.alpha2Code) } ?: false

    // Auto-select country based on the expected country, geolocation, or device locale
    // Priority order:
    // 1. Expected country (from session step data)
    // 2. Country detected by geolocation
    // 3. Device locale country
    var hasInitialized by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once each time the screen enters composition; the remembered
    // hasInitialized flag stops it from repeating within that composition. Each source returns
    // early on its first match, so later sources are tried only when earlier ones find nothing in
    // availableCountries.
    LaunchedEffect(Unit) {
        if (hasInitialized) return@LaunchedEffect
        hasInitialized = true

        // Skipped when a country is already chosen or the list is empty, so this never overrides a
        // user choice or searches an empty list.
        if (selectedCountry == null && availableCountries.isNotEmpty()) {
            // 1. Check expected country
            val expectedCountry = coordinator.sessionStepData?.countryExpected
            if (expectedCountry != null) {
                // The expected value is tried first as an alpha-3 code through Country.from and
                // then as an alpha-2 code, so both forms are accepted.
                val expectedCountryObj = Country.from(expectedCountry)
                    ?: Country.fromAlpha2(expectedCountry)

                // Matched by code against availableCountries, so an expected country outside the
                // accepted list is not selected and the search moves on to geolocation.
                val matchingCountry = expectedCountryObj?.let { expected ->
                    availableCountries.find { it.code == expected.code }
                }

                if (matchingCountry != null) {
                    selectedCountry = matchingCountry
                    return@LaunchedEffect
                }
            }

            // 2. Try geolocation-detected country
            val detectedAlpha2 = GeolocationManager.detectedCountry.value
            if (detectedAlpha2 != null) {
                val detectedCountry = Country.fromAlpha2(detectedAlpha2)
                val matchingCountry = detectedCountry?.let { detected ->
                    availableCountries.find { it.code == detected.code }
                }

                if (matchingCountry != null) {
                    selectedCountry = matchingCountry
                    return@LaunchedEffect
                }
            }

            // 3. Fallback to device locale country
            val deviceCountry = Locale.getDefault().country.uppercase()
            val deviceCountryMatch = availableCountries.find { country ->
                country.alpha2Code.uppercase() == deviceCountry
            }

            // With no match from any source, selectedCountry stays null and the user must open the
            // picker.
            if (deviceCountryMatch != null) {
                selectedCountry = deviceCountryMatch
            }
        }
    }

    // Start geolocation detection in background (runs in parallel)
    LaunchedEffect(Unit) {
        // The attempted flag keeps detection from restarting each time this screen is shown.
        if (!GeolocationManager.detectionAttempted.value) {
            GeolocationManager.detectCountry()
        }
    }

    // The tap detector on the whole container clears focus and hides the keyboard when the user
    // taps outside the input.
    ScreenContainer(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Tapping outside the input dismisses the keyboard
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            }
            .padding(horizontal = DiditDimensions.spacingXL)
    ) {
        // Header
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onClose = onClose
        )

        // Title
        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

        Text(
            text = stringResource(R.string.kyb_search_title),
            style = DiditTypography.title,
            color = ThemeManager.primary
        )

        // Description
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        Text(
            text = stringResource(R.string.kyb_search_description),
            style = DiditTypography.body,
            color = ThemeManager.secondary
        )

        // weight(1f) lets the spinner column take the leftover height, so the button and footer
        // stay at the bottom in both branches.
        if (isLoading) {
            // Searching indicator
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = ThemeManager.panel,
                    strokeWidth = 2.5.dp
                )

                Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

                Text(
                    text = stringResource(R.string.kyb_search_searching),
                    style = DiditTypography.body,
                    color = ThemeManager.surface1
                )
            }
        } else {
            // The weighted column scrolls on its own, so the form stays reachable on short screens
            // while the button remains fixed below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Country Selection
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.kyb_search_country_label).uppercase(),
                    modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                    style = DiditTypography.smallCaption.copy(fontWeight = FontWeight.Medium),
                    color = ThemeManager.surface1
                )

                // Clearing focus first closes the keyboard before the country modal opens.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(ThemeManager.radiusButton))
                        .background(ThemeManager.surface2)
                        .clickable {
                            focusManager.clearFocus()
                            showCountryPicker = true
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The flag appears only once a country is chosen and is requested with the
                        // lowercase alpha-2 code.
                        selectedCountry?.let { country ->
                            RemoteFlagView(country.alpha2Code.lowercase(), 20.dp)
                        }

                        // Falls back to the "select country" prompt in the secondary color while
                        // no country is chosen.
                        Text(
                            text = selectedCountry?.name
                                ?: stringResource(R.string.kyb_search_select_country),
                            style = DiditTypography.body.copy(fontWeight = FontWeight.Medium),
                            color = if (selectedCountry != null) {
                                ThemeManager.pillText
                            } else {
                                ThemeManager.secondary
                            },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(20.dp),
                        tint = ThemeManager.pillText
                    )
                }

                // US State Selection (only show if US is selected)
                if (requiresUsState) {
                    // This block is shown only when the chosen country is the US, and in that case
                    // a state must also be chosen before input and search are enabled.
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.kyb_search_us_state_label).uppercase(),
                        modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                        style = DiditTypography.smallCaption.copy(fontWeight = FontWeight.Medium),
                        color = ThemeManager.surface1
                    )

                    UsStateSelectorButton(
                        selectedUsState,
                        {
                            focusManager.clearFocus()
                            showStatePicker = true
                        }
                    )
                }

                // Company Name Input
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.kyb_search_company_name_label).uppercase(),
                    modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                    style = DiditTypography.smallCaption.copy(fontWeight = FontWeight.Medium),
                    color = ThemeManager.surface1
                )

                // For example, with the US selected but no state chosen, the input is disabled and
                // inputAlpha is 0.5. That dims the text and border to half opacity and the
                // placeholder to 0.25. Any text already typed stays in companyName while the field
                // is disabled.
                val isInputEnabled = selectedCountry != null &&
                        (!requiresUsState || selectedUsState.isNotBlank())
                val inputAlpha = if (isInputEnabled) 1f else 0.5f

                // The Done IME action only hides the keyboard and clears focus; it does not start
                // a search.
                BasicTextField(
                    value = companyName,
                    onValueChange = { companyName = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isInputEnabled,
                    textStyle = DiditTypography.body.copy(
                        color = ThemeManager.pillText.copy(alpha = inputAlpha)
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(ThemeManager.button1),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    2.dp,
                                    ThemeManager.surface2.copy(alpha = inputAlpha),
                                    RoundedCornerShape(ThemeManager.radiusButton)
                                )
                                .clip(RoundedCornerShape(ThemeManager.radiusButton))
                                .background(ThemeManager.surface2)
                                .padding(16.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The placeholder is drawn under the inner field only while the name
                            // is empty, so it disappears on the first typed character.
                            if (companyName.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.kyb_search_company_name_placeholder),
                                    style = DiditTypography.body,
                                    color = ThemeManager.pillText.copy(alpha = inputAlpha * 0.5f)
                                )
                            }
                            innerTextField()
                        }
                    }
                )

                // Error Message
                errorMessage?.let { error ->
                    Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

                    // The coordinator's error appears only in the non-loading branch, so it is
                    // hidden while a search runs.
                    Text(
                        text = error,
                        style = DiditTypography.smallCaption,
                        color = Color(0xFFE53E3E)
                    )
                }
            }
        }

        // Search Button
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        // The enabled check repeats the text field's rule (country, plus state for the US) and
        // also requires a non-blank name and no search in progress. The label switches to the
        // searching text while loading.
        PrimaryButton(
            text = if (isLoading) {
                stringResource(R.string.kyb_search_searching)
            } else {
                stringResource(R.string.kyb_search_button)
            },
            onClick = {
                val country = selectedCountry ?: return@PrimaryButton

                keyboardController?.hide()
                focusManager.clearFocus()

                // Clear any previous errors before searching
                coordinator.clearError()

                // Build country code (include state for US)
                val countryCode = buildSearchCountryCode(
                    country.alpha2Code,
                    selectedUsState
                )
                scope.launch {
                    // Before this point the click handler hides the keyboard, returns early with
                    // no country, and clears any previous error so a stale message is not shown.
                    // The country code is then built from the alpha-2 code and the selected state,
                    // and the search runs in the screen's scope with the name trimmed.
                    coordinator.searchCompany(
                        country = countryCode,
                        query = companyName.trim()
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedCountry != null &&
                    companyName.isNotBlank() &&
                    (!requiresUsState || selectedUsState.isNotBlank()) &&
                    !isLoading
        )

        // Powered By Footer
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        // Footer shown below the search button in both the loading and form states.
        PoweredByView(modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
    }

    // Country Selection Modal
    if (showCountryPicker) {
        // Setting the country closes the picker. The state is reset only when the new country is
        // not the US, so choosing the US again keeps an earlier state choice.
        CountrySelectionModal(
            availableCountries,
            selectedCountry,
            selectedCountry,
            onCountrySelected = { country ->
                selectedCountry = country
                // Reset state selection if changing country
                if (!isUSCountry(country.alpha2Code)) {
                    // Clearing the state here keeps an earlier choice out of the country code
                    // built for a non-US search.
                    selectedUsState = ""
                }
                showCountryPicker = false
            },
            onDismiss = { showCountryPicker = false }
        )
    }

    // US State Selection Modal
    if (showStatePicker) {
        // Choosing a state only stores its code; showStatePicker returns to false only through
        // onDismiss.
        UsStateSelectionModal(
            selectedUsState,
            onStateSelected = { state ->
                selectedUsState = state.code
            },
            onDismiss = { showStatePicker = false }
        )
    }
}
