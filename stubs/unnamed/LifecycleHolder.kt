// Stand-in for androidx.lifecycle.LifecycleOwner under its readable name in the Java files: an hx3.
// HOST is the Compose host's owner, resumed while the host runs (LocalLifecycleOwner's value).
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

interface LifecycleHolder : hx3 {
    companion object {
        @JvmField
        val HOST: LifecycleHolder = object : LifecycleHolder {
            private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
    }
}
