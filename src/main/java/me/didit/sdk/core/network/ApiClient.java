/*
 * Holds one process-wide REST client and header interceptor in static fields that every caller
 * shares. initialize builds an OkHttp client with fixed timeouts, the header interceptor and, when
 * SDK logging is on, full-body HTTP logging. It then builds the RestClient on the configured base
 * URL. createService only works after initialize. The session-token methods go through the
 * interceptor and do nothing, or return null, before initialize or after reset.
 */
package me.didit.sdk.core.network;

import android.content.Context;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.didit.sdk.core.utils.SdkLogger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.Failures;
import unnamed.JsonConverters;
import unnamed.RestClient;

/**
 * API client singleton that builds the REST service factory.
 * Configures OkHttp with interceptors for headers and logging.
 */
public final class ApiClient {
    public static final int $stable = 8;

    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Set only by initialize and cleared by reset; isInitialized just reports whether it is
     * non-null.
     */
    private static RestClient retrofit;

    private static HeaderInterceptor headerInterceptor;

    private ApiClient() {
    }

    /**
     * Initializes the API client with base URL and configuration.
     * Must be called before making any API requests.
     */
    public final void initialize(Context context) {
        Objects.requireNonNull(context);
        // The interceptor gets the application context, not the passed one, so it never holds the
        // caller's own context.
        headerInterceptor = new HeaderInterceptor(Objects.requireNonNull(context.getApplicationContext()));
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).addInterceptor(headerInterceptor);
        if (SdkLogger.INSTANCE.isEnabled()) {
            // Whether logging is added is decided once, here; enabling SdkLogger later adds no
            // logging until initialize runs again.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(ApiClient::logHttp);
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        OkHttpClient client = builder.build();
        retrofit = (new RestClient.Builder()).baseUrl(ApiConfig.INSTANCE.getBaseUrl() + "/").client(client).addConverterFactory(JsonConverters.create()).build();
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("VerifySDK", "ApiClient initialized with base URL: " + ApiConfig.INSTANCE.getBaseUrl());
        }
    }

    public final <T> T createService(Class<T> serviceClass) {
        Objects.requireNonNull(serviceClass);
        RestClient currentRetrofit = retrofit;
        if (currentRetrofit != null) {
            return currentRetrofit.create(serviceClass);
        }
        // Reached only before initialize or after reset; the null return happens only if
        // Failures.illegalState returns.
        Failures.illegalState("ApiClient must be initialized before creating services. Call ApiClient.initialize(context) first.");
        return null;
    }

    public final void setSessionToken(String token) {
        // With no interceptor (not initialized, or reset) the token is dropped, though the message
        // below is still logged.
        if (headerInterceptor != null) {
            headerInterceptor.setSessionToken(token);
        }

        if (token != null) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.d("VerifySDK", "Session token updated");
            }
        } else if (SdkLogger.INSTANCE.isEnabled()) {
            Log.d("VerifySDK", "Session token cleared");
        }
    }

    public final String getSessionToken() {
        return (headerInterceptor != null) ? headerInterceptor.getSessionToken() : null;
    }

    public final boolean isInitialized() {
        return retrofit != null;
    }

    /**
     * Dropping the interceptor also loses the session token; initialize must run again before
     * createService.
     */
    public final void reset$sdk_core_release() {
        retrofit = null;
        headerInterceptor = null;
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.d("VerifySDK", "ApiClient reset");
        }
    }

    /**
     * Passed to HttpLoggingInterceptor as its logger; the enabled flag is checked again for each
     * line.
     */
    public static void logHttp(String message) {
        Objects.requireNonNull(message);
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.d("VerifySDK", "HTTP: " + message);
        }
    }
}
