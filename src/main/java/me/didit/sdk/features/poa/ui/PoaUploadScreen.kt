/*
 * Lets the user pick a proof-of-address file from the device, checks it, keeps it as a preview
 * plus upload bytes, and sends it through the coordinator's upload manager when the user confirms.
 * A picker dialog opens one of two launchers; each result is checked, the manager is reset, and
 * the remembered selection state (bitmap, bytes, mime type, file category) is filled. Confirm
 * launches uploadManager.verify, and the manager's uploadStatus flow then drives the inline
 * status, the footer buttons and, on Success or Advanced, coordinator.complete. Password-protected
 * PDFs open a password dialog, either when found locally at pick time or when the manager reports
 * needsPassword; the entered password is either kept for verify or passed to retryWithPassword.
 */
package me.didit.sdk.features.poa.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.components.DocumentUploadCard
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.document.components.SelectedCountryBadge
import me.didit.sdk.features.document.components.SelectedPoaDocumentBadge
import me.didit.sdk.features.document.ui.isError
import me.didit.sdk.features.document.ui.isLoading
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.features.poa.PoaCoordinator
import me.didit.sdk.models.Country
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

/**
 * Screen for uploading proof of address document from the device.
 * Images are re-encoded as JPEG; PDF and TIFF files are uploaded as they are.
 *
 * @param coordinator POA coordinator for navigation and callbacks
 * @param currentStep Current step number
 * @param totalSteps Total number of steps
 * @param onClose Optional callback when close button is pressed
 * @param modifier Modifier for the root container
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PoaUploadScreen(
    coordinator: PoaCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The context serves the picker callbacks and the top-level helpers, both for contentResolver
    // access and for error string lookups.
    val context = LocalContext.current
    // Coroutines launched here are tied to this composition, so a verify or password retry started
    // from a button is cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()

    // uploadState drives three things: the result LaunchedEffect, PoaInlineStatusView and the
    // choice of footer buttons.
    val uploadManager = coordinator.uploadManager
    val uploadState by uploadManager.uploadStatus.collectAsState()
    val selectedDocumentType by coordinator.selectedDocumentType.collectAsState()
    // The raw country code, not the Country object, is what verify receives.
    val selectedCountry by coordinator.selectedCountryCode.collectAsState()

    // Country object for the selected country code
    val selectedCountryObject = remember(selectedCountry) {
        // This is recomputed only when the code changes. It stays null while no country is
        // selected.
        selectedCountry?.let { Country.from(it) }
    }

    // Selected file state (for preview)
    var selectedImage by remember { mutableStateOf<Bitmap?>(null) }
    // These are the bytes Confirm uploads. selectedImage is only the preview and is null for PDFs,
    // and also for TIFFs the platform cannot decode.
    var selectedImageData by remember { mutableStateOf<ByteArray?>(null) }
    var selectedMimeType by remember { mutableStateOf<String?>(null) }
    // Besides tagging the upload, the category feeds hasSelection when there is no bitmap to
    // preview.
    var selectedFileType by remember { mutableStateOf<FileTypeCategory?>(null) }

    // Selection dialog state
    var showPickerDialog by remember { mutableStateOf(false) }

    // Validation error state
    var showValidationError by remember { mutableStateOf(false) }
    // The message is set together with the flag by showError, which the validators receive as
    // their error callback.
    var validationErrorMessage by remember { mutableStateOf("") }

    // PDF password modal state
    var showPdfPasswordModal by remember { mutableStateOf(false) }
    // An encrypted PDF's bytes wait here until a password is entered. pendingPdfPassword outlives
    // the dialog and is sent with the next verify.
    var pendingPdfData by remember { mutableStateOf<ByteArray?>(null) }
    var pendingPdfPassword by remember { mutableStateOf<String?>(null) }
    // This decides what Continue does in the password dialog. When true it retries the upload with
    // the password; when false it accepts the locally held PDF.
    var isApiPasswordError by remember { mutableStateOf(false) }  // Track if password came from API
    var passwordFieldValue by remember { mutableStateOf("") }

    // API password state - observe from upload manager
    val needsPassword by uploadManager.needsPassword.collectAsState()
    // This only changes the dialog's wording and colour, and only in API mode.
    val isIncorrectPassword by uploadManager.isIncorrectPassword.collectAsState()

    // The error dialog shows whatever message was set last. Each call replaces the previous one.
    fun showError(message: String) {
        validationErrorMessage = message
        showValidationError = true
    }

    // Clear selected file and reset upload state
    fun clearSelection() {
        selectedImage = null
        selectedImageData = null
        selectedMimeType = null
        selectedFileType = null
        pendingPdfPassword = null
        uploadManager.reset()
    }

    // Keyed on uploadState, so the effect reruns for each new state value. Success passes its
    // response and Advanced passes its nextStep to coordinator.complete, with the manager reset
    // first. Every other state is left to the UI.
    LaunchedEffect(uploadState) {
        when (val state = uploadState) {
            is UploadStatusState.Success -> {
                uploadManager.reset()
                coordinator.complete(state.response)
            }
            is UploadStatusState.Advanced -> {
                uploadManager.reset()
                coordinator.complete(state.nextStep)
            }
            else -> { /* Loading/Error handled in UI */ }
        }
    }

    // Handle API password state changes (show modal when password is needed from API)
    LaunchedEffect(needsPassword) {
        // When the manager needs a password, the dialog opens in API mode with an empty field.
        // resetPasswordState follows right away, because the dialog's visibility lives in local
        // state and does not depend on needsPassword staying true.
        if (needsPassword) {
            isApiPasswordError = true
            passwordFieldValue = ""
            showPdfPasswordModal = true
            uploadManager.resetPasswordState()
        }
    }

    // Photo picker launcher
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
    ) { uri ->
        uri?.let {
            // The image-only path decodes straight from the stream. An undecodable result exits
            // quietly through return@let, and use still closes the stream.
            try {
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap == null) return@let

                    // Validate image
                    if (!validateImage(context, bitmap, ::showError)) return@let

                    // Reset upload state before new selection
                    uploadManager.reset()

                    // The preview appears as soon as validation passes. The upload bytes come from
                    // the JPEG compression that follows.
                    selectedImage = bitmap
                    // The bitmap is set before compression. If compression fails, the selection
                    // is cleared and the error dialog opens.
                    val compressed = ImageProcessor.INSTANCE.compressForFileUpload(bitmap)
                    if (compressed != null) {
                        selectedImageData = compressed
                        selectedMimeType = "image/jpeg"
                        selectedFileType = FileTypeCategory.IMAGE
                    } else {
                        // Besides the preview, clearSelection resets the manager, so a failed
                        // compression leaves nothing selectable.
                        clearSelection()
                        showError(context.getString(R.string.upload_error_processing_image))
                    }
                }
            } catch (e: Exception) {
                // The log line depends on SdkLogger. The error dialog is shown in either case.
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[PoaUploadScreen] Photo picker error: ${e.message}")
                }
                showError(context.getString(R.string.upload_error_processing_image))
            }
        }
    }

    // Document picker launcher
    val documentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
    ) { uri ->
        uri?.let {
            // When getType returns null, neither when branch below matches, and the picked file is
            // ignored without a message.
            try {
                val mimeType = context.contentResolver.getType(uri)
                // The whole file is read into memory. An oversized file can therefore raise
                // OutOfMemoryError, which the last catch handles.
                val inputStream = context.contentResolver.openInputStream(uri)
                inputStream?.use { stream ->
                    val bytes = stream.readBytes()

                    when {
                        // PDFs are size-checked on their raw bytes, since there is no bitmap to
                        // measure.
                        mimeType == "application/pdf" -> {
                            if (!validateFileData(context, bytes, ::showError)) return@let

                            // Reset upload state before new selection
                            uploadManager.reset()

                            // Check if PDF is encrypted before accepting
                            val isEncrypted = isPdfEncrypted(context, uri)

                            // An encrypted PDF is not selected yet. Its bytes are parked in
                            // pendingPdfData and the dialog opens in local mode, so Continue
                            // accepts the file rather than retrying an upload.
                            if (isEncrypted) {
                                // Show password modal, don't accept the file yet
                                pendingPdfData = bytes
                                isApiPasswordError = false
                                passwordFieldValue = ""
                                showPdfPasswordModal = true
                            } else {
                                // PDF not encrypted - accept the file
                                selectedImage = null
                                selectedImageData = bytes
                                selectedMimeType = mimeType
                                selectedFileType = FileTypeCategory.PDF
                            }
                        }
                        // Any other image mime type lands here. For example, image/png is decoded,
                        // checked by validateImage, then compressed to JPEG.
                        mimeType != null && mimeType.startsWith("image/") -> {
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            // An undecodable image is dropped here too, with no error message. The
                            // platform decodes no TIFF, so a TIFF counts through its bytes alone.
                            if (bitmap == null && mimeType != "image/tiff") return@let

                            // Example: a TIFF yields a null bitmap, so this check is skipped and
                            // the next line checks its raw byte size. A PNG goes through
                            // validateImage and skips the TIFF check.
                            if (bitmap != null && !validateImage(context, bitmap, ::showError)) return@let
                            if (mimeType == "image/tiff" && !validateFileData(context, bytes, ::showError)) return@let

                            // Reset upload state before new selection
                            uploadManager.reset()

                            // For a TIFF this may set a null preview, and hasSelection then
                            // depends on the TIFF category.
                            selectedImage = bitmap
                            // TIFF bytes and their mime type go up unchanged. Every other image
                            // type is re-encoded, and its mime becomes image/jpeg.
                            if (mimeType == "image/tiff") {
                                selectedImageData = bytes
                                selectedMimeType = mimeType
                                selectedFileType = FileTypeCategory.TIFF
                            } else {
                                // For non-TIFF types, the earlier return@let guarantees a bitmap
                                // here. The safe call only satisfies the nullable type.
                                val compressed = bitmap?.let { ImageProcessor.INSTANCE.compressForFileUpload(it) }
                                if (compressed != null) {
                                    selectedImageData = compressed
                                    selectedMimeType = "image/jpeg"
                                    selectedFileType = FileTypeCategory.IMAGE
                                } else {
                                    clearSelection()
                                    showError(context.getString(R.string.upload_error_processing_image))
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Picker failures of any Exception kind end up in the same processing-image dialog
                // as a bad image.
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[PoaUploadScreen] Document picker error: ${e.message}")
                }
                showError(context.getString(R.string.upload_error_processing_image))
            } catch (e: OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. It
                // maps to the plain file-too-large message without a size and is not logged.
                showError(context.getString(R.string.upload_error_file_too_large))
            }
        }
    }

    // Whether a file is selected and ready for confirmation
    val hasSelection = selectedImage != null || selectedFileType?.shouldShowIcon == true

    // The content column takes the weighted space and scrolls, while the footer stays pinned below
    // it.
    ScreenContainer(modifier = modifier) {
        // Header with progress
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onBack = if (coordinator.canGoBack) {
                { coordinator.goBack() }
            } else null,
            onClose = onClose,
        )

        // Content
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(DiditDimensions.spacingLG),
        ) {
            Text(
                text = stringResource(R.string.poa_upload_title),
                style = DiditTypography.title,
                color = ThemeManager.primary,
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.poa_upload_subtitle),
                style = DiditTypography.body,
                color = ThemeManager.secondary,
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // Selected country/document badges
            if (selectedCountryObject != null || selectedDocumentType != null) {
                // IntrinsicSize.Max gives both badges the height of the taller one. With equal
                // weights they split the width, and a lone badge takes the full row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                ) {
                    if (selectedCountryObject != null) {
                        SelectedCountryBadge(country = selectedCountryObject, modifier = Modifier.weight(1f))
                    }
                    selectedDocumentType?.let { docType ->
                        SelectedPoaDocumentBadge(
                            documentType = docType,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            }

            // Age requirement notice
            InfoNote(
                text = stringResource(R.string.poa_requirement_age),
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // Reusable upload card
            DocumentUploadCard(
                titleText = stringResource(R.string.feature_proof_of_address),
                subtitleText = stringResource(R.string.document_choose_from_device),
                allowedTypesText = stringResource(R.string.poa_allowed_types),
                selectedImage = selectedImage,
                selectedFileType = selectedFileType,
                isUploading = uploadState.isLoading,
                onTap = {
                    showPickerDialog = true
                },
                onRemove = {
                    clearSelection()
                },
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

            // Inline status for upload process (uploading/error)
            // Success is handled via navigation, not inline UI
            PoaInlineStatusView(state = uploadState)
        }

        // Footer
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DiditDimensions.spacingLG),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ButtonSeparator()

            // The order matters: an error state shows Try Again even if a file is still selected,
            // because isError is checked before hasSelection.
            when {
                uploadState.isLoading -> {
                    // Loading - no button, PoaInlineStatusView shows processing indicator
                }
                uploadState.isError -> {
                    // Error - show Try Again button
                    PrimaryButton(
                        text = stringResource(R.string.common_try_again),
                        onClick = {
                            clearSelection()
                        },
                    )
                }
                hasSelection -> {
                    // Preview active - show Cancel + Confirm buttons
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    ) {
                        SecondaryButton(
                            text = stringResource(R.string.common_cancel),
                            onClick = {
                                clearSelection()
                            },
                            modifier = Modifier.weight(1f),
                        )
                        PrimaryButton(
                            text = stringResource(R.string.document_confirm),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                selectedImageData?.let { imageData ->
                                    val mimeType = selectedMimeType
                                    scope.launch {
                                        uploadManager.verify(
                                            documentData = imageData,
                                            mimeType = mimeType,
                                            countryCode = selectedCountry,
                                            documentType = selectedDocumentType?.value,
                                            pdfPassword = pendingPdfPassword,
                                        )
                                    }
                                }
                            },
                        )
                    }
                }
                else -> {
                    // No preview - show only Upload button
                    PrimaryButton(
                        text = stringResource(R.string.poa_upload_button),
                        onClick = { showPickerDialog = true },
                    )
                }
            }

            // Powered by DIDIT
            PoweredByView()
        }
    }

    // Photo/Document selection dialog
    if (showPickerDialog) {
        // The confirm slot opens the image-only GetContent picker and the dismiss slot opens
        // OpenDocument for PDFs and images. Tapping outside just closes the dialog.
        SdkAlertDialog(
            onDismissRequest = { showPickerDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showPickerDialog = false
                        photoPickerLauncher.launch("image/*")
                    },
                ) {
                    Text(stringResource(R.string.select_images))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showPickerDialog = false
                        documentPickerLauncher.launch(arrayOf("application/pdf", "image/*"))
                    },
                ) {
                    Text(stringResource(R.string.feature_images_and_pdf))
                }
            },
            title = { Text(stringResource(R.string.document_choose_from_device)) },
            text = null,
        )
    }

    // Image validation error alert
    if (showValidationError) {
        // Its only button closes the dialog, and the current selection is left as it was.
        SdkAlertDialog(
            onDismissRequest = { showValidationError = false },
            confirmButton = {
                TextButton(onClick = { showValidationError = false }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.common_error)) },
            text = { Text(validationErrorMessage) },
        )
    }

    // PDF Password modal
    if (showPdfPasswordModal) {
        // Dismissing, like Cancel below, drops the pending PDF bytes, the stored password and API
        // mode. In local mode this means the encrypted PDF is never selected.
        SdkAlertDialog(
            onDismissRequest = {
                showPdfPasswordModal = false
                pendingPdfData = null
                pendingPdfPassword = null
                isApiPasswordError = false
                passwordFieldValue = ""
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val password = passwordFieldValue
                        showPdfPasswordModal = false
                        pendingPdfPassword = password
                        if (isApiPasswordError) {
                            // Password requested by the API - retry the upload with it
                            isApiPasswordError = false
                            // In API mode the upload is retried with the new password. If the
                            // password is wrong again, the manager can raise needsPassword and
                            // reopen the dialog with the incorrect-password text.
                            scope.launch { uploadManager.retryWithPassword(password) }
                        } else {
                            // Locally detected encrypted PDF - accept the file now
                            pendingPdfData?.let { pdfData ->
                                selectedImage = null
                                // The parked bytes become the selection, with a fixed PDF mime
                                // type. pendingPdfData is then cleared whether or not it held
                                // anything.
                                selectedImageData = pdfData
                                selectedMimeType = "application/pdf"
                                selectedFileType = FileTypeCategory.PDF
                            }
                            pendingPdfData = null
                        }
                    },
                    enabled = passwordFieldValue.length > 0,
                ) {
                    Text(stringResource(R.string.common_continue))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showPdfPasswordModal = false
                        pendingPdfData = null
                        pendingPdfPassword = null
                        isApiPasswordError = false
                        passwordFieldValue = ""
                    },
                ) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.pdf_password_title)) },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                ) {
                    // The incorrect-password text and the error colour appear only in API mode
                    // with the manager's flag set. A locally detected PDF always shows the neutral
                    // subtitle.
                    Text(
                        text = if (isApiPasswordError && isIncorrectPassword) {
                            stringResource(R.string.pdf_password_incorrect)
                        } else {
                            stringResource(R.string.pdf_password_subtitle)
                        },
                        style = DiditTypography.body,
                        color = if (isApiPasswordError && isIncorrectPassword) {
                            DiditColors.error
                        } else {
                            ThemeManager.secondary
                        },
                    )
                    // Input is masked and kept to one line. The value is cleared whenever the
                    // dialog opens or is cancelled, but not after Continue.
                    TextField(
                        value = passwordFieldValue,
                        onValueChange = { passwordFieldValue = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(stringResource(R.string.pdf_password_placeholder)) },
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                    )
                }
            },
        )
    }
}

