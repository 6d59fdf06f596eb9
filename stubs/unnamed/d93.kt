// Stand-in for androidx.camera.core.ImageAnalysis under its obfuscated name.
package unnamed

import androidx.camera.core.ImageAnalysis
import java.util.concurrent.Executor

class d93 private constructor(builder: c) : ImageAnalysis(builder) {
    /** setAnalyzer(executor, analyzer). */
    fun x0(executor: Executor, analyzer: ImageAnalysis.Analyzer) = setAnalyzer(executor, analyzer)

    /** ImageAnalysis.Builder. */
    class c : ImageAnalysis.Builder() {
        /** setBackpressureStrategy(strategy). */
        fun h(strategy: Int): c = apply { setBackpressureStrategy(strategy) }

        /** setOutputImageFormat(format): 2 is RGBA_8888. */
        fun l(format: Int): c = apply { setOutputImageFormat(format) }

        /** build. */
        fun e(): d93 = d93(this)
        override fun build(): ImageAnalysis = e()
    }
}
