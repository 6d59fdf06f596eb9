/*
 * Renders one side's document-upload step: the user picks a photo or file, and the screen checks
 * it, shows it in a preview card and sends it through DocumentUploadManager when Confirm is
 * tapped. A pick only becomes the current selection after it passes the size or dimension checks
 * and manager.reset() is called. The manager's uploadStatus flow drives the spinner, the error
 * row, the bottom buttons and the completion callbacks. A PDF that PdfRenderer cannot open, or
 * that the manager flags through needsPassword, goes through a password dialog first. The password
 * is then sent on the next Confirm.
 */
@file:JvmName("DocumentUploadScreenKt")

package me.didit.sdk.features.document.ui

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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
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
import me.didit.sdk.features.document.components.SelectedDocumentBadge
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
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
 * The screen is driven by side, which supplies titleResId and takePhotoResId. The
 * onUploadComplete, onNeedBack and onAdvanced callbacks run only from the uploadState effect
 * below, each after manager.reset(). canGoBack decides whether the header receives onBack, and
 * includesCameraScan decides whether the scan button appears when nothing is selected.
 */
@Composable
fun DocumentUploadScreen(
    side: DocumentUploadSide,
    country: Country?, type: DocumentType?,
    manager: DocumentUploadManager,
    currentStep: Int, totalSteps: Int,
    canGoBack: Boolean, includesCameraScan: Boolean,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onScanInstead: () -> Unit,
    onUploadComplete: (NextStepResponse) -> Unit,
    onAdvanced: (SessionCurrentStep) -> Unit,
    onNeedBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Every emission of the manager's upload status recomposes the screen. It feeds the card's
    // isUploading flag, the inline status row, the button choice and the callback effect.
    val uploadState by manager.uploadStatus.collectAsState()

    // The four selected* values form one selection and are always set or cleared together.
    // selectedFileData holds the bytes that will be uploaded, and selectedBitmap is only a
    // preview, null for PDFs and possibly null for TIFFs.
    var selectedBitmap by remember { mutableStateOf<android.graphics.Bitmap?>(null) }
    var selectedFileData by remember { mutableStateOf<ByteArray?>(null) }
    var selectedFileMime by remember { mutableStateOf<String?>(null) }
    var selectedFileType by remember { mutableStateOf<FileTypeCategory?>(null) }
    // Holds an encrypted PDF's bytes while the password dialog is open. Continue copies them into
    // selectedFileData, and Cancel or dismiss drops them.
    var pendingPdfData by remember { mutableStateOf<ByteArray?>(null) }
    var showPickerDialog by remember { mutableStateOf(false) }
    var showValidationError by remember { mutableStateOf(false) }
    var validationErrorMessage by remember { mutableStateOf("") }
    var showPdfPasswordModal by remember { mutableStateOf(false) }
    // Sent to uploadDocument on Confirm; stays null for any file that never went through the
    // password dialog.
    var pendingPdfPassword by remember { mutableStateOf<String?>(null) }
    var passwordFieldValue by remember { mutableStateOf("") }
    // True only when the dialog was reopened because the manager reported needsPassword. Together
    // with isIncorrectPassword, it decides whether the dialog shows the incorrect-password text.
    var isApiPasswordError by remember { mutableStateOf(false) }

    val needsPassword by manager.needsPassword.collectAsState()
    val isIncorrectPassword by manager.isIncorrectPassword.collectAsState()

    // All checks share one error dialog, so a later message replaces the text of an earlier one.
    fun showError(message: String) { validationErrorMessage = message; showValidationError = true }

    // Checks only the byte size of the raw file, as read, through ImageProcessor.isFileSizeValid.
    // It is used for PDFs and TIFFs, which are uploaded without re-encoding.
    fun validateFileData(data: ByteArray): Boolean {
        if (!ImageProcessor.INSTANCE.isFileSizeValid(data)) {
            showError(context.getString(R.string.upload_error_file_too_large))
            return false
        }
        return true
    }

    // The dimension check runs first, so an image that is too small and too large reports only
    // "too small". The size check measures a quality-100 JPEG re-encode of the bitmap, not the
    // bytes the user picked.
    fun validateImage(bitmap: Bitmap): Boolean {
        if (!ImageProcessor.INSTANCE.isImageDimensionsValid(bitmap)) {
            showError(context.getString(R.string.upload_error_image_too_small))
            return false
        }
        if (!ImageProcessor.INSTANCE.isFileSizeValid(ImageProcessor.INSTANCE.compressToJpeg(bitmap, 100))) {
            showError(context.getString(R.string.upload_error_file_too_large))
            return false
        }
        return true
    }

    // PdfRenderer rejects password-protected documents with a SecurityException
    fun isPdfEncrypted(uri: Uri): Boolean {
        // Opens and immediately closes a PdfRenderer. Only a SecurityException counts as
        // encrypted. Any other exception, or a null descriptor that skips the use block, returns
        // false, so such a file goes on to be selected as a plain PDF.
        return try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                PdfRenderer(descriptor).close()
            }
            false
        } catch (e: SecurityException) {
            true
        } catch (e: Exception) {
            false
        }
    }

    // Backs the card's remove action, Cancel and Try again. It also drops the stored password, but
    // it leaves pendingPdfData as it is.
    fun clearSelection() {
        selectedBitmap = null
        selectedFileData = null
        selectedFileMime = null
        selectedFileType = null
        pendingPdfPassword = null
        manager.reset()
    }

    val photoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            try {
                context.contentResolver.openInputStream(it)?.use { stream ->
                    val bitmap = BitmapFactory.decodeStream(stream)
                    // If the stream cannot be decoded into a bitmap, no error dialog appears and
                    // the previous selection stays in place.
                    if (bitmap != null) {
                        if (validateImage(bitmap)) {
                            // The manager is reset only after validation passes, so a rejected
                            // pick leaves the current upload state and selection untouched.
                            manager.reset()
                            // The upload payload is this re-encode, not the original file, so the
                            // MIME type is forced to image/jpeg. For example, a PNG from the
                            // gallery is uploaded as JPEG. A null result means compression failed
                            // and selects nothing.
                            val compressed = ImageProcessor.INSTANCE.compressForFileUpload(bitmap)
                            if (compressed != null) {
                                selectedBitmap = bitmap
                                selectedFileData = compressed
                                selectedFileMime = "image/jpeg"
                                selectedFileType = FileTypeCategory.IMAGE
                            } else {
                                showError(context.getString(R.string.upload_error_processing_image))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while opening or decoding ends in the generic processing error; the
                // log line is written only when SdkLogger is enabled.
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[DocumentUploadScreen] Photo picker error: ${e.message}")
                }
                showError(context.getString(R.string.upload_error_processing_image))
            }
        }
    }

    val documentPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        uri?.let {
            try {
                val mimeType = context.contentResolver.getType(it)
                context.contentResolver.openInputStream(it)?.use { stream ->
                    val data = stream.readBytes()
                    when {
                        // A PDF must first pass the raw size check. If it then looks encrypted,
                        // nothing is selected yet: the bytes are parked and the dialog opens with
                        // a cleared field and isApiPasswordError false, so the plain subtitle
                        // shows.
                        mimeType == "application/pdf" -> {
                            if (validateFileData(data)) {
                                manager.reset()
                                if (isPdfEncrypted(it)) {
                                    pendingPdfData = data
                                    isApiPasswordError = false
                                    passwordFieldValue = ""
                                    showPdfPasswordModal = true
                                } else {
                                    selectedBitmap = null
                                    selectedFileData = data
                                    selectedFileMime = mimeType
                                    selectedFileType = FileTypeCategory.PDF
                                }
                            }
                        }
                        mimeType?.startsWith("image/") == true -> {
                            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                            // The platform decodes no TIFF, so a TIFF counts through its bytes alone.
                            if (bitmap != null || mimeType == "image/tiff") {
                                // The && stops at the first failed check, so at most one error
                                // dialog opens. For a TIFF with a null bitmap, only the raw size
                                // check runs; for a decodable TIFF, the dimension check and the
                                // raw size check both run; for JPEG or PNG, only validateImage
                                // runs.
                                if ((bitmap == null || validateImage(bitmap)) && (mimeType != "image/tiff" || validateFileData(data))) {
                                    manager.reset()
                                    // TIFF bytes are kept as they are, under their own MIME type.
                                    // When no bitmap was decoded, whether the selection counts for
                                    // hasSelection depends on
                                    // FileTypeCategory.TIFF.shouldShowIcon.
                                    if (mimeType == "image/tiff") {
                                        selectedBitmap = bitmap
                                        selectedFileData = data
                                        selectedFileMime = mimeType
                                        selectedFileType = FileTypeCategory.TIFF
                                    } else {
                                        // Images other than TIFF are re-encoded exactly as in the
                                        // photo picker path, with the same forced image/jpeg type.
                                        val compressed = bitmap?.let { ImageProcessor.INSTANCE.compressForFileUpload(it) }
                                        if (compressed != null) {
                                            selectedBitmap = bitmap
                                            selectedFileData = compressed
                                            selectedFileMime = "image/jpeg"
                                            selectedFileType = FileTypeCategory.IMAGE
                                        } else {
                                            showError(context.getString(R.string.upload_error_processing_image))
                                        }
                                    }
                                }
                            } else {
                                showError(context.getString(R.string.upload_error_processing_image))
                            }
                        }
                        else -> showError(context.getString(R.string.upload_error_processing_image))
                    }
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[DocumentUploadScreen] Document picker error: ${e.message}")
                }
                showError(context.getString(R.string.upload_error_processing_image))
            } catch (e: OutOfMemoryError) {
                showError(context.getString(R.string.upload_error_file_too_large))
            }
        }
    }

    // Decides whether Cancel and Confirm appear. A PDF has no bitmap, so its selection counts only
    // through shouldShowIcon on its file type.
    val hasSelection = selectedBitmap != null || selectedFileType?.shouldShowIcon == true

    // Runs again whenever uploadState changes. For each terminal outcome, the manager is reset
    // before the matching callback runs. Loading and error states are handled by the UI below, not
    // here.
    LaunchedEffect(uploadState) {
        when (val state = uploadState) {
            is UploadStatusState.Success -> { manager.reset(); onUploadComplete(state.response) }
            is UploadStatusState.NeedBack -> { manager.reset(); onNeedBack() }
            is UploadStatusState.Advanced -> { manager.reset(); onAdvanced(state.nextStep) }
            else -> {}
        }
    }

    // Reopens the password dialog in error mode with an empty field whenever the manager asks for
    // a password. Afterwards resetPasswordState is called; if that sets the flag back to false, a
    // later request changes the key again and reopens the dialog.
    LaunchedEffect(needsPassword) {
        if (needsPassword) {
            isApiPasswordError = true
            passwordFieldValue = ""
            showPdfPasswordModal = true
            manager.resetPasswordState()
        }
    }

    // The header sits on top, then a weighted scrolling area, then a fixed bottom action column.
    ScreenContainer(modifier = modifier) {
        // When canGoBack is false, null is passed as onBack.
        FeatureStepsHeader(
            currentStep = currentStep, totalSteps = totalSteps,
            onBack = if (canGoBack) onBack else null, onClose = onClose,
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(DiditDimensions.spacingLG),
        ) {
            Text(
                stringResource(side.titleResId),
                style = DiditTypography.title,
                color = ThemeManager.primary,
            )

            Spacer(Modifier.height(DiditDimensions.spacingSM))

            Text(
                stringResource(R.string.document_choose_from_device),
                style = DiditTypography.body,
                color = ThemeManager.secondary,
            )

            Spacer(Modifier.height(DiditDimensions.spacingXL))

            // The badge row appears only when a country or a document type is known. Each badge
            // takes weight 1f, so one badge alone fills the row, and IntrinsicSize.Max gives two
            // badges the same height.
            if (country != null || type != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                ) {
                    if (country != null) SelectedCountryBadge(country = country, modifier = Modifier.weight(1f))
                    if (type != null) SelectedDocumentBadge(
                        documentType = type,
                        countryCode = country?.code,
                        modifier = Modifier.weight(1f),
                    )
                }
                Spacer(Modifier.height(DiditDimensions.spacingXL))
            }

            // Tapping the card opens the source-choice dialog; removing the preview clears the
            // selection and resets the manager.
            DocumentUploadCard(
                titleText = stringResource(side.titleResId),
                subtitleText = stringResource(R.string.document_choose_from_device),
                allowedTypesText = stringResource(R.string.document_allowed_types),
                selectedImage = selectedBitmap,
                selectedFileType = selectedFileType,
                isUploading = uploadState.isLoading,
                onTap = { showPickerDialog = true },
                onRemove = { clearSelection() },
            )

            Spacer(Modifier.height(DiditDimensions.spacingLG))

            // Shows a progress pill or an error message under the card, depending on uploadState.
            InlineStatusView(uploadState)
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(DiditDimensions.spacingLG),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Buttons follow a fixed order: none while loading; Try again on error; Cancel and
            // Confirm when something is selected; otherwise the camera button, if scanning is
            // included. PoweredByView shows in every case.
            if (!uploadState.isLoading) {
                if (uploadState.isError) {
                    PrimaryButton(
                        text = stringResource(R.string.common_try_again),
                        onClick = { clearSelection() },
                    )
                } else if (hasSelection) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    ) {
                        SecondaryButton(
                            text = stringResource(R.string.common_cancel),
                            modifier = Modifier.weight(1f),
                            onClick = { clearSelection() },
                        )
                        PrimaryButton(
                            text = stringResource(R.string.document_confirm),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                scope.launch {
                                    // If the bytes or MIME type are missing, nothing is sent.
                                    // pendingPdfPassword is null for any file that did not go
                                    // through the password dialog.
                                    val data = selectedFileData ?: return@launch
                                    val mimeType = selectedFileMime ?: return@launch
                                    manager.uploadDocument(data, mimeType, side, type, country, pendingPdfPassword)
                                }
                            },
                        )
                    }
                } else if (includesCameraScan) {
                    HorizontalDivider()
                    Spacer(Modifier.height(DiditDimensions.spacingMD))
                    PrimaryButton(
                        text = stringResource(side.takePhotoResId),
                        onClick = onScanInstead,
                    )
                }
            }

            PoweredByView()
        }
    }

    // Document picker dialog
    if (showPickerDialog) {
        // Offers the gallery picker as the confirm action and the any-type document picker as the
        // dismiss action. Both close the dialog once the picker is launched.
        SdkAlertDialog(
            onDismissRequest = { showPickerDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    photoPickerLauncher.launch("image/*")
                    showPickerDialog = false
                }) {
                    Text(stringResource(R.string.document_photo_from_gallery))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    documentPickerLauncher.launch(arrayOf("*/*"))
                    showPickerDialog = false
                }) {
                    Text(stringResource(R.string.document_choose_inapp))
                }
            },
            title = {
                Text(stringResource(R.string.document_choose_from_device))
            },
        )
    }

    // OK and outside dismissal both just hide the dialog; the message text stays until the next
    // showError.
    if (showValidationError) {
        SdkAlertDialog(
            onDismissRequest = { showValidationError = false },
            confirmButton = {
                TextButton(onClick = { showValidationError = false }) {
                    Text("OK")
                }
            },
            title = {
                Text(stringResource(R.string.upload_error_title))
            },
            text = {
                Text(validationErrorMessage)
            },
        )
    }

    if (showPdfPasswordModal) {
        // Dismissing the dialog outside and tapping Cancel reset the same state: parked bytes,
        // stored password, error mode and field text.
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
                        scope.launch {
                            // The field value is captured before anything else changes. Continue
                            // only selects the PDF and stores its password; the upload still waits
                            // for Confirm.
                            val password = passwordFieldValue
                            isApiPasswordError = false
                            showPdfPasswordModal = false
                            manager.reset()
                            // pendingPdfData is preferred. When the dialog was opened by the
                            // manager for a PDF that had been selected as unencrypted,
                            // pendingPdfData is null and the PDF already in selectedFileData is
                            // reused.
                            val data = pendingPdfData ?: selectedFileData
                            selectedBitmap = null
                            selectedFileData = data
                            selectedFileMime = "application/pdf"
                            selectedFileType = FileTypeCategory.PDF
                            pendingPdfPassword = password
                        }
                    },
                    enabled = passwordFieldValue.isNotEmpty(),
                ) {
                    Text(stringResource(R.string.common_continue))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showPdfPasswordModal = false
                    pendingPdfData = null
                    pendingPdfPassword = null
                    isApiPasswordError = false
                    passwordFieldValue = ""
                }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = {
                Text(stringResource(R.string.pdf_password_title))
            },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                ) {
                    // The incorrect-password text and error colour appear only when the dialog
                    // came from the manager's needsPassword and the manager also flags the
                    // password as incorrect. Otherwise the usual subtitle shows.
                    Text(
                        text = if (isApiPasswordError && isIncorrectPassword)
                            stringResource(R.string.pdf_password_incorrect)
                        else stringResource(R.string.pdf_password_subtitle),
                        color = if (isApiPasswordError && isIncorrectPassword)
                            DiditColors.error else ThemeManager.secondary,
                        style = DiditTypography.body,
                    )
                    // A masked single-line field; its value lives in passwordFieldValue, which is
                    // cleared each time the dialog opens.
                    OutlinedTextField(
                        value = passwordFieldValue,
                        onValueChange = { passwordFieldValue = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(stringResource(R.string.pdf_password_label)) },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                    )
                }
            },
        )
    }
}

