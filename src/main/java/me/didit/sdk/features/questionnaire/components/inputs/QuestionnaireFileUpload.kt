/*
 * Lets the user attach files to a questionnaire question from the camera, the gallery or a
 * document picker, reads each picked file into memory and passes the updated list back through
 * onFilesChange. The caller owns the list: this composable only reads `files` and never stores
 * them itself. Every launcher result goes through processFile. That function either appends the
 * file directly or, for a PDF that PdfRenderer cannot open, hands the bytes back through onResult.
 * The pending state then holds them until the password dialog's submit button appends them with
 * the typed password. FileRow draws each entry, and the private helpers shrink images, build
 * camera URIs, read display names and format sizes.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

import me.didit.sdk.R
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireFileInfo
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Questionnaire input for uploading files.
 * Files come from the camera, the gallery (image type only) or the document picker,
 * all chosen from one bottom sheet.
 *
 * Features:
 * - "Add Image" (image type) or "Add File" (all types) button
 * - File list with preview or type icon, name, size and remove button
 * - Max files support
 * - Allowed formats info (images or all types)
 * - Password prompt for PDFs that cannot be opened
 */
@Composable
fun QuestionnaireFileUpload(
    question: QuestionnaireQuestion,
    files: List<QuestionnaireFileInfo>,
    onFilesChange: (List<QuestionnaireFileInfo>) -> Any?
) {
    // The context is captured once and reused by every launcher callback and helper for content
    // resolver access and cache paths.
    val context = LocalContext.current

    // Toggled on by tapping the upload area and off by dismissal or by choosing any source, so the
    // sheet closes before a picker launches.
    var showSourceSheet by remember { mutableStateOf(false) }
    var showPasswordDialog by remember { mutableStateOf(false) }
    // The four pending fields carry a file from processFile's onResult to the dialog's submit
    // button; submit requires both the URI and the data to be non-null.
    var pendingFileUri by remember { mutableStateOf<Uri?>(null) }
    var pendingFileName by remember { mutableStateOf("") }
    var pendingFileMimeType by remember { mutableStateOf("") }
    var pendingFileData by remember { mutableStateOf<ByteArray?>(null) }
    // Holds the password typed into the dialog; dismiss, cancel and submit all reset it to empty.
    var passwordText by remember { mutableStateOf("") }
    // Remembered because the TakePicture contract reports only a success flag, so the URI handed
    // to launch is the only way to find the photo afterwards.
    var cameraImageUri by remember { mutableStateOf<Uri?>(null) }

    val maxFiles = question.maxFiles
    val isImageType = question.type == QuestionType.IMAGE
    // When the list reaches maxFiles the upload area and format hint disappear; for example, with
    // maxFiles 3 and three files attached, canAddMore is false, and a maxFiles of 0 hides the area
    // entirely.
    val canAddMore = files.size < maxFiles

    // TakePicture writes the photo into the URI given to launch; a false result means nothing
    // usable was written, so nothing is processed.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            cameraImageUri?.let { uri ->
                processFile(
                    context, uri, files, maxFiles, onFilesChange,
                    onResult = { requiresPassword, fileUri, fileName, mimeType, data ->
                        if (requiresPassword) {
                            // processFile calls onResult only when a password is needed, so this
                            // branch just stores the file and opens the dialog; files that open
                            // normally were already added by processFile.
                            pendingFileUri = fileUri
                            pendingFileName = fileName
                            pendingFileMimeType = mimeType
                            pendingFileData = data
                            showPasswordDialog = true
                        }
                    }
                )
            }
        }
    }

    // PickVisualMedia yields null when the user backs out, which the let skips.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            processFile(
                context, it, files, maxFiles, onFilesChange,
                onResult = { requiresPassword, fileUri, fileName, mimeType, data ->
                    if (requiresPassword) {
                        pendingFileUri = fileUri
                        pendingFileName = fileName
                        pendingFileMimeType = mimeType
                        pendingFileData = data
                        showPasswordDialog = true
                    }
                }
            )
        }
    }

    val documentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            processFile(
                context, it, files, maxFiles, onFilesChange,
                onResult = { requiresPassword, fileUri, fileName, mimeType, data ->
                    if (requiresPassword) {
                        pendingFileUri = fileUri
                        pendingFileName = fileName
                        pendingFileMimeType = mimeType
                        pendingFileData = data
                        showPasswordDialog = true
                    }
                }
            )
        }
    }

    // Lists the attached files first and then, if there is room, the upload area, with uniform
    // spacing between all rows.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD)
    ) {
        // File list
        files.forEach { file ->
                FileRow(
                    file = file,
                    onDelete = { onFilesChange(files.filter { it.id != file.id }) }
                )
            }
        // Upload area
        if (canAddMore) {
                val dashedBorderColor = ThemeManager.pillText.copy(alpha = 0.3f)
                // The whole box is the tap target for opening the source sheet; the dashed outline
                // is painted in drawBehind instead of using a border modifier.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(DiditDimensions.radiusMedium))
                        .clickable { showSourceSheet = true }
                        .drawBehind {
                            // A 1dp stroke dashed as 6dp on and 4dp off, with corners matching the
                            // clip radius so the outline follows the rounded shape.
                            drawRoundRect(
                                color = dashedBorderColor,
                                cornerRadius = CornerRadius(DiditDimensions.radiusMedium.toPx()),
                                style = Stroke(
                                    width = 1.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(6.dp.toPx(), 4.dp.toPx())
                                    )
                                )
                            )
                        }
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(DiditDimensions.spacingMD),
                        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(ThemeManager.surface2)
                                .padding(12.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_document_upload),
                                contentDescription = null,
                                modifier = Modifier.size(36.dp),
                                tint = ThemeManager.pillText
                            )
                        }
                        Column {
                            // The label switches between adding an image and adding a file based
                            // on the question type, matching which sources the sheet offers.
                            Text(
                                text = if (isImageType) {
                                    stringResource(R.string.questionnaire_file_add_image)
                                } else {
                                    stringResource(R.string.questionnaire_file_add_file)
                                },
                                style = DiditTypography.body,
                                color = ThemeManager.primary
                            )
                            Text(
                                text = stringResource(R.string.questionnaire_file_upload_subtitle),
                                style = DiditTypography.caption,
                                color = ThemeManager.pillText.copy(alpha = 0.7f)
                            )
                        }
                    }
                }
                // The allowed-formats hint sits under the upload area and is hidden along with it
                // once maxFiles is reached.
                Text(
                    text = if (isImageType) {
                        stringResource(R.string.questionnaire_file_allowed_image)
                    } else {
                        stringResource(R.string.questionnaire_file_allowed_all)
                    },
                    style = DiditTypography.smallCaption,
                    color = ThemeManager.surface1
                )
            }
    }

    // Source selection bottom sheet
    if (showSourceSheet) {
        // The sheet is capped at 40% of the available height; its options depend on isImageType.
        SdkBottomSheet(
            onDismiss = { showSourceSheet = false },
            containerColor = ThemeManager.background,
            contentMaxHeightRatio = 0.4f,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DiditDimensions.spacingLG)
                ) {
                    Text(
                        text = stringResource(R.string.questionnaire_file_select_source),
                        style = DiditTypography.headline,
                        color = ThemeManager.onBackground,
                        modifier = Modifier.padding(bottom = DiditDimensions.spacingMD)
                    )

                    // Camera (only for image type)
                    if (isImageType) {
                        Text(
                            text = stringResource(R.string.questionnaire_file_upload_camera),
                            style = DiditTypography.body,
                            color = ThemeManager.onBackground,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    showSourceSheet = false
                                    // Each tap builds a new timestamped cache path, so successive
                                    // photos do not share a URI.
                                    val uri = createTempImageUri(context)
                                    cameraImageUri = uri
                                    // The URI is saved into state before launch so the result
                                    // callback can find it.
                                    cameraLauncher.launch(uri)
                                }
                                .padding(vertical = DiditDimensions.spacingMD)
                        )

                        // Gallery (only for image type)
                        Text(
                            text = stringResource(R.string.questionnaire_file_upload_gallery),
                            style = DiditTypography.body,
                            color = ThemeManager.onBackground,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    showSourceSheet = false
                                    // ImageOnly restricts the system picker to images, leaving out
                                    // videos.
                                    galleryLauncher.launch(
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                    )
                                }
                                .padding(vertical = DiditDimensions.spacingMD)
                        )
                    }

                    // Document (always available, filtered by supported types)
                    Text(
                        text = stringResource(R.string.questionnaire_file_upload_document),
                        style = DiditTypography.body,
                        color = ThemeManager.onBackground,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                showSourceSheet = false
                                // Image questions filter the document picker to images; any other
                                // type accepts every MIME type.
                                val mimeType = if (isImageType) {
                                    "image/*"
                                } else {
                                    "*/*"
                                }
                                documentLauncher.launch(mimeType)
                            }
                            .padding(vertical = DiditDimensions.spacingMD)
                    )

                    Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
                }
            }
        )
    }

    // Password dialog for PDFs that cannot be opened
    if (showPasswordDialog) {
        // Closing the dialog through dismiss or cancel resets only the password text, so the
        // pending file is not added.
        SdkAlertDialog(
            onDismissRequest = {
                showPasswordDialog = false
                passwordText = ""
            },
            title = { Text(stringResource(R.string.questionnaire_file_password_title)) },
            text = {
                Column {
                    Text(
                        text = stringResource(R.string.questionnaire_file_password_message)
                    )
                    Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                    OutlinedTextField(
                        value = passwordText,
                        onValueChange = { passwordText = it },
                        textStyle = DiditTypography.body.copy(color = ThemeManager.pillText),
                        placeholder = {
                            Text(text = stringResource(R.string.questionnaire_file_password_placeholder))
                        },
                        singleLine = true,
                        shape = RoundedCornerShape(ThemeManager.radiusButton),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = ThemeManager.surface2,
                            unfocusedContainerColor = ThemeManager.surface2,
                            cursorColor = ThemeManager.pillText,
                            focusedBorderColor = ThemeManager.surface2,
                            unfocusedBorderColor = ThemeManager.surface2
                        )
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showPasswordDialog = false
                        passwordText = ""
                    }
                ) {
                    Text(text = stringResource(R.string.common_cancel))
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val uri = pendingFileUri ?: return@TextButton
                        val data = pendingFileData ?: return@TextButton
                        val newList = files.toMutableList()
                        newList.add(
                            QuestionnaireFileInfo(
                                id = UUID.randomUUID().toString(),
                                fileUri = uri,
                                fileName = pendingFileName,
                                mimeType = pendingFileMimeType,
                                data = data,
                                password = passwordText
                            )
                        )
                        onFilesChange(newList)
                        showPasswordDialog = false
                        passwordText = ""
                        pendingFileUri = null
                        pendingFileData = null
                    }
                ) {
                    // Submit builds a new entry with a random UUID from the pending URI, name,
                    // MIME type and bytes plus the typed password, passes files plus that entry to
                    // onFilesChange, then closes the dialog and clears the password, URI and data;
                    // if the URI or data is null the click does nothing.
                    Text(text = stringResource(R.string.common_submit))
                }
            }
        )
    }
}

