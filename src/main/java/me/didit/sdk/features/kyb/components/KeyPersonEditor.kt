/*
 * Shows the add-or-edit form for one party, which is a person or, in the shareholder section, also
 * a company, and hands the edited record to onSave. KeyPersonEditor holds every field in
 * remembered Compose state seeded from initial. It shows or hides fields according to the section
 * and the entity type, and keeps an error map that each field's edit clears key by key. On submit
 * it calls validateEditorFields: a non-empty result replaces the error map and stops there,
 * otherwise the trimmed values are packed into a KybKeyPersonInput. The private composables
 * further down draw the labels, text fields, tabs, chips and country button, and picking a country
 * opens CountrySelectionModal over the form.
 */
package me.didit.sdk.features.kyb.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.round
import me.didit.sdk.R
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.models.Country
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.models.kyb.KybModelsKt.partyRequiresEmail
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The order here is the order in which the role chips appear. Each value is passed to roleLabel,
 * where "other" falls through to the default label.
 */
private val REPRESENTATIVE_ROLES = listOf(
    "director", "non_executive_director", "chairman", "secretary",
    "authorized_signatory", "representative", "founder", "legal_advisor", "other",
)

/**
 * Field state is remembered here without keys, so values are taken from initial only when that
 * state is first created, and later changes to initial don't reset the form. onSave receives one
 * built record per successful submit. onDismiss is wired only to the close button and saves
 * nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KeyPersonEditor(
    initial: KybKeyPersonInput?,
    section: PartySection,
    roleSettings: List<KybRoleSettingRaw>?,
    ownershipRequired: Boolean,
    onSave: (KybKeyPersonInput) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = ThemeManager
    // A non-null initial means an existing party is being edited. Here it only chooses the title
    // text.
    val isEditing = initial != null
    // Only the shareholder section offers the person/company tabs, and only the representative
    // section offers role chips.
    val isShareholder = section == PartySection.SHAREHOLDER
    val showRoleSelector = section == PartySection.REPRESENTATIVE

    // This is the starting role when nothing is being edited. Outside the representative section
    // no selector is shown, so UBO and shareholder parties keep this value unless initial supplied
    // another.
    val defaultRole = when (section) {
        PartySection.UBO -> "ubo"
        PartySection.SHAREHOLDER -> "shareholder"
        PartySection.REPRESENTATIVE -> "director"
    }

    // Stored as a plain string. "company" changes most of the field visibility below, and any
    // other value is treated as a person.
    var entityType by remember { mutableStateOf(initial?.entityType ?: "person") }
    // One name field serves both kinds of party. An edited record fills it from fullName first and
    // then from companyName. On save it is written back to whichever of the two matches the
    // current entity type.
    var name by remember { mutableStateOf(initial?.fullName ?: initial?.companyName ?: "") }
    var email by remember { mutableStateOf(initial?.email ?: "") }
    var role by remember { mutableStateOf(initial?.role ?: defaultRole) }
    var position by remember { mutableStateOf(initial?.position ?: "") }
    // Holds a country code that resolves through selectedCountry. With no saved nationality it
    // starts from the device locale's country, uppercased. If the locale has no country, the field
    // starts blank and submit reports it as missing.
    var nationality by remember {
        mutableStateOf(
            (initial?.nationality ?: "").takeIf { it.isNotBlank() } ?: Locale.getDefault().country.uppercase(),
        )
    }
    var registrationNumber by remember { mutableStateOf(initial?.registrationNumber ?: "") }
    var showNationalityPicker by remember { mutableStateOf(false) }
    // Maps a field key (name, email, role, ownership, nationality) to its message. Submit replaces
    // the whole map, while each field's change handler removes only its own key, so a message
    // disappears as soon as that field is edited.
    var fieldErrors by remember { mutableStateOf<Map<String, String>>(emptyMap()) }

    // Built once for this composable's lifetime. Every ISO alpha-2 code is converted to alpha-3
    // and then to a Country, codes that yield null are dropped, and the list is sorted by name for
    // the picker.
    val allCountries = remember {
        Locale.getISOCountries()
            .mapNotNull { code ->
                val alpha3 = me.didit.sdk.core.utils.CountryUtils.alpha2ToAlpha3(code)
                alpha3?.let { Country.from(it) }
            }
            .sortedBy { it.name }
    }
    // Recomputed only when nationality changes. It first tries the value as an alpha-2 code and
    // then passes it to Country.from, the same factory the list above feeds alpha-3 codes. This
    // lets a saved value in either form still resolve to a country.
    val selectedCountry = remember(nationality) {
        if (nationality.isBlank()) {
            null
        } else {
            Country.fromAlpha2(nationality) ?: Country.from(nationality)
        }
    }

    // Ownership slider
    var ownershipSlider by remember { mutableFloatStateOf((initial?.ownershipPercent ?: 0.0).toFloat().coerceIn(0f, 100f)) }
    // The slider value is what gets validated and saved, and the text is an editable mirror of it.
    // A saved 25.0 starts as the text "25.0" with the slider at 25. A new record starts with empty
    // text and the slider at 0, and saved values outside 0..100 are clamped for the slider.
    var ownershipText by remember { mutableStateOf(if (initial?.ownershipPercent != null) initial.ownershipPercent.toString() else "") }

    // Starts from the saved flag. The role chips force it back to false when the chosen role's
    // settings don't allow skipping.
    var skipVerification by remember { mutableStateOf(initial?.skipVerification ?: false) }
    val isCompany = entityType == "company"

    // Whether the selected representative role allows skipping verification.
    val roleAllowsSkip = remember(role, section, roleSettings) {
        // Only representatives can skip. A role missing from roleSettings, or a null roleSettings,
        // yields false, which also hides the skip switch below.
        if (section == PartySection.REPRESENTATIVE && roleSettings != null) {
            roleSettings.find { it.role == role }?.allowSkip ?: false
        } else false
    }
    // Recomputed on every recomposition from the current role and skip flag. Flipping the switch
    // or picking a chip therefore updates both the asterisk on the email label and the email check
    // run on submit.
    val requiresEmail = partyRequiresEmail(role, skipVerification, roleSettings)

    // Captured once here because both the tap handler and the submit button clear focus and hide
    // the keyboard.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            // Tapping anywhere clears focus and hides the keyboard.
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                )
            }
            .padding(horizontal = 20.dp, vertical = DiditDimensions.spacingSM),
    ) {
        // ── Header ─────────────────────────────────────────────
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(
                    if (isEditing) R.string.kyb_editor_title_edit else R.string.kyb_editor_title_add,
                ),
                style = DiditTypography.headline.copy(fontWeight = FontWeight.SemiBold),
                color = theme.primary,
                modifier = Modifier.align(Alignment.Center),
            )
            // The close button calls onDismiss directly, with no validation and no onSave.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(theme.surface2)
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = theme.pillText,
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // ── Entity Type Tabs (shown for the shareholder section to allow choosing company) ──
        if (isShareholder) {
            // Switching tabs changes only entityType. The name and email text are kept, so a name
            // typed for a person carries over as a company name.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(theme.surface2)
                    .padding(4.dp),
                horizontalArrangement = spacedBy(4.dp),
            ) {
                EntityTab(
                    label = stringResource(R.string.kyb_editor_entity_person),
                    selected = !isCompany,
                    onClick = { entityType = "person" },
                    modifier = Modifier.weight(1f),
                )
                EntityTab(
                    label = stringResource(R.string.kyb_editor_entity_company),
                    selected = isCompany,
                    onClick = { entityType = "company" },
                    modifier = Modifier.weight(1f),
                )
            }
            Spacer(Modifier.height(16.dp))
        }

        // ── Form Fields (scrollable) ───────────────────────────
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = spacedBy(24.dp),
        ) {
            // Name / Company Name
            Column {
                // The label and placeholder follow the entity type, but both kinds bind to the
                // same name state and the same "name" error key.
                EditorLabel(
                    text = stringResource(
                        if (isCompany) R.string.kyb_editor_company_name else R.string.kyb_editor_full_name,
                    ),
                    required = true,
                )
                EditorTextField(
                    value = name,
                    onValueChange = { name = it; fieldErrors = fieldErrors - "name" },
                    placeholder = stringResource(
                        if (isCompany) R.string.kyb_field_company_name_placeholder else R.string.kyb_field_full_name_placeholder,
                    ),
                )
                FieldErrorText(fieldErrors["name"])
            }

            // Registration Number (company only)
            if (isCompany) {
                Column {
                    // The registration number is optional and never validated. It is saved
                    // trimmed, or as null if empty.
                    EditorLabel(stringResource(R.string.kyb_editor_registration_number))
                    EditorTextField(
                        value = registrationNumber,
                        onValueChange = { registrationNumber = it },
                        placeholder = stringResource(R.string.kyb_field_registration_number_placeholder),
                    )
                }
            }

            // Email (person only)
            if (!isCompany) {
                // Persons see the email field here, near the top, and companies get it further
                // down. Both fields bind to the one email state, so the value survives a tab
                // switch.
                Column {
                    // required mirrors requiresEmail, so the asterisk matches what validation will
                    // enforce on submit.
                    EditorLabel(
                        stringResource(R.string.kyb_editor_email),
                        required = requiresEmail,
                    )
                    EditorTextField(
                        value = email,
                        onValueChange = {
                            email = it
                            fieldErrors = fieldErrors - "email"
                        },
                        placeholder = stringResource(R.string.kyb_field_email_placeholder),
                        keyboardType = KeyboardType.Email,
                    )
                    FieldErrorText(fieldErrors["email"])
                }
            }

            // Role selector (representatives only)
            if (!isCompany && showRoleSelector) {
                Column {
                    EditorLabel(stringResource(R.string.kyb_editor_role), required = true)
                    // FlowRow wraps the chips onto further lines when they don't fit in one row.
                    FlowRow(
                        horizontalArrangement = spacedBy(8.dp),
                        verticalArrangement = spacedBy(8.dp),
                    ) {
                        // Each chip shows the roleLabel string for its value and is marked
                        // selected when that value equals the current role.
                        REPRESENTATIVE_ROLES.forEach { roleValue ->
                            RoleChip(
                                label = stringResource(roleLabel(roleValue)),
                                selected = role == roleValue,
                                onClick = {
                                    role = roleValue
                                    fieldErrors = fieldErrors - "role"
                                    if (roleSettings?.find { it.role == roleValue }?.allowSkip != true) {
                                        // The check uses the newly chosen role, not the previous
                                        // one. Unless that role's settings have allowSkip set to
                                        // true, the skip flag is cleared. For example, moving from
                                        // a role that allows skipping to "founder" with no
                                        // settings entry turns skipping off, which can make the
                                        // email required again.
                                        skipVerification = false
                                    }
                                },
                            )
                        }
                    }
                    FieldErrorText(fieldErrors["role"])
                }
            }

            // Country of incorporation (company only)
            if (isCompany) {
                Column {
                    EditorLabel(
                        text = stringResource(R.string.kyb_editor_country_of_incorporation),
                        required = true,
                    )
                    // Companies reuse the nationality state as their country of incorporation.
                    // Both pickers therefore write and show the same value and share the
                    // "nationality" error key.
                    NationalityPickerButton(
                        country = selectedCountry,
                        onClick = { showNationalityPicker = true },
                    )
                    FieldErrorText(fieldErrors["nationality"])
                }
            }

            // Ownership
            Column {
                // The asterisk follows ownershipRequired. The range check run on submit is the
                // same either way.
                EditorLabel(stringResource(R.string.kyb_editor_ownership), required = ownershipRequired)
                Row(
                    modifier = Modifier
                        .width(140.dp)
                        .clip(RoundedCornerShape(theme.radiusButton))
                        .background(theme.surface2)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Typed text is stored exactly as entered. When it parses as a number the
                    // slider follows, clamped to 0..100: "150" moves it to 100 and "-5" to 0. Text
                    // that doesn't parse, such as "" or "abc", leaves the slider where it was.
                    BasicTextField(
                        value = ownershipText,
                        onValueChange = {
                            ownershipText = it
                            fieldErrors = fieldErrors - "ownership"
                            val parsed = it.toFloatOrNull()
                            if (parsed != null) ownershipSlider = parsed.coerceIn(0f, 100f)
                        },
                        textStyle = DiditTypography.body.copy(
                            color = theme.pillText,
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        cursorBrush = SolidColor(theme.button1),
                        modifier = Modifier.weight(1f),
                        decorationBox = { innerTextField ->
                            Box(modifier = Modifier.weight(1f)) {
                                // The 0-100 hint shows only while the text is empty, drawn
                                // underneath the inner field in the same Box.
                                if (ownershipText.isEmpty()) {
                                    Text("0-100", style = DiditTypography.body, color = theme.surface1)
                                }
                                innerTextField()
                            }
                        },
                    )
                    Text("%", style = DiditTypography.body, color = theme.surface1)
                }

                // Dragging the slider below rewrites the text with one decimal, so 42.37 shows as
                // "42.4". The slider itself keeps the unrounded 42.37, which is only rounded on
                // save.
                Spacer(Modifier.height(12.dp))

                // Slider
                Slider(
                    value = ownershipSlider,
                    onValueChange = { value ->
                        ownershipSlider = value
                        ownershipText = "%.1f".format(value)
                        fieldErrors = fieldErrors - "ownership"
                    },
                    valueRange = 0f..100f,
                    modifier = Modifier.fillMaxWidth(),
                    colors = SliderDefaults.colors(
                        thumbColor = theme.button1,
                        activeTrackColor = theme.button1,
                        inactiveTrackColor = theme.surface2,
                    ),
                )

                // A single error slot covers both inputs, since both of them end up setting the
                // slider value.
                FieldErrorText(fieldErrors["ownership"])

            }

            // Nationality (non-company only)
            if (!isCompany) {
                Column {
                    // Shown for persons only. Companies see the country-of-incorporation button
                    // above instead, which is bound to the same state.
                    EditorLabel(stringResource(R.string.kyb_editor_nationality), required = true)
                    NationalityPickerButton(
                        country = selectedCountry,
                        onClick = { showNationalityPicker = true },
                    )
                    FieldErrorText(fieldErrors["nationality"])
                }
            }

            // Position (non-company only)
            if (!isCompany) {
                Column {
                    // The position is optional and never validated. It is saved trimmed, or as
                    // null if empty.
                    EditorLabel(stringResource(R.string.kyb_editor_position))
                    EditorTextField(
                        value = position,
                        onValueChange = { position = it },
                        placeholder = stringResource(R.string.kyb_editor_position_placeholder),
                    )
                }
            }

            // Email (company only)
            if (isCompany) {
                // Uses the same email state and error key as the person field above, placed later
                // in the form for companies.
                Column {
                    EditorLabel(
                        stringResource(R.string.kyb_editor_email),
                        required = requiresEmail,
                    )
                    EditorTextField(
                        value = email,
                        onValueChange = {
                            email = it
                            fieldErrors = fieldErrors - "email"
                        },
                        placeholder = stringResource(R.string.kyb_field_email_placeholder),
                        keyboardType = KeyboardType.Email,
                    )
                    FieldErrorText(fieldErrors["email"])
                }
            }

            // Skip Verification toggle
            if (roleAllowsSkip) {
                // Shown only while roleAllowsSkip is true. Tapping either the row or the Switch
                // flips skipVerification.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { skipVerification = !skipVerification },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Switch(
                        checked = skipVerification,
                        onCheckedChange = { skipVerification = it },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = theme.button1,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = theme.surface2,
                        ),
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        stringResource(R.string.kyb_editor_skip_verification),
                        style = DiditTypography.body.copy(fontWeight = FontWeight.Medium),
                        color = theme.pillText,
                    )
                }
            }

            // Info box
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(theme.radiusPanel))
                    .background(theme.button1.copy(alpha = 0.1f))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = spacedBy(12.dp),
            ) {
                // Explanatory text chosen by entity type. It has no effect on the saved data.
                Text(
                    text = stringResource(
                        if (isCompany) R.string.kyb_editor_info_company else R.string.kyb_editor_info_person,
                    ),
                    style = DiditTypography.caption,
                    color = theme.button1,
                    modifier = Modifier.weight(1f),
                )
            }

            Spacer(Modifier.height(8.dp))
        }

        // On success, the submit below rounds the slider to a whole percent with
        // kotlin.math.round, which rounds halves to even: 33.46 saves 33.0 and 12.5 saves 12.0.
        // Text values are trimmed and empty ones become null. ownershipPercent is always filled,
        // as 0.0 if the slider never moved, and skipVerification is sent as true or null, never
        // false.
        Spacer(Modifier.height(12.dp))

        // ── Submit Button ──────────────────────────────────────
        PrimaryButton(
            text = stringResource(
                if (isCompany) R.string.kyb_editor_submit_company else R.string.kyb_editor_submit_person,
            ),
            onClick = {
                focusManager.clearFocus()
                keyboardController?.hide()

                val errors = validateEditorFields(
                    isCompany = isCompany,
                    name = name,
                    email = email,
                    role = role,
                    ownership = ownershipSlider,
                    nationality = nationality,
                    showRoleSelector = showRoleSelector,
                    emailRequired = requiresEmail,
                )
                if (errors.isNotEmpty()) {
                    // On any error the whole map is replaced, so messages from earlier attempts
                    // that are now fixed disappear.
                    fieldErrors = errors
                    // Returning here means onSave never receives a record that failed validation.
                    return@PrimaryButton
                }

                val finalPercent = round(ownershipSlider).toInt()

                val result = KybKeyPersonInput(
                    entityType = entityType,
                    fullName = if (!isCompany) name.trim().takeIf { it.isNotEmpty() } else null,
                    companyName = if (isCompany) name.trim().takeIf { it.isNotEmpty() } else null,
                    role = role.takeIf { it.isNotBlank() },
                    position = position.trim().takeIf { it.isNotEmpty() },
                    email = email.trim().takeIf { it.isNotEmpty() },
                    nationality = nationality.trim().takeIf { it.isNotEmpty() },
                    ownershipPercent = finalPercent.toDouble(),
                    registrationNumber = registrationNumber.trim().takeIf { it.isNotEmpty() },
                    skipVerification = if (skipVerification) true else null,
                )
                onSave(result)
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // ── Nationality Picker (reuses CountrySelectionModal) ────
    if (showNationalityPicker) {
        // Composed after the form Column, so the modal sits on top of it. A pick stores the
        // country's alpha-2 code, clears the nationality error and closes the modal. Dismissing
        // only closes it.
        CountrySelectionModal(
            countries = allCountries,
            selectedCountry = selectedCountry,
            preselectedCountry = selectedCountry,
            onCountrySelected = { country ->
                nationality = country.alpha2Code
                fieldErrors = fieldErrors - "nationality"
                showNationalityPicker = false
            },
            onDismiss = { showNationalityPicker = false },
        )
    }
}

// ── Field validation ────────────────────────────────────────────────────────

private val EDITOR_EMAIL_REGEX = """^[^\s@]+@[^\s@]+\.[^\s@]+$""".toRegex()

/**
 * Returns an empty map when every check passes, otherwise one message per failing key. The name
 * must be non-blank, a role is required only when the chips are shown, ownership must lie in
 * 0..100, and nationality must be non-blank for both kinds of party.
 */
