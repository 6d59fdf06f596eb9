// Part of the backend stand-in: what the backend needs to know of an uploaded PDF, read from its bytes
// (no PDF library is served here): whether it is one, whether it is encrypted, and whether a user
// password opens it under the standard security handler, revision 2 (40-bit RC4; PDF 1.7 §7.6.3,
// algorithms 1, 2 and 4), and its streams decrypted. Other revisions are not decrypted here, so no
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
     * The document with each stream decrypted under its object's key (algorithm 1) from the file key
     * that [password] gives; null when the password does not open it. Its text reads as PdfText reads
     * an unprotected document.
     */
    fun decrypted(password: String): ByteArray? {
        val key = userKey(password) ?: return null
        val out = bytes.copyOf()
        for (stream in Regex("\\bstream\r?\n").findAll(text)) {
            val header = Regex("(\\d+)\\s+(\\d+)\\s+obj\\b").findAll(text.substring(0, stream.range.first)).lastOrNull() ?: continue
            val dictionary = text.substring(header.range.last + 1, stream.range.first)
            val start = stream.range.last + 1
            val length = Regex("/Length\\s+(\\d+)(?!\\d)(?!\\s+\\d+\\s+R)").find(dictionary)?.groupValues?.get(1)?.toInt()
            val end = length?.let { start + it }?.takeIf { it <= bytes.size } ?: text.indexOf("endstream", start).takeIf { it >= 0 } ?: continue
            val objectKey = objectKey(key, header.groupValues[1].toInt(), header.groupValues[2].toInt())
            rc4(objectKey, bytes.copyOfRange(start, end)).copyInto(out, start)
        }
        return out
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

        private fun hex(value: String?): ByteArray? =
            value?.takeIf { it.length % 2 == 0 }?.chunked(2)?.map { it.toInt(16).toByte() }?.toByteArray()
    }
}