/**
 * Uploading and Processing share the same text-and-spinner pill. Error and DocumentNotAllowedError
 * draw the same red row with the state's message. Every other state draws nothing.
 */
@Composable
private fun InlineStatusView(state: UploadStatusState, modifier: Modifier = Modifier) {
    when (state) {
        is UploadStatusState.Uploading, is UploadStatusState.Processing -> {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                Row(
                    modifier = Modifier
                        .background(ThemeManager.surface2, RoundedCornerShape(DiditDimensions.radiusLarge))
                        .padding(horizontal = DiditDimensions.spacingLG, vertical = DiditDimensions.spacingSM),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                ) {
                    Text(stringResource(R.string.upload_processing), style = DiditTypography.body, color = ThemeManager.primary)
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                        color = ThemeManager.primary,
                    )
                }
            }
        }
        is UploadStatusState.Error -> {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(Color.Red.copy(alpha = 0.1f), RoundedCornerShape(DiditDimensions.radiusMedium))
                    .padding(DiditDimensions.spacingMD),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            ) {
                Icon(imageVector = Icons.Default.Warning, contentDescription = null, modifier = Modifier.size(20.dp), tint = DiditColors.error)
                Text(
                    state.message,
                    modifier = Modifier.weight(1f),
                    style = DiditTypography.body,
                    color = DiditColors.error,
                    textAlign = TextAlign.Start,
                )
            }
        }
        is UploadStatusState.DocumentNotAllowedError -> {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(Color.Red.copy(alpha = 0.1f), RoundedCornerShape(DiditDimensions.radiusMedium))
                    .padding(DiditDimensions.spacingMD),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            ) {
                Icon(imageVector = Icons.Default.Warning, contentDescription = null, modifier = Modifier.size(20.dp), tint = DiditColors.error)
                Text(
                    state.message,
                    modifier = Modifier.weight(1f),
                    style = DiditTypography.body,
                    color = DiditColors.error,
                    textAlign = TextAlign.Start,
                )
            }
        }
        else -> {}
    }
}
