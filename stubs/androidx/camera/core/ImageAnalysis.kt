// Stand-in for androidx.camera.core.ImageAnalysis (CameraX is not served): the bound camera's frames
// go to the analyzer on its executor; with STRATEGY_KEEP_ONLY_LATEST a frame that arrives while the
// analyzer still holds the last one is dropped.
package androidx.camera.core

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

open class ImageAnalysis internal constructor(builder: Builder) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    val backpressureStrategy: Int = builder.strategy
    val outputImageFormat: Int = builder.format
    @Volatile
    private var analyzer: Pair<Executor, Analyzer>? = null
    private val busy = AtomicBoolean(false)

    init {
        physicalCameraId = builder.physicalCameraId
    }

    /** setAnalyzer(executor, analyzer). */
    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.analyzer = executor to analyzer
    }

    /** clearAnalyzer. */
    fun clearAnalyzer() {
        analyzer = null
    }

    internal fun deliver(rgba: ByteArray, width: Int, height: Int) {
        val (executor, target) = analyzer ?: return
        if (!busy.compareAndSet(false, true)) return
        val image = HostImage(width, height, android.graphics.PixelFormat.RGBA_8888, rgba.copyOf(), 4, System.nanoTime()) { busy.set(false) }
        try {
            executor.execute { target.analyze(image) }
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            image.close()
        }
    }

    open class Builder : ExtendableBuilder<ImageAnalysis> {
        override var physicalCameraId: String? = null
        internal var strategy = STRATEGY_KEEP_ONLY_LATEST
        internal var format = OUTPUT_IMAGE_FORMAT_YUV_420_888

        fun setBackpressureStrategy(strategy: Int): Builder = apply { this.strategy = strategy }
        fun setOutputImageFormat(format: Int): Builder = apply { this.format = format }
        open fun build(): ImageAnalysis = ImageAnalysis(this)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
        const val OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1
        const val OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2
    }
}
