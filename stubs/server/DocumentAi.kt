// Part of the backend stand-in: POST /v3/document-ai/documents/ (multipart: document_key, locale,
// document) takes one of the documents that the session's Document AI step asks for. The file's type
// is what its bytes are (PDF, JPEG, PNG, WebP, TIFF) and must be one the document allows; it must be
// readable (an image that decodes and is not blank; a PDF that is not encrypted and has a page); and
// each of the document's fields must be found in its text: the text a PDF draws, matched by the
// field's name with spaces for underscores (an image carries no text this stand-in can read, so its
// fields are not checked). A refused upload uses one of the document's attempts and answers the
// reasons, the missing fields and the retries left; once none is left the document is refused
// outright. A file over 10 MB is refused before it is read (413). Each accepted document is kept on
// the session; the last one moves the session to its next step.
package server

import java.util.concurrent.ConcurrentHashMap
import java.util.zip.Inflater
import javax.imageio.ImageIO
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import okio.Buffer

internal object DocumentAi {
    const val MAX_FILE_BYTES = 10 * 1024 * 1024
    private const val DEFAULT_ATTEMPTS = 3

    /** The accepted documents of each session (by session id): document key → what was read of it. */
    val uploads: MutableMap<String, MutableMap<String, Map<String, Any?>>> = ConcurrentHashMap()

    /** The refused uploads of each session (by session id) per document key. */
    private val refusals = ConcurrentHashMap<String, MutableMap<String, Int>>()

    /** Extensions as the step's allowed types may name them, and the types they stand for. */
    private val extensionTypes = mapOf(
        "pdf" to "application/pdf", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png",
        "webp" to "image/webp", "tif" to "image/tiff", "tiff" to "image/tiff"
    )
    private val defaultTypes = listOf("application/pdf", "image/jpeg", "image/png", "image/webp")

    fun upload(backend: BackendStandIn, session: BackendStandIn.Session, request: RecordedRequest): MockResponse {
        if (session.currentStep != "DOCUMENT_AI") return backend.detail(400, "Document AI is not the current step.")
        if ((request.body?.size ?: 0) > MAX_FILE_BYTES) return backend.detail(413, "The document is larger than 10 MB.")
        val parts = backend.multipart(request) ?: return backend.detail(400, "A multipart form is required.")
        for (field in listOf("document_key", "locale", "document")) {
            if (parts[field] == null) return backend.detail(400, "$field is required.")
        }
        val key = String(parts.getValue("document_key"))
        val documents = session.workflow.documentAiDocuments.orEmpty()
        val document = documents.firstOrNull { it["document_key"] == key }
            ?: return backend.detail(400, "$key is not a document of this session.")
        val accepted = uploads.getOrPut(session.id) { ConcurrentHashMap() }
        val refused = refusals.getOrPut(session.id) { ConcurrentHashMap() }
        val attempts = (document["max_attempts"] as? Number)?.toInt() ?: DEFAULT_ATTEMPTS
        if ((refused[key] ?: 0) >= attempts) return backend.detail(400, "No attempts are left for $key.")

        val file = parts.getValue("document")
        val type = typeOf(file)
        val allowed = allowedTypes(document)
        val read = if (type != null && type in allowed) read(file, type) else null
        val text = (read?.get("text") as? String)?.lowercase()
        val missing = if (text == null) emptyList() else (document["fields"] as? List<*>).orEmpty().map { it.toString() }
            .filter { field -> field.replace('_', ' ').lowercase() !in text }
        val reasons = when {
            type == null || type !in allowed -> listOf("DOCUMENT_AI_UNSUPPORTED_FILE")
            read == null -> listOf("DOCUMENT_AI_UNREADABLE_DOCUMENT")
            missing.isNotEmpty() -> listOf("DOCUMENT_AI_MISSING_REQUIRED_FIELDS")
            else -> emptyList()
        }
        if (reasons.isNotEmpty()) {
            val count = (refused[key] ?: 0) + 1
            refused[key] = count
            println("[backend] document AI refused $key ($type): $reasons $missing")
            return backend.json(200, mapOf(
                "valid" to false, "next_step" to session.currentStep, "status" to session.status,
                "uploaded_document_keys" to documents.mapNotNull { it["document_key"] as? String }.filter { it in accepted },
                "rejection" to mapOf("reasons" to reasons, "missing_fields" to missing, "retries_left" to attempts - count)
            ))
        }
        accepted[key] = read!! + ("type" to type)
        println("[backend] document AI took $key ($type): ${read.filterKeys { it != "text" }}")
        val keys = documents.mapNotNull { it["document_key"] as? String }
        if (keys.all { it in accepted }) backend.advance(session)
        return backend.json(200, mapOf(
            "valid" to true, "next_step" to session.currentStep, "status" to session.status,
            "uploaded_document_keys" to keys.filter { it in accepted }
        ))
    }

    /** The document's allowed types as MIME types (image/jpg read as image/jpeg). */
    private fun allowedTypes(document: Map<String, Any?>): Set<String> {
        val named = (document["allowed_file_types"] as? List<*>).orEmpty().map { it.toString().trim().lowercase() }
        return named.ifEmpty { defaultTypes }.map { value ->
            if ('/' in value) value.replace("image/jpg", "image/jpeg") else extensionTypes[value.removePrefix(".")] ?: "application/$value"
        }.toSet()
    }