/**
 * File row showing file type icon or image preview, name, size, and delete button.
 */
@Composable
private fun FileRow(
    file: QuestionnaireFileInfo,
    onDelete: () -> Unit
) {
    // The category decides below whether to show a thumbnail or a type icon.
    val fileTypeCategory = FileTypeCategory.from(file.mimeType, file.fileName)
    val dashedColor = ThemeManager.pillText.copy(alpha = 0.3f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(DiditDimensions.radiusMedium))
            .drawBehind {
                drawRoundRect(
                    color = dashedColor,
                    cornerRadius = CornerRadius(DiditDimensions.radiusMedium.toPx()),
                    style = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(6.dp.toPx(), 4.dp.toPx())
                        )
                    )
                )
            }
            .padding(DiditDimensions.spacingMD),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // File type icon or image preview
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeManager.surface2.copy(alpha = 0.7f)),
            contentAlignment = Alignment.Center
        ) {
            // Image previews load from the original URI through Coil, not from the possibly
            // compressed bytes stored in the entry.
            if (fileTypeCategory == FileTypeCategory.IMAGE) {
                AsyncImage(
                    model = file.fileUri,
                    contentDescription = null,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                Icon(
                    painter = painterResource(fileTypeCategory.iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = Color.Unspecified
                )
            }
        }

        Spacer(modifier = Modifier.width(DiditDimensions.spacingMD))

        // File info
        Column(modifier = Modifier.weight(1f)) {
            Text(
                    text = file.fileName,
                    style = DiditTypography.caption,
                    color = ThemeManager.primary,
                    maxLines = 1
                )
            // The size shown is that of the stored bytes, so for compressed images it is the
            // post-compression size, not the size of the picked file.
            Text(
                text = formatFileSize(file.data.size.toLong()),
                style = DiditTypography.smallCaption,
                color = ThemeManager.secondary
            )
        }

        Spacer(modifier = Modifier.width(DiditDimensions.spacingSM))

        // Delete button
        IconButton(
            onClick = onDelete,
            modifier = Modifier.size(32.dp)
        ) {
            // Tapping calls onDelete, which in QuestionnaireFileUpload filters the entry out by
            // id.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.common_delete)
            )
        }
    }
}

