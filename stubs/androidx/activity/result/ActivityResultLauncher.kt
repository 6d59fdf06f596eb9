// Stand-in for androidx.activity.result.ActivityResultLauncher (the AAR is not served).
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContract

abstract class ActivityResultLauncher<I> {
    /** ActivityResultLauncher.launch: starts the call for a result with this input. */
    abstract fun launch(input: I)

    /** ActivityResultLauncher.unregister: no result reaches this launcher after this. */
    abstract fun unregister()

    /** ActivityResultLauncher.contract. */
    abstract val contract: ActivityResultContract<I, *>
}
