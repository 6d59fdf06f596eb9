// Kotlin entry points to the Java composables of me.didit.sdk.features.kyb.components, under the
// names, parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.kyb.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.features.kyb.UsState
import me.didit.sdk.models.kyb.KybCompanySearchResult
import unnamed.dt7
import unnamed.p31
import unnamed.sr2
import unnamed.ur2
import unnamed.xh4

private fun action(onClick: () -> Unit) = sr2<dt7> { onClick(); dt7.a }

@Composable
fun CompanyCard(
    company: KybCompanySearchResult, isSelected: Boolean, onClick: () -> Unit, searchCountryCode: String?,
    modifier: Modifier = Modifier,
) = CompanyCardKt.CompanyCard(company, isSelected, action(onClick), searchCountryCode, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun UsStateSelectionModal(selectedStateCode: String, onStateSelected: (UsState) -> Unit, onDismiss: () -> Unit) =
    UsStateSelectionModalKt.UsStateSelectionModal(
        selectedStateCode, ur2<UsState, dt7> { onStateSelected(it); dt7.a }, action(onDismiss), p31.of(currentComposer), 0,
    )

@Composable
fun UsStateSelectorButton(selectedStateCode: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    UsStateSelectionModalKt.UsStateSelectorButton(selectedStateCode, action(onClick), xh4.of(modifier), enabled, p31.of(currentComposer), 0, 0)

@Composable
fun KeyPersonCard(
    person: me.didit.sdk.models.kyb.KybKeyPersonInput, onEdit: () -> Unit, onRemove: () -> Unit, invalid: Boolean = false,
    modifier: Modifier = Modifier,
) = KeyPersonCardKt.KeyPersonCard(person, action(onEdit), action(onRemove), invalid, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun DocumentGroupCard(
    groupLabel: String, groupKey: String, subtypeConfig: Map<String, me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw>?, index: Int,
    state: GroupState, modifier: Modifier = Modifier,
) = DocumentGroupCardKt.DocumentGroupCard(groupLabel, groupKey, subtypeConfig, index, state, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun DocumentRequirementsCard(requirements: me.didit.sdk.models.kyb.KybDocumentRequirements?, modifier: Modifier = Modifier) =
    DocumentRequirementsCardKt.DocumentRequirementsCard(requirements, xh4.of(modifier), p31.of(currentComposer), 0, 0)
