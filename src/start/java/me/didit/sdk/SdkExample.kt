package me.didit.sdk

import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.nfc.NfcAdapter
import android.os.Looper
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import host.Cameras
import host.IsoDepStandIn
import host.PassportChip
import host.PermissionDialog
import host.ScreenDriver
import host.SystemPickers
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.didit.sdk.ui.VerificationActivity
import net.sf.scuba.data.Gender
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import server.BackendStandIn

/**
 * The SDK example: starts the backend stand-in, initializes the SDK under Robolectric and takes one
 * command a line: `workflow STEP,STEP… [settings.json]` starts by the id of a new workflow with those
 * steps (the JSON object's keys are BackendStandIn.addWorkflow's parameters), `token STEP,STEP…
 * [settings.json]` by the token of a session that the host's server created, `start <workflow id>` by an
 * existing id, `cancel`, `dismiss` and `quit`. Once the SDK is ready it opens the verification UI, as a
 * host app would, and works it with the screen driver: `screen`, `tap <text>`, `type <text>`, `back`,
 * `shot <file>`. It also plays the rest of the phone: a back camera with a flash ("0") and a front camera
 * ("1") that see the image files `camera <id> <file>` names, the system pickers (`pick <file>`, `pick`
 * cancels), the permission dialog (`allow`, `deny`) and an NFC reader that is on, to which `passport
 * <document number> <birth yyMMdd> <expiry yyMMdd> <portrait image>` holds a passport chip. It prints
 * each state of the SDK, the texts on screen and the result handed to onComplete; a command that cannot
 * be done prints why.
 */
@RunWith(RobolectricTestRunner::class)
class SdkExample {
    @Test
    fun run() {
        BackendStandIn.start()
        phone()
        DiditSdk.initialize(RuntimeEnvironment.getApplication())
        CoroutineScope(Dispatchers.Main).launch { DiditSdk.state.collect { println("state: $it") } }
        idle()
        val lines = LinkedBlockingQueue<String>()
        Thread {
            System.`in`.bufferedReader().forEachLine { lines.put(it) }
            lines.put("quit")
        }.apply { isDaemon = true }.start()
        println(
            "commands: workflow STEP,STEP… [settings.json] | token STEP,STEP… [settings.json] | start <workflow id> | screen | " +
                "tap <text> | type <text> | back | shot <file> | camera <id> <image> | pick [file] | allow | deny | " +
                "passport <number> <birth yyMMdd> <expiry yyMMdd> <portrait> | cancel | dismiss | quit"
        )
        var workflows = 0
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var flow: VerificationActivity? = null
        while (true) {
            val words = (lines.poll(20, TimeUnit.MILLISECONDS) ?: run { idle(); null })?.trim()?.split(Regex("\\s+")) ?: continue
            val onComplete: (VerificationResult) -> Unit = { println("onComplete: $it") }
            val rest = words.drop(1).joinToString(" ")
            fun driver() = screen ?: error("no verification screen is open")
            try {
                when (words[0]) {
                    "workflow", "token" -> {
                        val id = "workflow-${++workflows}"
                        addWorkflow(id, words.getOrElse(1) { "LIVENESS" }.split(","), words.getOrNull(2)?.let(::File))
                        if (words[0] == "workflow") {
                            println("workflow: $id")
                            DiditSdk.startVerification(workflowId = id, onComplete = onComplete)
                        } else DiditSdk.startVerification(sessionToken = BackendStandIn.createSession(id).token, onComplete = onComplete)
                    }
                    "start" -> DiditSdk.startVerification(workflowId = rest, onComplete = onComplete)
                    "screen" -> println("screen: ${driver().texts()}")
                    "tap" -> driver().tap(rest)
                    "type" -> driver().type(rest)
                    "back" -> driver().back()
                    "shot" -> println("shot: ${driver().shot(File(rest)).absolutePath}")
                    "camera" -> Cameras.images[words[1]] = File(words.drop(2).joinToString(" ")).also { require(it.isFile) { "no such file: $it" } }
                    "pick" -> if (rest.isEmpty()) SystemPickers.cancel() else SystemPickers.choose(File(rest))
                    "allow" -> PermissionDialog.allow()
                    "deny" -> PermissionDialog.deny()
                    "passport" -> {
                        val portrait = File(words.drop(4).joinToString(" ")).also { require(it.isFile) { "no such file: $it" } }
                        val chip = PassportChip(
                            words[1], words[2], words[3], surname = "ERIKSSON", givenNames = "ANNA MARIA", nationality = "SWE",
                            gender = Gender.FEMALE, portrait = ImageIO.read(portrait) ?: error("not an image: $portrait"),
                        )
                        check(IsoDepStandIn.present(flow ?: host, chip)) { "the phone's NFC reader is not waiting for a document" }
                        println("passport: chip key ${chip.mrzKey}")
                    }
                    "cancel" -> DiditSdk.cancelVerification()
                    "dismiss" -> DiditSdk.dismissError()
                    "quit" -> break
                    else -> println("unknown command: ${words[0]}")
                }
            } catch (e: Exception) {
                println("cannot ${words[0]}: ${e.message}")
            } catch (e: AssertionError) {
                println("cannot ${words[0]}: ${e.message}")
            }
            settle()
            if (DiditSdk.state.value == DiditSdkState.Ready && (flow == null || flow.isFinishing)) {
                DiditSdk.launchVerificationUI(host)
                val intent = shadowOf(host).nextStartedActivity
                flow = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
                screen = ScreenDriver(flow!!)
                println("screen: ${screen?.texts()}")
            } else if (flow?.isFinishing == true) {
                flow = null
                screen = null
            } else if (words[0] in setOf("tap", "type", "back", "pick", "allow", "deny", "passport")) {
                screen?.let { println("screen: ${it.texts()}") }
            }
        }
        settle()
    }

