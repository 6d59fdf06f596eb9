/*
 * Builds a questionnaire submission as a multipart form POST and returns the parsed next-step
 * response wrapped in a Result. Each answer is turned into form fields according to its question's
 * type. The parts then pass through the device-fingerprint payload and headers, and the request
 * runs as a blocking call on the IO dispatcher. One Gson instance and one OkHttp client live in
 * the object and are reused by every call. Non-success responses and exceptions thrown inside the
 * try become Result.failure rather than propagating.
 */
package me.didit.sdk.features.questionnaire

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireQuestion
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP client for the questionnaire submission endpoint.
 *
 * Sends a multipart/form-data POST to /v2/questionnaire/submit/.
 */
object QuestionnaireApiClient {

    /**
     * One instance serializes every JSON answer field and parses both success and error bodies.
     */
    private val gson = Gson()
    /**
     * A file upload or a slow response may take up to 60 seconds before the call throws, and the
     * outer catch turns that into a failure.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Submit questionnaire answers to the API.
     *
     * Field naming conventions:
     * - Phone, address, country: JSON object `{value: ...}`
     * - Other simple values: JSON object from `toSubmissionValue()`
     * - File uploads: separate multipart fields with `__N` suffixes
     */
    suspend fun submitQuestionnaire(
        sessionToken: String,
        questionnaireId: String,
        answers: Map<String, QuestionnaireAnswerValue>,
        questionsMap: Map<String, QuestionnaireQuestion>,
        context: Context
    ): Result<NextStepResponse> = withContext(Dispatchers.IO) {
        // The whole body sits inside this try, so errors from building the URL, encoding a part or
        // the network all come back as Result.failure.
        try {
            val url = ApiConfig.INSTANCE.url("/v2/questionnaire/submit/")
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            // Locale metadata
            multipartBuilder.addFormDataPart("locale", DiditSdk.getBaseLanguageCode())

            // Add answers as form fields
            for ((questionId, answerValue) in answers) {
                // Answers whose id has no matching question are dropped without notice, and the
                // question's type, not the answer's class, picks the encoding.
                val question = questionsMap[questionId] ?: continue

                when (question.type) {
                    //  IMAGE / FILE_UPLOAD → raw multipart file fields
                    QuestionType.IMAGE, QuestionType.FILE_UPLOAD -> {
                        // If the answer is not of the kind this branch expects, nothing is sent
                        // for the question; the other branches follow the same rule.
                        if (answerValue is QuestionnaireAnswerValue.Files) {
                            answerValue.value.forEachIndexed { index, fileData ->
                                val fieldName = "${questionId}__$index"
                                // OkHttp's toMediaType throws on a malformed type string, which
                                // aborts the whole submission as a failure.
                                val mediaType = fileData.mimeType.toMediaType()
                                multipartBuilder.addFormDataPart(
                                    name = fieldName,
                                    filename = fileData.fileName,
                                    body = fileData.data.toRequestBody(mediaType)
                                )

                                // Extra fields: mimetype + optional password
                                multipartBuilder.addFormDataPart(
                                    "${fieldName}_mimetype", fileData.mimeType
                                )
                                fileData.password?.let { pass ->
                                    multipartBuilder.addFormDataPart(
                                        "${fieldName}_password", pass
                                    )
                                }
                            }
                        }
                    }

                    //  PHONE → JSON object: {value: {countryCode, callingCode, number}}
                    QuestionType.PHONE -> {
                        if (answerValue is QuestionnaireAnswerValue.Phone) {
                            val phoneObj = answerValue.value
                            val phoneValue = mapOf(
                                "value" to mapOf(
                                    "countryCode" to phoneObj.countryCode,
                                    "callingCode" to phoneObj.callingCode,
                                    "number" to phoneObj.number
                                )
                            )
                            multipartBuilder.addFormDataPart(
                                questionId, gson.toJson(phoneValue)
                            )
                        }
                    }

                    //  COUNTRY → JSON object: {value: "FRA"} (ISO Alpha-3)
                    QuestionType.COUNTRY -> {
                        // An empty country selection sends no field at all.
                        if (answerValue is QuestionnaireAnswerValue.Text && answerValue.value.isNotEmpty()) {
                            // If the lookup returns null, the text is sent as it stands, so a
                            // value the lookup does not recognise still reaches the server
                            // unchanged.
                            val alpha3 = CountryUtils.alpha2ToAlpha3(answerValue.value) ?: answerValue.value
                            val countryValue = mapOf("value" to alpha3)
                            multipartBuilder.addFormDataPart(
                                questionId, gson.toJson(countryValue)
                            )
                        }
                    }

                    //  ADDRESS → JSON object with structured fields
                    QuestionType.ADDRESS -> {
                        if (answerValue is QuestionnaireAnswerValue.Address) {
                            val addr = answerValue.value
                            // The country uses the same fallback as the country question; the
                            // other address fields go in as they are.
                            val country3 = CountryUtils.alpha2ToAlpha3(addr.country) ?: addr.country
                            val addressValue = mapOf(
                                "value" to mapOf(
                                    "street" to addr.street,
                                    "streetExtraInfo" to addr.streetExtraInfo,
                                    "city" to addr.city,
                                    "state" to addr.state,
                                    "postalCode" to addr.postalCode,
                                    "country" to country3
                                )
                            )
                            multipartBuilder.addFormDataPart(
                                questionId, gson.toJson(addressValue)
                            )
                        }
                    }

                    //  All other types → JSON object via toSubmissionValue()
                    else -> {
                        // A null result means the answer has nothing to submit, and the question
                        // is left out of the form.
                        val jsonObj = answerValue.toSubmissionValue(question)
                        if (jsonObj != null) {
                            multipartBuilder.addFormDataPart(
                                questionId, gson.toJson(jsonObj)
                            )
                        }
                    }
                }
            }

            // Add device fingerprint
            DeviceFingerprintTransport.addMultipartPayload(multipartBuilder, context)

            // Building happens only after the fingerprint parts are added, because the multipart
            // body cannot take new parts once built.
            val requestBody = multipartBuilder.build()

            val requestBuilder = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Session-Token", sessionToken)
            // The fingerprint headers are added on top of the Session-Token header.
            val request = DeviceFingerprintTransport.addHeaders(requestBuilder, context).build()

            if (SdkLogger.isEnabled) {
                Log.d("DiditSDK", "[QuestionnaireApiClient] Submitting questionnaire $questionnaireId to $url")
            }

            // execute() blocks the thread, which is why the whole function runs on Dispatchers.IO.
            val response = okHttpClient.newCall(request).execute()
            val responseBody = response.body?.string()

            // A successful status with no body falls through to the error branch, so the caller
            // gets an ApiException carrying that status code.
            if (response.isSuccessful && responseBody != null) {
                val nextStepResponse = gson.fromJson(responseBody, NextStepResponse::class.java)
                Result.success(nextStepResponse)
            } else {
                val errorMessage = try {
                    // For example, a 403 with body {"detail":"Invalid token"} gives
                    // ApiException(403, "Invalid token"). A non-JSON body throws and gives "Server
                    // error (403)", as does a detail that is not a string.
                    val errorMap = gson.fromJson(responseBody, Map::class.java)
                    errorMap?.get("detail") as? String ?: "Server error (${response.code})"
                } catch (e: Exception) {
                    "Server error (${response.code})"
                }

                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[QuestionnaireApiClient] Error: $errorMessage")
                }

                // Carrying the HTTP code lets callers tell server rejections apart from transport
                // exceptions, which are returned unchanged below.
                Result.failure(ApiException(response.code, errorMessage))
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[QuestionnaireApiClient] Exception: ${e.message}")
            }
            // The original exception is returned as is, so timeouts and I/O errors reach the
            // caller with their own type.
            Result.failure(e)
        }
    }
}
