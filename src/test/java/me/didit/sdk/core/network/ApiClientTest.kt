package me.didit.sdk.core.network

import kotlinx.coroutines.runBlocking
import me.didit.sdk.models.SessionCreationPayload
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val client = ApiClient.INSTANCE

    @Before
    fun start() {
        BackendStandIn.start()
        BackendStandIn.addWorkflow("kyc", listOf("EMAIL_VERIFICATION", "LIVENESS"))
        client.`reset$sdk_core_release`()
    }

    @Test
    fun servicesNeedInitializeFirst() {
        assertThrows(IllegalStateException::class.java) { client.createService(VerificationApiService::class.java) }
        client.sessionToken = "dropped"
        assertEquals(null, client.sessionToken)
    }

    @Test
    fun theSessionTokenAuthenticatesTheRestService() = runBlocking {
        client.initialize(RuntimeEnvironment.getApplication())
        val service = client.createService(VerificationApiService::class.java)
        val url = ApiConfig.INSTANCE.url(ApiConfig.Endpoints.INSTANCE.workflowSession("kyc"))
        val created = service.createSession(url, "device", SessionCreationPayload(null, "en", "device", emptyMap())).body()!!
        assertEquals(403, service.getSessionStep("en").code())

        client.sessionToken = created.sessionToken
        val step = SessionStepData.from(service.getSessionStep("en").body()!!)
        assertEquals(created.sessionId, step.sessionId)
        assertEquals(SessionCurrentStep.EMAIL_VERIFICATION, step.currentStep)

        client.sessionToken = null
        assertEquals(403, service.getSessionStep("en").code())
    }
}
