/*
 * Starts a document upload from the current selection. It goes ahead only when image bytes, a MIME
 * type, a document type and a country code are all present; otherwise it returns without effect.
 * Non-PDF files are first reported to EventService. Then the upload manager's uploadDocument runs
 * in a coroutine on the given scope, marked as an UPLOAD capture for the chosen side.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.ImageCaptureMethod

/** Invoke: get image data/mime/type/country code → if all non-null: report non-PDF uploads, get+clear password, coroutine uploadDocument. */
internal class UploadDocumentAction(
    private val selectedDocumentType: DocumentType?,
    private val selectedCountry: Country?,
    private val side: DocumentUploadSide,
    private val scope: CoroutineScope,
    private val selectedImageData: MutableState<ByteArray?>,
    private val selectedMimeType: MutableState<String?>,
    private val pendingPdfPassword: MutableState<String?>,
    private val uploadManager: DocumentUploadManager,
) : () -> Unit {
    override fun invoke() {
        // The nested lets act as an all-non-null guard. For example, with no country selected or a
        // country whose code is null, nothing is reported or uploaded.
        getSelectedImageData(selectedImageData)?.let { imageData ->
            getSelectedMimeType(selectedMimeType)?.let { mimeType ->
                selectedDocumentType?.let { docType ->
                    selectedCountry?.code?.let { countryCode ->
                        if (mimeType != "application/pdf") {
                            // PDFs skip this event. For images, the hash of the same bytes from
                            // EventService.sha256Hash is sent along with them, and isFront is true
                            // only for the FRONT side.
                            EventService.documentUploaded(
                                isFront = side == DocumentUploadSide.FRONT,
                                imageData = imageData,
                                imageHash = EventService.sha256Hash(imageData),
                                mimeType = mimeType,
                            )
                        }
                        // The pending password is read and cleared before launch, so it goes with
                        // this one upload only and a later upload does not reuse it.
                        val passwordToSend = getPendingPdfPassword(pendingPdfPassword)
                        setPendingPdfPassword(pendingPdfPassword, null)
                        // The upload runs asynchronously and invoke returns before it finishes.
                        // isBack is true only for the BACK side.
                        scope.launch {
                            uploadManager.uploadDocument(
                                data = imageData,
                                mimeType = mimeType,
                                documentType = docType,
                                countryCode = countryCode,
                                captureMethod = ImageCaptureMethod.UPLOAD,
                                isBack = side == DocumentUploadSide.BACK,
                                password = passwordToSend,
                            )
                        }
                    }
                }
            }
        }
    }
}
