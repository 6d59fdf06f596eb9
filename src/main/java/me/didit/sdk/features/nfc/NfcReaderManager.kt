/*
 * Reads an electronic passport chip over NFC and publishes progress, errors and the raw data as
 * StateFlows. startReading checks the MRZ key and the adapter, then puts the activity into reader
 * mode; the platform hands each tag to handleTagDiscovered, which admits one tag at a time and
 * runs processTag on an IO coroutine tagged with the current session number. processTag connects
 * through IsoDep, opens a JMRTD PassportService, tries PACE and falls back to BAC, then
 * readDataGroups reads a fixed list of files into hex strings. stopReading sets a cancel flag and
 * reset also bumps the session counter, so a read already running on the IO thread stops
 * publishing state.
 */
package me.didit.sdk.features.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadPhase
import me.didit.sdk.features.nfc.models.NfcReadProgress
import me.didit.sdk.features.nfc.models.NfcReadResult
import me.didit.sdk.features.nfc.models.toHexString
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey
import org.jmrtd.BACKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo

/**
 * Manages NFC passport reading using reader mode on Android.
 *
 * NFC reading works as follows:
 * 1. Enable reader mode to detect ISO 14443 cards (passports)
 * 2. Connect to the card via IsoDep
 * 3. Authenticate with BAC/PACE using the MRZ key
 * 4. Read data groups (DG1 for MRZ, DG2 for face photo, etc.)
 * 5. Publish the raw data groups and SOD as hex strings
 */
internal class NfcReaderManager {

    /**
     * Set true by startReading and cleared by stopReading, by handleReadError, and when
     * readDataGroups publishes either a result or DataReadFailed.
     */
    private val _isReading = MutableStateFlow(false)
    val isReading: StateFlow<Boolean> = _isReading.asStateFlow()

    /**
     * Phase moves WAITING, AUTHENTICATING, READING, SUCCESS; progress is the fraction of listed
     * files handled, from 0f to 1f.
     */
    private val _progress = MutableStateFlow(NfcReadProgress())
    val progress: StateFlow<NfcReadProgress> = _progress.asStateFlow()

    /**
     * Null while no failure is published; startReading and reset clear it.
     */
    private val _error = MutableStateFlow<NfcError?>(null)
    val error: StateFlow<NfcError?> = _error.asStateFlow()

    /**
     * Non-null only after a read finished with both DG1 and DG2 present.
     */
    private val _readResult = MutableStateFlow<NfcReadResult?>(null)
    val readResult: StateFlow<NfcReadResult?> = _readResult.asStateFlow()

    /**
     * Kept here because processTag runs later on another thread and reads it from this field.
     */
    private var mrzKey: String? = null
    private var currentActivity: Activity? = null
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Volatile because the main thread writes it while the IO coroutine reads it between steps.
     */
    @Volatile private var isCancelled = false

    /** Bumped by startReading and reset; a read whose session differs is stale. */
    @Volatile private var readSession = 0

    /** The session a tag read on ioScope belongs to. */
    private val tagSession = ThreadLocal<Int>()

    /**
     * True once cancelled or when the session captured at launch no longer matches, e.g. a read
     * launched in session 3 turns stale after reset bumps readSession to 4; on a thread where
     * tagSession was never set, get() returns null and the read also counts as stale.
     */
    private fun isStaleRead(): Boolean = isCancelled || tagSession.get() != readSession