// -- Helper functions --

private fun compressImage(data: ByteArray, maxSizeKB: Int = 300, maxDimension: Int = 1920): ByteArray {
    // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeByteArray(data, 0, data.size, options)

    // The scale is the larger side's overshoot, floored at 1; for a 4000x3000 image with
    // maxDimension 1920 it is max(2.08, 1.56, 1) = 2.08.
    val scale = maxOf(
        options.outWidth / maxDimension.toFloat(),
        options.outHeight / maxDimension.toFloat(),
        1f
    )

    val decodeOptions = BitmapFactory.Options().apply {
        // With the 4000x3000 example this gives inSampleSize 2 and a 2000x1500 decode;
        // BitmapFactory rounds values that are not powers of two down, so 3 acts as 2.
        inSampleSize = scale.toInt().coerceAtLeast(1)
    }
    // If the bytes cannot be decoded, the original data is returned, and processFile then keeps
    // the original MIME type because data is the same array as rawData.
    val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, decodeOptions)
        ?: return data

    // Subsampling only gets close to the limit, so an exact resize follows; for 2000x1500, ratio =
    // min(0.96, 1.28) = 0.96, giving 1920x1440.
    val finalBitmap = if (bitmap.width > maxDimension || bitmap.height > maxDimension) {
        val ratio = minOf(
            maxDimension.toFloat() / bitmap.width,
            maxDimension.toFloat() / bitmap.height
        )
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).toInt(),
            (bitmap.height * ratio).toInt(),
            true
        )
        scaled
    } else {
        bitmap
    }

    // Output is always JPEG, starting at quality 85 and stepping down by 10 while it exceeds
    // maxSizeKB. The tries are 85, 75, 65, 55, 45, 35, 25 and 15, after which the loop stops even
    // if the result is still over 300 KB.
    var quality = 85
    var result: ByteArray
    do {
        val stream = ByteArrayOutputStream()
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        result = stream.toByteArray()
        quality -= 10
    } while (result.size > maxSizeKB * 1024 && quality > 10)

    // The identity check keeps the same bitmap from being recycled twice when no resize happened.
    if (finalBitmap !== bitmap) finalBitmap.recycle()
    bitmap.recycle()
    return result
}

