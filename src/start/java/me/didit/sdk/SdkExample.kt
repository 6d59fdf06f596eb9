package me.didit.sdk

import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/**
 * The SDK example: starts the backend stand-in, initializes the SDK under Robolectric and takes one
 * command a line: `workflow STEP,STEP…` starts by a workflow id (a workflow with those steps),
 * `token STEP,STEP…` by the token of a session that the host's server created, `cancel`, `dismiss`
 * and `quit`. It prints each state of the SDK and the result handed to onComplete.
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
        println("commands: workflow STEP,STEP… | token STEP,STEP… | cancel | dismiss | quit")
        var workflows = 0
        while (true) {
            val words = (lines.poll(20, TimeUnit.MILLISECONDS) ?: run { idle(); null })?.trim()?.split(Regex("\\s+")) ?: continue
            val onComplete: (VerificationResult) -> Unit = { println("onComplete: $it") }
            when (words[0]) {
                "workflow", "token" -> {
                    val id = "workflow-${++workflows}"
                    BackendStandIn.addWorkflow(id, words.getOrElse(1) { "LIVENESS" }.split(","))
                    if (words[0] == "workflow") DiditSdk.startVerification(workflowId = id, onComplete = onComplete)
                    else DiditSdk.startVerification(sessionToken = BackendStandIn.createSession(id).token, onComplete = onComplete)
                }
                "cancel" -> DiditSdk.cancelVerification()
                "dismiss" -> DiditSdk.dismissError()
                "quit" -> break
                else -> println("unknown command: ${words[0]}")
            }
            settle()
        }
        settle()
    }

    /** Lets the SDK finish what it is doing before the next command. */
    private fun settle() {
        idle()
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
