/*
 * Renders a Compose screen that takes the user through uploading a list of Document AI documents
 * one at a time, working on the first document whose key is not yet in the upload manager's
 * completed set. The selected file is held in four remembered values: preview bitmap, bytes to
 * send, MIME type and file-type category. A photo launcher or a document launcher fills them, and
 * they are cleared whenever the completed set changes. The bottom button area switches between the
 * rejection, uploading, selected-content and empty states, and Confirm passes the stored bytes and
 * MIME type to uploadDocument. Private helpers draw the document rows, badges, pills and error
 * banner.
 */
package me.didit.sdk.features.documentai.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.components.DocumentUploadCard
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.documentai.DocumentAiUploadManager
import me.didit.sdk.models.session.DocumentAiDocument
import me.didit.sdk.models.session.DocumentAiMimeTypes
import me.didit.sdk.ui.components.ButtonSeparator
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
import kotlinx.coroutines.launch

/**
 * Shows the upload step for documents. totalFeatures and currentFeatureIndex feed only the header,
 * which shows step currentFeatureIndex + 1; for example, index 0 of 3 shows step 1 of 3. The
 * upload manager's flows drive which document is current, whether an upload is running and whether
 * a rejection is shown.
 */
@Composable
internal fun DocumentAiStepView(
    uploadManager: DocumentAiUploadManager,
    documents: List<DocumentAiDocument>,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsState makes this composable recompose whenever the manager emits a new uploading
    // flag, completed set or rejection message.
    val isUploading by uploadManager.isUploading.collectAsState()
    val completedKeys by uploadManager.completedKeys.collectAsState()
    val rejectionMessage by uploadManager.rejectionMessage.collectAsState()

    // The current document is the first whose key is not completed. For documents A, B, C with
    // completed {A}, it is B. It is null when the list is empty or every key is completed, which
    // hides the upload card and disables the default upload button.
    val currentDoc = documents.firstOrNull { it.documentKey !in completedKeys }
    // The index is found by matching the key again and is -1 when there is no current document. It
    // feeds the "n / total" pill, so the second of three documents shows "2 / 3".
    val currentDocIndex = currentDoc?.let { doc -> documents.indexOfFirst { it.documentKey == doc.documentKey } } ?: -1

    // These four values describe one selection and are set and cleared together; Confirm reads the
    // bytes and MIME type with !! at click time.
    var selectedImage by remember { mutableStateOf<Bitmap?>(null) }
    var selectedImageData by remember { mutableStateOf<ByteArray?>(null) }
    var selectedImageMimeType by remember { mutableStateOf<String?>(null) }
    var selectedFileType by remember { mutableStateOf<FileTypeCategory?>(null) }
    // Set to true by the upload card's tap and by the empty-state upload button, and back to false
    // by every dialog action.
    var showPickerDialog by remember { mutableStateOf(false) }

    // A PDF selection never has a bitmap, so it counts as content only through the file type's
    // shouldShowIcon flag, as does a TIFF, which may have no decoded bitmap. Image selections
    // count through their bitmap.
    val hasContent = selectedImage != null || (selectedFileType?.shouldShowIcon == true)

    // Keyed on completedKeys, so it runs on first composition and again each time the set changes,
    // for example after an upload completes. This stops the previous file's selection from
    // carrying over to the next document.
    LaunchedEffect(completedKeys) {
        selectedImage = null
        selectedImageData = null
        selectedImageMimeType = null
        selectedFileType = null
    }

    // GetContent returns a null Uri when the user backs out, and in that case nothing changes.
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            try {
                // If openInputStream returns null, or the bytes don't decode to a bitmap, the
                // block exits early and the earlier selection stays as it was.
                context.contentResolver.openInputStream(it)?.use { stream ->
                    val bitmap = BitmapFactory.decodeStream(stream) ?: return@use
                    // Clearing the rejection lets the button area leave the rejection branch, so
                    // the new selection shows Cancel and Confirm.
                    uploadManager.clearRejection()
                    // Photo picks are always re-encoded, so the upload MIME type is image/jpeg
                    // whatever the source format was. If compression returns null, the block exits
                    // and the earlier selection is kept.
                    val compressed = ImageProcessor.INSTANCE.compressForFileUpload(bitmap) ?: return@use
                    selectedImage = bitmap
                    selectedImageData = compressed
                    selectedImageMimeType = "image/jpeg"
                    selectedFileType = FileTypeCategory.IMAGE
                }
            } catch (e: Exception) {
                // Exceptions are only logged, and only when SDK logging is on. The user sees no
                // message and the selection is unchanged.
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[DocumentAiStepView] Photo picker error: ${e.message}")
                }
            }
        }
    }

    val documentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        uri?.let {
            try {
                // getType can return null. Then no branch below matches: the bytes are read and
                // the rejection is cleared, but nothing is selected.
                val mimeType = context.contentResolver.getType(it)
                context.contentResolver.openInputStream(it)?.use { stream ->
                    val bytes = stream.readBytes()
                    // Cleared before classification, so a file of an unmatched type still removes
                    // a shown rejection.
                    uploadManager.clearRejection()
                    when {
                        // PDF bytes are sent unchanged. With no bitmap, the selection counts as
                        // content only through the PDF file type.
                        mimeType == "application/pdf" -> {
                            selectedImage = null
                            selectedImageData = bytes
                            selectedImageMimeType = mimeType
                            selectedFileType = FileTypeCategory.PDF
                        }
                        // Any image/ subtype other than TIFF goes to the else branch. Types such
                        // as text/plain match no branch and leave the selection untouched.
                        mimeType?.startsWith("image/") == true -> {
                            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            // A TIFF keeps its original bytes and MIME type. The decoded bitmap
                            // serves only as the preview and is null when the platform cannot
                            // decode the TIFF.
                            if (mimeType == "image/tiff") {
                                selectedImage = decoded
                                selectedImageData = bytes
                                selectedImageMimeType = mimeType
                                selectedFileType = FileTypeCategory.TIFF
                            } else {
                                // A non-TIFF image that cannot be decoded ends the block with no
                                // change to the selection.
                                val bitmap = decoded ?: return@use
                                selectedImage = bitmap
                                // Like the photo path, gallery images from the document picker are
                                // re-encoded and sent as image/jpeg.
                                val compressed = ImageProcessor.INSTANCE.compressForFileUpload(bitmap) ?: return@use
                                selectedImageData = compressed
                                selectedImageMimeType = "image/jpeg"
                                selectedFileType = FileTypeCategory.IMAGE
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[DocumentAiStepView] Document picker error: ${e.message}")
                }
            }
        }
    }

    // Stacks the header, the scrolling content and a fixed button column.
    ScreenContainer(modifier = modifier) {
        // Header
        FeatureStepsHeader(
            currentStep = currentFeatureIndex + 1,
            totalSteps = totalFeatures,
            onClose = onClose
        )

        // weight(1f) gives the content the remaining height, so it scrolls while the buttons stay
        // pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(DiditDimensions.spacingLG),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG)
        ) {
            // Title
            Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)) {
                Text(
                    text = stringResource(R.string.document_ai_title),
                    style = DiditTypography.title,
                    color = ThemeManager.primary
                )
                // The description is formatted with the total document count, completed ones
                // included.
                Text(
                    text = stringResource(R.string.document_ai_description_count, documents.size),
                    style = DiditTypography.body,
                    color = ThemeManager.secondary
                )
            }

            // Document list
            if (documents.isNotEmpty()) {
                Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)) {
                    // A row is completed when its key is in the completed set, and active only
                    // when it is the current document. Rows after the current one get neither
                    // flag.
                    documents.forEachIndexed { index, doc ->
                        DocumentRow(
                            document = doc,
                            index = index,
                            isCompleted = doc.documentKey in completedKeys,
                            isActive = doc.documentKey == currentDoc?.documentKey
                        )
                    }
                }
            }

            // Upload card for current document
            currentDoc?.let { doc ->
                Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PillLabel(
                            "${currentDocIndex + 1} / ${documents.size}",
                            ThemeManager.pillText,
                            ThemeManager.surface2
                        )

                        Text(
                            text = doc.title,
                            style = DiditTypography.body,
                            color = ThemeManager.primary
                        )
                    }

                    // Field names are shown with underscores turned into spaces and joined by
                    // commas, so "due_date" and "total" become "due date, total".
                    if (doc.fields.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.document_ai_extracted_fields) + " " +
                                doc.fields.joinToString(", ") { field -> field.replace("_", " ") },
                            style = DiditTypography.caption,
                            color = ThemeManager.secondary
                        )
                    }

                    // The allowed-types label and the max-size text are joined with a middle dot.
                    // onRemove clears all four selection values, which returns the button area to
                    // its empty state.
                    DocumentUploadCard(
                        titleText = stringResource(R.string.document_ai_upload_your_doc, doc.title),
                        subtitleText = stringResource(R.string.document_choose_from_device),
                        allowedTypesText = "${allowedTypesText(doc)} \u00b7 ${stringResource(R.string.document_ai_max_file_size)}",
                        selectedImage = selectedImage,
                        selectedFileType = selectedFileType,
                        isUploading = isUploading,
                        onTap = { showPickerDialog = true },
                        onRemove = {
                            selectedImage = null
                            selectedImageData = null
                            selectedImageMimeType = null
                            selectedFileType = null
                        }
                    )
                }
            }
        }

        // Button container
        Column(
            modifier = Modifier.fillMaxWidth().padding(DiditDimensions.spacingLG),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ButtonSeparator()

            // Order matters here. A rejection wins even while uploading or with a file selected,
            // then uploading, then a selected file, and only then the empty state.
            when {
                rejectionMessage != null -> {
                    // Kotlin cannot smart-cast a delegated property, so !! repeats the null check
                    // of the branch above.
                    ErrorBanner(rejectionMessage!!)
                    // Try again clears both the rejection and the selection, so the next
                    // composition shows the plain upload button.
                    PrimaryButton(
                        text = stringResource(R.string.common_try_again),
                        onClick = {
                            uploadManager.clearRejection()
                            selectedImage = null
                            selectedImageData = null
                            selectedImageMimeType = null
                            selectedFileType = null
                        }
                    )
                }
                isUploading -> {
                    // While an upload runs, the only button is a disabled loading button, so no
                    // second upload can be started from here.
                    PrimaryButton(
                        text = stringResource(R.string.document_ai_uploading),
                        onClick = {},
                        isLoading = true,
                        enabled = false
                    )
                }
                hasContent -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD)
                    ) {
                        // Cancel drops the selection without touching the manager's state.
                        SecondaryButton(
                            text = stringResource(R.string.common_cancel),
                            onClick = {
                                selectedImage = null
                                selectedImageData = null
                                selectedImageMimeType = null
                                selectedFileType = null
                            },
                            modifier = Modifier.weight(1f)
                        )
                        PrimaryButton(
                            text = stringResource(R.string.document_confirm),
                            onClick = {
                                scope.launch {
                                    // Runs in rememberCoroutineScope, so the call is cancelled if
                                    // this screen leaves composition. It uses the current document
                                    // and selection as they are at click time.
                                    uploadManager.uploadDocument(currentDoc!!.documentKey, selectedImageData!!, selectedImageMimeType!!)
                                }
                            },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
                else -> {
                    // Disabled when there is no current document, which is the case once every
                    // document is completed or when the list is empty.
                    PrimaryButton(
                        text = stringResource(R.string.document_ai_upload),
                        onClick = { showPickerDialog = true },
                        enabled = currentDoc != null
                    )
                }
            }

            PoweredByView()
        }
    }

    // Picker dialog
    if (showPickerDialog) {
        SdkAlertDialog(
            onDismissRequest = { showPickerDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showPickerDialog = false
                        photoPickerLauncher.launch("image/*")
                    }
                ) {
                    Text(text = stringResource(R.string.document_ai_upload))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showPickerDialog = false
                        documentPickerLauncher.launch(arrayOf("*/*"))
                    }
                ) {
                    Text(text = stringResource(R.string.document_choose_from_device))
                }
            },
            title = {
                Text(text = stringResource(R.string.document_ai_upload))
            }
        )
    }
}

