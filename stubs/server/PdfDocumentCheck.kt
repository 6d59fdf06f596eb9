// Part of the backend stand-in: what the backend needs to know of an uploaded PDF, read from its bytes
// (no PDF library is served here): whether it is one, whether it is encrypted, and whether a user
// password opens it under the standard security handler, revision 2 (40-bit RC4; PDF 1.7 §7.6.3,
// algorithms 1, 2 and 4), and the text its pages show. Other revisions are not decrypted here, so no
// password opens them.
package server

import java.security.MessageDigest

class PdfDocumentCheck(private val bytes: ByteArray) {
    private val text = String(bytes, Charsets.ISO_8859_1)

    val isPdf: Boolean get() = text.startsWith("%PDF-")

    val isEncrypted: Boolean get() = text.contains("/Encrypt")

    /** Whether [password] is the document's user password (algorithm 6: its U entry recomputed). */
    fun opensWith(password: String): Boolean = userKey(password) != null

    /** The file key that [password] gives, when it is the document's user password; null otherwise. */
    fun userKey(password: String): ByteArray? {
        val dictionary = Regex("/Filter\\s*/Standard.*?>>", RegexOption.DOT_MATCHES_ALL).find(text)?.value ?: return null
        val revision = Regex("/R\\s+(\\d+)").find(dictionary)?.groupValues?.get(1)?.toInt() ?: return null
        if (revision != 2) return null
        val owner = hex(Regex("/O\\s*<([0-9A-Fa-f]+)>").find(dictionary)?.groupValues?.get(1)) ?: return null
        val user = hex(Regex("/U\\s*<([0-9A-Fa-f]+)>").find(dictionary)?.groupValues?.get(1)) ?: return null
        val permissions = Regex("/P\\s+(-?\\d+)").find(dictionary)?.groupValues?.get(1)?.toInt() ?: return null
        val id = hex(Regex("/ID\\s*\\[\\s*<([0-9A-Fa-f]+)>").find(text)?.groupValues?.get(1)) ?: return null
        val key = fileKey(password.toByteArray(Charsets.ISO_8859_1), owner, permissions, id)
        return key.takeIf { rc4(it, PAD).contentEquals(user) }
    }

    /**
     * The text on the document's pages: the strings its content streams show, one a line. An encrypted
     * document's streams are read with the file key [password] gives (algorithm 1); FlateDecode streams
     * are inflated. Empty when the password does not open it.
     */
    fun text(password: String? = null): String {
        val key = if (isEncrypted) password?.let(::userKey) ?: return "" else null
        return Regex("(\\d+)\\s+(\\d+)\\s+obj(.*?)endobj", RegexOption.DOT_MATCHES_ALL).findAll(text).mapNotNull { obj ->
            val body = obj.groupValues[3]
            val start = Regex("stream\r?\n").find(body) ?: return@mapNotNull null
            val dictionary = body.substring(0, start.range.first)
            val stream = body.substring(start.range.last + 1)
            val length = Regex("/Length\\s+(\\d+)(?!\\d)(?!\\s+\\d+\\s+R)").find(dictionary)?.groupValues?.get(1)?.toInt()
            var data = (if (length != null && length <= stream.length) stream.take(length) else stream.substringBeforeLast("endstream").trimEnd('\r', '\n'))
                .toByteArray(Charsets.ISO_8859_1)
            if (key != null) data = rc4(objectKey(key, obj.groupValues[1].toInt(), obj.groupValues[2].toInt()), data)
            if (dictionary.contains("/FlateDecode")) data = inflate(data) ?: return@mapNotNull null
            Regex("\\(((?:\\\\.|[^\\\\)])*)\\)").findAll(String(data, Charsets.ISO_8859_1)).joinToString("\n") { shown ->
                shown.groupValues[1].replace(Regex("\\\\(.)")) { it.groupValues[1] }
            }
        }.joinToString("\n")
    }

    /** The date (yyyy-MM-dd) the document's information dictionary says it was made, when it is readable. */
    val creationDate: String?
        get() = if (isEncrypted) null else Regex("/CreationDate\\s*\\(D:(\\d{4})(\\d{2})(\\d{2})").find(text)?.destructured
            ?.let { (year, month, day) -> "$year-$month-$day" }

    companion object {
        /** The padding string of algorithm 2. */
        val PAD: ByteArray = intArrayOf(
            0x28, 0xBF, 0x4E, 0x5E, 0x4E, 0x75, 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56, 0xFF, 0xFA, 0x01, 0x08,
            0x2E, 0x2E, 0x00, 0xB6, 0xD0, 0x68, 0x3E, 0x80, 0x2F, 0x0C, 0xA9, 0xFE, 0x64, 0x53, 0x69, 0x7A
        ).map { it.toByte() }.toByteArray()

        /** Algorithm 2 for revision 2: the 5-byte file key. */
        fun fileKey(password: ByteArray, owner: ByteArray, permissions: Int, id: ByteArray): ByteArray {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update((password.take(32) + PAD.take(32 - minOf(32, password.size))).toByteArray())
            md5.update(owner)
            md5.update(byteArrayOf(permissions.toByte(), (permissions shr 8).toByte(), (permissions shr 16).toByte(), (permissions shr 24).toByte()))
            md5.update(id)
            return md5.digest().copyOf(5)
        }

        /** RC4 of [data] under [key]. */
        fun rc4(key: ByteArray, data: ByteArray): ByteArray {
            val s = IntArray(256) { it }
            var j = 0
            for (i in 0 until 256) {
                j = (j + s[i] + (key[i % key.size].toInt() and 0xFF)) and 0xFF
                s[i] = s[j].also { s[j] = s[i] }
            }
            var a = 0
            var b = 0
            return ByteArray(data.size) { n ->
                a = (a + 1) and 0xFF
                b = (b + s[a]) and 0xFF
                s[a] = s[b].also { s[b] = s[a] }
                (data[n].toInt() xor s[(s[a] + s[b]) and 0xFF]).toByte()
            }
        }

        /** Algorithm 1: the key of object [number], generation [generation]. */
        fun objectKey(fileKey: ByteArray, number: Int, generation: Int): ByteArray {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(fileKey)
            md5.update(byteArrayOf(number.toByte(), (number shr 8).toByte(), (number shr 16).toByte(), generation.toByte(), (generation shr 8).toByte()))
            return md5.digest().copyOf(minOf(fileKey.size + 5, 16))
        }

        private fun inflate(data: ByteArray): ByteArray? = try {
            java.util.zip.InflaterInputStream(data.inputStream()).readBytes()
        } catch (_: java.io.IOException) {
            null
        }

        private fun hex(value: String?): ByteArray? =
            value?.takeIf { it.length % 2 == 0 }?.chunked(2)?.map { it.toInt(16).toByte() }?.toByteArray()
    }
}
