// Part of the backend stand-in: the NFC step. POST /v1/kyc/epassport/ checks what the app read from a
// document's chip as a verification backend does (passive authentication): the SOD must be signed by a
// document signer it trusts, the hash of every data group sent must match the one the SOD holds, DG1
// must carry the MRZ of the session's document (its MRZ key) and DG2 a face image. Accepted data is kept
// on the session and moves it on. POST /v1/kyc/epassport/skip/ moves the session past the step when
// its workflow allows skipping it.
package server

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import mockwebserver3.MockResponse
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File

object Epassport {
    /** The document signers whose SODs the backend trusts (its masterlist). */
    val trustedSigners: List<X509Certificate> by lazy { listOf(host.PassportChip.documentSigner.certificate) }

    /** What each session's accepted chip said: holder, document number, nationality, groups read. */
    val reads: MutableMap<String, Map<String, Any?>> = ConcurrentHashMap()

    private val groupNumbers = mapOf("dg1" to 1, "dg2" to 2, "dg7" to 7, "dg11" to 11)

    fun upload(backend: BackendStandIn, session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep != "NFC") return backend.detail(400, "NFC is not the current step.")
        val dgs = body?.get("dgs") as? Map<*, *> ?: return backend.detail(400, "dgs is required.")
        val groups = groupNumbers.mapNotNull { (name, number) -> (dgs[name] as? String)?.let { number to hex(it) } }.toMap()
        if (groups.values.any { it == null }) return backend.detail(400, "The data groups must be hex strings.")
        val bytes = groups.mapValues { it.value!! }
        val dg1 = bytes[1] ?: return backend.detail(400, "DG1 is required.")
        val dg2 = bytes[2] ?: return backend.detail(400, "DG2 is required.")
        val sodBytes = (body["sod"] as? String)?.let { hex(it) } ?: return backend.detail(400, "sod is required.")
        val sod = try {
            SODFile(ByteArrayInputStream(sodBytes))
        } catch (e: Exception) {
            return backend.detail(400, "The SOD could not be read.")
        }
        val signer = sod.docSigningCertificate
        if (signer == null || trustedSigners.none { it == signer }) return backend.detail(400, "The SOD is not signed by a trusted document signer.")
        val signed = try {
            Signature.getInstance(sod.digestEncryptionAlgorithm).run {
                initVerify(signer)
                update(sod.eContent)
                verify(sod.encryptedDigest)
            }
        } catch (e: Exception) {
            false
        }
        if (!signed) return backend.detail(400, "The SOD signature does not verify.")
        val digest = MessageDigest.getInstance(sod.digestAlgorithm)
        for ((number, data) in bytes) {
            val expected = sod.dataGroupHashes[number]
            if (expected == null || !expected.contentEquals(digest.digest(data))) {
                return backend.detail(400, "DATA_INCONSISTENT: DG$number does not match the document's security object.")
            }
        }
        val mrz = try {
            DG1File(ByteArrayInputStream(dg1)).mrzInfo
        } catch (e: Exception) {
            return backend.detail(400, "DG1 could not be read.")
        }
        val key = mrz.toString().lines()[1].let { it.substring(0, 10) + it.substring(13, 20) + it.substring(21, 28) }
        val expectedKey = session.workflow.mrzKey
        if (expectedKey != null && key != expectedKey) return backend.detail(400, "DOCUMENT_METADATA_MISMATCH: the chip belongs to another document.")
        val faces = try {
            DG2File(ByteArrayInputStream(dg2)).faceInfos.flatMap { it.faceImageInfos }
        } catch (e: Exception) {
            return backend.detail(400, "DG2 could not be read.")
        }
        if (faces.none { it.imageLength > 0 }) return backend.detail(400, "PORTRAIT_IMAGE_NOT_DETECTED")
        reads[session.id] = mapOf(
            "document_number" to mrz.documentNumber, "surname" to mrz.primaryIdentifier,
            "given_names" to mrz.secondaryIdentifier.replace('<', ' ').trim(), "nationality" to mrz.nationality,
            "groups" to bytes.keys.sorted().map { "DG$it" },
        )
        println("[backend] chip of ${mrz.documentNumber} verified: ${reads[session.id]}")
        backend.advance(session)
        return backend.json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    fun skip(backend: BackendStandIn, session: BackendStandIn.Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep != "NFC") return backend.detail(400, "NFC is not the current step.")
        if (body?.get("locale") !is String) return backend.detail(400, "locale is required.")
        if (!session.workflow.allowNfcSkip) return backend.detail(403, "The NFC step cannot be skipped in this verification.")
        backend.advance(session)
        return backend.json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    private fun hex(text: String): ByteArray? =
        if (text.length % 2 != 0 || !text.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) null
        else ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
