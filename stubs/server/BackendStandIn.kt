// Stand-in for the verification backend and the IP-geolocation services that the SDK calls (no
// server can be had here). It serves the hosts that the code names on 127.0.0.1:443, over TLS with a
// certificate made at start that this JVM then trusts; the run maps those hosts to this machine with
// -Djdk.net.hosts.file=stubs/server/hosts. Its state is real: what it answers comes from the requests
// it was sent and from its settings.
package server

import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.Deflater
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import mockwebserver3.SocketEffect
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Protocol
import okhttp3.Response
import okio.Buffer
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object BackendStandIn {
    val HOSTS = listOf("verification.sdk.example", "verify.sdk.example", "ipapi.co", "api.country.is", "ipwho.is", "flags.sdk.example")

    /** The country that the geolocation services answer; "none" makes them fail. */
    @Volatile
    var country: String = System.getProperty("backend.country", "ES")

    private var server: MockWebServer? = null
    private lateinit var certificates: HandshakeCertificates
    private val gson = Gson()
    private val workflows = ConcurrentHashMap<String, Workflow>()
    internal val sessions = ConcurrentHashMap<String, Session>()

    /** When true the backend is unreachable: each connection is dropped. */
    @Volatile
    var offline = false

    /** A workflow: the steps its sessions go through in order, its branding and its attempts per device. */
    class Workflow(
        val id: String,
        val steps: List<String>,
        val whiteLabel: Map<String, Any?>?,
        val maxAttempts: Int,
        val stepInCreateResponse: Boolean,
        val active: Boolean,
        /** The phone step's countries: alpha-2 → {"channels": [...], "default_channel": ...}; null sets none. */
        val phoneAllowedChannels: Map<String, Map<String, Any?>>? = null,
        /** A phone number its sessions already hold (E.164), which the phone step starts from. */
        val phoneNumber: String? = null,
        /** The document step's rules: alpha-3 country → document kind (passport, id_card ...) → enabled. */
        val documentsAllowed: Map<String, Map<String, Boolean>>? = null,
        /** How document images may be taken (CAMERA_SCAN, UPLOAD); null leaves the SDK's default. */
        val imageCaptureMethods: List<String>? = null,
        /** The country (alpha-3) the session expects the document from. */
        val countryExpected: String? = null,
        /** The questionnaire its questionnaire step asks (as the session step sends it); null sets none. */
        val questionnaire: Map<String, Any?>? = null,
        /**
         * The documents its Document AI step asks for, in order: document_key, title, description,
         * fields (read from the document, all required), allowed_file_types (MIME types or extensions;
         * none allows PDF, JPEG, PNG and WebP) and max_attempts (3 where not given).
         */
        val documentAiDocuments: List<Map<String, Any?>>? = null,
        /** The chip key of the session's document (as read from its MRZ), which its NFC step needs. */
        val mrzKey: String? = null,
        /** Whether its sessions may skip the NFC step. */
        val allowNfcSkip: Boolean = false,
        /**
         * The proof-of-address rules: alpha-3 country → kind (UTILITY_BILL ...) → {"enabled", "age_months"};
         * null accepts every kind, three months old at most.
         */
        val poaDocumentsAllowed: Map<String, Map<String, Map<String, Any?>>>? = null,
        /** The languages a proof-of-address document may be in (code → accepted), as the step shows them. */
        val poaLanguagesAllowed: Map<String, Boolean>? = null,
        /**
         * The KYB settings its sessions' steps carry, by the step's field names (kyb_accepted_countries,
         * kyb_required_document_groups, kyb_role_settings, kyb_ubo_ownership_threshold …), and
         * kyb_search_polls: how many status polls a company search takes to resolve (2).
         */
        val kyb: Map<String, Any?>? = null,
        /** Whether the document scan also sends a front-camera picture (matched with the document's portrait). */
        val selfiePortraitMatch: Boolean = false,
        /** How the face step checks liveness (PASSIVE, ACTIVE_3D, FLASHING); null sets none. */
        val faceLivenessMethod: String? = null,
        /** Whether the face step hides the live picture; null sets nothing. */
        val facePrivacyMode: Boolean? = null
    )

    /** A phone code the stand-in sent: to which number, by which channel. */
    class PhoneCode(val phoneNumber: String, val channel: String, val code: String)

    /** A session, how far it has come, and the status sockets that follow it. */
    class Session(val id: String, val token: String, val workflow: Workflow, val fingerprint: String?) {
        @Volatile var stepsDone = 0
        /** The reviewer's decision ("Approved", "Declined" …), once there is one. */
        @Volatile var decision: String? = null
        /** Why the reviewer sent steps back (reason code → feature and reason), once it has. */
        @Volatile var resubmitReasons: Map<String, Map<String, String>>? = null
        /** How often the app asked for the current step. */
        @Volatile var stepFetches = 0
        /** Once expired, the backend refuses the session's token. */
        @Volatile var expired = false
        /** The last phone code sent, once one was. */
        @Volatile var phoneCode: PhoneCode? = null
        /** The address the session was created with, which its email step offers. */
        @Volatile var email: String? = null
        /** An address this session has verified; sending a code to it again finishes the step at once. */
        @Volatile var verifiedEmail: String? = null
        /** How many digits the codes that the session is sent have. */
        @Volatile var codeSize = 6
        /** How long a sent code can be checked, in milliseconds. */
        @Volatile var codeLifetimeMs = 10 * 60_000L
        /** The answers of the accepted questionnaire submission: field → value (a file part as its size). */
        @Volatile var questionnaireAnswers: Map<String, Any?>? = null
        /** The email codes sent, by lower-cased address; a newer code replaces the older one. */
        val emailCodes: MutableMap<String, SentCode> = ConcurrentHashMap()
        val events: MutableList<Map<*, *>> = CopyOnWriteArrayList()
        val sockets: MutableList<WebSocket> = CopyOnWriteArrayList()
        /** The document step has its front and wants the back side (the step reads OCR_BACK). */
        @Volatile var backExpected = false
        /**
         * What the person does in the active liveness web app: null passes the check, an error code
         * (liveness_failed, camera_error …) is how it fails.
         */
        @Volatile var activeLivenessOutcome: String? = null
        /** The selfies the face step sent (POST /v1/face/analyze/): their fields, read image and videos. */
        val faceUploads: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()
        val currentStep get() = workflow.steps.getOrElse(stepsDone) { "FINISHED" }.let { if (it == "OCR" && backExpected) "OCR_BACK" else it }
        val status get() = decision ?: when (stepsDone) {
            0 -> "Not Started"
            workflow.steps.size -> "In Review"
            else -> "In Progress"
        }

        fun step() = mapOf(
            "session_id" to id, "status" to status, "current_step" to currentStep,
            "features" to workflow.steps, "white_label" to workflow.whiteLabel,
            "resubmit_reasons" to resubmitReasons, "email" to email,
            "phone_allowed_channels" to workflow.phoneAllowedChannels, "phone_number" to workflow.phoneNumber,
            "documents_allowed" to workflow.documentsAllowed, "image_capture_methods_allowed" to workflow.imageCaptureMethods,
            "country_expected" to workflow.countryExpected,
            "questionnaire" to workflow.questionnaire,
            "document_ai_documents" to workflow.documentAiDocuments,
            "mrz_key" to workflow.mrzKey, "allow_nfc_skip" to workflow.allowNfcSkip,
            "poa_documents_allowed" to workflow.poaDocumentsAllowed, "poa_languages_allowed" to workflow.poaLanguagesAllowed,
            "document_selfie_portrait_match" to workflow.selfiePortraitMatch,
            "face_liveness_method" to workflow.faceLivenessMethod, "face_privacy_mode_enabled" to workflow.facePrivacyMode
        ) + Kyb.stepFields(this)
    }

    /** A one-time code and when it was sent (epoch milliseconds). */
    class SentCode(val code: String, val sentAt: Long)

    /** Adds (or replaces) a workflow. */
    fun addWorkflow(
        id: String,
        steps: List<String>,
        whiteLabel: Map<String, Any?>? = null,
        maxAttempts: Int = 3,
        stepInCreateResponse: Boolean = false,
        active: Boolean = true,
        phoneAllowedChannels: Map<String, Map<String, Any?>>? = null,
        phoneNumber: String? = null,
        documentsAllowed: Map<String, Map<String, Boolean>>? = null,
        imageCaptureMethods: List<String>? = null,
        countryExpected: String? = null,
        questionnaire: Map<String, Any?>? = null,
        documentAiDocuments: List<Map<String, Any?>>? = null,
        mrzKey: String? = null,
        allowNfcSkip: Boolean = false,
        poaDocumentsAllowed: Map<String, Map<String, Map<String, Any?>>>? = null,
        poaLanguagesAllowed: Map<String, Boolean>? = null,
        kyb: Map<String, Any?>? = null,
        selfiePortraitMatch: Boolean = false,
        faceLivenessMethod: String? = null,
        facePrivacyMode: Boolean? = null
    ) {
        workflows[id] = Workflow(
            id, steps, whiteLabel, maxAttempts, stepInCreateResponse, active, phoneAllowedChannels, phoneNumber,
            documentsAllowed, imageCaptureMethods, countryExpected, questionnaire, documentAiDocuments, mrzKey, allowNfcSkip,
            poaDocumentsAllowed, poaLanguagesAllowed, kyb, selfiePortraitMatch, faceLivenessMethod, facePrivacyMode
        )
    }

    fun session(token: String): Session? = sessions.values.firstOrNull { it.token == token }

    /** What a host's own server does to get a session token for its app. */
    fun createSession(workflowId: String): Session = newSession(workflows.getValue(workflowId), null)

    /** The reviewer decides a session. */
    fun decide(session: Session, decision: String) {
        session.decision = decision
    }

    /**
     * The backend finishes the session's current step: while it works on it the status sockets hear
     * the step it moves to as current_step_v2, then both steps agree again.
     */
    fun advance(session: Session) {
        val previous = session.currentStep
        session.stepsDone++
        push(session, previous)
        push(session, session.currentStep)
    }

    /** Tells the session's status sockets that the backend is at [currentStep] while the session moves on. */
    fun push(session: Session, currentStep: String) {
        val message = gson.toJson(mapOf("current_step" to currentStep, "current_step_v2" to session.currentStep))
        session.sockets.forEach { it.send(message) }
    }

    /** The server restarts: its connections, status sockets among them, break; its state stays. */
    @Synchronized
    fun restart() {
        server?.close()
        sessions.values.forEach { it.sockets.clear() }
        listen()
    }

    private fun newSession(workflow: Workflow, fingerprint: String?): Session {
        val session = Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), workflow, fingerprint)
        sessions[session.id] = session
        return session
    }

    /** Starts the stand-in once per JVM; call it before the SDK builds its HTTP clients. */
    @Synchronized
    fun start() {
        if (server != null) return
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("Backend stand-in").build()
        val leaf = HeldCertificate.Builder().signedBy(root).apply { HOSTS.forEach { addSubjectAlternativeName(it) } }.build()
        trust(root)
        certificates = HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build()
        listen()
    }

    private fun listen() {
        server = MockWebServer().apply {
            useHttps(certificates.sslSocketFactory())
            // HTTP/1.1 only: the offline switch drops each connection, which MockWebServer does not do
            // to an HTTP/2 stream.
            protocols = listOf(Protocol.HTTP_1_1)
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
            }
            start(InetAddress.getByName("127.0.0.1"), 443)
        }
    }

    /** Makes the stand-in's root the JVM's trust store, as the default TLS clients read it. */
    private fun trust(root: HeldCertificate) {
        val password = "stand-in"
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("backend", root.certificate) }
        val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, password.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", password)
    }

    private fun answer(request: RecordedRequest): MockResponse = if (offline) {
        MockResponse.Builder().onRequestStart(SocketEffect.CloseSocket()).build()
    } else when (request.url.host) {
        "ipapi.co", "api.country.is", "ipwho.is" -> geolocation(request.url.host)
        "flags.sdk.example" -> flag(request.url.encodedPath)
        "verify.sdk.example" -> FaceChecks.webApp(this, request)
        else -> backend(request)
    }

    internal fun json(code: Int, body: Any): MockResponse =
        MockResponse.Builder().code(code).addHeader("Content-Type", "application/json").body(gson.toJson(body)).build()

    internal fun detail(code: Int, message: String) = json(code, mapOf("detail" to message))

    private fun backend(request: RecordedRequest): MockResponse {
        val path = request.url.encodedPath
        val body = fields(request)
        Regex("/v1/session/unilink/([^/]+)/").matchEntire(path)?.let { return createSession(it.groupValues[1], body) }
        if (path == "/ws/session_status/") return statusSocket(request)
        val session = request.headers["Session-Token"]?.let { session(it) }?.takeUnless { it.expired }
        return when {
            path == "/v1/session/current-step/" && request.method == "GET" ->
                if (session == null) detail(403, "Invalid session token.") else json(200, session.step().also { session.stepFetches++ })
            path.matches(Regex("/v1/session/[^/]+/events/create/")) && request.method == "POST" -> when {
                session == null || !path.contains(session.id) -> detail(403, "Invalid session token.")
                body == null -> detail(400, "An event is required.")
                else -> json(201, body.also { session.events.add(it) })
            }
            path == "/v1/phone/verify/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else sendPhoneCode(session, body)
            path == "/v1/phone/verify/check/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else checkPhoneCode(session, body)
            path == "/v1/email/verify/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else sendEmailCode(session, body)
            path == "/v1/email/verify/check/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else checkEmailCode(session, body)
            path == "/v1/kyc/ocr/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else documentSide(session, request)
            path.startsWith(MODELS_PATH) && request.method == "GET" -> model(path.removePrefix(MODELS_PATH))
            path == "/v2/questionnaire/submit/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else Questionnaires.submit(this, session, body)
            path == "/v3/document-ai/documents/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else DocumentAi.upload(this, session, request)
            path == "/v1/kyc/epassport/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else Epassport.upload(this, session, body)
            path == "/v1/kyc/epassport/skip/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else Epassport.skip(this, session, body)
            path == "/v2/poa/ocr/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else ProofOfAddress.upload(this, session, multipart(request))
            path.startsWith("/v1/kyb/") ->
                if (session == null) detail(403, "Invalid session token.") else Kyb.answer(session, request, body) ?: detail(404, "Not found.")
            path == "/v1/face/analyze/" && request.method == "POST" ->
                if (session == null) detail(403, "Invalid session token.") else FaceChecks.analyze(this, session, request)
            else -> detail(404, "Not found.")
        }
    }

    private val random = SecureRandom()
    private val phoneNumbers by lazy { PhoneNumberUtil.getInstance() }
    private const val PHONE_CODE_SIZE = 6
    private val phoneSteps = setOf("PHONE", "PHONE_VERIFICATION")

    /**
     * Sends a code to a valid E.164 number of an allowed country by a channel that country allows
     * (WhatsApp or SMS where the workflow lists none): the code is made here and written to the log.
     */
    private fun sendPhoneCode(session: Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep !in phoneSteps) return detail(400, "Phone verification is not the current step.")
        val number = body?.get("phone_number") as? String ?: return json(400, mapOf("phone_number" to listOf("This field is required.")))
        val parsed = try {
            phoneNumbers.parse(number, null)
        } catch (_: NumberParseException) {
            null
        }
        if (parsed == null || !number.startsWith("+") || !phoneNumbers.isValidNumber(parsed)) {
            return json(400, mapOf("phone_number" to listOf("Enter a valid phone number.")))
        }
        val e164 = phoneNumbers.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
        val country = phoneNumbers.getRegionCodeForNumber(parsed)
        val config = session.workflow.phoneAllowedChannels?.mapKeys { it.key.uppercase() }
        if (!config.isNullOrEmpty() && country !in config) {
            return json(400, mapOf("phone_number" to listOf("Phone numbers of this country are not accepted.")))
        }
        val allowed = (config?.get(country)?.get("channels") as? List<*>)?.filterIsInstance<String>()?.takeIf { it.isNotEmpty() }
            ?: listOf("whatsapp", "sms")
        val channel = body["preferred_channel"] as? String ?: allowed.first()
        if (channel !in allowed) return detail(400, "The channel $channel is not available for this country.")
        val code = (1..PHONE_CODE_SIZE).joinToString("") { random.nextInt(10).toString() }
        session.phoneCode = PhoneCode(e164, channel, code)
        println("[backend stand-in] phone code for $e164 by $channel: $code")
        return json(200, mapOf("is_code_sent" to true, "code_size" to PHONE_CODE_SIZE))
    }

    /** Checks a code against the last one sent to that number; the right code finishes the phone step. */
    private fun checkPhoneCode(session: Session, body: Map<*, *>?): MockResponse {
        if (session.currentStep !in phoneSteps) return detail(400, "Phone verification is not the current step.")
        val sent = session.phoneCode
        if (sent == null || sent.phoneNumber != body?.get("phone_number")) {
            return json(400, mapOf("code" to listOf("No code was sent to this number.")))
        }
        if (body["code"] != sent.code) return json(400, mapOf("code" to listOf("The code is not correct.")))
        session.phoneCode = null
        advance(session)
        return json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    private val emailSteps = setOf("EMAIL", "EMAIL_VERIFICATION")
    private val emailPattern = Regex("[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}")

    private fun fieldError(field: String, message: String) = json(400, mapOf(field to listOf(message)))

    /**
     * Sends a code of the session's code size to the address (this stand-in prints it to its log).
     * A session past its email step, or one whose address is already verified, is told its next step.
     */
    private fun sendEmailCode(session: Session, body: Map<*, *>?): MockResponse {
        val email = (body?.get("email") as? String)?.trim()
        if (email.isNullOrEmpty()) return fieldError("email", "An email address is required.")
        if (!emailPattern.matches(email)) return fieldError("email", "Invalid email address.")
        // The reserved top-level domain that no mail reaches
        if (email.substringAfterLast('.').equals("invalid", ignoreCase = true)) {
            return fieldError("email", "This email address is undeliverable.")
        }
        if (session.currentStep in emailSteps && email.equals(session.verifiedEmail, ignoreCase = true)) advance(session)
        if (session.currentStep !in emailSteps) return json(200, mapOf("is_code_sent" to false, "next_step" to session.currentStep))
        val code = (1..session.codeSize).joinToString("") { random.nextInt(10).toString() }
        session.emailCodes[email.lowercase()] = SentCode(code, System.currentTimeMillis())
        println("[backend] email code for $email: $code")
        return json(200, mapOf("is_code_sent" to true, "code_size" to session.codeSize))
    }

    /** Checks the last code sent to the address; a match verifies it and moves the session on. */
    private fun checkEmailCode(session: Session, body: Map<*, *>?): MockResponse {
        val email = (body?.get("email") as? String)?.trim()?.lowercase()
        if (email.isNullOrEmpty()) return fieldError("email", "An email address is required.")
        val code = body?.get("code") as? String ?: return fieldError("code", "A code is required.")
        if (session.currentStep !in emailSteps) return detail(400, "The session is not at its email step.")
        val sent = session.emailCodes[email] ?: return fieldError("code", "No code was sent to this address.")
        if (System.currentTimeMillis() - sent.sentAt > session.codeLifetimeMs) return fieldError("code", "The code has expired.")
        if (code != sent.code) return fieldError("code", "The code does not match.")
        session.emailCodes.remove(email)
        session.verifiedEmail = email
        advance(session)
        return json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    /** The backend's document kinds by the code an upload names them with. */
    private val documentKinds = mapOf("P" to "passport", "ID" to "id_card", "DL" to "driver_license", "RP" to "residence_permit")
    private val twoSidedKinds = setOf("id_card", "driver_license", "residence_permit")

    /** The document sides each session was sent, in order: kind, country and what was read. */
    val documentUploads: MutableMap<String, MutableList<Map<String, Any?>>> = ConcurrentHashMap()

    /**
     * One side of an identity document (POST /v1/kyc/ocr/, multipart). The fields must be there, the
     * kind and country must be allowed by the session's document rules, the capture method allowed,
     * and the image must decode (a PDF must be one; a protected PDF needs its user password). The
     * front of a two-sided kind moves the session to OCR_BACK; the back, or a one-sided kind, finishes
     * the step. A back sent while the front is expected is the wrong side.
     */
    private fun documentSide(session: Session, request: RecordedRequest): MockResponse {
        val step = session.currentStep
        if (step != "OCR" && step != "OCR_BACK") return detail(400, "Document upload is not the current step.")
        val parts = multipart(request) ?: return detail(400, "A multipart form is required.")
        for (field in listOf("document_type", "country", "capture_method", "image_mimetype", "locale", "image")) {
            if (parts[field] == null) return detail(400, "$field is required.")
        }
        val text = { name: String -> parts[name]?.let { String(it) } }
        val kind = documentKinds[text("document_type")] ?: return detail(400, "INVALID_DOCUMENT_TYPE")
        val country = text("country")!!.uppercase()
        val rules = session.workflow.documentsAllowed
        if (rules != null && rules[country]?.get(kind) != true) return detail(400, "DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION")
        val method = text("capture_method")
        if (method !in listOf("CAMERA_SCAN", "UPLOAD")) return detail(400, "capture_method is invalid.")
        val methods = session.workflow.imageCaptureMethods ?: listOf("CAMERA_SCAN")
        if (method !in methods) return detail(400, "$method is not allowed for this session.")
        val image = parts.getValue("image")
        val mimeType = text("image_mimetype")!!
        val read = if (mimeType == "application/pdf") {
            val pdf = PdfDocumentCheck(image)
            if (!pdf.isPdf) return detail(400, "COULD_NOT_RECOGNIZE_DOCUMENT")
            val password = text("image_password")
            when {
                !pdf.isEncrypted -> "pdf"
                password == null -> return detail(400, "pdf_password_required: the document is encrypted.")
                !pdf.opensWith(password) -> return detail(400, "The PDF password is incorrect: it could not be decrypted.")
                else -> "pdf (decrypted)"
            }
        } else {
            val decoded = javax.imageio.ImageIO.read(image.inputStream())
                ?: return detail(400, "COULD_NOT_RECOGNIZE_DOCUMENT")
            "${decoded.width}x${decoded.height}"
        }
        var videos = 0
        var frontCamera: String? = null
        if (method == "CAMERA_SCAN") {
            // A scan sends the video segments the camera recorded (MP4: an ftyp box first), and the
            // front-camera picture when the session matches the selfie with the document's portrait.
            val segments = parts.filterKeys { it.matches(Regex("video_\\d+")) }
            if (segments.isEmpty()) return detail(400, "CAMERA_SCAN requires video segments.")
            segments.forEach { (name, bytes) ->
                if (bytes.size < 12 || String(bytes, 4, 4, Charsets.US_ASCII) != "ftyp") return detail(400, "$name is not an MP4 video.")
            }
            videos = segments.size
            parts["image_front_camera"]?.let { selfie ->
                val decoded = javax.imageio.ImageIO.read(selfie.inputStream()) ?: return detail(400, "image_front_camera does not decode.")
                frontCamera = "${decoded.width}x${decoded.height}"
            }
        }
        val isFront = step == "OCR"
        val sides = documentUploads.getOrPut(session.id) { CopyOnWriteArrayList() }
        // A front side sent again while the back is expected is the wrong side: the step stays.
        if (!isFront && sides.lastOrNull()?.let { it["image_sha"] == sha(image) } == true) {
            return json(200, mapOf("valid" to true, "next_step" to step, "status" to session.status))
        }
        sides.add(mapOf("kind" to kind, "country" to country, "method" to method, "read" to read, "side" to if (isFront) "front" else "back", "image_sha" to sha(image),
            "videos" to videos, "front_camera" to frontCamera))
        println("[backend] document ${if (isFront) "front" else "back"} of $kind ($country) read: $read")
        if (isFront && kind in twoSidedKinds) {
            // The session's document step now wants the back side
            val message = gson.toJson(mapOf("current_step" to "OCR_BACK", "current_step_v2" to "OCR_BACK"))
            session.backExpected = true
            session.sockets.forEach { it.send(message) }
            return json(200, mapOf("valid" to true, "next_step" to "OCR_BACK", "status" to session.status))
        }
        session.backExpected = false
        advance(session)
        return json(200, mapOf("valid" to true, "next_step" to session.currentStep, "status" to session.status))
    }

    private const val MODELS_PATH = "/v1/sdk/models/"

    /** The detection models the SDK fetches, by file name: placeholders the MediaPipe stand-in accepts. */
    val models: MutableMap<String, ByteArray> = ConcurrentHashMap(
        mapOf(
            "document_detector.tflite" to com.google.mediapipe.tasks.core.ModelAssets.placeholder("object_detector"),
            "face_detector.tflite" to com.google.mediapipe.tasks.core.ModelAssets.placeholder("face_detector"),
        )
    )

    private fun model(name: String): MockResponse {
        val bytes = models[name] ?: return detail(404, "Not found.")
        return MockResponse.Builder().addHeader("Content-Type", "application/octet-stream").body(Buffer().write(bytes)).build()
    }

    private fun sha(bytes: ByteArray) = java.security.MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** A multipart form's parts by name, each as its bytes; null for another body. */
    internal fun multipart(request: RecordedRequest): Map<String, ByteArray>? {
        val bytes = request.body ?: return null
        val boundary = request.headers["Content-Type"]?.toMediaTypeOrNull()?.parameter("boundary") ?: return null
        val parts = mutableMapOf<String, ByteArray>()
        MultipartReader(Buffer().write(bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore("\"") ?: continue
                parts[name] = part.body.readByteArray()
            }
        }
        return parts
    }

    /** A flag: a plain 4:3 shape in a colour made from the country code (no artwork). */
    private fun flag(path: String): MockResponse {
        val code = Regex("/([a-z]{2})\\.png").matchEntire(path)?.groupValues?.get(1) ?: return MockResponse.Builder().code(404).build()
        val hash = code.hashCode() * 0x9E3779B1.toInt()
        val colour = intArrayOf((hash ushr 16) and 0xFF, (hash ushr 8) and 0xFF, hash and 0xFF)
        return MockResponse.Builder().addHeader("Content-Type", "image/png").body(Buffer().write(solidPng(24, 18, colour))).build()
    }

    /** A PNG of one colour, width × height pixels. */
    private fun solidPng(width: Int, height: Int, rgb: IntArray): ByteArray {
        val row = ByteArray(1 + width * 3) { i -> if (i == 0) 0 else rgb[(i - 1) % 3].toByte() }
        val raw = ByteArray(row.size * height).also { out -> repeat(height) { row.copyInto(out, it * row.size) } }
        val deflater = Deflater().apply { setInput(raw); finish() }
        val compressed = Buffer().apply {
            val chunk = ByteArray(4096)
            while (!deflater.finished()) write(chunk, 0, deflater.deflate(chunk))
        }.readByteArray()
        fun chunk(type: String, data: ByteArray) = Buffer().apply {
            writeInt(data.size)
            val typed = type.toByteArray() + data
            write(typed)
            writeInt(CRC32().apply { update(typed) }.value.toInt())
        }.readByteArray()
        val header = Buffer().writeInt(width).writeInt(height).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0).readByteArray()
        return byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) +
            chunk("IHDR", header) + chunk("IDAT", compressed) + chunk("IEND", ByteArray(0))
    }

    /**
     * A device gets a new session until it has used the workflow's attempts; then it gets its last
     * session back, with can_retry false.
     */
    /** A JSON object body as a map; a multipart form as its fields, each file part by its size. */
    private fun fields(request: RecordedRequest): Map<*, *>? {
        val bytes = request.body?.takeIf { it.size > 0 } ?: return null
        val type = request.headers["Content-Type"]?.toMediaTypeOrNull()
        val boundary = type?.parameter("boundary") ?: return gson.fromJson(bytes.utf8(), Map::class.java)
        val fields = mutableMapOf<String, Any?>()
        MultipartReader(Buffer().write(bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore("\"") ?: continue
                val isFile = part.headers["Content-Disposition"]?.contains("filename=") == true
                fields[name] = if (isFile) part.body.readByteString().size else part.body.readUtf8()
            }
        }
        return fields
    }

    private fun createSession(workflowId: String, body: Map<*, *>?): MockResponse {
        val workflow = workflows[workflowId] ?: return detail(404, "Workflow not found.")
        if (!workflow.active) return json(403, mapOf("error" to "Workflow is not active."))
        if (body?.get("lang") !is String) return detail(400, "lang is required.")
        val fingerprint = body["hardware_fingerprint"] as? String ?: return detail(400, "hardware_fingerprint is required.")
        val earlier = sessions.values.filter { it.workflow == workflow && it.fingerprint == fingerprint }
        val canRetry = earlier.size < workflow.maxAttempts
        val session = if (canRetry) newSession(workflow, fingerprint) else earlier.last()
        val created = mapOf(
            "session_id" to session.id, "session_token" to session.token, "status" to session.status,
            "can_retry" to canRetry, "retry_attempts_used" to earlier.size, "max_retry_attempts" to workflow.maxAttempts
        )
        return json(201, if (workflow.stepInCreateResponse) created + ("session_step" to session.step()) else created)
    }

    /** The session-status socket: it tells the current step on opening and on every change. */
    private fun statusSocket(request: RecordedRequest): MockResponse {
        val session = request.url.queryParameter("session_token")?.let { session(it) }
            ?: return detail(403, "Invalid session token.")
        return MockResponse.Builder().webSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                session.sockets.add(webSocket)
                push(session, session.currentStep)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                session.sockets.remove(webSocket)
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                session.sockets.remove(webSocket)
            }
        }).build()
    }

    /** Each service answers in its own format, as the SDK reads it. */
    private fun geolocation(host: String): MockResponse {
        val code = country
        if (code == "none") return MockResponse.Builder().code(503).build()
        val body = when (host) {
            "ipapi.co" -> "$code\n"
            "api.country.is" -> """{"ip":"127.0.0.1","country":"$code"}"""
            else -> """{"ip":"127.0.0.1","success":true,"country_code":"$code"}"""
        }
        return MockResponse.Builder().body(body).build()
    }
}