/**
 * Inline status view for upload states (uploading/processing/error).
 * Success is handled via navigation, not inline UI.
 */
@Composable
private fun PoaInlineStatusView(
    state: UploadStatusState,
    modifier: Modifier = Modifier,
) {
    // Uploading and Processing share the same chip. Success, Advanced and idle states render
    // nothing, because the screen's LaunchedEffect navigates away instead.
    when (state) {
        is UploadStatusState.Uploading, is UploadStatusState.Processing -> {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                Row(
                    modifier = Modifier
                        .background(
                            ThemeManager.surface2,
                            RoundedCornerShape(DiditDimensions.radiusLarge)
                        )
                        .padding(
                            horizontal = DiditDimensions.spacingLG,
                            vertical = DiditDimensions.spacingSM,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.poa_processing_document),
                        style = DiditTypography.body,
                        color = ThemeManager.primary,
                    )
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = ThemeManager.primary,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
        is UploadStatusState.Error -> {
            // The error row uses a 10% alpha red background behind the warning icon and the
            // manager's message. The text takes the remaining width via weight.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        Color.Red.copy(alpha = 0.1f),
                        RoundedCornerShape(DiditDimensions.radiusMedium)
                    )
                    .padding(DiditDimensions.spacingMD),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            ) {
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = DiditColors.error,
                )
                Text(
                    text = state.message,
                    style = DiditTypography.body,
                    color = DiditColors.error,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                )
            }
        }
        // Success/Advanced: No inline UI - navigation happens via LaunchedEffect
        else -> { /* No inline UI */ }
    }
}

