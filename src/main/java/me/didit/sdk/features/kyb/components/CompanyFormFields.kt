/*
 * Renders the company-data form for the KYB step, checks required fields, and helps the caller
 * scroll to the first field with an error. The caller owns a CompanyFormState and passes it in
 * each time. Every edit goes back out as a `state.copy(...)` through `onStateChange`, usually
 * after `onClearError`. `validateCompanyData` builds the error map the caller feeds back as
 * `errors`, and `firstErrorField` picks its first key in screen order. That key can be looked up
 * in `fieldPositions`, which each required block fills in during layout. Picker visibility lives
 * in local remembered flags, and the modals and date dialog are drawn after the form column
 * whenever their flag is set.
 */
package me.didit.sdk.features.kyb.components

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.kyb.UsState
import me.didit.sdk.features.kyb.isUSCountry
import me.didit.sdk.features.phone.components.PhoneCountryPicker
import me.didit.sdk.models.Country
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.ThemeManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Company data form fields for KYB company step.
 */

val VALIDATION_FIELD_ORDER = listOf(
    "companyName",
    "registrationNumber",
    "taxNumber",
    "countryCode",
    "region",
    "incorporationDate",
    "legalAddress",
    "email"
)

/** Color used for error borders, error texts and the required marker. */
private val ErrorRed = Color(0xFFEF4444)

/** Returns the first field key (in visual order) that has a validation error, or null. */
fun firstErrorField(errors: Map<String, String>): String? =
    VALIDATION_FIELD_ORDER.firstOrNull { it in errors }

/**
 * Validates all company form fields and returns a map of field key -> error message.
 *
 * @param state Company form state to validate.
 * @param requiredMessage Lambda that returns the required field error message for a label.
 * @param emailError Error message for invalid email format.
 * @return Map of field keys to error messages (empty if all valid).
 */
fun validateCompanyData(
    state: CompanyFormState,
    requiredMessage: (String) -> String,
    emailError: String
): Map<String, String> {
    // Keys here must match the strings in VALIDATION_FIELD_ORDER. The order of the checks below
    // does not matter, because `firstErrorField` orders results by that list and not by map
    // insertion.
    val errors = mutableMapOf<String, String>()
    // `isBlank` treats a whitespace-only value such as "   " as missing. The label goes to
    // `requiredMessage` as fixed English text, not a string resource.
    if (state.companyName.isBlank()) errors["companyName"] = requiredMessage("Legal company name")
    if (state.countryCode.isBlank()) errors["countryCode"] = requiredMessage("Country")
    if (state.incorporationDate.isBlank()) errors["incorporationDate"] = requiredMessage("Date of incorporation")
    if (state.legalAddress.isBlank()) errors["legalAddress"] = requiredMessage("Legal address")
    if (state.registrationNumber.isBlank()) errors["registrationNumber"] = requiredMessage("Registration number")
    // Region is required only when `isUSCountry` accepts the code. For any other country the
    // region value is neither required nor checked, even if it is non-blank.
    if (isUSCountry(state.countryCode) && state.region.isBlank()) errors["region"] = requiredMessage("Region")

    val email = state.email.trim()
    // Email is optional, so an empty value after trimming adds no entry at all.
    if (email.isNotEmpty()) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors["email"] = emailError
        }
    }

    // An empty map means every check passed. No taxNumber entry is ever produced here, so such a
    // key can only come from the caller's own error map.
    return errors
}

