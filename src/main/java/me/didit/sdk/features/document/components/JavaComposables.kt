// Kotlin entry points to the Java composables of me.didit.sdk.features.document.components, under the
// names, parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.document.components

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import unnamed.dt7
import unnamed.p31
import unnamed.sr2
import unnamed.ur2
import unnamed.xh4

private fun action(onClick: () -> Unit) = sr2<dt7> { onClick(); dt7.a }

@Composable
fun SelectedCountryView(country: Country?, showDropdownIndicator: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    SelectedCountryViewKt.SelectedCountryView(country, showDropdownIndicator, xh4.of(modifier), action(onClick), p31.of(currentComposer), 0, 0)

@Composable
fun CountrySelectionModal(
    countries: List<Country>, selectedCountry: Country?, preselectedCountry: Country? = null,
    onCountrySelected: (Country) -> Unit, onDismiss: () -> Unit,
) = CountrySelectionModalKt.CountrySelectionModal(
    countries, selectedCountry, preselectedCountry, ur2<Country, dt7> { onCountrySelected(it); dt7.a }, action(onDismiss),
    p31.of(currentComposer), 0, 0,
)

@Composable
fun DocumentSelectorCard(type: DocumentType, isSelected: Boolean, countryCode: String?, modifier: Modifier = Modifier, onClick: () -> Unit) =
    DocumentSelectorCardKt.DocumentSelectorCard(type, isSelected, countryCode, xh4.of(modifier), action(onClick), p31.of(currentComposer), 0, 0)

@Composable
fun SelectedCountryBadge(country: Country, modifier: Modifier = Modifier) =
    SelectedBadgesKt.SelectedCountryBadge(country, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun SelectedDocumentBadge(documentType: DocumentType, countryCode: String?, modifier: Modifier = Modifier) =
    SelectedBadgesKt.SelectedDocumentBadge(documentType, countryCode, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun DocumentUploadCard(
    titleText: String, subtitleText: String, allowedTypesText: String, selectedImage: Bitmap?,
    selectedFileType: FileTypeCategory?, isUploading: Boolean, onTap: () -> Unit, onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) = DocumentUploadCardKt.DocumentUploadCard(
    titleText, subtitleText, allowedTypesText, selectedImage, selectedFileType, isUploading, action(onTap), action(onRemove),
    xh4.of(modifier), p31.of(currentComposer), 0, 0,
)

@Composable
fun SelectedPoaDocumentBadge(documentType: me.didit.sdk.models.session.POADocumentType, modifier: Modifier = Modifier) =
    SelectedBadgesKt.SelectedPoaDocumentBadge(documentType, xh4.of(modifier), p31.of(currentComposer), 0, 0)

/** The side's label (a composable getter on the Java enum). */
@Composable
fun DocumentSide.getLabel(): String = getLabel(p31.of(currentComposer), 0)

@Composable
fun CameraInstructionsSection(modifier: Modifier = Modifier) =
    CameraInstructionRowKt.CameraInstructionsSection(xh4.of(modifier), p31.of(currentComposer), 0, 0)