/**
 * Draws one list entry: a status badge, the title with a status pill, and an optional description.
 */
@Composable
private fun DocumentRow(
    document: DocumentAiDocument,
    index: Int,
    isCompleted: Boolean,
    isActive: Boolean
) {
    // Documents that are neither done nor current are shown dimmed
    val opacity = if (!isActive && !isCompleted) 0.6f else 1f
    // The active row gets the strongest border, completed rows a fainter one, and pending rows the
    // faintest.
    val borderAlpha = when {
        isActive -> 0.4f
        isCompleted -> 0.15f
        else -> 0.1f
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                ThemeManager.pillText.copy(alpha = borderAlpha),
                RoundedCornerShape(DiditDimensions.radiusMedium)
            )
            .padding(DiditDimensions.spacingMD),
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
        verticalAlignment = Alignment.Top
    ) {
        // Badge
        StatusBadge(index, isCompleted, isActive)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXS)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = document.title,
                    style = DiditTypography.body,
                    color = ThemeManager.primary.copy(alpha = opacity)
                )
                StatusPill(isCompleted, isActive)
            }

            // The description line is omitted entirely when it is empty, so no blank caption takes
            // up space.
            if (document.description.isNotEmpty()) {
                Text(
                    text = document.description,
                    style = DiditTypography.caption,
                    color = ThemeManager.secondary.copy(alpha = opacity)
                )
            }
        }
    }
}