private fun validateEditorFields(
    isCompany: Boolean,
    name: String,
    email: String,
    role: String,
    ownership: Float,
    nationality: String,
    showRoleSelector: Boolean,
    /** When true, an empty email is reported as missing. */
    emailRequired: Boolean,
): Map<String, String> {
    val errors = mutableMapOf<String, String>()
    if (name.trim().isEmpty()) errors["name"] = "Name is required"
    when {
        emailRequired && email.trim().isEmpty() ->
            errors["email"] = "Email is required"
        email.trim().isNotEmpty() && !email.trim().matches(EDITOR_EMAIL_REGEX) ->
            errors["email"] = "Invalid email format"
    }
    if (!isCompany && showRoleSelector && role.trim().isEmpty()) errors["role"] = "Role is required"
    // This checks the slider value passed in, not the typed text.
    if (ownership < 0f || ownership > 100f) errors["ownership"] = "Must be 0-100"
    if (nationality.trim().isEmpty()) {
        errors["nationality"] = if (isCompany) "Country of incorporation is required" else "Nationality is required"
    }
    return errors
}

// ── Role label mapping ──────────────────────────────────────────────────────

private fun roleLabel(role: String): Int = when (role) {
    "director" -> R.string.kyb_role_director
    "non_executive_director" -> R.string.kyb_role_non_executive_director
    "chairman" -> R.string.kyb_role_chairman
    "secretary" -> R.string.kyb_role_secretary
    "authorized_signatory" -> R.string.kyb_role_authorized_signatory
    "representative" -> R.string.kyb_role_representative
    "founder" -> R.string.kyb_role_founder
    "legal_advisor" -> R.string.kyb_role_legal_advisor
    "ubo" -> R.string.kyb_role_ubo
    "shareholder" -> R.string.kyb_role_shareholder
    "settlor" -> R.string.kyb_role_settlor
    "protector" -> R.string.kyb_role_protector
    "beneficiary" -> R.string.kyb_role_beneficiary
    "trustee" -> R.string.kyb_role_trustee
    else -> R.string.kyb_role_other
}

