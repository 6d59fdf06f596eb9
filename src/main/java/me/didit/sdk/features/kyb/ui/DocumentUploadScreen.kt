/*
 * Drives a KYB screen that collects one uploaded document per required group, in the order the
 * coordinator lists them. All selection and progress state sits in remembered MutableState holders
 * inside DocumentUploadScreen, and the two private helpers take those holders as parameters. A
 * picker result fills the selection state, Confirm hands it to doUpload, and doUpload sends a temp
 * file through coordinator.uploadDocuments. On success doUpload adds approved group keys to
 * completedGroups, which moves the active group forward on the next recomposition. Every reset of
 * the selection goes through clearSelection, which also clears the coordinator's error.
 */
package me.didit.sdk.features.kyb.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import me.didit.sdk.R
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.components.DocumentUploadCard
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.DocumentGroupCard
import me.didit.sdk.features.kyb.components.DocumentRequirementsCard
import me.didit.sdk.features.kyb.components.GroupState
import me.didit.sdk.features.kyb.components.DocumentGroupCardKt.getDocumentGroupLabel
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditColors
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Shows the step header, a card for each group, an upload card for the active group, and a bottom
 * area whose buttons depend on error, selection and loading state; onClose is passed to the header
 * as is.
 */
@Composable
internal fun DocumentUploadScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    // Collecting these flows makes the screen recompose whenever the coordinator starts or stops
    // loading or sets an error.
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // remember has no key, so the group list is read once on first composition, and the screen
    // keeps using that list for as long as it stays composed.
    val GROUP_ORDER = remember { coordinator.requiredDocumentGroups }

    // Read directly rather than collected, so both are null when sessionStepData is null and only
    // refresh when something else triggers a recomposition.
    val subtypeConfig = coordinator.sessionStepData?.kybDocumentSubtypeConfig
    val docRequirements = coordinator.sessionStepData?.kybDocumentRequirements

    // Keys of groups already accepted; only doUpload adds to it, and clearSelection leaves it
    // untouched, so progress survives cancel and retry.
    val completedGroups = remember { mutableStateOf(setOf<String>()) }
    // Raw bytes and MIME type of the picked file; doUpload needs both and does nothing if either
    // is null.
    val selectedFileData = remember { mutableStateOf<ByteArray?>(null) }
    val selectedMimeType = remember { mutableStateOf<String?>(null) }

    // Type and bitmap drive the preview in the upload card and the hasSelection check below.
    val selectedFileType = remember { mutableStateOf<FileTypeCategory?>(null) }
    val selectedImage = remember { mutableStateOf<Bitmap?>(null) }
    // A local upload error takes precedence over the coordinator's error in displayError.
    val localUploadError = remember { mutableStateOf<String?>(null) }
    val showPickerDialog = remember { mutableStateOf(false) }

    // Combine error from file upload and coordinator
    val displayError = localUploadError.value ?: errorMessage

    // Derive current group from what's been completed
    val currentGroupIndex = GROUP_ORDER.indexOfFirst { it !in completedGroups.value }
    // For example, with groups [a, b, c] and completed {a}, the index is 1 and b is active; once
    // all three are completed the index is -1, so currentGroup is null, the upload card is hidden
    // and the upload button is disabled.
    val currentGroup = if (currentGroupIndex >= 0) GROUP_ORDER[currentGroupIndex] else null
    // Falls back to an empty label once no group remains.
    val currentGroupLabel = currentGroup?.let { getDocumentGroupLabel(it) } ?: ""

    // A selection counts once an image preview or a PDF is present
    val hasSelection = selectedImage.value != null ||
        (selectedFileType.value != null && selectedFileType.value == FileTypeCategory.PDF)

    // File picker — images (local preview)
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // The first stream is used only to prove the file decodes as a bitmap; decoding
            // consumes it, so the URI is opened a second time to read the raw bytes. If decoding
            // returns null, nothing changes and any earlier selection stays as it was.
            try {
                context.contentResolver.openInputStream(it)?.use { stream ->
                    BitmapFactory.decodeStream(stream)?.let { bitmap ->
                        clearSelection(coordinator, selectedFileData, selectedMimeType, selectedFileType, selectedImage, localUploadError)
                        selectedImage.value = bitmap
                        context.contentResolver.openInputStream(it)?.use { s ->
                            selectedFileData.value = s.readBytes()
                            // Falls back to image/jpeg when the resolver reports no type, which
                            // also makes doUpload pick a .jpg suffix.
                            selectedMimeType.value = context.contentResolver.getType(it) ?: "image/jpeg"
                            selectedFileType.value = FileTypeCategory.IMAGE
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception text goes to the log only when SdkLogger is enabled; the user
                // always sees the generic upload error string.
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybDocUpload] Photo picker error: ${e.message}")
                localUploadError.value = context.getString(R.string.kyb_documents_upload_error)
            }
        }
    }

    // File picker — PDFs and images
    val documentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        uri?.let {
            try {
                // The type comes from the resolver and alone decides which branch below handles
                // the bytes.
                val type = context.contentResolver.getType(it)
                context.contentResolver.openInputStream(it)?.use { stream ->
                    val bytes = stream.readBytes()
                    // The clear runs after the read but before the type check, so a file of
                    // another type, or an image that fails to decode, leaves nothing selected
                    // rather than the previous file.
                    clearSelection(coordinator, selectedFileData, selectedMimeType, selectedFileType, selectedImage, localUploadError)
                    when {
                        // Needs an exact match; PDFs are kept as bytes with no preview bitmap.
                        type == "application/pdf" -> {
                            selectedFileData.value = bytes
                            selectedMimeType.value = type
                            selectedFileType.value = FileTypeCategory.PDF
                        }
                        // Images are decoded here only to build the preview; if decoding returns
                        // null, the branch sets nothing and the selection stays empty.
                        type?.startsWith("image/") == true -> {
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            if (bitmap != null) {
                                selectedImage.value = bitmap
                                selectedFileData.value = bytes
                                selectedMimeType.value = type
                                selectedFileType.value = FileTypeCategory.IMAGE
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybDocUpload] Document picker error: ${e.message}")
                localUploadError.value = context.getString(R.string.kyb_documents_upload_error)
            } catch (e: OutOfMemoryError) {
                localUploadError.value = context.getString(R.string.kyb_documents_upload_error)
            }
        }
    }

    // ScreenContainer's content is the header, a weighted scrolling column, and a fixed bottom
    // column that holds the errors and buttons.
    ScreenContainer(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = DiditDimensions.spacingXL),
    ) {
        // Back goes through coordinator.goBackToResults instead of local navigation, so the
        // coordinator decides what screen comes next.
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onBack = { coordinator.goBackToResults() },
            onClose = onClose,
        )

        // weight(1f) gives the scroll area the height that is left over, so the bottom buttons
        // stay pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // ═══════════════════════════════════════
            // Title + Subtitle
            // ═══════════════════════════════════════
            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            Text(
                text = stringResource(R.string.kyb_documents_title),
                style = DiditTypography.title,
                color = ThemeManager.primary,
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

            // The description is formatted with the group count, e.g. 3 for three required groups.
            Text(
                text = stringResource(R.string.kyb_documents_description, GROUP_ORDER.size),
                style = DiditTypography.body,
                color = ThemeManager.secondary,
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // Document Requirements Card
            DocumentRequirementsCard(requirements = docRequirements)

            // ═══════════════════════════════════════
            // Document Groups — vertical list
            // ═══════════════════════════════════════
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Completed takes precedence over active, and only the first incomplete group can
                // be active; for [a, b, c] with {a} done, the states are COMPLETED, ACTIVE,
                // LOCKED.
                GROUP_ORDER.forEachIndexed { idx, group ->
                    val state = when {
                        group in completedGroups.value -> GroupState.COMPLETED
                        group == currentGroup -> GroupState.ACTIVE
                        else -> GroupState.LOCKED
                    }
                    DocumentGroupCard(
                        groupLabel = getDocumentGroupLabel(group),
                        groupKey = group,
                        subtypeConfig = subtypeConfig,
                        index = idx,
                        state = state,
                    )
                }
            }

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // ══════════════════════════════════════════
            // Upload card — single tap opens picker dialog
            // ══════════════════════════════════════════
            if (currentGroup != null) {
                // Group counter + group label
                Row(
                    modifier = Modifier.padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 1-based counter: currentGroupIndex 1 with three groups shows "2 / 3".
                    Text(
                        text = "${currentGroupIndex + 1} / ${GROUP_ORDER.size}",
                        modifier = Modifier
                            .background(
                                color = ThemeManager.surface2,
                                shape = RoundedCornerShape(50),
                            )
                            .padding(horizontal = 10.dp, vertical = 3.dp),
                        color = ThemeManager.pillText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = currentGroupLabel,
                        color = ThemeManager.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The group label is lowercased so it reads naturally inside the formatted
                // sentence.
                val uploadYourDoc = stringResource(
                    R.string.kyb_documents_upload_your_doc,
                    currentGroupLabel.lowercase(),
                )
                val chooseFromDevice = stringResource(R.string.kyb_documents_choose_from_device)
                val allowedTypesText = stringResource(R.string.kyb_documents_allowed_types)
                // Arguments are passed by position: the texts, the preview bitmap and file type,
                // the loading flag, a tap handler that opens the picker dialog, and a remove
                // handler that clears the selection.
                DocumentUploadCard(
                    uploadYourDoc,
                    chooseFromDevice,
                    allowedTypesText,
                    selectedImage.value,
                    selectedFileType.value,
                    isLoading,
                    { showPickerDialog.value = true },
                    {
                        clearSelection(coordinator, selectedFileData, selectedMimeType, selectedFileType, selectedImage, localUploadError)
                    },
                )
            }

            Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
        }

        // ═══════════════════════════════════════
        // Error Banner + Upload Button
        // ═══════════════════════════════════════
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = DiditDimensions.spacingSM,
                    bottom = DiditDimensions.spacingSM,
                ),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The banner shows the fixed upload error string, not the text in displayError, and
            // hides while an upload is in progress.
            if (displayError != null && !isLoading) {
                // Error Banner
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            DiditColors.error.copy(alpha = 0.2f),
                            RoundedCornerShape(ThemeManager.radiusButton),
                        )
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = DiditColors.error,
                    )
                    Text(
                        text = stringResource(R.string.kyb_documents_upload_error),
                        color = DiditColors.error,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            // Buttons follow this precedence: an error shows Try again, a selection shows Cancel
            // and Confirm, and anything else shows the main upload button. Try again only clears
            // state, so the user has to pick a file again.
            if (displayError != null && !isLoading) {
                PrimaryButton(
                    text = stringResource(R.string.kyb_documents_try_again),
                    onClick = {
                        clearSelection(coordinator, selectedFileData, selectedMimeType, selectedFileType, selectedImage, localUploadError)
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            } else if (hasSelection && !isLoading) {
                // Confirm + Cancel when file selected but not uploading
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    SecondaryButton(
                        text = stringResource(R.string.kyb_documents_cancel),
                        onClick = {
                            clearSelection(coordinator, selectedFileData, selectedMimeType, selectedFileType, selectedImage, localUploadError)
                        },
                        modifier = Modifier.weight(1f),
                    )
                    // currentGroup is the value captured at this composition, and doUpload uses it
                    // as a fallback when the response lists no groups.
                    PrimaryButton(
                        text = stringResource(R.string.kyb_documents_confirm),
                        onClick = {
                            doUpload(
                                currentActiveGroup = currentGroup,
                                coordinator = coordinator,
                                scope = coroutineScope,
                                selectedFileData = selectedFileData,
                                selectedMimeType = selectedMimeType,
                                localUploadError = localUploadError,
                                context = context,
                                completedGroups = completedGroups,
                                selectedFileType = selectedFileType,
                                selectedImage = selectedImage,
                            )
                        },
                        modifier = Modifier.weight(1f),
                    )
                }
            } else {
                // Normal upload button
                PrimaryButton(
                    text = if (isLoading) stringResource(R.string.kyb_documents_uploading) else stringResource(R.string.kyb_documents_upload_button),
                    onClick = { if (currentGroup != null) showPickerDialog.value = true },
                    enabled = currentGroup != null && !isLoading,
                    isLoading = isLoading,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Powered-by footer
            PoweredByView(modifier = Modifier.fillMaxWidth())
        }
    }

    // File picker dialog
    if (showPickerDialog.value) {
        SdkAlertDialog(
            onDismissRequest = { showPickerDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showPickerDialog.value = false
                        photoPickerLauncher.launch("image/*")
                    },
                ) {
                    // The photos option only offers images, so it can never produce a PDF
                    // selection.
                    Text(stringResource(R.string.kyb_documents_choose_from_photos))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showPickerDialog.value = false
                        documentPickerLauncher.launch(
                            arrayOf("image/jpeg", "image/png", "image/webp", "application/pdf")
                        )
                    },
                ) {
                    // The files option is the only way to select a PDF.
                    Text(stringResource(R.string.kyb_documents_choose_from_files))
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.kyb_documents_choose_from_device),
                    style = DiditTypography.body.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            text = null,
        )
    }
}

