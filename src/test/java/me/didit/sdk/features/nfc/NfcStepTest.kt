package me.didit.sdk.features.nfc

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.currentComposer
import host.IsoDepStandIn
import host.PassportChip
import host.ScreenDriver
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitTrue
import me.didit.sdk.core.nfc.NfcStepRegistry
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import net.sf.scuba.data.Gender
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn
import unnamed.dt7
import unnamed.p31
import unnamed.sr2
import unnamed.ur2

/**
 * The NFC step as the flow shows it (NfcStepRegistry loading DefaultNfcStepRenderer, its coordinator
 * and screens) in the Compose host, against the backend stand-in and a passport chip stand-in that the
 * phone's NFC reader (Robolectric's adapter in reader mode) discovers.
 */
@RunWith(RobolectricTestRunner::class)
class NfcStepTest {
    @get:Rule val backend = BackendRule()
    private val completed = mutableListOf<SessionCurrentStep?>()
    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver
    private lateinit var session: BackendStandIn.Session

    @After
    fun end() {
        BackendStandIn.offline = false
    }

    private fun portrait() = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply { color = Color(200, 170, 150); fillOval(15, 20, 60, 80) }.dispose()
    }

    private fun chip(
        documentNumber: String = "C01X00T47", leavesFieldAfter: Int? = null,
        signer: HeldCertificate = PassportChip.documentSigner,
    ) = PassportChip(
        documentNumber, dateOfBirth = "900115", dateOfExpiry = "350601", surname = "ERIKSSON", givenNames = "ANNA MARIA",
        nationality = "SWE", gender = Gender.FEMALE, portrait = portrait(),
        signature = BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB), placeOfBirth = "STOCKHOLM",
        leavesFieldAfter = leavesFieldAfter, signer = signer,
    )

    /**
     * A session at its NFC step (then liveness) and the step on screen, on a phone with an NFC reader
     * (unless [hasNfc] is false) that is on (unless [nfcEnabled] is false); [beforeShow] runs just before the step shows.
     */
    private fun showNfcStep(
        mrzKey: String?, allowSkip: Boolean = false, hasNfc: Boolean = true, nfcEnabled: Boolean = true, beforeShow: () -> Unit = {},
    ) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, hasNfc)
        BackendStandIn.addWorkflow("nfc", listOf("NFC", "LIVENESS"), mrzKey = mrzKey, allowNfcSkip = allowSkip)
        session = BackendStandIn.createSession("nfc")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())?.let { shadowOf(it).setEnabled(nfcEnabled) }
        beforeShow()
        activity = showScreen {
            NfcStepRegistry.INSTANCE.Render(
                0, 2, sr2<dt7> { dt7.a }, ur2<SessionCurrentStep, dt7> { completed += it; dt7.a }, p31.of(currentComposer), 0,
            )
        }
        screen = ScreenDriver(activity as androidx.activity.ComponentActivity)
    }

    /** Runs the main looper, where the coordinator works, and draws until the condition holds. */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            screen.frames()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("$what; on screen: ${screen.texts()}")
    }

    private fun awaitText(text: String) = await("\"$text\" on screen") { screen.texts().any { it.contains(text) } }

    /** Starts scanning and holds [chip] against the phone once the reader waits for it. */
    private fun scan(chip: PassportChip) {
        screen.tap("Start scanning")
        awaitText("Ready to scan")
        await("the reader waits for a tag") { IsoDepStandIn.present(activity, chip) }
    }

    @Test
    fun theChipIsReadWithBacAndUploadedAndTheStepCompletes() {
        val passport = chip()
        showNfcStep(passport.mrzKey)
        awaitText("Scan your document's chip")
        screen.shot(File("target/screenshots/nfc-intro.png"))
        screen.tap("Start scanning")
        awaitText("Ready to scan")
        screen.frames(800)
        screen.shot(File("target/screenshots/nfc-sheet.png"))
        await("the reader waits for a tag") { IsoDepStandIn.present(activity, passport) }
        await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertEquals("LIVENESS", session.currentStep)
        val read = server.Epassport.reads.getValue(session.id)
        assertEquals("C01X00T47", read["document_number"])
        assertEquals("ANNA MARIA", read["given_names"])
        assertEquals(listOf("DG1", "DG2", "DG7", "DG11"), read["groups"])
    }

    @Test
    fun aWrongMrzKeyFailsBacAndTheUserMayTryAgainOrSkip() {
        showNfcStep(chip(documentNumber = "D23145890").mrzKey, allowSkip = true)
        scan(chip())
        awaitText("The chip could not be opened with the document details")
        screen.shot(File("target/screenshots/nfc-error.png"))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Try again", "Skip")))
        assertEquals("NFC", session.currentStep)
        screen.tap("Skip")
        await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertEquals("LIVENESS", session.currentStep)
    }

    @Test
    fun aDocumentPulledAwayLosesTheTagAndTryAgainReadsItAnew() {
        val passport = chip()
        showNfcStep(passport.mrzKey)
        scan(chip(leavesFieldAfter = 6))
        awaitText("The connection to the chip was lost")
        assertFalse("skip is not allowed", "Skip" in screen.texts())
        screen.tap("Try again")
        awaitText("Ready to scan")
        await("the reader waits for a tag") { IsoDepStandIn.present(activity, passport) }
        await("the step completes") { completed.isNotEmpty() }
        assertEquals("LIVENESS", session.currentStep)
    }

    @Test
    fun withoutAnMrzKeyScanningDoesNotStart() {
        showNfcStep(mrzKey = null)
        screen.tap("Start scanning")
        awaitText("The document details needed to open the chip are missing")
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode)
    }

    @Test
    fun nfcTurnedOffOffersItsSettingsAndSkip() {
        showNfcStep(chip().mrzKey, allowSkip = true, nfcEnabled = false)
        screen.tap("Start scanning")
        awaitText("NFC is turned off")
        assertTrue(screen.texts().toString(), "Skip" in screen.texts())
        screen.tap("Enable NFC")
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        awaitText("Start scanning")
    }

    @Test
    fun aDeviceWithoutNfcSkipsTheStepWhenAllowed() {
        showNfcStep(chip().mrzKey, allowSkip = true, hasNfc = false)
        await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertEquals("LIVENESS", session.currentStep)
    }

    @Test
    fun aSkipThatFailedIsSentAgainWhenSkipIsTapped() {
        showNfcStep(chip().mrzKey, allowSkip = true, hasNfc = false) { BackendStandIn.offline = true }
        await("the skip fails") { "Skip" in screen.texts() }
        BackendStandIn.offline = false
        screen.tap("Skip")
        await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
    }

    @Test
    fun aDeviceWithoutNfcStaysOnTheUnavailableScreenWhenSkipIsNotAllowed() {
        showNfcStep(chip().mrzKey, hasNfc = false)
        awaitText("NFC is not supported")
        screen.shot(File("target/screenshots/nfc-unavailable.png"))
        assertFalse("Skip" in screen.texts())
        assertEquals("NFC", session.currentStep)
        assertTrue(completed.isEmpty())
    }

    @Test
    fun aChipSignedByAnUntrustedSignerIsRefusedWithTheBackendsReason() {
        val forged = chip(signer = HeldCertificate.Builder().commonName("Unknown signer").ecdsa256().build())
        showNfcStep(forged.mrzKey)
        scan(forged)
        awaitText("The SOD is not signed by a trusted document signer.")
        assertEquals("NFC", session.currentStep)
        assertTrue(completed.isEmpty())
    }

    @Test
    fun anUploadCutOffFindsTheStepWhereTheServerLeftIt() {
        val passport = chip()
        showNfcStep(passport.mrzKey)
        BackendStandIn.offline = true
        Thread { Thread.sleep(1500); BackendStandIn.offline = false }.start()
        scan(passport)
        awaitText("Try again")
        assertEquals("NFC", session.currentStep)

        BackendStandIn.offline = true
        Thread { Thread.sleep(1500); BackendStandIn.advance(session); BackendStandIn.offline = false }.start()
        screen.tap("Try again")
        awaitText("Ready to scan")
        await("the reader waits for a tag") { IsoDepStandIn.present(activity, passport) }
        await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
    }
}
