// Stand-in for the contactless chip of an electronic passport (ICAO Doc 9303) that the phone's NFC
// reader talks to through IsoDep: no chip can be had here. It holds the files a chip holds (DG1 with the
// MRZ, DG2 with the face, DG7 with the signature, DG11 with more personal details and the SOD that
// signs their hashes), each built with JMRTD's own file classes from the data the caller names, and
// answers APDUs as a BAC-only chip does: the ICAO applet, GET CHALLENGE, MUTUAL AUTHENTICATE with keys
// from the MRZ (document number, birth and expiry dates), then SELECT and READ BINARY under 3DES
// secure messaging. It offers no EF.CardAccess, so a reader trying PACE first falls back to BAC.
// Robolectric's IsoDep shadow (src/start/java/host/IsoDepStandIn.java) hands it the reader's APDUs.
package host

import android.nfc.Tag
import android.nfc.TagLostException
import android.os.Bundle
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.imageio.ImageIO
import net.sf.scuba.data.Gender
import net.sf.scuba.smartcards.CommandAPDU
import okhttp3.tls.HeldCertificate
import org.jmrtd.PassportService
import org.jmrtd.Util
import org.jmrtd.lds.DisplayedImageInfo
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.DG7File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo

class PassportChip(
    /** The MRZ fields; dates as yyMMdd, countries as alpha-3. */
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String,
    val surname: String,
    val givenNames: String,
    val nationality: String,
    val gender: Gender,
    portrait: BufferedImage,
    signature: BufferedImage? = null,
    placeOfBirth: String? = null,
    /** The chip leaves the reader's field after answering this many APDUs (the passport is pulled away). */
    private val leavesFieldAfter: Int? = null,
    /** The document signer whose key signs the SOD: the issuing state's, unless the chip is forged. */
    signer: HeldCertificate = documentSigner,
) {
    private val files: Map<Short, ByteArray>

    init {
        val mrz = MRZInfo.createTD3MRZInfo("P<", nationality, surname, givenNames, documentNumber, nationality, dateOfBirth, gender, dateOfExpiry, "")
        val face = jpeg(portrait)
        val faceImage = FaceImageInfo(
            gender, FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED, FaceImageInfo.EXPRESSION_UNSPECIFIED.toInt(),
            IntArray(3), IntArray(3), FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL, FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, 0, 0, 0,
            arrayOf(), portrait.width, portrait.height, face.inputStream(), face.size, FaceImageInfo.IMAGE_DATA_TYPE_JPEG,
        )
        val groups = linkedMapOf(
            1 to DG1File(mrz).encoded,
            2 to DG2File(listOf(FaceInfo(listOf(faceImage)))).encoded,
        )
        if (signature != null) groups[7] = DG7File(listOf(DisplayedImageInfo(DisplayedImageInfo.TYPE_SIGNATURE_OR_MARK, jpeg(signature)))).encoded
        val birth = SimpleDateFormat("yyMMdd", Locale.ROOT).parse(dateOfBirth)
        groups[11] = DG11File(
            "$surname<<${givenNames.replace(' ', '<')}", null, null, birth, placeOfBirth?.let { listOf(it) }, null,
            null, null, null, null, null, null, null,
        ).encoded
        val sha256 = MessageDigest.getInstance("SHA-256")
        val hashes = groups.mapValues { sha256.digest(it.value) }
        val sod = SODFile("SHA-256", "SHA256withECDSA", hashes, signer.keyPair.private, signer.certificate)
        files = groups.mapKeys { (number, _) -> (0x0100 + number).toShort() } + (PassportService.EF_SOD to sod.encoded)
    }

    /** The tag the reader discovers for this chip; the IsoDep shadow finds the chip again by its id. */
    val tag: Tag = Tag.createMockTag(ByteArray(7).also { random.nextBytes(it) }, intArrayOf(ISO_DEP), arrayOf(Bundle()), 0L)
        .also { chips[it.id.toList()] = this }

    private val answered = AtomicInteger()
    private var appletSelected = false
    private var challenge: ByteArray? = null
    private var session: Session? = null
    private var selected: ByteArray? = null

    /** The MRZ's document number, birth and expiry dates, each with its check digit: the key a reader needs. */
    val mrzKey: String
        get() = MRZInfo.createTD3MRZInfo("P<", nationality, surname, givenNames, documentNumber, nationality, dateOfBirth, gender, dateOfExpiry, "")
            .toString().lines()[1].let { line -> line.substring(0, 10) + line.substring(13, 20) + line.substring(21, 28) }

    /** Answers one APDU; a chip that has left the field answers nothing, as the reader sees a lost tag. */
    @Synchronized
    fun transceive(bytes: ByteArray): ByteArray {
        if (leavesFieldAfter != null && answered.get() >= leavesFieldAfter) throw TagLostException("Tag was lost.")
        answered.incrementAndGet()
        val command = CommandAPDU(bytes)
        return if (command.cla and 0x0C == 0x0C) secured(command) else plain(command)
    }

    private fun plain(command: CommandAPDU): ByteArray = when (command.ins) {
        INS_SELECT -> if (command.p1 == 0x04 && command.data.contentEquals(ICAO_APPLET)) {
            appletSelected = true
            session = null
            status(SW_OK)
        } else status(SW_FILE_NOT_FOUND)
        INS_GET_CHALLENGE -> if (appletSelected) ByteArray(8).also { random.nextBytes(it); challenge = it } + status(SW_OK) else status(SW_CONDITIONS)
        INS_MUTUAL_AUTHENTICATE -> mutualAuthenticate(command.data)
        INS_READ_BINARY -> status(SW_SECURITY)
        else -> status(SW_INS_NOT_SUPPORTED)
    }

    /** BAC: the reader proves it knows the MRZ key; both sides derive the session keys. */
    private fun mutualAuthenticate(data: ByteArray): ByteArray {
        val rndIcc = challenge ?: return status(SW_CONDITIONS)
        challenge = null
        if (data.size != 40) return status(SW_WRONG_LENGTH)
        val seed = Util.computeKeySeed(documentNumber, dateOfBirth, dateOfExpiry, "SHA-1", true)
        val kEnc = Util.deriveKey(seed, Util.ENC_MODE)
        val kMac = Util.deriveKey(seed, Util.MAC_MODE)
        val eIfd = data.copyOfRange(0, 32)
        if (!mac(kMac, Util.pad(eIfd, 8)).contentEquals(data.copyOfRange(32, 40))) return status(SW_AUTHENTICATION_FAILED)
        val s = cipher(Cipher.DECRYPT_MODE, kEnc, eIfd)
        val rndIfd = s.copyOfRange(0, 8)
        if (!s.copyOfRange(8, 16).contentEquals(rndIcc)) return status(SW_AUTHENTICATION_FAILED)
        val kIfd = s.copyOfRange(16, 32)
        val kIcc = ByteArray(16).also { random.nextBytes(it) }
        val eIcc = cipher(Cipher.ENCRYPT_MODE, kEnc, rndIcc + rndIfd + kIcc)
        val sessionSeed = ByteArray(16) { (kIfd[it].toInt() xor kIcc[it].toInt()).toByte() }
        session = Session(
            Util.deriveKey(sessionSeed, Util.ENC_MODE), Util.deriveKey(sessionSeed, Util.MAC_MODE),
            java.nio.ByteBuffer.wrap(rndIcc.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8)).long,
        )
        return eIcc + mac(kMac, Util.pad(eIcc, 8)) + status(SW_OK)
    }

    /** A command under secure messaging: its MAC checked, its data decrypted, its answer sealed the same way. */
    private fun secured(command: CommandAPDU): ByteArray {
        val sm = session ?: return status(SW_SM_MISSING)
        val objects = dataObjects(command.data)
        val do87 = objects[0x87]
        val do97 = objects[0x97]
        val cc = objects[0x8E] ?: return status(SW_SM_MISSING).also { session = null }
        sm.ssc++
        val header = Util.pad(byteArrayOf(command.cla.toByte(), command.ins.toByte(), command.p1.toByte(), command.p2.toByte()), 8)
        val macInput = sm.counter() + header + (do87?.let { encode(0x87, it) } ?: ByteArray(0)) + (do97?.let { encode(0x97, it) } ?: ByteArray(0))
        if (!mac(sm.kMac, Util.pad(macInput, 8)).contentEquals(cc)) return status(SW_SM_WRONG).also { session = null }
        val data = do87?.let { Util.unpad(cipher(Cipher.DECRYPT_MODE, sm.kEnc, it.copyOfRange(1, it.size))) } ?: ByteArray(0)
        val expected = do97?.fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) }?.let { if (it == 0) 256 else it } ?: 0
        val (answer, sw) = when (command.ins) {
            INS_SELECT -> if (command.p1 == 0x02 && data.size == 2 && files.containsKey(fid(data))) {
                selected = data
                ByteArray(0) to SW_OK
            } else ByteArray(0) to SW_FILE_NOT_FOUND
            INS_READ_BINARY -> {
                val file = selected?.let { files[fid(it)] }
                val offset = ((command.p1 and 0x7F) shl 8) or command.p2
                when {
                    file == null -> ByteArray(0) to SW_NO_FILE_SELECTED
                    offset > file.size -> ByteArray(0) to SW_WRONG_PARAMETERS
                    else -> file.copyOfRange(offset, minOf(file.size, offset + expected)) to SW_OK
                }
            }
            else -> ByteArray(0) to SW_INS_NOT_SUPPORTED
        }
        sm.ssc++
        val response87 = if (answer.isEmpty()) ByteArray(0) else encode(0x87, byteArrayOf(1) + cipher(Cipher.ENCRYPT_MODE, sm.kEnc, Util.pad(answer, 8)))
        val response99 = encode(0x99, status(sw))
        val responseMac = mac(sm.kMac, Util.pad(sm.counter() + response87 + response99, 8))
        return response87 + response99 + encode(0x8E, responseMac) + status(sw)
    }

    private class Session(val kEnc: SecretKey, val kMac: SecretKey, var ssc: Long) {
        fun counter(): ByteArray = java.nio.ByteBuffer.allocate(8).putLong(ssc).array()
    }

    companion object {
        private const val ISO_DEP = 3
        private const val INS_SELECT = 0xA4
        private const val INS_GET_CHALLENGE = 0x84
        private const val INS_MUTUAL_AUTHENTICATE = 0x82
        private const val INS_READ_BINARY = 0xB0
        private const val SW_OK = 0x9000
        private const val SW_AUTHENTICATION_FAILED = 0x6300
        private const val SW_WRONG_LENGTH = 0x6700
        private const val SW_SM_MISSING = 0x6987
        private const val SW_SM_WRONG = 0x6988
        private const val SW_SECURITY = 0x6982
        private const val SW_NO_FILE_SELECTED = 0x6986
        private const val SW_CONDITIONS = 0x6985
        private const val SW_FILE_NOT_FOUND = 0x6A82
        private const val SW_WRONG_PARAMETERS = 0x6B00
        private const val SW_INS_NOT_SUPPORTED = 0x6D00
        private val ICAO_APPLET = byteArrayOf(0xA0.toByte(), 0, 0, 2, 0x47, 0x10, 1)
        private val random = SecureRandom()
        private val chips = ConcurrentHashMap<List<Byte>, PassportChip>()

        /** The issuing state's document signer, whose key signs every chip's SOD. */
        val documentSigner: HeldCertificate by lazy { HeldCertificate.Builder().commonName("Document Signer (stand-in)").ecdsa256().build() }

        /** The chip behind a discovered tag, while it is one this stand-in made. */
        @JvmStatic
        fun of(tag: Tag?): PassportChip? = tag?.let { chips[it.id.toList()] }

        private fun jpeg(image: BufferedImage): ByteArray {
            val rgb = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
            rgb.createGraphics().apply { drawImage(image, 0, 0, null) }.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(rgb, "jpg", it) }.toByteArray()
        }

        private fun status(sw: Int) = byteArrayOf((sw shr 8).toByte(), sw.toByte())

        private fun fid(bytes: ByteArray): Short = (((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)).toShort()

        private fun cipher(mode: Int, key: SecretKey, data: ByteArray): ByteArray =
            Cipher.getInstance("DESede/CBC/NoPadding", Util.getBouncyCastleProvider())
                .apply { init(mode, key, IvParameterSpec(ByteArray(8))) }.doFinal(data)

        private fun mac(key: SecretKey, data: ByteArray): ByteArray =
            Mac.getInstance("ISO9797Alg3Mac", Util.getBouncyCastleProvider()).apply { init(key) }.doFinal(data)

        /** A BER-TLV data object with a one-byte tag. */
        private fun encode(tag: Int, value: ByteArray): ByteArray {
            val length = when {
                value.size < 0x80 -> byteArrayOf(value.size.toByte())
                value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
                else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
            }
            return byteArrayOf(tag.toByte()) + length + value
        }

        /** The data objects of a secure-messaging command by their one-byte tags. */
        private fun dataObjects(data: ByteArray): Map<Int, ByteArray> {
            val objects = mutableMapOf<Int, ByteArray>()
            var i = 0
            while (i < data.size) {
                val tag = data[i++].toInt() and 0xFF
                var length = data[i++].toInt() and 0xFF
                if (length == 0x81) length = data[i++].toInt() and 0xFF
                else if (length == 0x82) length = ((data[i++].toInt() and 0xFF) shl 8) or (data[i++].toInt() and 0xFF)
                objects[tag] = data.copyOfRange(i, i + length)
                i += length
            }
            return objects
        }
    }
}