// ── Private composables ─────────────────────────────────────────────────────

@Composable
private fun EntityTab(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = ThemeManager
    // A selected tab gets the background color and accent text. An unselected tab is transparent,
    // so the surrounding pill shows through.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(if (selected) theme.background else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            style = DiditTypography.body.copy(fontWeight = FontWeight.Medium),
            color = if (selected) theme.button1 else theme.pillText.copy(alpha = 0.6f),
        )
    }
}

/**
 * The label text is uppercased and, when required, followed by " *" in the fixed error color.
 */
@Composable
private fun EditorLabel(text: String, required: Boolean = false) {
    val theme = ThemeManager
    Text(
        text = buildAnnotatedString {
            append(text.uppercase())
            if (required) {
                withStyle(SpanStyle(color = Color(0xFFEF4444))) {
                    append(" *")
                }
            }
        },
        modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
        color = theme.surface1,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp,
    )
}

/**
 * A single-line field whose placeholder is drawn under the input only while value is empty.
 * keyboardType lets the email fields ask for an email keyboard.
 */
@Composable
private fun EditorTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    val theme = ThemeManager

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = DiditTypography.body.copy(color = theme.pillText),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        cursorBrush = SolidColor(theme.button1),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(2.dp, theme.surface2, RoundedCornerShape(theme.radiusButton))
                    .clip(RoundedCornerShape(theme.radiusButton))
                    .background(theme.surface2)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        style = DiditTypography.body,
                        color = theme.placeholder,
                    )
                }
                innerTextField()
            }
        },
    )
}