/**
 * Check if a PDF is encrypted/password-protected.
 */
private fun isPdfEncrypted(context: Context, uri: Uri): Boolean {
    // A null descriptor or a general open failure counts as not encrypted. A SecurityException on
    // open counts as encrypted.
    val fileDescriptor = try {
        context.contentResolver.openFileDescriptor(uri, "r") ?: return false
    } catch (e: SecurityException) { return true }
    catch (e: Exception) { return false }

    return try {
        // PdfRenderer's constructor throws SecurityException for password-protected PDFs, which
        // becomes true. Other failures, such as a corrupt file, return false, so the file is
        // accepted as a plain PDF. use closes the descriptor even when the constructor throws.
        fileDescriptor.use { PdfRenderer(it).close() }
        false
    } catch (e: SecurityException) { true }
    catch (e: Exception) { false }
}

/**
 * Validate image dimensions and file size.
 */
private fun validateImage(
    context: Context,
    bitmap: Bitmap,
    onError: (String) -> Unit,
): Boolean {
    // The checks run in order and stop at the first failure. An image that is too small never
    // reaches the size check and gets only the too-small message.
    val imageProcessor = ImageProcessor.INSTANCE

    if (!imageProcessor.isImageDimensionsValid(bitmap)) {
        onError(context.getString(R.string.upload_error_image_too_small))
        return false
    }

    // Size is measured on a quality-100 JPEG re-encoding of the bitmap, not on the picked file's
    // bytes, so the result can differ from the file size on disk.
    val compressedBytes = imageProcessor.compressToJpeg(bitmap, 100)
    // The second result is the measured size in MB, and it is formatted into the error message.
    // This call passes false as the flag, where validateFileData passes true.
    val (sizeValid, actualSizeMB) = imageProcessor.isPoaFileSizeValid(compressedBytes, false)

    if (!sizeValid) {
        onError(context.getString(R.string.upload_error_file_too_large_with_size, actualSizeMB))
        return false
    }

    return true
}

/**
 * Validate file data size.
 */
private fun validateFileData(
    context: Context,
    fileData: ByteArray,
    onError: (String) -> Unit,
): Boolean {
    val imageProcessor = ImageProcessor.INSTANCE
    // Raw bytes are measured as picked, with true as the flag. PDFs and TIFFs use this path
    // because they are uploaded unchanged.
    val (sizeValid, actualSizeMB) = imageProcessor.isPoaFileSizeValid(fileData, true)

    if (!sizeValid) {
        onError(context.getString(R.string.upload_error_file_too_large_with_size, actualSizeMB))
        return false
    }

    return true
}
