package me.didit.sdk.core.ml

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import me.didit.sdk.core.utils.SdkLogger

/**
 * Records the camera frames it is given as short MP4 segments (Motion-JPEG samples, about ten frames a
 * second, at most [MAX_WIDTH] wide) in the cache directory. Frames count only while recording, the
 * camera is ready and no capture is running. A segment closes after [SEGMENT_MILLIS]; the last
 * [MAX_SEGMENTS] are kept. [stop] closes the open segment and hands over the files (the caller reads
 * and deletes them); [cleanup] stops and deletes everything.
 */
class VideoSegmentRecorder(context: Context) {
    private val directory = File(context.cacheDir, "video_segments").apply { mkdirs() }
    private val lock = Any()
    private val segments = ArrayDeque<File>()
    private var frames = mutableListOf<ByteArray>()
    private var frameWidth = 0
    private var frameHeight = 0
    private var segmentStart = 0L
    private var lastFrameAt = 0L
    private var counter = 0

    @Volatile
    private var recording = false
    private var isCameraReady: () -> Boolean = { true }
    private var isCapturing: () -> Boolean = { false }

    /** Starts recording; frames then count while [isCameraReady] and not [isCapturing]. */
    fun start(isCameraReady: () -> Boolean = { true }, isCapturing: () -> Boolean = { false }) {
        synchronized(lock) {
            this.isCameraReady = isCameraReady
            this.isCapturing = isCapturing
            if (recording) return
            recording = true
            frames = mutableListOf()
            segmentStart = 0L
        }
        if (SdkLogger.isEnabled) Log.d("DiditSDK", "[VideoSegmentRecorder] Recording started")
    }

    /** Adds [bitmap] to the open segment when it is time for a frame. */
    fun processFrame(bitmap: Bitmap) {
        if (!recording || !isCameraReady() || isCapturing()) return
        val now = SystemClock.uptimeMillis()
        synchronized(lock) {
            if (!recording || now - lastFrameAt < FRAME_MILLIS && frames.isNotEmpty()) return
            val scale = minOf(1f, MAX_WIDTH.toFloat() / bitmap.width)
            val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
            if (frames.isNotEmpty() && (width != frameWidth || height != frameHeight)) closeSegment()
            val scaled = if (scale < 1f) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
            val jpeg = ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.JPEG, 70, it) }.toByteArray()
            if (frames.isEmpty()) {
                segmentStart = now
                frameWidth = width
                frameHeight = height
            }
            frames += jpeg
            lastFrameAt = now
            if (now - segmentStart >= SEGMENT_MILLIS) closeSegment()
        }
    }

    /** Stops recording and hands over the segments recorded so far, oldest first. */
    fun stop(): List<File> = synchronized(lock) {
        recording = false
        closeSegment()
        segments.toList().also { segments.clear() }.filter { it.isFile }
    }

    /** Stops recording and deletes every segment. */
    fun cleanup() {
        synchronized(lock) {
            recording = false
            frames = mutableListOf()
            segments.forEach { it.delete() }
            segments.clear()
        }
    }

    private fun closeSegment() {
        if (frames.isEmpty()) return
        val file = File(directory, "segment_${System.nanoTime()}_${counter++}.mp4")
        try {
            file.writeBytes(mp4(frames, frameWidth, frameHeight))
            segments.addLast(file)
            while (segments.size > MAX_SEGMENTS) segments.removeFirst().delete()
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[VideoSegmentRecorder] Failed to write segment: ${e.message}")
        }
        frames = mutableListOf()
    }

    companion object {
        private const val FRAME_MILLIS = 100L
        private const val SEGMENT_MILLIS = 2_000L
        private const val MAX_SEGMENTS = 5
        private const val MAX_WIDTH = 320
        private const val TIMESCALE = 1000

        /** An MP4 file holding [frames] (JPEG) as a Motion-JPEG video track, one frame each FRAME_MILLIS. */
        internal fun mp4(frames: List<ByteArray>, width: Int, height: Int): ByteArray {
            val duration = frames.size * FRAME_MILLIS.toInt()
            val ftyp = box("ftyp") { ascii("isom"); int(512); ascii("isom"); ascii("mp41") }
            val mdatHeader = 8
            val chunkOffset = ftyp.size + mdatHeader
            val mdatSize = mdatHeader + frames.sumOf { it.size }
            val matrix = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
            val moov = box("moov") {
                bytes(box("mvhd") {
                    int(0); int(0); int(0); int(TIMESCALE); int(duration); int(0x10000); short(0x100); zeros(10)
                    matrix.forEach { int(it) }; zeros(24); int(2)
                })
                bytes(box("trak") {
                    bytes(box("tkhd") {
                        int(7); int(0); int(0); int(1); int(0); int(duration); zeros(8); short(0); short(0); short(0); short(0)
                        matrix.forEach { int(it) }; int(width shl 16); int(height shl 16)
                    })
                    bytes(box("mdia") {
                        bytes(box("mdhd") { int(0); int(0); int(0); int(TIMESCALE); int(duration); short(0x55C4); short(0) })
                        bytes(box("hdlr") { int(0); int(0); ascii("vide"); zeros(12); ascii("VideoHandler"); byte(0) })
                        bytes(box("minf") {
                            bytes(box("vmhd") { int(1); short(0); zeros(6) })
                            bytes(box("dinf") { bytes(box("dref") { int(0); int(1); bytes(box("url ") { int(1) }) }) })
                            bytes(box("stbl") {
                                bytes(box("stsd") {
                                    int(0); int(1)
                                    bytes(box("jpeg") {
                                        zeros(6); short(1); zeros(16); short(width); short(height); int(0x480000); int(0x480000)
                                        int(0); short(1); zeros(32); short(24); short(-1)
                                    })
                                })
                                bytes(box("stts") { int(0); int(1); int(frames.size); int(FRAME_MILLIS.toInt()) })
                                bytes(box("stsc") { int(0); int(1); int(1); int(frames.size); int(1) })
                                bytes(box("stsz") { int(0); int(0); int(frames.size); frames.forEach { int(it.size) } })
                                bytes(box("stco") { int(0); int(1); int(chunkOffset) })
                            })
                        })
                    })
                })
            }
            val out = ByteArrayOutputStream()
            DataOutputStream(out).apply {
                write(ftyp)
                writeInt(mdatSize); writeBytes("mdat")
                frames.forEach { write(it) }
                write(moov)
            }
            return out.toByteArray()
        }

        private class BoxWriter(val out: DataOutputStream) {
            fun int(v: Int) = out.writeInt(v)
            fun short(v: Int) = out.writeShort(v)
            fun byte(v: Int) = out.writeByte(v)
            fun ascii(s: String) = out.writeBytes(s)
            fun zeros(n: Int) = repeat(n) { out.writeByte(0) }
            fun bytes(b: ByteArray) = out.write(b)
        }

        private fun box(type: String, body: BoxWriter.() -> Unit): ByteArray {
            val content = ByteArrayOutputStream()
            BoxWriter(DataOutputStream(content)).body()
            val out = ByteArrayOutputStream()
            DataOutputStream(out).apply { writeInt(8 + content.size()); writeBytes(type); write(content.toByteArray()) }
            return out.toByteArray()
        }
    }
}
