// Stand-in for androidx.activity.compose's rememberLauncherForActivityResult and
// ManagedActivityResultLauncher: a launch hands its intent to the system pickers stand-in
// (host.SystemPickers), whose answer comes back through the contract to onResult.
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import host.SystemPickers

/** ManagedActivityResultLauncher: a launcher that lives as long as its composition. */
class ManagedActivityResultLauncher<I, O> internal constructor(
    override val contract: ActivityResultContract<I, O>,
    private val context: Context,
    private val onResult: (O) -> Unit,
) : ActivityResultLauncher<I>() {
    private var registered = true

    override fun launch(input: I) {
        check(registered) { "launcher is unregistered" }
        SystemPickers.open(context, contract.createIntent(context, input), this) { code, data ->
            if (registered) onResult(contract.parseResult(code, data))
        }
    }

    override fun unregister() {
        registered = false
        SystemPickers.forget(this)
    }
}

/** rememberLauncherForActivityResult: a launcher whose results reach the latest [onResult]. */
@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val currentOnResult = rememberUpdatedState(onResult)
    // Keyed on the context only, as the real launcher keeps its registration key: callers build
    // their contract anew on each composition, and a picker open across a recomposition must still
    // answer.
    val launcher = remember(context) {
        ManagedActivityResultLauncher(contract, context) { currentOnResult.value(it) }
    }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}
