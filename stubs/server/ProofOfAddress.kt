// Part of the backend stand-in: the proof-of-address step (POST /v2/poa/ocr/). It reads the uploaded
// document as the backend's reader would, within what can be read here without OCR: an image must
// decode; a PDF must open (with its user password when it is protected), and its text must name a
// document kind the workflow accepts and an issue date within that kind's age limit.
package server

import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import mockwebserver3.MockResponse

object ProofOfAddress {
    /** The documents each session had accepted, in order: kind, issue date and what was read. */
    val uploads: MutableMap<String, MutableList<Map<String, Any?>>> = ConcurrentHashMap()

    /** When false the document reader is down: uploads get 503 while the rest of the backend answers. */
    @Volatile
    var readerAvailable = true

    /** The age limit of a kind whose rules set none. */
    const val DEFAULT_AGE_MONTHS = 3

    private val mimeTypes = setOf("image/jpeg", "image/png", "image/webp", "image/tiff", "application/pdf")

    /** The words that name each kind on a document, tried in this order (a bank statement before a bill). */
    private val kindWords = linkedMapOf(
        "BANK_STATEMENT" to listOf("bank statement", "account statement"),
        "GOVERNMENT_ISSUED_DOCUMENT" to listOf("tax", "council", "government", "certificate of residence", "residence certificate"),
        "UTILITY_BILL" to listOf("utility", "electricity", "water", "gas", "internet", "telephone", "bill")
    )

    private val isoDate = Regex("\\b(\\d{4})-(\\d{2})-(\\d{2})\\b")
    private val dayFirstDate = Regex("\\b(\\d{2})/(\\d{2})/(\\d{4})\\b")

    /** Reads one proof-of-address upload ([parts]: the multipart form's parts) and moves the session on when it passes. */
    fun upload(backend: BackendStandIn, session: BackendStandIn.Session, parts: Map<String, ByteArray>?): MockResponse {
        if (session.currentStep != "PROOF_OF_ADDRESS") return backend.detail(400, "Proof of address is not the current step.")
        if (parts == null) return backend.detail(400, "A multipart form is required.")
        for (field in listOf("document_mimetype", "locale", "document")) {
            if (parts[field] == null) return backend.detail(400, "$field is required.")
        }
        val mimeType = String(parts.getValue("document_mimetype"))
        if (mimeType !in mimeTypes) return backend.detail(400, "$mimeType documents are not accepted.")
        if (!readerAvailable) return backend.detail(503, "The document reader is unavailable.")
        val document = parts.getValue("document")
        val read: String
        var kind: String? = null
        var issued: LocalDate? = null
        if (mimeType == "application/pdf") {
            val pdf = PdfDocumentCheck(document)
            if (!pdf.isPdf) return backend.detail(400, "COULD_NOT_RECOGNIZE_DOCUMENT")
            val password = parts["document_password"]?.let { String(it) }
            when {
                !pdf.isEncrypted -> read = "pdf"
                password == null -> return backend.detail(400, "pdf_password_required: the document is encrypted.")
                !pdf.opensWith(password) -> return backend.detail(400, "The PDF password is incorrect: it could not be decrypted.")
                else -> read = "pdf (decrypted)"
            }
            val text = PdfText.of(if (password != null && pdf.isEncrypted) pdf.decrypted(password)!! else document).lowercase()
            kind = kindWords.entries.firstOrNull { (_, words) -> words.any { it in text } }?.key
                ?: return backend.detail(400, "POA_DOCUMENT_NOT_SUPPORTED")
            if (kind !in acceptedKinds(session.workflow)) return backend.detail(400, "POA_DOCUMENT_NOT_SUPPORTED")
            issued = issueDate(text) ?: pdf.creationDate?.let(::parse) ?: return backend.detail(400, "UNABLE_TO_EXTRACT_ISSUE_DATE")
            val today = LocalDate.now()
            if (issued.isAfter(today)) return backend.detail(400, "FUTURE_ISSUE_DATE")
            val months = ageMonths(session.workflow, kind)
            if (issued.plusMonths(months.toLong()).isBefore(today)) {
                return backend.json(400, mapOf("detail" to "POA_DOCUMENT_EXPIRED", "max_age_months" to months))
            }
        } else {
            // The stand-in reads no text from pixels: an image is taken once it decodes
            val image = javax.imageio.ImageIO.read(document.inputStream()) ?: return backend.detail(400, "COULD_NOT_RECOGNIZE_DOCUMENT")
            read = "${image.width}x${image.height}"
        }
        uploads.getOrPut(session.id) { CopyOnWriteArrayList() }.add(mapOf("kind" to kind, "issued" to issued, "read" to read, "mime_type" to mimeType))
        println("[backend] proof of address ${kind ?: "image"} issued ${issued ?: "?"} read: $read")
        backend.advance(session)
        return backend.json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    /** The kinds some country of the workflow accepts; every kind when it sets no rules. */
    private fun acceptedKinds(workflow: BackendStandIn.Workflow): Set<String> =
        workflow.poaDocumentsAllowed?.values?.flatMap { rules -> rules.filterValues { it["enabled"] == true }.keys }?.toSet()
            ?: kindWords.keys

    /** The longest age a country accepting [kind] allows (the upload does not say its country). */
    private fun ageMonths(workflow: BackendStandIn.Workflow, kind: String): Int =
        workflow.poaDocumentsAllowed?.values?.mapNotNull { rules -> rules[kind]?.takeIf { it["enabled"] == true }?.get("age_months") as? Number }
            ?.maxOfOrNull { it.toInt() } ?: DEFAULT_AGE_MONTHS

    /** The first date the text shows (2026-11-30 or 30/11/2026). */
    private fun issueDate(text: String): LocalDate? =
        isoDate.find(text)?.value?.let(::parse)
            ?: dayFirstDate.find(text)?.destructured?.let { (day, month, year) -> parse("$year-$month-$day") }

    private fun parse(date: String): LocalDate? = try {
        LocalDate.parse(date)
    } catch (_: DateTimeParseException) {
        null
    }
}
