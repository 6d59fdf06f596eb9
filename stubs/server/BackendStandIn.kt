// Stand-in for the verification backend and the IP-geolocation services that the SDK calls (no
// server can be had here). It serves the hosts that the code names on 127.0.0.1:443, over TLS with a
// certificate made at start that this JVM then trusts; the run maps those hosts to this machine with
// -Djdk.net.hosts.file=stubs/server/hosts. Its state is real: what it answers comes from the requests
// it was sent and from its settings.
package server

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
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
        else -> MockResponse.Builder().code(404).body("""{"detail":"Not found."}""").build()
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