/**
 * Form fields for entering company/organization data.
 *
 * @param state Current form state values.
 * @param onStateChange Callback to update the form state.
 * @param errors Map of field keys to error messages for inline validation.
 * @param onClearError Callback to clear a field's error when user starts editing.
 * @param isEditable Whether the form fields can be modified.
 * @param acceptedCountryCodes Accepted country codes (empty = all countries).
 * @param fieldPositions Receives the Y position of fields in the form, keyed by field name.
 * @param modifier Layout modifier for the form container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanyFormFields(
    state: CompanyFormState,
    onStateChange: (CompanyFormState) -> Unit,
    errors: Map<String, String> = emptyMap(),
    onClearError: (String) -> Unit = {},
    isEditable: Boolean = true,
    acceptedCountryCodes: List<String> = emptyList(),
    fieldPositions: MutableMap<String, Int> = remember { mutableMapOf() },
    modifier: Modifier = Modifier
) {
    // Short aliases only; every theme value below is read again on each recomposition.
    val dims = DiditDimensions
    val theme = ThemeManager
    val hintColor = theme.placeholder

    // Normal fields use the container colour as their border, so no outline is visible. Focused,
    // unfocused and disabled states share values, so a non-editable form looks the same as an
    // editable one.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = theme.pillText,
        unfocusedTextColor = theme.pillText,
        disabledTextColor = theme.pillText,
        focusedContainerColor = theme.surface2,
        unfocusedContainerColor = theme.surface2,
        disabledContainerColor = theme.surface2,
        cursorColor = theme.button1,
        focusedBorderColor = theme.surface2,
        unfocusedBorderColor = theme.surface2,
        disabledBorderColor = theme.surface2,
        focusedPlaceholderColor = hintColor,
        unfocusedPlaceholderColor = hintColor,
        disabledPlaceholderColor = hintColor
    )
    // Identical to `fieldColors` except that all three border colours are ErrorRed. `colorsFor`
    // swaps to this set when a field's key is in `errors`.
    val errorFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = theme.pillText,
        unfocusedTextColor = theme.pillText,
        disabledTextColor = theme.pillText,
        focusedContainerColor = theme.surface2,
        unfocusedContainerColor = theme.surface2,
        disabledContainerColor = theme.surface2,
        cursorColor = theme.button1,
        focusedBorderColor = ErrorRed,
        unfocusedBorderColor = ErrorRed,
        disabledBorderColor = ErrorRed,
        focusedPlaceholderColor = hintColor,
        unfocusedPlaceholderColor = hintColor,
        disabledPlaceholderColor = hintColor
    )
    // Same values as `fieldColors`, kept as a separate set and used only by the phone number
    // field.
    val phoneFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = theme.pillText,
        unfocusedTextColor = theme.pillText,
        disabledTextColor = theme.pillText,
        focusedContainerColor = theme.surface2,
        unfocusedContainerColor = theme.surface2,
        disabledContainerColor = theme.surface2,
        cursorColor = theme.button1,
        focusedBorderColor = theme.surface2,
        unfocusedBorderColor = theme.surface2,
        disabledBorderColor = theme.surface2,
        focusedPlaceholderColor = hintColor,
        unfocusedPlaceholderColor = hintColor,
        disabledPlaceholderColor = hintColor
    )
    // One shape shared by the text fields and the date row, so corners match across the form.
    val fieldShape = RoundedCornerShape(theme.radiusButton)

    // These flags are plain remembered UI state. Each one shows one picker: four overlays, plus
    // the inline currency dropdown. They are lost if the form leaves composition.
    var showCountryPicker by remember { mutableStateOf(false) }
    var showStatePicker by remember { mutableStateOf(false) }
    var showPhoneCountryPicker by remember { mutableStateOf(false) }
    // Unlike the other flags, this one opens an inline dropdown inside the column, not a modal.
    var showCurrencyPicker by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }

    // End of today; later dates are not selectable
    val todayMillis = remember {
        // This is computed once, taking today's date in the device's default time zone and
        // expressing its end in UTC like the picker's days, and stays remembered for as
        // long as the form is composed. Later days are rejected by isSelectableDate, and the
        // cut-off does not move if the form stays open past midnight.
        val local = Calendar.getInstance()
        // This calendar is set up in UTC with no key, so it is built once and reused. Year, month
        // and day are copied field by field from the local calendar. Both use the same zero-based
        // month numbering, so no conversion is needed.
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // `clear()` wipes the fields taken from the current instant, so only the values set
            // next end up in `timeInMillis`.
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH), 23, 59, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    // UTC with pattern "yyyy-MM-dd" matches the picker's UTC-midnight day values. Formatting a
    // picked day and parsing it back both land on that same day whatever the device zone.
    // `Locale.US` keeps the digits ASCII.
    val dateFormat = remember {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    // Build country list for picker
    val countries = remember(acceptedCountryCodes) {
        // With no accepted codes, every ISO alpha-2 code is offered. Any code for which the
        // alpha-3 lookup returns null is dropped by `mapNotNull`, and the rest are sorted by
        // display name.
        if (acceptedCountryCodes.isEmpty()) {
            Locale.getISOCountries().mapNotNull { alpha2 ->
                CountryUtils.alpha2ToAlpha3(alpha2)?.let { Country.from(it) }
            }.sortedBy { it.name }
        } else {
            // Accepted codes go through `Country.fromAny`, and entries that resolve to null are
            // dropped silently. The list is rebuilt only when `acceptedCountryCodes` changes,
            // because it is the remember key.
            acceptedCountryCodes.mapNotNull { Country.fromAny(it) }
                .sortedBy { it.name }
        }
    }

    // Derive selected country
    val selectedCountry = remember(state.countryCode) {
        // `countryCode` holds the alpha-2 code written by the picker, and it is converted to
        // alpha-3 to build the Country. A blank code, or one the lookup cannot convert, gives
        // null, and the country row then shows its placeholder.
        if (state.countryCode.isBlank()) null
        else CountryUtils.alpha2ToAlpha3(state.countryCode)?.let { Country.from(it) }
    }
    // Recomputed on every composition. It decides both whether the region block is shown and
    // whether picking a new country clears the region.
    val isUs = isUSCountry(state.countryCode)

    // All ISO countries for phone country picker
    val allIsoCountries = remember {
        // The phone picker always offers every ISO country, regardless of `acceptedCountryCodes`.
        Locale.getISOCountries().toList()
    }

    // Only the presence of the key matters, so an entry with an empty message still turns the
    // border red.
    fun colorsFor(field: String) = if (errors.containsKey(field)) errorFieldColors else fieldColors

    // Clears the field's error (registration and tax number clear each other) and applies the update
    fun onFieldChange(field: String, update: () -> CompanyFormState) {
        // The field's own error is cleared before the new state is sent. The caller therefore sees
        // both calls, in that order, on every keystroke.
        onClearError(field)
        // Editing either number clears both errors. So an error the caller set on `taxNumber`
        // disappears as soon as the registration number is edited, and the reverse.
        if (field == "registrationNumber" || field == "taxNumber") {
            onClearError("registrationNumber")
            onClearError("taxNumber")
        }
        // `update()` copies the `state` captured in this composition. An edit is only as fresh as
        // the last state the caller passed back in.
        onStateChange(update())
    }

    // Each required field records its Y position in the form under the same key used in
    // VALIDATION_FIELD_ORDER, so the key from firstErrorField can be looked up here to scroll to
    // that field. Rows that hold two fields record one shared position for the key they validate.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dims.spacingSM)
    ) {
        // -- Company Name (required) --
        Column(modifier = Modifier.onGloballyPositioned { fieldPositions["companyName"] = it.positionInParent().y.toInt() }) {
            // The enclosing column writes its y offset, relative to the form column, under
            // "companyName" on every layout pass. The float is truncated to Int, and each pass
            // overwrites the earlier value.
            FieldLabel(stringResource(R.string.kyb_field_company_name), required = true)
            // Whitespace-only input is accepted while typing; it is rejected only when
            // `validateCompanyData` runs.
            OutlinedTextField(
                value = state.companyName,
                onValueChange = { value -> onFieldChange("companyName") { state.copy(companyName = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_company_name), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = colorsFor("companyName")
            )
            // FieldError draws nothing when the lookup returns null, so valid fields take no extra
            // height.
            FieldError(errors["companyName"])
        }

        // -- Alternative Names (optional) --
        Column {
            // Optional field with fixed colours and no recorded position, because validation never
            // reports it.
            FieldLabel(stringResource(R.string.kyb_field_alternative_names))
            // `onFieldChange` still calls `onClearError("alternativeNames")`, a key that
            // `validateCompanyData` never sets.
            OutlinedTextField(
                value = state.alternativeNames,
                onValueChange = { value -> onFieldChange("alternativeNames") { state.copy(alternativeNames = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_alternative_names), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = fieldColors
            )
        }

        // -- Registration Number (required) --
        Column(modifier = Modifier.onGloballyPositioned { fieldPositions["registrationNumber"] = it.positionInParent().y.toInt() }) {
            // Required: `validateCompanyData` reports this key when the value is blank.
            FieldLabel(stringResource(R.string.kyb_field_registration_number), required = true)
            // Editing here also clears any `taxNumber` error, through `onFieldChange`.
            OutlinedTextField(
                value = state.registrationNumber,
                onValueChange = { value -> onFieldChange("registrationNumber") { state.copy(registrationNumber = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_registration_number), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = colorsFor("registrationNumber")
            )
            // Message shown under the registration number when its key is present.
            FieldError(errors["registrationNumber"])
        }

        // -- Tax Number (optional) --
        Column(modifier = Modifier.onGloballyPositioned { fieldPositions["taxNumber"] = it.positionInParent().y.toInt() }) {
            // Labelled optional, yet it records a position, uses `colorsFor` and shows FieldError.
            // So an error the caller adds under "taxNumber" is displayed and can be scrolled to.
            FieldLabel(stringResource(R.string.kyb_field_tax_number))
            // Editing here also clears any `registrationNumber` error, through `onFieldChange`.
            OutlinedTextField(
                value = state.taxNumber,
                onValueChange = { value -> onFieldChange("taxNumber") { state.copy(taxNumber = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_tax_number), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = colorsFor("taxNumber")
            )
            // Message shown under the tax number when the caller supplies one.
            FieldError(errors["taxNumber"])
        }

        // -- Country (required) --
        Column(modifier = Modifier.onGloballyPositioned { fieldPositions["countryCode"] = it.positionInParent().y.toInt() }) {
            // The country value is picked, not typed. The click clears the country error as the
            // modal opens, before any country is chosen.
            FieldLabel(stringResource(R.string.kyb_field_country), required = true)
            // This row uses `dims.buttonHeightMax` rather than the fixed 56.dp of the other custom
            // rows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dims.buttonHeightMax)
                    .clip(RoundedCornerShape(theme.radiusButton))
                    .background(theme.surface2)
                    .clickable(enabled = isEditable) { onClearError("countryCode"); showCountryPicker = true }
                    .padding(horizontal = dims.spacingLG),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner row takes the remaining width, so a long country name is ellipsized
                // while the arrow keeps its place.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(dims.spacingMD),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag is drawn only when the country resolved. `Locale.ROOT` lowercasing
                    // avoids locale-specific case rules, such as the Turkish dotless i.
                    selectedCountry?.let { country ->
                        RemoteFlagView(country.alpha2Code.lowercase(Locale.ROOT), 20.dp)
                    }
                    // The placeholder also appears when a non-blank code cannot be resolved to a
                    // Country.
                    Text(
                        text = selectedCountry?.name ?: stringResource(R.string.kyb_search_select_country),
                        color = theme.pillText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    )
                }
                // Decorative arrow; a null content description keeps it out of accessibility
                // output.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = theme.pillText
                )
            }
            // The country row has no border, so an error here shows only as this message text.
            FieldError(errors["countryCode"])
        }

        // -- Region (required for US) --
        if (isUs) {
            // This block exists only while `isUs` is true, so the "region" position is recorded
            // only then. That is also the only case in which validation can report the key.
            Column(modifier = Modifier.onGloballyPositioned { fieldPositions["region"] = it.positionInParent().y.toInt() }) {
                FieldLabel(stringResource(R.string.kyb_field_region), required = true)
                // The click only opens the modal and does not clear the region error. The error is
                // cleared when a state is chosen, through `onFieldChange("region")`.
                UsStateSelectorButton(
                    selectedStateCode = state.region,
                    onClick = { showStatePicker = true },
                    enabled = isEditable
                )
                // Message shown under the state selector when the region is missing.
                FieldError(errors["region"])
            }
        }

        // -- Company Type (optional) --
        Column {
            // Optional free text, not validated and not positioned.
            FieldLabel(stringResource(R.string.kyb_field_company_type))
            OutlinedTextField(
                value = state.companyType,
                onValueChange = { value -> onFieldChange("companyType") { state.copy(companyType = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_company_type), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = fieldColors
            )
        }

        // -- Date of Incorporation (required) and Legal Entity Identifier (optional) --
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { fieldPositions["incorporationDate"] = it.positionInParent().y.toInt() },
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // Required field drawn as a clickable row, because the value is set only through
                // the date dialog.
                FieldLabel(stringResource(R.string.kyb_field_incorporation_date), required = true)
                // A plain Row cannot use `colorsFor`, so the error border colour is picked here
                // and passed to `.border` below.
                val dateBorderColor = if (errors.containsKey("incorporationDate")) ErrorRed else theme.surface2
                // The click clears the date error as the dialog opens. Cancelling therefore leaves
                // a blank date with no visible error until the next validation.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clip(fieldShape)
                        .background(theme.surface2)
                        .border(1.dp, dateBorderColor, fieldShape)
                        .clickable(enabled = isEditable) { onClearError("incorporationDate"); showDatePicker = true }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the stored "yyyy-MM-dd" string as is, or the placeholder in the hint
                    // colour when it is blank.
                    Text(
                        text = if (state.incorporationDate.isBlank()) stringResource(R.string.kyb_field_incorporation_date_placeholder)
                               else state.incorporationDate,
                        modifier = Modifier.weight(1f),
                        color = if (state.incorporationDate.isBlank()) hintColor else theme.pillText,
                        fontSize = 14.sp
                    )
                }
                // Message shown under the date row when its key is present.
                FieldError(errors["incorporationDate"])
            }

            // The LEI shares the row with the date, so it has no position of its own. The whole
            // row is recorded under "incorporationDate".
            Column(modifier = Modifier.weight(1f)) {
                // Optional; no error is ever shown for this field.
                FieldLabel(stringResource(R.string.kyb_field_legal_entity_identifier))
                OutlinedTextField(
                    value = state.legalEntityIdentifier,
                    onValueChange = { value -> onFieldChange("legalEntityIdentifier") { state.copy(legalEntityIdentifier = value) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEditable,
                    placeholder = { Text(stringResource(R.string.kyb_field_legal_entity_identifier), fontSize = 14.sp) },
                    singleLine = true,
                    shape = fieldShape,
                    colors = fieldColors
                )
            }
        }

        // -- Location of Registration (optional) --
        Column {
            // Optional free text with default colours.
            FieldLabel(stringResource(R.string.kyb_field_location_of_registration))
            // Edits still go through `onFieldChange`, which clears a key that validation never
            // sets.
            OutlinedTextField(
                value = state.locationOfRegistration,
                onValueChange = { value -> onFieldChange("locationOfRegistration") { state.copy(locationOfRegistration = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_location_of_registration), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = fieldColors
            )
        }

        // -- Legal Address (required) --
        Column(modifier = Modifier.onGloballyPositioned { fieldPositions["legalAddress"] = it.positionInParent().y.toInt() }) {
            // Required, and multi-line: it grows to at most 3 visible lines, and longer text
            // scrolls inside the field.
            FieldLabel(stringResource(R.string.kyb_field_legal_address), required = true)
            // A multi-line value that contains only spaces or line breaks is still blank to
            // validation.
            OutlinedTextField(
                value = state.legalAddress,
                onValueChange = { value -> onFieldChange("legalAddress") { state.copy(legalAddress = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_legal_address), fontSize = 14.sp) },
                singleLine = false,
                maxLines = 3,
                shape = fieldShape,
                colors = colorsFor("legalAddress")
            )
            // Message shown under the address when its key is present.
            FieldError(errors["legalAddress"])
        }

        // -- Nature of Business (optional) --
        Column {
            // Optional free text, not validated.
            FieldLabel(stringResource(R.string.kyb_field_nature_of_business))
            OutlinedTextField(
                value = state.natureOfBusiness,
                onValueChange = { value -> onFieldChange("natureOfBusiness") { state.copy(natureOfBusiness = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_nature_of_business), fontSize = 14.sp) },
                singleLine = true,
                shape = fieldShape,
                colors = fieldColors
            )
        }

        // -- Capital Amount and Currency (optional) --
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // `KeyboardType.Number` only changes the keyboard shown. Any text typed or pasted is
            // stored unchanged, and the amount is never validated.
            Column(modifier = Modifier.weight(1f)) {
                FieldLabel(stringResource(R.string.kyb_field_capital_amount))
                OutlinedTextField(
                    value = state.registeredCapitalAmount,
                    onValueChange = { value -> onFieldChange("registeredCapitalAmount") { state.copy(registeredCapitalAmount = value) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEditable,
                    placeholder = { Text(stringResource(R.string.kyb_field_capital_amount), fontSize = 14.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = fieldShape,
                    colors = fieldColors
                )
            }

            // The currency column has a fixed 112.dp width, and the amount column takes the rest
            // of the row.
            Column(modifier = Modifier.width(112.dp)) {
                FieldLabel(stringResource(R.string.kyb_field_capital_currency))
                // The click toggles the inline dropdown, so a second tap closes it again.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clip(RoundedCornerShape(theme.radiusButton))
                        .background(theme.surface2)
                        .clickable(enabled = isEditable) { showCurrencyPicker = !showCurrencyPicker }
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A blank currency is shown as "---", and nothing is written to state until a
                    // code is picked.
                    Text(
                        text = state.registeredCapitalCurrency.ifBlank { "---" },
                        color = theme.pillText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = theme.pillText
                    )
                }
            }
        }

        // Currency picker dropdown
        if (showCurrencyPicker) {
            // The dropdown is laid out inside the form column, under the capital row. While it is
            // open it pushes the later fields down, which moves their recorded positions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(theme.radiusButton))
                    .background(theme.surface2)
                    .padding(8.dp)
            ) {
                // The codes are offered in COMMON_CURRENCIES order. The current value is marked
                // only by a heavier font weight.
                COMMON_CURRENCIES.forEach { currency ->
                    val isSelected = currency == state.registeredCapitalCurrency
                    // Each code is a clickable text row that stores that code.
                    Text(
                        text = currency,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // This goes straight to `onStateChange`, not through
                                // `onFieldChange`, so no error is cleared. It then closes the
                                // dropdown.
                                onStateChange(state.copy(registeredCapitalCurrency = currency))
                                showCurrencyPicker = false
                            }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        color = ThemeManager.pillText,
                        fontSize = 14.sp,
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
            }
        }

        // -- Website and Company Email (optional) --
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { fieldPositions["email"] = it.positionInParent().y.toInt() },
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Website is optional and never checked, even though the keyboard is set to URI.
            Column(modifier = Modifier.weight(1f)) {
                // Label for the optional website field.
                FieldLabel(stringResource(R.string.kyb_field_website))
                OutlinedTextField(
                    value = state.website,
                    onValueChange = { value -> onFieldChange("website") { state.copy(website = value) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEditable,
                    placeholder = { Text(stringResource(R.string.kyb_field_website), fontSize = 14.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                    singleLine = true,
                    shape = fieldShape,
                    colors = fieldColors
                )
            }

            // Email sits in the row recorded under "email", together with the website field.
            Column(modifier = Modifier.weight(1f)) {
                FieldLabel(stringResource(R.string.kyb_field_email))
                // The typed value is kept untrimmed in state; only validation trims it.
                OutlinedTextField(
                    value = state.email,
                    onValueChange = { value -> onFieldChange("email") { state.copy(email = value) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEditable,
                    placeholder = { Text(stringResource(R.string.kyb_field_email), fontSize = 14.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    shape = fieldShape,
                    colors = colorsFor("email")
                )
                // Message shown under the email field when its format check fails.
                FieldError(errors["email"])
            }
        }

        // -- Company Phone (optional, split layout) --
        Column {
            // Phone is split into a country pill, which sets both the calling code and the alpha-2
            // code, and a free national-number field. Neither part is validated.
            FieldLabel(stringResource(R.string.kyb_field_phone))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Phone country-only pill
                Row(
                    modifier = Modifier
                        .height(56.dp)
                        .clip(RoundedCornerShape(ThemeManager.radiusButton))
                        .background(ThemeManager.surface2)
                        .clickable(enabled = isEditable) { showPhoneCountryPicker = true }
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag uses the stored alpha-2 code, lowercased with `Locale.ROOT`.
                    RemoteFlagView(state.phoneCountryAlpha2Code.lowercase(Locale.ROOT), 20.dp)
                    // The calling code is stored without a plus sign, so "+" is added here. A
                    // stored "44" shows as "+44".
                    Text(
                        text = "+${state.phoneCountryCallingCode}",
                        color = ThemeManager.pillText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Small decorative arrow with no content description.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = ThemeManager.pillText
                    )
                }

                // Phone number field
                OutlinedTextField(
                    value = state.phoneNationalNumber,
                    onValueChange = { value -> onFieldChange("phoneNationalNumber") { state.copy(phoneNationalNumber = value) } },
                    modifier = Modifier.weight(1f),
                    enabled = isEditable,
                    placeholder = { Text(stringResource(R.string.kyb_field_phone), fontSize = 14.sp) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    shape = fieldShape,
                    colors = phoneFieldColors
                )
            }
        }

        // -- Control Scheme (optional, multi-line) --
        Column {
            // Optional, with a text box that stays between 2 and 4 visible lines.
            FieldLabel(stringResource(R.string.kyb_field_control_scheme))
            // Edits go through `onFieldChange`, like the other text fields.
            OutlinedTextField(
                value = state.controlScheme,
                onValueChange = { value -> onFieldChange("controlScheme") { state.copy(controlScheme = value) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable,
                placeholder = { Text(stringResource(R.string.kyb_field_control_scheme), fontSize = 14.sp) },
                singleLine = false,
                maxLines = 4,
                minLines = 2,
                shape = fieldShape,
                colors = fieldColors
            )
        }

        // Extra space after the last field, added to the column's own spacing.
        Spacer(Modifier.height(DiditDimensions.spacingMD))
    }

    // -- Country picker modal --
    if (showCountryPicker) {
        // The modal is drawn outside the form column and gets the filtered, sorted list. Choosing
        // a country clears its error again, stores the alpha-2 code and closes the modal.
        CountrySelectionModal(
            countries = countries,
            selectedCountry = selectedCountry,
            onCountrySelected = { country ->
                onClearError("countryCode")
                val alpha2 = country.alpha2Code
                // Leaving the US drops the previously chosen state
                val newState = if (isUs && !isUSCountry(alpha2)) {
                    // For example, with the US and region "NY" selected, picking a non-US country
                    // stores that country's code with region "". The region selector then
                    // disappears.
                    state.copy(countryCode = alpha2, region = "")
                } else {
                    // In every other case the region is kept. That covers staying in the US, and
                    // also going from a non-US country to the US, where region keeps whatever
                    // value it already held.
                    state.copy(countryCode = alpha2)
                }
                onStateChange(newState)
                showCountryPicker = false
            },
            onDismiss = { showCountryPicker = false }
        )
    }

    // -- US State picker modal --
    if (showStatePicker) {
        // Choosing a state stores `usState.code` and clears the region error. This callback does
        // not reset `showStatePicker`; it is reset only through `onDismiss`.
        UsStateSelectionModal(
            selectedStateCode = state.region,
            onStateSelected = { usState: UsState ->
                onFieldChange("region") { state.copy(region = usState.code) }
            },
            onDismiss = { showStatePicker = false }
        )
    }

    // -- Phone country picker --
    if (showPhoneCountryPicker) {
        // Selection stores the calling code from `CountryUtils`, or "1" when the lookup returns
        // null, together with the alpha-2 code. It does not clear errors or reset
        // `showPhoneCountryPicker`; only `onDismiss` does that.
        PhoneCountryPicker(
            allowedCountryCodes = allIsoCountries,
            selectedAlpha2 = state.phoneCountryAlpha2Code,
            onSelect = { alpha2 ->
                val calling = CountryUtils.alpha2ToCallingCode(alpha2) ?: "1"
                onStateChange(state.copy(phoneCountryCallingCode = calling, phoneCountryAlpha2Code = alpha2))
            },
            onDismiss = { showPhoneCountryPicker = false }
        )
    }

    // -- Date picker dialog --
    if (showDatePicker) {
        // The dialog opens on the stored day. A blank value, or text that fails to parse, gives
        // null, so the picker opens with no day selected instead of throwing.
        val initialMillis = remember(state.incorporationDate) {
            if (state.incorporationDate.isBlank()) null
            else try { dateFormat.parse(state.incorporationDate)?.time } catch (_: Exception) { null }
        }

        // The state lives inside the `if (showDatePicker)` block, so it is dropped when the dialog
        // closes. Each opening starts again from the stored date.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialMillis,
            selectableDates = object : SelectableDates {
                // The picker passes each day as its UTC-midnight millis, which is never later than
                // `todayMillis` for the local today. So today is selectable and the next day is
                // not.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis <= todayMillis
            }
        )

        // Confirming with no day selected stores nothing and just closes the dialog. Dismissing or
        // cancelling closes it without touching state.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        onClearError("incorporationDate")
                        // Formatting the picked UTC-midnight millis in UTC gives back the picked
                        // calendar day as "yyyy-MM-dd", whatever the device's time zone.
                        val formatted = dateFormat.format(Date(millis))
                        // Stored as text, so the date row and `validateCompanyData` work only with
                        // this string.
                        onStateChange(state.copy(incorporationDate = formatted))
                    }
                    showDatePicker = false
                }) {
                    // The button text comes from the platform's own OK string.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    // The button text comes from the platform's own Cancel string.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            colors = DatePickerDefaults.colors(containerColor = ThemeManager.background)
        ) {
            // `showModeToggle = false` keeps the picker in calendar mode, so no date can be typed
            // in.
            DatePicker(
                state = datePickerState,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = ThemeManager.background,
                    titleContentColor = ThemeManager.primary,
                    headlineContentColor = ThemeManager.primary,
                    weekdayContentColor = ThemeManager.secondary,
                    subheadContentColor = ThemeManager.secondary,
                    navigationContentColor = ThemeManager.primary,
                    yearContentColor = ThemeManager.onBackground,
                    disabledYearContentColor = ThemeManager.onBackground.copy(alpha = 0.38f),
                    currentYearContentColor = ThemeManager.panel,
                    selectedYearContentColor = ThemeManager.buttonText1,
                    selectedYearContainerColor = ThemeManager.panel,
                    dayContentColor = ThemeManager.onBackground,
                    disabledDayContentColor = ThemeManager.onBackground.copy(alpha = 0.38f),
                    selectedDayContentColor = ThemeManager.buttonText1,
                    selectedDayContainerColor = ThemeManager.panel,
                    todayContentColor = ThemeManager.panel,
                    todayDateBorderColor = ThemeManager.panel,
                    dividerColor = ThemeManager.secondary.copy(alpha = 0.2f)
                )
            )
        }
    }
}

/**
 * Draws the uppercase label shown above each field. When `required` is true, a " *" marker is
 * added in ErrorRed; the text style is the same in both branches.
 */
