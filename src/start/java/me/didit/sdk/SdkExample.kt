package me.didit.sdk

import android.app.Activity
import android.os.Looper
import host.ScreenDriver
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.didit.sdk.ui.VerificationActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/**
 * The SDK example: starts the backend stand-in, initializes the SDK under Robolectric and takes one
 * command a line: `workflow STEP,STEP…` starts by a workflow id (a workflow with those steps),
 * `token STEP,STEP…` by the token of a session that the host's server created, `cancel`, `dismiss`
 * and `quit`. Once the SDK is ready it opens the verification UI, as a host app would, and works it
 * with the screen driver: `screen`, `tap <text>`, `type <text>`, `back`, `shot <file>`. It prints
 * each state of the SDK, the texts on screen and the result handed to onComplete.
 */
@RunWith(RobolectricTestRunner::class)
class SdkExample {
    @Test
    fun run() {
        BackendStandIn.start()
        DiditSdk.initialize(RuntimeEnvironment.getApplication())
        CoroutineScope(Dispatchers.Main).launch { DiditSdk.state.collect { println("state: $it") } }
        idle()
        val lines = LinkedBlockingQueue<String>()
        Thread {
            System.`in`.bufferedReader().forEachLine { lines.put(it) }
            lines.put("quit")
        }.apply { isDaemon = true }.start()
        println("commands: workflow STEP,STEP… | token STEP,STEP… | screen | tap <text> | type <text> | back | shot <file> | cancel | dismiss | quit")
        var workflows = 0
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var flow: VerificationActivity? = null
        var screen: ScreenDriver? = null
        while (true) {
            val words = (lines.poll(20, TimeUnit.MILLISECONDS) ?: run { idle(); null })?.trim()?.split(Regex("\\s+")) ?: continue
            val onComplete: (VerificationResult) -> Unit = { println("onComplete: $it") }
            val rest = words.drop(1).joinToString(" ")
            when (words[0]) {
                "workflow", "token" -> {
                    val id = "workflow-${++workflows}"
                    BackendStandIn.addWorkflow(id, words.getOrElse(1) { "LIVENESS" }.split(","))
                    if (words[0] == "workflow") DiditSdk.startVerification(workflowId = id, onComplete = onComplete)
                    else DiditSdk.startVerification(sessionToken = BackendStandIn.createSession(id).token, onComplete = onComplete)
                }
                "screen" -> screen?.let { println("screen: ${it.texts()}") }
                "tap" -> screen?.tap(rest)
                "type" -> screen?.type(rest)
                "back" -> screen?.back()
                "shot" -> screen?.let { println("shot: ${it.shot(File(rest)).absolutePath}") }
                "cancel" -> DiditSdk.cancelVerification()
                "dismiss" -> DiditSdk.dismissError()
                "quit" -> break
                else -> println("unknown command: ${words[0]}")
            }
            settle()
            if (DiditSdk.state.value == DiditSdkState.Ready && (flow == null || flow.isFinishing)) {
                DiditSdk.launchVerificationUI(host)
                val intent = shadowOf(host).nextStartedActivity
                flow = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
                screen = ScreenDriver(flow)
                println("screen: ${screen.texts()}")
            } else if (flow?.isFinishing == true) {
                flow = null
                screen = null
            } else if (screen != null && words[0] in setOf("tap", "type", "back")) {
                println("screen: ${screen.texts()}")
            }
        }
        settle()
    }

    /** Lets the SDK finish what it is doing before the next command. */
    private fun settle() {
        repeat(30) { idle() }
        repeat(1000) { if (DiditSdk.state.value is DiditSdkState.Loading || DiditSdk.state.value is DiditSdkState.CreatingSession) idle() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            exitProcess(if (JUnitCore().run(SdkExample::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
