/*
 * Collects the business's key parties (UBOs, shareholders and representatives), lets the user edit
 * them, and hands the confirmed list to the coordinator. A single snapshot list, keyPeople, holds
 * every entry. The three section lists are derived views of it, chosen by role and entity type,
 * minus any section where a party was explicitly hidden. On first composition the screen asks the
 * coordinator to refresh the session, then fills the list once from prefilled parties or, failing
 * that, the KYB check. Adds and edits go through one shared bottom sheet. Continue validates every
 * entry, highlights the first invalid one, and only otherwise launches the submit call.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import java.util.UUID

import kotlinx.coroutines.launch

import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.KeyPersonCard
import me.didit.sdk.features.kyb.components.KeyPersonEditor
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.models.kyb.KybBeneficialOwner
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybModelsKt.partyRequiresEmail
import me.didit.sdk.models.kyb.KybPrefilledParty
import me.didit.sdk.models.kyb.KybRoleSettingRaw
import me.didit.sdk.ui.components.ButtonSeparator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * KYB key-people confirmation screen. Pre-fills the list from the session's
 * prefilled parties, falling back to the most recent KYB check result.
 */
@Composable
fun KeyPeopleConfirmationScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    // Lets the button's click handler launch the suspending submit call; the scope is cancelled
    // when this screen leaves composition.
    val scope = rememberCoroutineScope()
    // Each coordinator flow is collected as state, so any emission recomposes the screen.
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val sessionData by coordinator.sessionData.collectAsState()
    val kybCheck by coordinator.kybCheck.collectAsState()

    // The single source of truth for all three sections; being a snapshot list, every add, remove
    // or replace recomposes and re-runs the derived section filters. Entries are matched by
    // localId everywhere except the editor, which works by index.
    val keyPeople = remember { mutableStateListOf<KybKeyPersonInput>() }
    // Guard against re-running the pre-fill once the list has been filled, so
    // later sessionData / kybCheck emissions don't overwrite the user's edits.
    var hasPrefilled by remember { mutableStateOf(false) }
    // Editor state: editingIndex is an index into keyPeople, or -1 for add mode, and editorSection
    // tells the editor which section it is serving.
    var showEditor by remember { mutableStateOf(false) }
    var editingIndex by remember { mutableStateOf(-1) }
    var editorSection by remember { mutableStateOf(PartySection.REPRESENTATIVE) }
    // When set, Continue can be enabled with an empty UBO section.
    var uboCannotIdentify by remember { mutableStateOf(false) }
    // Index into keyPeople of the entry that failed validation, or -1; SectionBlock compares each
    // card's index against it to mark that card invalid.
    var invalidPartyIndex by remember { mutableStateOf(-1) }
    // Keyed by localId: the sections in which a party is hidden even though its role or entity
    // type still places it there. The derived lists, handleRemove and existingCandidates all
    // consult it.
    val removedPartySections = remember { mutableStateMapOf<String, Set<PartySection>>() }

    // Refresh session to get prefilled_parties or kybCheck.
    LaunchedEffect(Unit) { coordinator.refreshSession("kyb_key_people") }
    // Re-runs whenever prefilled parties or kybCheck emit. If both are still empty, hasPrefilled
    // stays false, so a later emission can still fill the list.
    LaunchedEffect(sessionData?.kybPrefilledParties, kybCheck) {
        if (hasPrefilled) return@LaunchedEffect
        val session = sessionData
        val sd = session?.kybCompany
        val countryCode = sd?.countryCode
        val prefilled = session?.kybPrefilledParties
        val check = kybCheck
        // Prefilled parties win over the check: a session with two prefilled parties and a check
        // result yields only those two entries.
        val parsed = when {
            !prefilled.isNullOrEmpty() -> prefillFromPrefilledParties(prefilled, countryCode)
            check != null -> prefillFromKybCheck(check, countryCode)
            else -> emptyList()
        }
        // Only a non-empty result counts as done. Entries the user added before that point are
        // replaced by the clear below.
        if (parsed.isNotEmpty()) {
            keyPeople.clear()
            keyPeople.addAll(parsed)
            hasPrefilled = true
        }
    }

    // Falls back to 25 and 10 when the session has no threshold; toInt truncates, so 25.9 shows as
    // 25. These values feed only the section descriptions.
    val uboThreshold = (sessionData?.kybUboOwnershipThreshold ?: 25.0).toInt()
    val shareholderThreshold = (sessionData?.kybShareholderOwnershipThreshold ?: 10.0).toInt()
    val kybRoleSettings = sessionData?.kybRoleSettings

    // Each derived list keeps the entries whose role or type fits the section and which are not
    // hidden there. A company with role "ubo" fits both UBO and shareholder, so it appears in both
    // lists. A person with role "ubo" appears only under UBOs.
    val ubos by remember { derivedStateOf { keyPeople.filter { partyBelongsToSection(it, PartySection.UBO) && removedPartySections[it.localId]?.contains(PartySection.UBO) != true } } }
    val shareholders by remember { derivedStateOf { keyPeople.filter { partyBelongsToSection(it, PartySection.SHAREHOLDER) && removedPartySections[it.localId]?.contains(PartySection.SHAREHOLDER) != true } } }
    val representatives by remember { derivedStateOf { keyPeople.filter { partyBelongsToSection(it, PartySection.REPRESENTATIVE) && removedPartySections[it.localId]?.contains(PartySection.REPRESENTATIVE) != true } } }

    // Continue requires at least one representative, plus either a UBO or the "cannot identify"
    // checkbox.
    val canContinue = (uboCannotIdentify || ubos.isNotEmpty()) && representatives.isNotEmpty()
    val context = LocalContext.current

    // Returns -1 when no entry has that localId; openEditEditor ignores a negative index.
    fun indexOfParty(input: KybKeyPersonInput): Int =
        keyPeople.indexOfFirst { existing: KybKeyPersonInput -> existing.localId == input.localId }

    // -1 puts the shared editor in add mode, so onSave appends instead of replacing.
    fun openAddEditor(section: PartySection) {
        editingIndex = -1
        editorSection = section
        showEditor = true
    }

    // Negative indices come from indexOfParty misses and must not open the editor.
    fun openEditEditor(index: Int, section: PartySection) {
        if (index < 0) return
        editingIndex = index
        editorSection = section
        showEditor = true
    }

    // belongingSections is the set of sections where the party is currently visible. If it is
    // visible somewhere else too, it is dropped only from this section; otherwise the entry itself
    // is deleted. Example: a company with role "ubo" is removed from Shareholders, so SHAREHOLDER
    // goes into its hidden set while it stays under UBOs. Removing it afterwards from UBOs leaves
    // belongingSections as [UBO] alone, so the entry is deleted.
    fun handleRemove(input: KybKeyPersonInput, section: PartySection) {
        val belongingSections = PARTY_SECTIONS.filter { candidate ->
            val removed = removedPartySections[input.localId]
            partyBelongsToSection(input, candidate) && (removed == null || candidate !in removed)
        }
        if (belongingSections.any { it != section }) {
            // Still listed under another section: only drop it from this one.
            if (section == PartySection.UBO) {
                // Leaving the UBO section is done by changing the role to "shareholder" rather
                // than hiding it. The old hidden set is then cleared, so the company shows only
                // under Shareholders.
                val idx = indexOfParty(input)
                if (idx >= 0) keyPeople[idx] = keyPeople[idx].copy(role = "shareholder")
                removedPartySections.remove(input.localId)
            } else {
                val existing = removedPartySections[input.localId] ?: emptySet()
                removedPartySections[input.localId] = existing + section
            }
            // The highlight is cleared because an index recorded before this change may now point
            // at a different entry.
            invalidPartyIndex = -1
            return
        }
        // Clones made by quick-add carry their own localId, so only this one entry is deleted.
        keyPeople.removeAll { existing: KybKeyPersonInput -> existing.localId == input.localId }
        removedPartySections.remove(input.localId)
        invalidPartyIndex = -1
    }

    ScreenContainer(
        modifier = Modifier.fillMaxSize().padding(horizontal = DiditDimensions.spacingXL),
    ) {
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onClose = onClose,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        Text(
            text = stringResource(R.string.kyb_key_people_title),
            style = DiditTypography.title,
            color = ThemeManager.primary,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        Text(
            text = stringResource(R.string.kyb_key_people_description),
            style = DiditTypography.body,
            color = ThemeManager.secondary,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        // This column takes the height left between the header and the button and scrolls on its
        // own, so Continue stays visible.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        ) {
            // ── UBOs ────────────────────────────────────────────────
            SectionBlock(
                title = stringResource(R.string.kyb_key_people_ubos_title),
                description = stringResource(R.string.kyb_key_people_ubos_desc, uboThreshold.toString()),
                parties = ubos,
                allParties = keyPeople,
                existingCandidates = existingCandidates(
                    section = PartySection.UBO,
                    section_parties = ubos,
                    keyPeople = keyPeople,
                    removedPartySections = removedPartySections,
                ),
                editIndex = invalidPartyIndex,
                onEdit = { input ->
                    invalidPartyIndex = -1
                    openEditEditor(indexOfParty(input), PartySection.UBO)
                },
                onRemove = { input -> handleRemove(input, PartySection.UBO) },
                onAddExisting = { input -> keyPeople.add(clonePartyForSection(input, PartySection.UBO)) },
                addLabel = stringResource(R.string.kyb_key_people_add_ubo),
                onAdd = { openAddEditor(PartySection.UBO) },
            )

            // UBO cannot identify checkbox
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { uboCannotIdentify = !uboCannotIdentify }
                    .padding(vertical = DiditDimensions.spacingXXS),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox and the whole row both toggle the same flag, so tapping the label
                // works as well.
                Checkbox(
                    checked = uboCannotIdentify,
                    onCheckedChange = { checked -> uboCannotIdentify = checked },
                    colors = CheckboxDefaults.colors(
                        checkedColor = ThemeManager.button1,
                        uncheckedColor = ThemeManager.surface1,
                        checkmarkColor = Color.White,
                    ),
                )

                Spacer(modifier = Modifier.width(DiditDimensions.spacingXS))

                Text(
                    text = stringResource(R.string.kyb_key_people_cannot_identify_ubos),
                    color = ThemeManager.surface1,
                    style = DiditTypography.caption,
                )
            }

            // The dividers separate the three sections.
            HorizontalDivider(
                thickness = 1.dp,
                color = ThemeManager.surface1.copy(alpha = 0.1f),
            )

            // ── Shareholders ────────────────────────────────────────
            SectionBlock(
                title = stringResource(R.string.kyb_key_people_shareholders_title),
                description = stringResource(R.string.kyb_key_people_shareholders_desc, shareholderThreshold.toString(), uboThreshold.toString()),
                parties = shareholders,
                allParties = keyPeople,
                existingCandidates = existingCandidates(
                    section = PartySection.SHAREHOLDER,
                    section_parties = shareholders,
                    keyPeople = keyPeople,
                    removedPartySections = removedPartySections,
                ),
                editIndex = invalidPartyIndex,
                onEdit = { input ->
                    invalidPartyIndex = -1
                    openEditEditor(indexOfParty(input), PartySection.SHAREHOLDER)
                },
                onRemove = { input -> handleRemove(input, PartySection.SHAREHOLDER) },
                onAddExisting = { input -> keyPeople.add(clonePartyForSection(input, PartySection.SHAREHOLDER)) },
                addLabel = stringResource(R.string.kyb_key_people_add_shareholder),
                onAdd = { openAddEditor(PartySection.SHAREHOLDER) },
            )

            HorizontalDivider(
                thickness = 1.dp,
                color = ThemeManager.surface1.copy(alpha = 0.1f),
            )

            // ── Representatives ─────────────────────────────────────
            SectionBlock(
                title = stringResource(R.string.kyb_key_people_representatives_title),
                description = stringResource(R.string.kyb_key_people_representatives_desc),
                parties = representatives,
                allParties = keyPeople,
                existingCandidates = existingCandidates(
                    section = PartySection.REPRESENTATIVE,
                    section_parties = representatives,
                    keyPeople = keyPeople,
                    removedPartySections = removedPartySections,
                ),
                editIndex = invalidPartyIndex,
                onEdit = { input ->
                    invalidPartyIndex = -1
                    openEditEditor(indexOfParty(input), PartySection.REPRESENTATIVE)
                },
                onRemove = { input -> handleRemove(input, PartySection.REPRESENTATIVE) },
                onAddExisting = { input -> keyPeople.add(clonePartyForSection(input, PartySection.REPRESENTATIVE)) },
                addLabel = stringResource(R.string.kyb_key_people_add_representative),
                onAdd = { openAddEditor(PartySection.REPRESENTATIVE) },
            )

            // ── Error ───────────────────────────────────────────────
            errorMessage?.let { err: String ->
                Text(
                    text = err,
                    style = DiditTypography.smallCaption,
                    color = Color(0xFFE53E3E),
                )
            }

            // Trailing space so the last item in the scroll area is not flush with the button
            // separator.
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        }

        ButtonSeparator()
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        // The label switches to the submitting text while the coordinator reports loading. The
        // button is disabled during loading, which blocks a second submit.
        PrimaryButton(
            text = if (isLoading) stringResource(R.string.kyb_key_people_submitting) else stringResource(R.string.kyb_key_people_continue_button),
            onClick = {
                // Client-side validation: highlight the first invalid party.
                val invalidIdx = (keyPeople.toList().indices).firstOrNull { idx: Int -> validatePartyInput(keyPeople[idx], kybRoleSettings ?: emptyList<KybRoleSettingRaw>()) != null } ?: -1
                if (invalidIdx >= 0) {
                    // invalidIdx is the first entry for which validatePartyInput returns a
                    // message, or -1; if entries 0 and 2 fail, only 0 is highlighted. Missing role
                    // settings are passed as an empty list. Nothing is submitted while any entry
                    // fails.
                    invalidPartyIndex = invalidIdx
                    return@PrimaryButton
                }

                invalidPartyIndex = -1
                scope.launch {
                    // toList hands the coordinator a copy, so edits made while the submit is
                    // running do not alter the payload list.
                    coordinator.submitKeyPeople(KybKeyPeopleSubmitPayload(keyPeople.toList()))
                }
            },
            enabled = canContinue && !isLoading,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        PoweredByView(modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
    }

    // ── Shared bottom-sheet editor for adds + edits ─────────────
    // Prefilled with the selected person's data (or empty for adds).
    if (showEditor) {
        // Dismissing the sheet only hides it; keyPeople is untouched.
        SdkBottomSheet(onDismiss = { showEditor = false }) {
            val idx = editingIndex
            // A null initial value gives the editor an empty form for an add.
            val personToEdit = if (idx >= 0) keyPeople[idx] else null
            // onSave replaces the entry at editingIndex or, in add mode, appends it. The editor's
            // section decides defaults inside the editor, not here.
            KeyPersonEditor(
                initial = personToEdit,
                section = editorSection,
                roleSettings = kybRoleSettings,
                ownershipRequired = sessionData?.kybKeyPeopleOwnershipRequired ?: false,
                onSave = { input ->
                    if (editingIndex >= 0) keyPeople[editingIndex] = input else keyPeople.add(input)
                    showEditor = false
                },
                onDismiss = { showEditor = false },
            )
        }
    }
}

// =========================================================================
// Data helpers
// =========================================================================

internal fun partyBelongsToSection(input: KybKeyPersonInput, section: PartySection): Boolean = when (section) {
    // Section membership is computed from role and entity type on each call, never stored; the
    // hidden sets are applied separately by callers.
    PartySection.UBO -> isUbo(input)
    PartySection.SHAREHOLDER -> isShareholder(input)
    PartySection.REPRESENTATIVE -> isRepresentative(input)
}

/**
 * The comparison is case-insensitive; a null role gives null, which is not in the set, so the
 * entry is not a UBO.
 */
private fun isUbo(input: KybKeyPersonInput): Boolean {
    val role = input.role?.lowercase()
    return role in UBO_ROLES
}

private fun isShareholder(input: KybKeyPersonInput): Boolean {
    // Any company counts as a shareholder whatever its role.
    if (input.entityType == "company") return true
    val role = input.role?.lowercase()
    return role in SHAREHOLDER_ROLES
}

/**
 * Representative is the catch-all: a person with role "director", an unknown role or a null role
 * lands here. Companies never do, because isShareholder is always true for them.
 */
private fun isRepresentative(input: KybKeyPersonInput): Boolean =
    !isUbo(input) && !isShareholder(input)

/**
 * Maps any raw role to one of "director", "secretary", "authorized_signatory", "shareholder" or
 * "ubo"; null and unlisted roles become "director". Example: "Investor" lowercases to "investor",
 * which maps to "ubo"; "Trustee" maps to "director".
 */
private fun coerceRoleForPerson(rawRole: String?): String {
    val role = rawRole?.lowercase() ?: return "director"
    return when (role) {
        "director", "secretary", "authorized_signatory" -> role
        "shareholder" -> role
        "ubo", "investor", "settlor", "beneficiary", "protector" -> "ubo"
        "company_officer", "founder", "chairman", "non_executive_director",
        "legal_advisor", "trustee", "other", "representative" -> "director"
        else -> "director"
    }
}

/**
 * Single-element sets, compared against lowercased roles.
 */
private val UBO_ROLES = setOf("ubo")
private val SHAREHOLDER_ROLES = setOf("shareholder")

/**
 * The order in which handleRemove checks a party's visible sections.
 */
internal val PARTY_SECTIONS = listOf(
    PartySection.UBO,
    PartySection.SHAREHOLDER,
    PartySection.REPRESENTATIVE,
)

// =========================================================================
// Pre-fill / key person input builders
// =========================================================================

private fun partyFingerprint(input: KybKeyPersonInput): String {
    // A company is identified by companyName, anyone else by fullName; a null name becomes "".
    // Role and ownership are left out, so a clone and its source share a fingerprint.
    val name = if (input.entityType == "company") {
        input.companyName ?: ""
    } else {
        input.fullName ?: ""
    }
    // Example: a person named "A B" with nationality "ES" and no registration number gives
    // "person|A B|ES|".
    val parts = listOf(input.entityType, name, input.nationality ?: "", input.registrationNumber ?: "")
    return parts.joinToString("|") { it }
}

/**
 * The name field is used when it is non-blank; otherwise the non-blank first and last names are
 * joined with a space. Example: a blank name, first "A" and last "" gives "A".
 */
private fun fullNameForBO(owner: KybBeneficialOwner): String {
    if (owner.name.trim().isBlank()) {
        val parts = listOf(owner.firstName, owner.lastName)
            .filter { !it.trim().isBlank() }
        return parts.joinToString(" ").trim()
    }
    return owner.name.trim()
}

/**
 * Values of 1 or less are treated as fractions: 0.25 gives 25, while 30 stays 30 and 1 gives 100.
 * Null or NaN gives 0. After rounding the result is clamped, so 150 gives 100 and -0.2 gives 0.
 */
private fun ownershipFromBO(owner: KybBeneficialOwner): Int {
    val fraction = owner.effectiveOwnershipPercent ?: return 0
    if (fraction.isNaN()) return 0
    val percent = if (fraction <= 1) fraction * 100 else fraction
    // kotlin.math.round sends halves to the even neighbour, so 12.5 gives 12 and 13.5 gives 14.
    val rounded = kotlin.math.round(percent).toInt()
    return rounded.coerceIn(0, 100)
}

private fun ownershipFromPrefill(party: KybPrefilledParty): Int {
    // The max bound is preferred over the min bound. Only "%" and ">" are stripped: ">25%" gives
    // 25, while "25-50" does not parse and gives 0. A parsed value outside 0..100 also gives 0
    // rather than being clamped.
    val raw = party.ownershipMaxShares ?: party.ownershipMinShares ?: return 0
    val stripped = raw.trim()
        .replace("%", "")
        .replace(">", "")
    val num = stripped.toDoubleOrNull() ?: return 0
    if (num < 0 || num > 100) return 0
    return kotlin.math.round(num).toInt()
}

/**
 * The first entry of roles is used if present, else the single role; either is then coerced to a
 * supported person role.
 */
private fun roleFromPrefill(party: KybPrefilledParty): String =
    coerceRoleForPerson(party.roles.firstOrNull() ?: party.role)

/**
 * A non-empty companyName wins, even for a person. Next comes a non-empty fullName, then first and
 * last names joined. Example: companyName null, fullName "", firstName "A", lastName null gives
 * "A".
 */
private fun nameFromPrefill(party: KybPrefilledParty): String {
    val personName = listOfNotNull(party.firstName, party.lastName).joinToString(" ").trim()
    val companyName = party.companyName?.takeIf { it.isNotEmpty() }
    if (companyName != null) return companyName.trim()
    val fullName = party.fullName.takeIf { it.isNotEmpty() }
    return (fullName ?: personName).trim()
}

/**
 * A blank nationality falls back to the registry country, and to "" when that is null.
 */
private fun nationalityOr(nationality: String?, fallback: String?): String =
    when {
        !nationality.isNullOrBlank() -> nationality
        else -> fallback ?: ""
    }

/**
 * Build key person inputs from the session's prefilled parties. Each party
 * lands in a section by its roles.
 */
private fun prefillFromPrefilledParties(
    parties: List<KybPrefilledParty>,
    registryCountryCode: String?,
): List<KybKeyPersonInput> {
    // Returns early when there are no parties; the map below would also yield an empty list.
    if (parties.isEmpty()) return emptyList()

    return parties.map { party ->
        val pct = ownershipFromPrefill(party).toDouble()
        // A company becomes "shareholder" only if its roles contain exactly "shareholder"
        // (case-sensitive). Otherwise it becomes "ubo" and so shows under both UBOs and
        // Shareholders.
        val isCompany = party.entityType == "company"
        if (isCompany) {
            KybKeyPersonInput(
                entityType = "company",
                role = if ("shareholder" in party.roles) "shareholder" else "ubo",
                companyName = nameFromPrefill(party),
                ownershipPercent = pct,
                email = party.email ?: "",
                nationality = nationalityOr(party.nationality, registryCountryCode),
                registrationNumber = party.registrationNumber ?: "",
                skipVerification = false,
            )
        } else {
            // Persons get a coerced role, and a null email or position becomes "".
            KybKeyPersonInput(
                entityType = "person",
                role = roleFromPrefill(party),
                fullName = nameFromPrefill(party),
                ownershipPercent = pct,
                email = party.email ?: "",
                nationality = nationalityOr(party.nationality, registryCountryCode),
                position = party.position ?: "",
                skipVerification = false,
            )
        }
    }
}

/**
 * Builds entries from the check result: officers first, then beneficial owners, in their given
 * order. Inactive records are skipped.
 */
private fun prefillFromKybCheck(
    result: KybCheckResponse,
    registryCountryCode: String?,
): List<KybKeyPersonInput> {
    val list = mutableListOf<KybKeyPersonInput>()
    // Officers start at 0% ownership. A blank officer name becomes a null fullName, which
    // validation later reports as "Name is required".
    result.officers.forEach { officer ->
        if (!officer.isActive) return@forEach
        list.add(
            KybKeyPersonInput(
            entityType = "person",
            role = coerceRoleForPerson(officer.role),
            fullName = officer.name.trim().takeIf { !it.isBlank() },
            ownershipPercent = 0.0,
            nationality = nationalityOr(officer.nationality, registryCountryCode),
            position = officer.designation,
            skipVerification = false,
        )
        )
    }
    // Owners take the registry country as nationality; the owner record's own nationality is not
    // read.
    result.beneficialOwners.forEach { owner ->
        if (!owner.isActive) return@forEach
        val isCompany = owner.entityType == "company"
        val pct = ownershipFromBO(owner).toDouble()
        // No role is passed for company owners; they still land under Shareholders because of
        // their entity type.
        if (isCompany) {
            list.add(
                KybKeyPersonInput(
                entityType = "company",
                companyName = fullNameForBO(owner).takeIf { !it.isBlank() } ?: owner.name,
                registrationNumber = "",
                ownershipPercent = pct,
                email = owner.email ?: "",
                nationality = registryCountryCode ?: "",
                skipVerification = false,
            )
            )
        } else {
            // A person owner takes its first listed role after coercion, or "ubo" when the roles
            // list is empty.
            list.add(
                KybKeyPersonInput(
                entityType = "person",
                role = if (owner.roles.isNotEmpty()) coerceRoleForPerson(owner.roles.first()) else "ubo",
                fullName = fullNameForBO(owner),
                ownershipPercent = pct,
                email = owner.email ?: "",
                nationality = registryCountryCode ?: "",
                skipVerification = false,
            )
        )
        }
    }
    // The list can be empty when every record is inactive; the caller then leaves hasPrefilled
    // false.
    return list
}

/** KybKeyPersonInput with all the same data but assigned [section]'s default role,
 *  used when the user adds an existing party to a particular section from the
 *  quick-add list. */
internal fun clonePartyForSection(input: KybKeyPersonInput, section: PartySection): KybKeyPersonInput {
    // A fresh localId makes the clone a separate entry, with its own hidden sections and its own
    // removal; the source stays where it was. Example: a "director" cloned into UBOs gets role
    // "ubo" with the same name and fingerprint.
    val defaultRole = SECTION_DEFAULT_ROLE[section]
    return input.copy(
        localId = UUID.randomUUID().toString(),
        role = defaultRole,
    )
}

/**
 * Every PartySection has a key here, so the lookup in clonePartyForSection finds a role for each
 * section.
 */
private val SECTION_DEFAULT_ROLE = mapOf(
    PartySection.UBO to "ubo",
    PartySection.SHAREHOLDER to "shareholder",
    PartySection.REPRESENTATIVE to "director",
)

/**
 * Surface parties that aren't already in [section] AND aren't a duplicate of
 * a party already listed in it.
 */
private fun existingCandidates(
    section: PartySection,
    section_parties: List<KybKeyPersonInput>,
    keyPeople: List<KybKeyPersonInput>,
    removedPartySections: Map<String, Set<PartySection>>,
): List<KybKeyPersonInput> {
    // The fingerprints of the parties currently visible in the section; they are used to hide
    // candidates that would duplicate a listed party.
    val addedFingerprints = section_parties.map { partyFingerprint(it) }.toSet()
    return keyPeople.filter { candidate ->
        val removed = removedPartySections[candidate.localId]
        // A party the user hid from this section is not offered back as a chip.
        if (removed != null && section in removed) return@filter false
        // Already in this section? It's not a "candidate" — it's already a chip.
        if (partyBelongsToSection(candidate, section)) return@filter false
        // Companies are not offered as representatives.
        if (section == PartySection.REPRESENTATIVE && candidate.entityType == "company") return@filter false
        // Same party already listed in this section → duplicate, hide.
        val candFp = partyFingerprint(candidate)
        // Example: once a director has been cloned into UBOs, the original director shares the
        // clone's fingerprint and is no longer offered there.
        if (candFp in addedFingerprints) return@filter false
        // Whatever survives the checks is shown as a quick-add chip.
        true
    }
}

/**
 * Returns a non-null message when the row is missing required data or has
 * invalid values; null when the row is valid.
 */
internal fun validatePartyInput(
    input: KybKeyPersonInput,
    roleSettings: List<KybRoleSettingRaw>,
): String? {
    // The checks run in a fixed order and the first failure's message is returned; the screen only
    // uses whether the result is null.
    val isCompany = input.entityType == "company"
    val name = if (isCompany) input.companyName else input.fullName
    if (name.isNullOrBlank()) {
        return "Name is required"
    }
    // A null email is treated as "", and surrounding spaces are trimmed before any check.
    val email = input.email?.trim() ?: ""
    val requiresEmail = partyRequiresEmail(input.role, input.skipVerification, roleSettings)
    if (requiresEmail && email.isBlank()) {
        return "Email is required"
    }
    // A non-blank email must match the pattern even when the role does not require an email.
    if (!email.isBlank() && !EMAIL_REGEX.matches(email)) {
        return "Invalid email"
    }
    // Only persons need a role; companies pass with a null role.
    if (!isCompany && input.role.isNullOrBlank()) {
        return "Role is required"
    }
    // Null ownership fails, but 0 passes, and so do fractional values such as 12.5.
    val ownership = input.ownershipPercent ?: return "Ownership is required"
    if (ownership < 0 || ownership > 100) {
        return "Ownership must be 0-100"
    }
    // Whitespace-only nationality counts as missing.
    val nationality = input.nationality?.trim() ?: ""
    if (nationality.isBlank()) {
        return "Nationality is required"
    }
    return null
}

private val EMAIL_REGEX = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")

// ── Section block (header + parties + "Add …" affordance) ────────
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SectionBlock(
    title: String,
    description: String,
    parties: List<KybKeyPersonInput>,
    allParties: List<KybKeyPersonInput>,
    existingCandidates: List<KybKeyPersonInput>,
    editIndex: Int,
    onEdit: (KybKeyPersonInput) -> Unit,
    onRemove: (KybKeyPersonInput) -> Unit,
    onAddExisting: (KybKeyPersonInput) -> Unit,
    addLabel: String,
    onAdd: () -> Unit,
) {

    // Renders a section's title, its cards, quick-add chips for other parties, and an add button.
    // The invalid flag is worked out from the party's index in allParties, because editIndex
    // refers to the full list.
    val theme = ThemeManager

    Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)) {
        Text(title, style = DiditTypography.headline.copy(fontWeight = FontWeight.SemiBold), color = theme.primary)
        Text(description, style = DiditTypography.caption, color = theme.surface1)

        parties.forEach { person ->
            val idx = allParties.indexOfFirst { a: KybKeyPersonInput -> a.localId == person.localId }
            KeyPersonCard(
                person = person,
                onEdit = { onEdit(person) },
                onRemove = { onRemove(person) },
                invalid = idx == editIndex,
            )
        }

        // Quick-add chips for parties already listed under another section.
        if (existingCandidates.isNotEmpty()) {
            // The chip group and its heading appear only when there is at least one candidate.
            Text(
                text = stringResource(R.string.kyb_key_people_quick_add_existing),
                style = DiditTypography.smallCaption,
                color = theme.surface1,
            )
            // With no item limit per row, chips wrap only when the row runs out of width.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXS),
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXS),
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {
                // The chip label uses the name field that matches the entity type, with "" when it
                // is null.
                existingCandidates.forEach { candidate ->
                    val label = (if (candidate.entityType == "company") candidate.companyName else candidate.fullName)
                        ?: ""
                    // RoundedCornerShape(50) is a 50% corner radius, which draws a pill.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(theme.surface2)
                            .clickable(onClick = { onAddExisting(candidate) })
                            .padding(horizontal = DiditDimensions.spacingSM, vertical = DiditDimensions.spacingXS),
                    ) {
                        Text(
                            text = "+ $label",
                            style = DiditTypography.caption.copy(fontWeight = FontWeight.Medium),
                            color = theme.button1,
                        )
                    }
                }
            }
        }

        // The add button always shows, even when the section already has parties.
        AddEntityPlaceholder(label = addLabel, onClick = onAdd)
    }
}

/**
 * A full-width, 48dp outlined button that calls onClick; SectionBlock uses it to open the editor
 * in add mode.
 */
@Composable
private fun AddEntityPlaceholder(
    label: String,
    onClick: () -> Unit,
) {
    val theme = ThemeManager
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(theme.radiusPanel))
            .border(
                width = 1.dp,
                color = theme.surface1.copy(alpha = 0.3f),
                shape = RoundedCornerShape(theme.radiusPanel),
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "+ $label",
            style = DiditTypography.body.copy(fontWeight = FontWeight.Medium),
            color = theme.button1,
        )
    }
}
