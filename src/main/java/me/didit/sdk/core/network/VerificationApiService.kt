package me.didit.sdk.core.network

import me.didit.sdk.models.SessionCreationPayload
import me.didit.sdk.models.SessionCreationResponse
import me.didit.sdk.models.session.SessionStepResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The session endpoints that ApiClient's REST service calls; the token comes from HeaderInterceptor. */
interface VerificationApiService {
    @POST
    suspend fun createSession(
        @Url url: String,
        @Header("Hardware-Fingerprint") hardwareFingerprint: String,
        @Body payload: SessionCreationPayload
    ): Response<SessionCreationResponse>

    @GET(ApiConfig.Endpoints.SESSION_STEP)
    suspend fun getSessionStep(@Query("lang") lang: String): Response<SessionStepResponse>
}