/**
 * Draws nothing for a null message, so each field can pass its fieldErrors lookup without checking
 * first.
 */
@Composable
private fun FieldErrorText(error: String?) {
    if (error != null) {
        Text(
            text = error,
            fontSize = 12.sp,
            color = Color(0xFFEF4444),
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
        )
    }
}

/**
 * Shows the country's flag and name, or the fallback text with no flag when country is null. The
 * whole row is clickable and opens the picker through onClick.
 */
@Composable
private fun NationalityPickerButton(country: Country?, onClick: () -> Unit) {
    val theme = ThemeManager

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(theme.radiusButton))
            .background(theme.surface2)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = spacedBy(12.dp),
        ) {
            if (country != null) {
                // The flag view is given the lowercased alpha-2 code and a 20 dp size.
                RemoteFlagView(
                    country.alpha2Code.lowercase(),
                    20.dp,
                )
            }
            Text(
                text = country?.name ?: "Select country",
                style = DiditTypography.body.copy(fontWeight = FontWeight.Medium),
                color = theme.pillText,
                maxLines = 1,
            )
        }
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp).size(20.dp),
            tint = theme.pillText,
        )
    }
}

/**
 * A pill-shaped chip where selection changes only the colors. The caller decides what a click
 * does.
 */
@Composable
private fun RoleChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val theme = ThemeManager

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (selected) theme.button1 else theme.surface2)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        Text(
            text = label,
            style = DiditTypography.caption.copy(fontWeight = FontWeight.Medium),
            color = if (selected) theme.buttonText1 else theme.pillText,
        )
    }
}