@Composable
private fun FieldLabel(text: String, required: Boolean = false) {
    // `Locale.ROOT` keeps uppercasing the same on every device locale.
    val label = text.uppercase(Locale.ROOT)
    // Only required fields get the marker; optional labels skip straight to the plain Text.
    if (required) {
        Text(
            text = buildAnnotatedString {
                append(label)
                // Only the marker span is recoloured, so the label keeps the `surface1` colour.
                withStyle(SpanStyle(color = ErrorRed)) {
                    append(" *")
                }
            },
            modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
            color = ThemeManager.surface1,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.5.sp
        )
    } else {
        // Plain label for optional fields, styled the same as the required variant minus the
        // marker.
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
            color = ThemeManager.surface1,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.5.sp
        )
    }
}

/**
 * Draws an error message under a field, in ErrorRed.
 */
@Composable
private fun FieldError(error: String?) {
    // A null error adds no element, so the field takes no extra height. An empty string still adds
    // an empty Text line.
    if (error != null) {
        Text(
            text = error,
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            color = ErrorRed,
            fontSize = 12.sp
        )
    }
}

/** Currency codes available in the KYB form, shown as a picker dropdown. */
private val COMMON_CURRENCIES = listOf(
    "USD", "EUR", "GBP", "CHF", "JPY", "CNY", "CAD", "AUD",
    "SGD", "HKD", "SEK", "NOK", "DKK", "NZD", "ZAR",
    "BRL", "MXN", "INR", "KRW", "AED"
)
