// Stand-in for MediaPipe's com.google.mediapipe.tasks.core BaseOptions, Delegate, ErrorListener,
// OutputHandler and TaskResult (MediaPipe is not served). A task takes its model from the file
// BaseOptions names; ModelAssets says which files the stand-in tasks accept.
package com.google.mediapipe.tasks.core

import java.io.File
import java.util.Optional

enum class Delegate { CPU, GPU }

fun interface ErrorListener {
    fun onError(e: RuntimeException)
}

interface TaskResult {
    fun timestampMs(): Long
}

object OutputHandler {
    fun interface ResultListener<OutputT, InputT> {
        fun run(result: OutputT, input: InputT)
    }
}

class BaseOptions private constructor(private val path: String?, private val delegate: Delegate) {
    /** modelAssetPath. */
    fun modelAssetPath(): Optional<String> = Optional.ofNullable(path)

    /** delegate. */
    fun delegate(): Delegate = delegate

    class Builder internal constructor() {
        private var path: String? = null
        private var delegate = Delegate.CPU

        fun setModelAssetPath(path: String): Builder = apply { this.path = path }
        fun setDelegate(delegate: Delegate): Builder = apply { this.delegate = delegate }
        fun build(): BaseOptions = BaseOptions(path, delegate)
    }

    companion object {
        /** builder. */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/**
 * Part of the MediaPipe stand-in (no MediaPipe counterpart): the model files its tasks accept, TFLite
 * flatbuffers (the identifier "TFL3" at byte 4) whose metadata names the task ("task=object_detector").
 * A placeholder model is such a file; write one with [placeholder].
 */
object ModelAssets {
    /** Checks the model of [options] for [task]; throws as MediaPipe does when the model does not load. */
    @JvmStatic
    fun check(options: BaseOptions, task: String) {
        val path = options.modelAssetPath().orElseThrow { IllegalArgumentException("BaseOptions has no model asset") }
        val file = File(path)
        if (!file.isFile) throw IllegalArgumentException("Unable to open file at $path")
        val bytes = file.readBytes()
        if (bytes.size < 8 || String(bytes, 4, 4, Charsets.US_ASCII) != "TFL3") {
            throw IllegalArgumentException("The model is not a valid Flatbuffer buffer")
        }
        if (!String(bytes, Charsets.ISO_8859_1).contains("task=$task")) {
            throw IllegalArgumentException("The model is not a $task model")
        }
        if (options.delegate() == Delegate.GPU) throw IllegalStateException("No GPU delegate on this host")
    }

    /** The bytes of a placeholder model for [task]. */
    @JvmStatic
    fun placeholder(task: String): ByteArray =
        byteArrayOf(0x1C, 0, 0, 0) + "TFL3".toByteArray(Charsets.US_ASCII) + "\u0000task=$task\u0000".toByteArray(Charsets.US_ASCII)
}