/**
 * Shows the manager's rejection text next to a warning icon on a light red background. The text
 * takes the remaining width, so long messages wrap instead of pushing the icon out.
 */
@Composable
private fun ErrorBanner(message: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Red.copy(alpha = 0.1f), RoundedCornerShape(DiditDimensions.radiusMedium))
            .padding(DiditDimensions.spacingMD),
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = DiditColors.error
        )
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            style = DiditTypography.caption,
            color = DiditColors.error,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Shared pill style used by the document position label and by every status pill.
 */
@Composable
private fun PillLabel(text: String, textColor: Color, bgColor: Color) {
    Text(
        text = text,
        style = DiditTypography.smallCaption,
        color = textColor,
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(DiditDimensions.radiusLarge))
            .padding(horizontal = DiditDimensions.spacingSM, vertical = 2.dp)
    )
}

/**
 * Completed takes priority over active. A completed badge shows a check, the active badge shows
 * the 1-based position (index 2 shows "3"), and pending badges show a dimmed lock.
 */
@Composable
private fun StatusBadge(index: Int, isCompleted: Boolean, isActive: Boolean) {
    val bgColor = when {
        isCompleted -> ThemeManager.button1
        isActive -> ThemeManager.surface2
        else -> ThemeManager.surface2.copy(alpha = 0.5f)
    }

    Box(
        modifier = Modifier
            .size(32.dp)
            .background(bgColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        when {
            isCompleted -> Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ThemeManager.buttonText1
            )
            isActive -> Text(
                text = "${index + 1}",
                style = DiditTypography.caption,
                color = ThemeManager.pillText
            )
            else -> Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = ThemeManager.pillText.copy(alpha = 0.4f)
            )
        }
    }
}

/**
 * Uses the same completed-then-active priority as StatusBadge, so a row's badge and pill always
 * agree.
 */
@Composable
private fun StatusPill(isCompleted: Boolean, isActive: Boolean) {
    when {
        isCompleted -> PillLabel(
            stringResource(R.string.document_ai_uploaded),
            ThemeManager.button1,
            ThemeManager.button1.copy(alpha = 0.15f)
        )
        isActive -> PillLabel(
            stringResource(R.string.document_ai_required_now),
            ThemeManager.pillText,
            ThemeManager.surface2
        )
        else -> PillLabel(
            stringResource(R.string.document_ai_next),
            ThemeManager.pillText.copy(alpha = 0.5f),
            ThemeManager.surface2.copy(alpha = 0.4f)
        )
    }
}

/**
 * Normalizes the document's allowed file types through DocumentAiMimeTypes and turns them into a
 * display label. The upload card puts this label before the maximum file size.
 */
private fun allowedTypesText(document: DocumentAiDocument): String =
    DocumentAiMimeTypes.INSTANCE.displayLabel(DocumentAiMimeTypes.INSTANCE.normalize(document.allowedFileTypes))
