// Stand-in for the verification backend and the IP-geolocation services that the SDK calls (no
// server can be had here). It serves the hosts that the code names on 127.0.0.1:443, over TLS with a
// certificate made at start that this JVM then trusts; the run maps those hosts to this machine with
// -Djdk.net.hosts.file=stubs/server/hosts. Its state is real: what it answers comes from the requests
// it was sent and from its settings.
package server

import com.google.gson.Gson
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object BackendStandIn {
    val HOSTS = listOf("verification.sdk.example", "verify.sdk.example", "ipapi.co", "api.country.is", "ipwho.is")

    /** The country that the geolocation services answer; "none" makes them fail. */
    @Volatile
    var country: String = System.getProperty("backend.country", "ES")

    private var server: MockWebServer? = null
    private val gson = Gson()
    private val workflows = ConcurrentHashMap<String, Workflow>()
    private val sessions = ConcurrentHashMap<String, Session>()

    /** A workflow: the steps its sessions go through, in order. */
    class Workflow(val id: String, val steps: List<String>)

    /** A session and how far it has come. */
    class Session(val id: String, val token: String, val workflow: Workflow, val lang: String) {
        @Volatile var stepsDone = 0
        val events: MutableList<Map<*, *>> = java.util.Collections.synchronizedList(mutableListOf())
        val currentStep get() = workflow.steps.getOrElse(stepsDone) { "FINISHED" }
        val status get() = if (stepsDone == 0) "Not Started" else "In Progress"

        fun step() = mapOf("session_id" to id, "status" to status, "current_step" to currentStep, "features" to workflow.steps)
    }

    /** Adds (or replaces) a workflow whose sessions go through the given steps. */
    fun addWorkflow(id: String, vararg steps: String) {
        workflows[id] = Workflow(id, steps.toList())
    }

    fun session(token: String): Session? = sessions.values.firstOrNull { it.token == token }

    /** Starts the stand-in once per JVM; call it before the SDK builds its HTTP clients. */
    @Synchronized
    fun start() {
        if (server != null) return
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("Backend stand-in").build()
        val leaf = HeldCertificate.Builder().signedBy(root).apply { HOSTS.forEach { addSubjectAlternativeName(it) } }.build()
        trust(root)
        server = MockWebServer().apply {
            useHttps(HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build().sslSocketFactory())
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

    private fun answer(request: RecordedRequest): MockResponse = when (request.url.host) {
        "ipapi.co", "api.country.is", "ipwho.is" -> geolocation(request.url.host)
        else -> backend(request)
    }

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse.Builder().code(code).addHeader("Content-Type", "application/json").body(gson.toJson(body)).build()

    private fun detail(code: Int, message: String) = json(code, mapOf("detail" to message))

    private fun backend(request: RecordedRequest): MockResponse {
        val path = request.url.encodedPath
        val body = request.body?.utf8()?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, Map::class.java) }
        Regex("/v1/session/unilink/([^/]+)/").matchEntire(path)?.let { return createSession(it.groupValues[1], body) }
        val session = request.headers["Session-Token"]?.let { session(it) }
        return when {
            path == "/v1/session/current-step/" && request.method == "GET" ->
                if (session == null) detail(403, "Invalid session token.") else json(200, session.step())
            path.matches(Regex("/v1/session/[^/]+/events/create/")) && request.method == "POST" -> when {
                session == null || !path.contains(session.id) -> detail(403, "Invalid session token.")
                body == null -> detail(400, "An event is required.")
                else -> json(201, body.also { session.events.add(it) })
            }
            else -> detail(404, "Not found.")
        }
    }

    private fun createSession(workflowId: String, body: Map<*, *>?): MockResponse {
        val workflow = workflows[workflowId] ?: return detail(404, "Workflow not found.")
        val lang = body?.get("lang") as? String ?: return detail(400, "lang is required.")
        if (body["hardware_fingerprint"] !is String) return detail(400, "hardware_fingerprint is required.")
        val session = Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), workflow, lang)
        sessions[session.id] = session
        return json(201, mapOf("session_id" to session.id, "session_token" to session.token, "status" to session.status))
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