/**
 * Resets the whole selection, the local error and the coordinator error together, so no stale
 * preview or banner is left behind. It does not touch completedGroups or the dialog flag.
 */
private fun clearSelection(
    coordinator: KybCoordinator,
    selectedFileData: MutableState<ByteArray?>,
    selectedMimeType: MutableState<String?>,
    selectedFileType: MutableState<FileTypeCategory?>,
    selectedImage: MutableState<Bitmap?>,
    localUploadError: MutableState<String?>,
) {
    selectedFileData.value = null
    selectedMimeType.value = null
    selectedFileType.value = null
    selectedImage.value = null
    localUploadError.value = null
    coordinator.clearError()
}

/**
 * Uploads the current selection and, on success, records which groups the server approved. The
 * coroutine runs in the composition's scope, so leaving the screen cancels it, and the finally
 * block still runs.
 */
private fun doUpload(
    currentActiveGroup: String?,
    coordinator: KybCoordinator,
    scope: CoroutineScope,
    selectedFileData: MutableState<ByteArray?>,
    selectedMimeType: MutableState<String?>,
    localUploadError: MutableState<String?>,
    context: Context,
    completedGroups: MutableState<Set<String>>,
    selectedFileType: MutableState<FileTypeCategory?>,
    selectedImage: MutableState<Bitmap?>,
) {
    // Returns silently when nothing is selected; Confirm only appears when hasSelection is true.
    val data = selectedFileData.value ?: return
    val mimeType = selectedMimeType.value ?: return
    // Both errors are cleared before the launch so the banner disappears at once; the loading flag
    // from the coordinator then hides the buttons.
    coordinator.clearError()
    localUploadError.value = null

    scope.launch {
        // Declared outside the try so that finally can delete the file even if the upload throws.
        var tempFile: File? = null
        try {
            // Write bytes to a temp file for upload
            tempFile = File.createTempFile(
                "kyb_doc_",
                when {
                    // The suffix is matched by substring, with pdf checked first: "image/png"
                    // gives .png, while an image type not listed here, such as "image/gif" from
                    // the photo picker, falls through to .jpg.
                    mimeType.contains("pdf") -> ".pdf"
                    mimeType.contains("png") -> ".png"
                    mimeType.contains("webp") -> ".webp"
                    else -> ".jpg"
                },
                context.cacheDir,
            ).apply { writeBytes(data) }

            // Logs the name, byte size and MIME type only when SdkLogger is enabled.
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[KybDocUpload] Uploading file: ${tempFile.name}, size=${tempFile.length()}, mime=$mimeType")
            // Exactly one file is sent per upload, and the Result is handled below rather than
            // thrown.
            val result = coordinator.uploadDocuments(listOf(tempFile))

            // On failure the selection is kept, and the error text leads to the Try again button.
            result
                .onSuccess { response ->
                    val newCompleted = completedGroups.value.toMutableSet()
                    // Every key the response reports with approved > 0 is added, so one upload can
                    // complete several groups. Keys that are not in GROUP_ORDER are stored but do
                    // not change which group is active.
                    val documentGroups = response.documentGroups
                    if (documentGroups != null) {
                        documentGroups.forEach { (key, status) ->
                            if (status.approved > 0) newCompleted.add(key)
                        }
                    } else if (currentActiveGroup != null) {
                        // When the response has no documentGroups map, the group that was active
                        // at Confirm time is marked as done.
                        newCompleted.add(currentActiveGroup)
                    }
                    // Assigning a new set instead of changing the old one is what triggers
                    // recomposition, which then recomputes currentGroup.
                    completedGroups.value = newCompleted

                    // Clear selection to show next group
                    clearSelection(coordinator, selectedFileData, selectedMimeType, selectedFileType, selectedImage, localUploadError)
                }
                .onFailure { error ->
                    localUploadError.value = error.message
                        ?: context.getString(R.string.kyb_documents_upload_error)
                }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybDocUpload] Upload failed: ${e.message}")
            // Thrown exceptions, for example from creating or writing the temp file, show their
            // own message, or the generic string if they have none.
            localUploadError.value = e.message
                ?: context.getString(R.string.kyb_documents_upload_error)
        } finally {
            // The temp file lives in cacheDir and is removed whether the upload succeeds, fails or
            // is cancelled.
            tempFile?.delete()
        }
    }
}
