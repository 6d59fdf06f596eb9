// Stand-in for androidx.camera.core.Preview under its obfuscated name.
package unnamed

import androidx.camera.core.Preview

class dr5 private constructor(builder: a) : Preview(builder) {
    /** setSurfaceProvider(provider). */
    fun t0(provider: Preview.SurfaceProvider?) = setSurfaceProvider(provider)

    /** Preview.Builder. */
    class a : Preview.Builder() {
        /** build. */
        fun e(): dr5 = dr5(this)
        override fun build(): Preview = e()
    }
}
