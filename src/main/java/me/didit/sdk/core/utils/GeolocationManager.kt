/*
 * Detects the device's country through IP geolocation services, exposes it as observable flows and
 * stores it with its timestamp and a session token in private shared preferences. initialize must
 * run first to attach preferences and restore a cached value younger than 30 minutes. Until then,
 * everything stays in memory, because each cache helper returns early while prefs is null.
 * detectCountry runs lookups one at a time under a mutex and reuses a fresh result. Otherwise it
 * queries the endpoints in random order and falls back to the device locale, while setSessionToken
 * and reset tie the stored result to one session.
 */
package me.didit.sdk.core.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Manager for automatic country detection based on device network.
 *
 * Detects the user's country from their network connection
 * (IP address geolocation).
 *
 * Uses multiple APIs with fallback mechanism to ensure country detection
 * succeeds even if one API is down or blocked.
 */
internal object GeolocationManager {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so a result detected 29 minutes ago (1,740,000 ms) is reused,
     * while one detected 31 minutes ago triggers a new lookup.
     */
    private const val CACHE_DURATION_MS = 30 * 60 * 1000L // 30 minutes in milliseconds

    private const val PREFS_NAME = "didit_geolocation"
    private const val KEY_DETECTED_COUNTRY = "detected_country"
    private const val KEY_DETECTED_AT = "detected_at"
    private const val KEY_SESSION_TOKEN = "session_token"

    /**
     * Null until initialize runs; loadFromCache, saveToCache and clearCache do nothing while it is
     * null.
     */
    private var prefs: SharedPreferences? = null

    private val _detectedCountry = MutableStateFlow<String?>(null)
    val detectedCountry: StateFlow<String?> = _detectedCountry.asStateFlow()

    private val _detectionAttempted = MutableStateFlow(false)
    val detectionAttempted: StateFlow<Boolean> = _detectionAttempted.asStateFlow()

    private val _isDetecting = MutableStateFlow(false)
    val isDetecting: StateFlow<Boolean> = _isDetecting.asStateFlow()

    /**
     * Set together with the country and used to judge freshness; it is an epoch-millisecond time.
     */
    private var detectedAt: Long? = null
    private var sessionToken: String? = null
    /**
     * Concurrent callers wait here, then usually return the result the first caller just stored
     * instead of issuing parallel requests.
     */
    private val detectionMutex = Mutex()

    /**
     * Built on first use; the 5-second limit applies to connecting and to each read, so an
     * unresponsive endpoint is abandoned and the next is tried.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * List of geolocation APIs to try.
     * First one to succeed wins.
     */
    private val apiConfigs = listOf(
        // ipapi.co - plain text country code
        GeoAPIConfig(
            url = "https://ipapi.co/country",
            extractCountry = { responseBody ->
                responseBody.trim().takeIf { it.length == 2 }?.uppercase()
            }
        ),
        // api.country.is - JSON with a "country" field
        GeoAPIConfig(
            url = "https://api.country.is",
            extractCountry = { responseBody ->
                try {
                    // Malformed JSON throws here and becomes null, which sends the loop on to the
                    // next endpoint.
                    val json = JSONObject(responseBody)
                    json.optString("country", "").takeIf { it.length == 2 }?.uppercase()
                } catch (e: Exception) {
                    null
                }
            }
        ),
        // ipwho.is - JSON with a "country_code" field
        GeoAPIConfig(
            url = "https://ipwho.is",
            extractCountry = { responseBody ->
                try {
                    val json = JSONObject(responseBody)
                    json.optString("country_code", "").takeIf { it.length == 2 }?.uppercase()
                } catch (e: Exception) {
                    null
                }
            }
        )
    )

    /**
     * Initialize the geolocation manager with application context.
     */
    fun initialize(context: Context) {
        // Uses the application context so the singleton does not hold on to the caller's activity
        // or service.
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        loadFromCache()
    }

    /**
     * Reset detection state.
     */
    fun reset() {
        // Clears both memory and persisted state, so the next detectCountry call goes to the
        // network.
        _detectedCountry.value = null
        _detectionAttempted.value = false
        _isDetecting.value = false
        detectedAt = null
        sessionToken = null
        clearCache()
    }

    /**
     * Set the session token for cache validation.
     */
    fun setSessionToken(sessionToken: String) {
        val previousToken = this.sessionToken
        // No previous token stores the new one; a different token wipes the country and cache
        // before saving the new token; the same token changes nothing.
        if (previousToken != null && previousToken != sessionToken) {
            // Session changed - invalidate cache
            reset()
            this.sessionToken = sessionToken
            // After reset the country is null and detectedAt is 0, so only the token persists;
            // loadFromCache ignores that entry because it needs a country and a positive time.
            saveToCache()
            return
        }
        if (previousToken == null) {
            this.sessionToken = sessionToken
            saveToCache()
        }
    }

