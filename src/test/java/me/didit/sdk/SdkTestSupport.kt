package me.didit.sdk

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Initializes the SDK anew for this test's application, whatever an earlier test left behind. */
fun initializeSdkAfresh() {
    DiditSdk::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
    DiditSdk.initialize(RuntimeEnvironment.getApplication())
}

/** Runs the main looper until the SDK's state is what the test expects. */
fun awaitSdkState(expected: (DiditSdkState) -> Boolean): DiditSdkState {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (expected(DiditSdk.state.value)) return DiditSdk.state.value
        Thread.sleep(10)
    }
    throw AssertionError("state stayed ${DiditSdk.state.value}")
}