    private var screen: ScreenDriver? = null
    private var clock = System.nanoTime()

    /** The example's phone: a back camera with a flash, a front camera, and an NFC reader that is on. */
    private fun phone() {
        val app = RuntimeEnvironment.getApplication()
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, id == "0")
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
        }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    /** A workflow with [steps] and the settings of [file], a JSON object keyed by addWorkflow's parameter names. */
    @Suppress("UNCHECKED_CAST")
    private fun addWorkflow(id: String, steps: List<String>, file: File?) {
        val s = file?.let {
            GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(it.readText(), Map::class.java) as Map<String, Any?>
        } ?: emptyMap()
        val unknown = s.keys - setOf(
            "whiteLabel", "maxAttempts", "stepInCreateResponse", "phoneAllowedChannels", "phoneNumber", "documentsAllowed",
            "imageCaptureMethods", "countryExpected", "questionnaire", "documentAiDocuments", "mrzKey", "allowNfcSkip",
            "poaDocumentsAllowed", "poaLanguagesAllowed", "kyb", "selfiePortraitMatch", "faceLivenessMethod", "facePrivacyMode",
        )
        require(unknown.isEmpty()) { "unknown settings $unknown" }
        BackendStandIn.addWorkflow(
            id, steps,
            whiteLabel = s["whiteLabel"] as Map<String, Any?>?,
            maxAttempts = (s["maxAttempts"] as Number?)?.toInt() ?: 3,
            stepInCreateResponse = s["stepInCreateResponse"] as Boolean? ?: false,
            phoneAllowedChannels = s["phoneAllowedChannels"] as Map<String, Map<String, Any?>>?,
            phoneNumber = s["phoneNumber"] as String?,
            documentsAllowed = s["documentsAllowed"] as Map<String, Map<String, Boolean>>?,
            imageCaptureMethods = s["imageCaptureMethods"] as List<String>?,
            countryExpected = s["countryExpected"] as String?,
            questionnaire = s["questionnaire"] as Map<String, Any?>?,
            documentAiDocuments = s["documentAiDocuments"] as List<Map<String, Any?>>?,
            mrzKey = s["mrzKey"] as String?,
            allowNfcSkip = s["allowNfcSkip"] as Boolean? ?: false,
            poaDocumentsAllowed = s["poaDocumentsAllowed"] as Map<String, Map<String, Map<String, Any?>>>?,
            poaLanguagesAllowed = s["poaLanguagesAllowed"] as Map<String, Boolean>?,
            kyb = s["kyb"] as Map<String, Any?>?,
            selfiePortraitMatch = s["selfiePortraitMatch"] as Boolean? ?: false,
            faceLivenessMethod = s["faceLivenessMethod"] as String?,
            facePrivacyMode = s["facePrivacyMode"] as Boolean?,
        )
    }

    /** Lets the SDK finish what it is doing before the next command. */
    private fun settle() {
        repeat(30) { idle() }
        repeat(1000) { if (DiditSdk.state.value is DiditSdkState.Loading || DiditSdk.state.value is DiditSdkState.CreatingSession) idle() }
    }

    /**
     * The phone's time goes on, at most 100 ms a step so that slow drawing cannot fall ever further
     * behind: the main looper runs what is due and the screen draws its frames.
     */
    private fun idle() {
        val millis = ((System.nanoTime() - clock) / 1_000_000).coerceIn(1, 100)
        clock += millis * 1_000_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        screen?.frames(millis)
        Thread.sleep(10)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            exitProcess(if (JUnitCore().run(SdkExample::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
