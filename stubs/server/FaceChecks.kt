// Part of the backend stand-in: the face step. POST /v1/face/analyze/ reads a passive liveness selfie
// (multipart): the fields must be there, the image must decode, be neither too dark nor too bright,
// and show a face (a region of skin-coloured pixels, the rule of the face detector stand-in), and the
// video segments that passive liveness takes must come with it; a failed check answers 400 with its
// feedback code. An accepted selfie is kept on the session and moves it to its next step.
// The verification web host (verify.sdk.example) serves the active liveness web app at
// /{lang}/session/{token}?client=didit-sdk: the person's check there passes, or fails as the session's
// activeLivenessOutcome says; the page tells the SDK's bridge how it ended, and a passed check moves
// the session on.
package server

import com.google.gson.Gson
import java.awt.image.BufferedImage
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest

internal object FaceChecks {
    private val gson = Gson()
    private val faceSteps = setOf("FACE", "LIVENESS", "FACE_MATCH", "AGE_ESTIMATION")
    private val activeMethods = setOf("ACTIVE_3D", "FLASHING")

    fun analyze(backend: BackendStandIn, session: BackendStandIn.Session, request: RecordedRequest): MockResponse {
        if (session.currentStep !in faceSteps) return backend.detail(400, "The face check is not the current step.")
        val parts = backend.multipart(request) ?: return backend.detail(400, "A multipart form is required.")
        for (field in listOf("is_photo_auto_captured", "locale", "image")) {
            if (parts[field] == null) return backend.detail(400, "$field is required.")
        }
        val auto = String(parts.getValue("is_photo_auto_captured"))
        if (auto != "true" && auto != "false") return backend.detail(400, "is_photo_auto_captured must be true or false.")
        val image = javax.imageio.ImageIO.read(parts.getValue("image").inputStream())
            ?: return backend.detail(400, "The image could not be read.")
        val videos = parts.filterKeys { it.matches(Regex("video_\\d+")) }.filterValues { it.isNotEmpty() }
        val luminance = meanLuminance(image)
        val face = skinRegion(image)
        val feedback = when {
            luminance < 40 -> "LOW_FACE_LUMINANCE"
            luminance > 235 -> "HIGH_FACE_LUMINANCE"
            face == null -> "NO_FACE_DETECTED"
            videos.isEmpty() -> "LOW_LIVENESS_SCORE"
            else -> null
        }
        println("[backend] face selfie ${image.width}x${image.height}, luminance $luminance, face $face, ${videos.size} videos: ${feedback ?: "passed"}")
        if (feedback != null) {
            return backend.json(400, mapOf("feedback_codes" to listOf(feedback), "detail" to "The selfie did not pass the face check ($feedback)."))
        }
        session.faceUploads.add(mapOf("auto" to (auto == "true"), "locale" to String(parts.getValue("locale")),
            "image" to "${image.width}x${image.height}", "face" to face.toString(), "videos" to videos.keys.sorted()))
        backend.advance(session)
        return backend.json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    /** The mean luminance (0–255) of the image, sampled on a grid. */
    private fun meanLuminance(image: BufferedImage): Int {
        var sum = 0L
        var count = 0
        for (y in 0 until image.height step 4) for (x in 0 until image.width step 4) {
            val rgb = image.getRGB(x, y)
            sum += (299 * (rgb shr 16 and 0xFF) + 587 * (rgb shr 8 and 0xFF) + 114 * (rgb and 0xFF)) / 1000
            count++
        }
        return (sum / count.coerceAtLeast(1)).toInt()
    }

    /**
     * The bounding box (left, top, right, bottom) of the image's skin-coloured pixels when they cover
     * at least 2 % of it: red above 95, green above 40, blue above 20, red above both others by more
     * than 15 and a spread above 15.
     */
    private fun skinRegion(image: BufferedImage): List<Int>? {
        var left = Int.MAX_VALUE; var top = Int.MAX_VALUE; var right = -1; var bottom = -1
        var skin = 0; var count = 0
        for (y in 0 until image.height step 4) for (x in 0 until image.width step 4) {
            count++
            val rgb = image.getRGB(x, y)
            val r = rgb shr 16 and 0xFF; val g = rgb shr 8 and 0xFF; val b = rgb and 0xFF
            if (r > 95 && g > 40 && b > 20 && r - g > 15 && r > b && maxOf(r, g, b) - minOf(r, g, b) > 15) {
                skin++
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
            }
        }
        return if (skin * 50 >= count) listOf(left, top, right, bottom) else null
    }

    private val messages = mapOf(
        "session_not_found" to "This verification link is not valid.",
        "session_expired" to "This verification session has expired.",
        "invalid_step" to "The face check is not the current step of this session.",
        "invalid_method" to "This session does not use active liveness.",
        "liveness_failed" to "We could not confirm that you were present. Please try again.",
        "camera_error" to "The camera could not be started.",
    )

    /** The active liveness web app of a session, which reports to the SDK's bridge how the check ended. */
    fun webApp(backend: BackendStandIn, request: RecordedRequest): MockResponse {
        val match = Regex("/([A-Za-z]{2}(?:-[A-Za-z]{2})?)/session/([^/]+)").matchEntire(request.url.encodedPath)
            ?: return page(404, "en", error("session_not_found"))
        val lang = match.groupValues[1]
        val session = backend.session(match.groupValues[2]) ?: return page(404, lang, error("session_not_found"))
        val outcome = when {
            session.expired -> "session_expired"
            session.currentStep !in faceSteps -> "invalid_step"
            session.workflow.faceLivenessMethod !in activeMethods -> "invalid_method"
            else -> session.activeLivenessOutcome
        }
        println("[backend] active liveness web app ($lang, client ${request.url.queryParameter("client")}): ${outcome ?: "passed"}")
        if (outcome != null) return page(200, lang, error(outcome))
        backend.advance(session)
        return page(200, lang, mapOf("type" to "completed"))
    }

    private fun error(code: String) = mapOf("type" to "error", "code" to code, "message" to (messages[code] ?: "Verification failed."))

    /** The page: a heading, and the script that posts [message] to the SDK's bridge when the page is there. */
    private fun page(code: Int, lang: String, message: Map<String, String>): MockResponse {
        val json = gson.toJson(message).replace("\\", "\\\\").replace("'", "\\'")
        val html = """<!DOCTYPE html><html lang="$lang"><head><meta charset="utf-8"><title>Liveness check</title></head>
            |<body><h1>Liveness check</h1>
            |<script>if (window.AndroidBridge) { window.AndroidBridge.postMessage('$json'); }</script>
            |</body></html>""".trimMargin()
        return MockResponse.Builder().code(code).addHeader("Content-Type", "text/html; charset=utf-8").body(html).build()
    }
}
