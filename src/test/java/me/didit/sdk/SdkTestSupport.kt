package me.didit.sdk

import android.app.Activity
import android.os.Looper
import host.ScreenDriver
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.Mutex
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.ui.VerificationActivity
import me.didit.sdk.ui.theme.DiditTheme
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/** Starts the backend stand-in before each test, and cancels the verification that a test left open. */
class BackendRule : ExternalResource() {
    override fun before() = BackendStandIn.start()

    override fun after() {
        if (DiditSdk.state.value == DiditSdkState.Ready) DiditSdk.cancelVerification()
    }
}

/** Initializes the SDK anew for this test's application, whatever an earlier test left behind. */
fun initializeSdkAfresh() {
    DiditSdk::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
    DiditSdk.initialize(RuntimeEnvironment.getApplication())
}

private val countryDetection = GeolocationManager::class.java.getDeclaredField("detectionMutex")
    .apply { isAccessible = true }.get(GeolocationManager) as Mutex

/**
 * True once no country detection is under way. The SDK detects the country on the main thread beside
 * its other work; a test that ended mid-detection would leave the lock held, since the paused main
 * looper drops what is queued on it, and every later detection would wait for it for ever.
 */
fun countryDetectionSettled() = !countryDetection.isLocked

/** Runs the main looper until the SDK's state is what the test expects and country detection is done. */
fun awaitSdkState(expected: (DiditSdkState) -> Boolean): DiditSdkState {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (expected(DiditSdk.state.value) && countryDetectionSettled()) return DiditSdk.state.value
        Thread.sleep(10)
    }
    throw AssertionError("state stayed ${DiditSdk.state.value}")
}

/** Shows [content] in the SDK's theme on an activity of the Compose host. */
fun showScreen(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent { DiditTheme(content) } }

/** Waits until the condition holds, as the backend stand-in records what the SDK sent. */
fun awaitTrue(what: String, condition: () -> Boolean) {
    repeat(500) {
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError(what)
}

/** Opens the verification UI as a host app does once the SDK is ready, and returns its activity. */
fun launchVerificationUI(): VerificationActivity {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    DiditSdk.launchVerificationUI(host)
    return Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
}

/** Runs the main looper, where the coordinators work, and draws the screen until the condition holds. */
fun ScreenDriver.await(what: String, condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        frames()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("$what; on screen: ${texts()}")
}

fun ScreenDriver.awaitText(text: String) = await("\"$text\" on screen") { texts().any { it.contains(text) } }
