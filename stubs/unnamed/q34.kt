// Stand-in for androidx.activity.compose.ManagedActivityResultLauncher under its obfuscated name:
// the library's launcher, seen through an interface of this name.
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher

interface q34<I, O> {
    /** ManagedActivityResultLauncher.launch(input). */
    fun a(input: I)

    companion object {
        /** The library's launcher as a q34. */
        @JvmStatic
        fun <I, O> of(launcher: ManagedActivityResultLauncher<I, O>): q34<I, O> = object : q34<I, O> {
            override fun a(input: I) = launcher.launch(input)
        }
    }
}