    /**
     * Start NFC reading for the given MRZ key.
     *
     * @param currentActivity The current activity for NFC reader mode.
     * @param mrzKey The MRZ key computed from document number + DOB + expiry.
     */
    fun startReading(currentActivity: Activity, mrzKey: String) {
        // An empty key is rejected before any other state changes, so an earlier result, progress
        // and isReading stay as they were.
        if (mrzKey.isEmpty()) {
            _error.value = NfcError.NoMrzKey
            return
        }

        // Flows are cleared before the adapter checks, so a missing or disabled adapter still
        // leaves earlier results cleared and WAITING progress behind.
        this.mrzKey = mrzKey
        this.currentActivity = currentActivity
        _isReading.value = true
        _error.value = null
        _readResult.value = null
        _progress.value = NfcReadProgress(
            progress = 0f,
            currentDataGroup = null,
            phase = NfcReadPhase.WAITING
        )

        // Check NFC availability
        val adapter = NfcAvailability.INSTANCE.getAdapter(currentActivity)
        // No adapter and a disabled adapter are separate errors so the caller can tell the user
        // which one applies.
        if (adapter == null) {
            _error.value = NfcError.NfcNotAvailable
            _isReading.value = false
            return
        }

        if (!adapter.isEnabled) {
            _error.value = NfcError.NfcDisabled
            _isReading.value = false
            return
        }

        nfcAdapter = adapter
        // The bump happens only after the adapter checks pass; it makes any read still running
        // from an earlier session stale, and clearing isProcessingTag lets this session's first
        // tag in even if that old read still holds the flag.
        readSession++
        isCancelled = false
        isProcessingTag.set(false)

        // Enable reader mode for ISO 14443 cards
        adapter.enableReaderMode(
            currentActivity,
            { tag -> handleTagDiscovered(tag) },
            NfcAdapter.FLAG_READER_NFC_A or
                NfcAdapter.FLAG_READER_NFC_B or
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
            Bundle().apply {
                // Presence check delay in milliseconds passed to the platform reader mode.
                putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 10000)
            }
        )

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[NfcReaderManager] Reader mode enabled, waiting for tag...")
        }
    }

    /**
     * Stop NFC reading and disable reader mode.
     */
    fun stopReading() {
        // Only the flag is set here, not readSession, so an in-flight read notices through
        // isStaleRead at its next check and drops its result or error.
        isCancelled = true

        // Failures while disabling reader mode are only logged so that isReading is still cleared.
        try {
            currentActivity?.let { activity ->
                nfcAdapter?.disableReaderMode(activity)
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[NfcReaderManager] Error disabling reader mode: ${e.message}")
            }
        }

        _isReading.value = false
    }

    /**
     * Reset all state.
     */
    fun reset() {
        // reset sets isCancelled back to false at the end, so staleness of a running read then
        // rests on the readSession bump alone.
        stopReading()
        _progress.value = NfcReadProgress()
        _error.value = null
        _readResult.value = null
        mrzKey = null
        currentActivity = null
        nfcAdapter = null
        readSession++
        isProcessingTag.set(false)
        isCancelled = false
    }

    /**
     * Invoked by the platform's reader-mode callback for each discovered tag, not on the main
     * thread.
     */
    private fun handleTagDiscovered(tag: Tag) {
        // Guard against concurrent tag discovery callbacks
        if (!isProcessingTag.compareAndSet(false, true)) {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[NfcReaderManager] Tag discovered but already processing, ignoring")
            }
            return
        }

        // Check if already cancelled
        if (isCancelled) {
            // The flag must be released here because no coroutine will run to release it.
            isProcessingTag.set(false)
            return
        }

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[NfcReaderManager] Tag discovered")
        }

        // asContextElement installs the launch-time readSession into the thread-local on whichever
        // IO thread resumes the coroutine, which is what isStaleRead and the finally block compare
        // against.
        ioScope.launch(tagSession.asContextElement(readSession)) {
            processTag(tag)
        }
    }

    private fun processTag(tag: Tag) {
        val isoDep = IsoDep.get(tag)
        // A tag without IsoDep support cannot carry a passport applet, and it is reported as
        // TagLost.
        if (isoDep == null) {
            _error.value = NfcError.TagLost
            _isReading.value = false
            isProcessingTag.set(false)
            disableReaderMode()
            return
        }

        try {
            // Timeout in milliseconds for each transceive with the chip.
            isoDep.timeout = 30000 // 30 seconds timeout

            // Connect to the card
            isoDep.connect()
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[NfcReaderManager] IsoDep connected, timeout=${isoDep.timeout}ms")
            }

            _progress.value = _progress.value.copy(phase = NfcReadPhase.AUTHENTICATING)

            // Parse MRZ key and create BAC key spec
            val bacKeySpec = parseMrzKey(mrzKey!!)

            // Initialize JMRTD passport service
            val cardService = CardService.getInstance(isoDep)
            cardService.open()

            // The two literal false arguments turn off short file identifiers and MAC checking for
            // this service.
            val passportService = PassportService(
                cardService,
                PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
                PassportService.DEFAULT_MAX_BLOCKSIZE,
                false, // isSFIEnabled
                false  // shouldCheckMAC
            )
            passportService.open()

            // Try PACE first, fall back to BAC
            val usePace = attemptPace(passportService, bacKeySpec)
            passportService.sendSelectApplet(usePace)

            if (!usePace) {
                passportService.doBAC(bacKeySpec)
            }

            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[NfcReaderManager] Authenticated (PACE=$usePace)")
            }

            // Read data groups
            readDataGroups(passportService)

        } catch (e: Exception) {
            // Once stopReading or reset has set isCancelled, or a newer session has started,
            // failures from the interrupted read are not published as errors.
            if (!isStaleRead()) {
                // Required data group failures rethrown from readDataGroups also arrive here.
                handleReadError(e)
            }
        } finally {
            try {
                // Close failures are ignored so the flag and reader-mode cleanup below still run.
                isoDep.close()
            } catch (_: Exception) {}
            // Only a read of the current session releases the flag and disables reader mode; a
            // stale read must not switch off reader mode that a newer startReading enabled.
            if (tagSession.get() == readSession) {
                isProcessingTag.set(false)
                disableReaderMode()
            }
        }
    }

    /**
     * Splits the key from its end, e.g. a 24-character key "X123456785" + "9001012" + "3001014"
     * gives expiry "300101", birth date "900101" and document number "X12345678" with its check
     * digit dropped; it returns a key or throws, never null.
     */
    private fun parseMrzKey(mrzKeyString: String): BACKeySpec? {
        // Key layout: [document number][check][DOB YYMMDD][check][expiry YYMMDD][check]
        // The last 14 chars hold both dates with their check digits; the rest is the document number.

        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[NfcReaderManager] Parsing MRZ key (length=${mrzKeyString.length})")
        }

        // 15 is the 14 date characters plus at least one document character; at exactly 15 the
        // single document character is kept, since there is nothing to strip.
        if (mrzKeyString.length < 15) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcReaderManager] MRZ key too short: ${mrzKeyString.length}")
            }
            throw IllegalArgumentException("MRZ key too short: ${mrzKeyString.length} characters")
        }

        val keyLength = mrzKeyString.length
        val expiryWithCheck = mrzKeyString.substring(keyLength - 7)   // 6 chars + check digit
        val dobWithCheck = mrzKeyString.substring(keyLength - 14, keyLength - 7) // 6 chars + check digit
        val docNumberWithCheck = mrzKeyString.substring(0, keyLength - 14)

        // Remove check digits
        val dateOfExpiry = expiryWithCheck.substring(0, 6)
        val dateOfBirth = dobWithCheck.substring(0, 6)
        val docNumber = if (docNumberWithCheck.length > 1) docNumberWithCheck.substring(0, docNumberWithCheck.length - 1) else docNumberWithCheck

        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[NfcReaderManager] Parsed MRZ: docNum length=${docNumber.length}, DOB length=${dateOfBirth.length}, exp length=${dateOfExpiry.length}")
        }

        return BACKey(docNumber, dateOfBirth, dateOfExpiry)
    }

    /**
     * Reads EF.CardAccess and tries each PACEInfo in the listed order, returning true at the first
     * success; a failed attempt is swallowed and the next one is tried, and an empty list gives
     * false.
     */
    private fun attemptPace(passportService: PassportService, bacKeySpec: BACKeySpec?): Boolean {
        return try {
            val cardAccessFile = CardAccessFile(
                passportService.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE)
            )
            val securityInfos = cardAccessFile.securityInfos
            val paceInfos = securityInfos.filterIsInstance<PACEInfo>()

            for (paceInfo in paceInfos) {
                val result = runCatching {
                    passportService.doPACE(
                        bacKeySpec,
                        paceInfo.objectIdentifier,
                        PACEInfo.toParameterSpec(paceInfo.parameterId),
                        paceInfo.parameterId
                    )
                }
                if (result.isSuccess) return true
            }
            false
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[NfcReaderManager] PACE unavailable, using BAC: ${e.message}")
            }
            false
        }
    }

    /**
     * Reads each listed file in order, storing the SOD separately and every other file under its
     * name, e.g. with 5 files, progress before the third (DG7) is 2/5 = 0.4.
     */
    private fun readDataGroups(passportService: PassportService) {
        val rawDataGroups = mutableMapOf<String, String>()
        var sodRaw: String? = null

        val groups = dataGroupsToRead
        val total = groups.size
        var completed = 0

        _progress.value = _progress.value.copy(phase = NfcReadPhase.READING, progress = 0f)

        for (dgFile in groups) {
            // Checked before each file so a cancelled or superseded read stops between transfers,
            // returning without publishing anything.
            if (isStaleRead()) {
                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[NfcReaderManager] Reading cancelled by user")
                }
                return
            }

            val dgName = dataGroupNames[dgFile] ?: continue
            val isRequired = requiredDataGroups.contains(dgFile)

            _progress.value = _progress.value.copy(
                progress = completed.toFloat() / total,
                currentDataGroup = dgName
            )

            try {
                if (SdkLogger.isEnabled) {
                    Log.d("DiditSDK", "[NfcReaderManager] Reading $dgName...")
                }
                val inputStream = passportService.getInputStream(
                    dgFile, PassportService.DEFAULT_MAX_BLOCKSIZE
                )
                val rawBytes = inputStream.readBytes()
                val hexString = rawBytes.toHexString()

                if (dgFile == PassportService.EF_SOD) {
                    sodRaw = hexString
                } else {
                    rawDataGroups[dgName] = hexString
                }
                completed++

                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[NfcReaderManager] Read $dgName: ${rawBytes.size} bytes")
                }
            } catch (e: Exception) {
                // A required group failure aborts the whole read through processTag's catch; an
                // optional one is logged and still counted as handled so progress keeps advancing.
                if (isRequired) {
                    if (SdkLogger.isEnabled) {
                        Log.e("DiditSDK", "[NfcReaderManager] Failed to read required $dgName: ${e.message}")
                    }
                    throw e
                }
                if (SdkLogger.isEnabled) {
                    Log.w("DiditSDK", "[NfcReaderManager] Failed to read optional $dgName: ${e.message}")
                }
                completed++
            }
        }

        // A read cancelled during the last transfer must not publish a result.
        if (isStaleRead()) return

        // Validate we got the required data groups
        val hasDg1 = rawDataGroups.containsKey("DG1")
        val hasDg2 = rawDataGroups.containsKey("DG2")

        // The result is published only when both DG1 and DG2 entries exist; otherwise
        // DataReadFailed is set and isReading cleared.
        if (!hasDg1 || !hasDg2) {
            _error.value = NfcError.DataReadFailed
            _isReading.value = false
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcReaderManager] Missing required data groups (DG1 or DG2)")
            }
            return
        }

        // Success
        _progress.value = _progress.value.copy(phase = NfcReadPhase.SUCCESS, progress = 1f)
        _readResult.value = NfcReadResult(
            rawDataGroups = rawDataGroups,
            rawSOD = sodRaw
        )
        _isReading.value = false

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[NfcReaderManager] All data groups read successfully")
        }
    }

    /**
     * Maps a read failure to an NfcError and publishes it.
     */
    private fun handleReadError(e: Exception) {
        _isReading.value = false

        val nfcError = when {
            e is TagLostException -> NfcError.TagLost
            // IOException covers TagLostException too, so both connection losses map to TagLost.
            e is IOException -> NfcError.TagLost
            // CardServiceException is classified by its lower-cased message, with the
            // tag/lost/connection words tested first, e.g. "BAC failed" gives AuthenticationFailed
            // while "Tag lost during auth" gives TagLost.
            e is CardServiceException -> {
                when {
                    e.message?.lowercase()?.let {
                        it.contains("tag") || it.contains("lost") || it.contains("connection")
                    } == true -> NfcError.TagLost
                    e.message?.lowercase()?.let {
                        it.contains("auth") || it.contains("bac") || it.contains("pace")
                    } == true -> NfcError.AuthenticationFailed
                    else -> NfcError.ReaderError(e.message ?: "Card service error")
                }
            }
            // The only IllegalArgumentException thrown in this class comes from parseMrzKey, hence
            // NoMrzKey.
            e is IllegalArgumentException -> NfcError.NoMrzKey
            else -> NfcError.ReaderError(e.message ?: "Unknown NFC error")
        }

        _error.value = nfcError
        if (SdkLogger.isEnabled) {
            Log.e("DiditSDK", "[NfcReaderManager] Read error: ${e.message}")
        }
    }

    /**
     * Same cleanup as stopReading but without touching isCancelled or isReading, for use at the
     * end of a read.
     */
    private fun disableReaderMode() {
        try {
            currentActivity?.let { activity ->
                nfcAdapter?.disableReaderMode(activity)
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[NfcReaderManager] Error disabling reader mode: ${e.message}")
            }
        }
    }

    /**
     * Order sets both read order and progress steps; DG1 and DG2 come first so a missing required
     * group fails before optional reads spend time.
     */
    private val dataGroupsToRead = listOf(
        PassportService.EF_DG1,   // MRZ info (required)
        PassportService.EF_DG2,   // Face photo (required)
        PassportService.EF_DG7,   // Signature image
        PassportService.EF_DG11,  // Additional personal details
        PassportService.EF_SOD    // Document Security Object
    )

    /**
     * Names double as the keys in NfcReadResult.rawDataGroups; the SOD name is only used for
     * progress and logs.
     */
    private val dataGroupNames = mapOf(
        PassportService.EF_DG1 to "DG1",
        PassportService.EF_DG2 to "DG2",
        PassportService.EF_DG7 to "DG7",
        PassportService.EF_DG11 to "DG11",
        PassportService.EF_SOD to "SOD"
    )

    /**
     * Files whose read failure aborts the whole session.
     */
    private val requiredDataGroups = setOf(
        PassportService.EF_DG1,
        PassportService.EF_DG2
    )

    // Prevent concurrent tag handling
    private val isProcessingTag = AtomicBoolean(false)

    // Dedicated scope for NFC I/O
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