    /** The file's type by its first bytes; null for a type Document AI does not read. */
    private fun typeOf(bytes: ByteArray): String? {
        fun at(offset: Int, text: String) = bytes.size >= offset + text.length &&
            String(bytes, offset, text.length, Charsets.ISO_8859_1) == text
        return when {
            at(0, "%PDF-") -> "application/pdf"
            bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() && bytes[2] == 0xFF.toByte() -> "image/jpeg"
            at(0, "\u0089PNG\r\n\u001a\n") -> "image/png"
            at(0, "RIFF") && at(8, "WEBP") -> "image/webp"
            at(0, "II*\u0000") || at(0, "MM\u0000*") -> "image/tiff"
            else -> null
        }
    }

    /** What can be read of the file; null when it cannot be read. */
    private fun read(bytes: ByteArray, type: String): Map<String, Any?>? = when (type) {
        "application/pdf" -> {
            val pdf = PdfDocumentCheck(bytes)
            val content = String(bytes, Charsets.ISO_8859_1)
            val pages = Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(content).count()
            if (!pdf.isPdf || pdf.isEncrypted || pages == 0) null else mapOf("pages" to pages, "text" to PdfText.of(bytes))
        }
        "image/webp" -> {
            // No WebP decoder is served here: its header must name a VP8 bitstream
            val text = String(bytes, Charsets.ISO_8859_1)
            if (text.length > 16 && text.substring(12, 15) == "VP8") mapOf("image" to "webp") else null
        }
        else -> {
            val image = runCatching { ImageIO.read(bytes.inputStream()) }.getOrNull()
            if (image == null || blank(image)) null else mapOf("image" to "${image.width}x${image.height}")
        }
    }

    /** An image of one shade shows nothing to read: its pixels' brightness hardly varies. */
    private fun blank(image: java.awt.image.BufferedImage): Boolean {
        var low = 255
        var high = 0
        val step = maxOf(1, minOf(image.width, image.height) / 64)
        for (y in 0 until image.height step step) for (x in 0 until image.width step step) {
            val rgb = image.getRGB(x, y)
            val brightness = (((rgb shr 16) and 0xFF) * 299 + ((rgb shr 8) and 0xFF) * 587 + (rgb and 0xFF) * 114) / 1000
            low = minOf(low, brightness)
            high = maxOf(high, brightness)
        }
        return high - low < 24
    }
}

/**
 * The text a PDF draws: the strings its content streams show (Tj, TJ, ' and "), a stream
 * inflated where its filter is FlateDecode, one line per text object.
 */
internal object PdfText {
    private val stream = Regex("\\bstream\\r?\\n")
    private val textObject = Regex("\\bBT\\b(.*?)\\bET\\b", RegexOption.DOT_MATCHES_ALL)
    private val shown = Regex("\\((?:\\\\.|[^\\\\)])*\\)|<([0-9A-Fa-f\\s]*)>")

    fun of(bytes: ByteArray): String {
        val pdf = String(bytes, Charsets.ISO_8859_1)
        val lines = mutableListOf<String>()
        for (match in stream.findAll(pdf)) {
            val start = match.range.last + 1
            val end = pdf.indexOf("endstream", start).takeIf { it >= 0 } ?: continue
            // The stream's dictionary: from its object's start to the keyword
            val dictionary = pdf.substring(maxOf(0, pdf.lastIndexOf(" obj", match.range.first)), match.range.first)
            val raw = bytes.copyOfRange(start, end)
            val content = if ("/FlateDecode" in dictionary) inflate(raw) ?: continue else raw
            for (text in textObject.findAll(String(content, Charsets.ISO_8859_1))) {
                lines += shown.findAll(text.groupValues[1]).joinToString("") { string ->
                    if (string.value.startsWith("(")) unescape(string.value.substring(1, string.value.length - 1))
                    else string.groupValues[1].filterNot(Char::isWhitespace).chunked(2).map { it.toInt(16).toChar() }.joinToString("")
                }
            }
        }
        return lines.joinToString("\n")
    }

    private fun inflate(data: ByteArray): ByteArray? = runCatching {
        val inflater = Inflater().apply { setInput(data) }
        val out = Buffer()
        val chunk = ByteArray(4096)
        while (!inflater.finished()) {
            val n = inflater.inflate(chunk)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(chunk, 0, n)
        }
        out.readByteArray()
    }.getOrNull()

    private fun unescape(s: String): String = buildString {
        var i = 0
        while (i < s.length) {
            val c = s[i++]
            if (c != '\\' || i >= s.length) { append(c); continue }
            when (val e = s[i++]) {
                'n' -> append('\n'); 'r' -> append('\r'); 't' -> append('\t')
                'b' -> append('\b'); 'f' -> append('\u000c')
                in '0'..'7' -> {
                    var code = e - '0'
                    repeat(2) { if (i < s.length && s[i] in '0'..'7') code = code * 8 + (s[i++] - '0') }
                    append(code.toChar())
                }
                '\n' -> {}
                else -> append(e)
            }
        }
    }
}