    /**
     * Detect country from device's network connection.
     * Caches result for 30 minutes.
     * Returns the detected country code as a String (e.g., "US", "CO", "ES").
     */
    suspend fun detectCountry(): String? {
        return detectionMutex.withLock {
            val currentCountry = _detectedCountry.value
            val currentDetectedAt = detectedAt
            // A value restored from cache keeps its original timestamp, so its remaining lifetime
            // carries over across restarts.
            if (currentCountry != null && currentDetectedAt != null) {
                val cacheAge = System.currentTimeMillis() - currentDetectedAt
                if (cacheAge < CACHE_DURATION_MS) {
                    if (!_detectionAttempted.value) {
                        _detectionAttempted.value = true
                    }
                    return currentCountry
                }
            }

            // This flag is cleared before every return below, so while a caller holds the mutex it
            // is false here; observers of isDetecting see true only during the lookup.
            if (_isDetecting.value) {
                return null
            }

            _isDetecting.value = true
            // Observers see detectionAttempted false during a fresh lookup, then true once a
            // result or the fallback is stored.
            _detectionAttempted.value = false

            // Each call tries the endpoints in a new random order; a thrown error or a null answer
            // both move on to the next endpoint.
            for (config in apiConfigs.shuffled()) {
                val country = try {
                    fetchCountry(config)
                } catch (e: Exception) {
                    if (SdkLogger.isEnabled) {
                        Log.e("DiditSDK", "[Geolocation] Failed to detect country from ${config.url}: ${e.message}")
                    }
                    continue
                }

                if (country != null) {
                    _detectedCountry.value = country
                    _detectionAttempted.value = true
                    _isDetecting.value = false
                    detectedAt = System.currentTimeMillis()
                    saveToCache()
                    return country
                }
            }

            // Uses the default locale's region, e.g. en_US gives "US". A locale without a
            // two-letter region gives null, which is stored as the country, so the next call
            // queries the network again.
            val fallbackCountry = getDeviceLocaleCountry()

            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[Geolocation] All APIs failed, using device locale fallback: $fallbackCountry")
            }

            _detectedCountry.value = fallbackCountry
            _detectionAttempted.value = true
            _isDetecting.value = false
            detectedAt = System.currentTimeMillis()
            saveToCache()

            fallbackCountry
        }
    }

    /**
     * Runs the blocking call on the IO dispatcher; a non-2xx status, a missing body or any
     * exception yields null instead of throwing.
     */
    private suspend fun fetchCountry(config: GeoAPIConfig): String? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(config.url)
                .get()
                .build()

            val response = httpClient.newCall(request).execute()

            if (!response.isSuccessful) {
                response.close()
                return@withContext null
            }

            // Reads the whole body; the extractor returns null for anything that is not a
            // two-letter code.
            val body = response.body?.string() ?: return@withContext null
            return@withContext config.extractCountry(body)
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[Geolocation] API request failed: ${e.message}")
            }
            null
        }
    }

    private fun getDeviceLocaleCountry(): String? {
        val locale = Locale.getDefault()
        return locale.country.takeIf { it.length == 2 }?.uppercase()
    }

    /**
     * Load detected country from SharedPreferences cache if still valid.
     */
    private fun loadFromCache() {
        val context = prefs ?: return

        val cachedCountry = context.getString(KEY_DETECTED_COUNTRY, null)
        val cachedDetectedAt = context.getLong(KEY_DETECTED_AT, 0L)

        // A missing country, or the 0L written when detectedAt was null, counts as no cache.
        if (cachedCountry != null && cachedDetectedAt > 0) {
            val cacheAge = System.currentTimeMillis() - cachedDetectedAt
            if (cacheAge < CACHE_DURATION_MS) {
                _detectedCountry.value = cachedCountry
                detectedAt = cachedDetectedAt
                sessionToken = context.getString(KEY_SESSION_TOKEN, null)
            } else {
                clearCache()
            }
        }
    }

    private fun saveToCache() {
        val context = prefs ?: return

        context.edit().apply {
            // Putting a null string removes that key from the preferences, so a null country or
            // token erases the stored value.
            putString(KEY_DETECTED_COUNTRY, _detectedCountry.value)
            putLong(KEY_DETECTED_AT, detectedAt ?: 0L)
            putString(KEY_SESSION_TOKEN, sessionToken)
            // Writes to disk asynchronously; in-memory state is already updated, so callers never
            // wait on storage.
            apply()
        }
    }

    private fun clearCache() {
        val context = prefs ?: return

        context.edit().apply {
            remove(KEY_DETECTED_COUNTRY)
            remove(KEY_DETECTED_AT)
            remove(KEY_SESSION_TOKEN)
            apply()
        }
    }

    /**
     * A compile-time constant, so declaring it after httpClient does not affect the timeout
     * values.
     */
    private const val API_TIMEOUT_SECONDS = 5L
}