/**
 * Only a file path is built here, and the camera app writes into it. The authority must match a
 * FileProvider declared by the app that exposes the cache directory, otherwise getUriForFile
 * throws IllegalArgumentException.
 */
fun createTempImageUri(context: Context): Uri {
    val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
    return androidx.core.content.FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file
    )
}

/**
 * Sizes use 1024-based units with integer division for KB, so 1536 bytes shows "1 KB" and 1572864
 * shows "1.5 MB"; String.format uses the default locale, so the decimal separator can vary.
 */
private fun formatFileSize(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> "${bytes / 1024} KB"
    else -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
}

private fun getFileName(context: Context, uri: Uri): String {
    // A null cursor, a missing DISPLAY_NAME column, an empty result or a null value all fall back
    // to "file"; use closes the cursor in every case.
    val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return "file"
    return cursor.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (it.moveToFirst() && nameIndex >= 0) it.getString(nameIndex) ?: "file" else "file"
    }
}

/**
 * Reads the whole file into memory, compresses images and then either appends the file through
 * onFilesChange or, for a PDF that will not open, passes everything to onResult with true and
 * leaves adding it to the password dialog.
 */
private fun processFile(
    context: Context,
    uri: Uri,
    currentFiles: List<QuestionnaireFileInfo>,
    maxFiles: Int,
    onFilesChange: (List<QuestionnaireFileInfo>) -> Any?,
    onResult: (Boolean, Uri, String, String, ByteArray) -> Unit
) {
    try {
        val contentResolver = context.contentResolver
        // Providers that report no type fall back to application/octet-stream, which skips both
        // the image and PDF branches.
        val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
        val fileName = getFileName(context, uri)
        // If no stream can be opened, the function returns without adding anything or calling
        // onResult.
        val rawData = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return

        val data = if (mimeType.startsWith("image/")) {
            compressImage(rawData)
        } else {
            rawData
        }

        // Detect password-protected PDFs
        if (mimeType == "application/pdf") {
            // PdfRenderer throws a SecurityException for password-protected documents, but any
            // exception here, including from a damaged file, is treated as needing a password. A
            // null descriptor skips the check and counts as openable.
            val isEncrypted = try {
                contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                    PdfRenderer(pfd).close()
                }
                false
            } catch (_: Exception) {
                // If we can't open it, assume it might need a password
                true
            }

            if (isEncrypted) {
                // This path returns before the maxFiles check below, so the limit is not applied
                // to files added through the password dialog.
                onResult(true, uri, fileName, mimeType, data)
                return
            }
        }

        // Requests that would exceed maxFiles are dropped silently, with no callback.
        if (currentFiles.size < maxFiles) {
            onFilesChange(
                currentFiles + QuestionnaireFileInfo(
                    id = UUID.randomUUID().toString(),
                    fileUri = uri,
                    fileName = fileName,
                    // Images that were re-encoded as JPEG above are labelled as JPEG
                    mimeType = if (mimeType.startsWith("image/") && data !== rawData) "image/jpeg" else mimeType,
                    data = data
                )
            )
        }
    } catch (_: Exception) {
        // Files that cannot be read are ignored
    }
}
