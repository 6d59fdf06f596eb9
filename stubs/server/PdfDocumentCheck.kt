// Part of the backend stand-in: what the backend needs to know of an uploaded PDF, read from its bytes
// (no PDF library is served here): whether it is one, whether it is encrypted, and whether a user
// password opens it under the standard security handler, revision 2 (40-bit RC4; PDF 1.7 §7.6.3,
// algorithms 2 and 4). Other revisions are not decrypted here, so no password opens them.
package server

import java.security.MessageDigest

class PdfDocumentCheck(private val bytes: ByteArray) {
    private val text = String(bytes, Charsets.ISO_8859_1)

    val isPdf: Boolean get() = text.startsWith("%PDF-")

    val isEncrypted: Boolean get() = text.contains("/Encrypt")

    /** Whether [password] is the document's user password (algorithm 6: its U entry recomputed). */
    fun opensWith(password: String): Boolean {
        val dictionary = Regex("/Filter\\s*/Standard.*?>>", RegexOption.DOT_MATCHES_ALL).find(text)?.value ?: return false
        val revision = Regex("/R\\s+(\\d+)").find(dictionary)?.groupValues?.get(1)?.toInt() ?: return false
        if (revision != 2) return false
        val owner = hex(Regex("/O\\s*<([0-9A-Fa-f]+)>").find(dictionary)?.groupValues?.get(1)) ?: return false
        val user = hex(Regex("/U\\s*<([0-9A-Fa-f]+)>").find(dictionary)?.groupValues?.get(1)) ?: return false
        val permissions = Regex("/P\\s+(-?\\d+)").find(dictionary)?.groupValues?.get(1)?.toInt() ?: return false
        val id = hex(Regex("/ID\\s*\\[\\s*<([0-9A-Fa-f]+)>").find(text)?.groupValues?.get(1)) ?: return false
        val key = fileKey(password.toByteArray(Charsets.ISO_8859_1), owner, permissions, id)
        return rc4(key, PAD).contentEquals(user)
    }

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

        private fun hex(value: String?): ByteArray? =
            value?.takeIf { it.length % 2 == 0 }?.chunked(2)?.map { it.toInt(16).toByte() }?.toByteArray()
    }
}
