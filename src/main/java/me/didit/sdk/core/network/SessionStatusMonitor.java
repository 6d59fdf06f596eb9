/*
 * Keeps a WebSocket open to the backend session-status endpoint and tells a callback whether the
 * backend is processing a step. Listener callbacks from OkHttp are posted to a main-looper
 * Handler, so state changes happen on the main thread. Each handler ignores events after stop and
 * events from a socket that is no longer current. A message compares current_step with
 * current_step_v2. A failure or close triggers up to five reconnects with growing delays, and any
 * message resets the count. start does nothing while a socket is held; stop ends the run and
 * clears the callback.
 */
package me.didit.sdk.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.core.utils.DeviceIdentifier;
import me.didit.sdk.core.utils.SdkLogger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ConstructorMarker;
import unnamed.StringReplacer;

/**
 * Listens to backend session status updates so the SDK can tell when the
 * backend is processing a step.
 */
public final class SessionStatusMonitor {
    public static final int $stable = 8;

    private static final Companion Companion = new Companion(null);

    /**
     * 1000 is the WebSocket normal-closure status code, used by stop.
     */
    @Deprecated
    public static final int NORMAL_CLOSURE = 1000;

    private final OkHttpClient client;

    private final Handler mainHandler;

    /**
     * Called as (backendProcessing, step); null before start and after stop.
     */
    private Function2<? super Boolean, ? super String, Unit> onProcessing;
    /**
     * Counts reconnects since the last message or start; scheduleReconnect stops at
     * maxReconnectAttempts.
     */
    private int reconnectAttempts;

    /**
     * Last non-null current_step seen, so a message carrying only current_step_v2 can still be
     * compared.
     */
    private String lastStep;

    private final int maxReconnectAttempts;
    private boolean stopped;

    /**
     * The current socket; handlers compare against it by identity, so late events from a replaced
     * socket are dropped.
     */
    private WebSocket webSocket;

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    public final class Listener extends WebSocketListener {

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            webSocket.getClass();
            text.getClass();

            // OkHttp calls this off the main thread; posting moves the work onto mainHandler,
            // where all other state changes happen.
            SessionStatusMonitor.this.mainHandler.post(() ->
                handleMessage(SessionStatusMonitor.this, webSocket, text)
            );
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            webSocket.getClass();
            t.getClass();

            SessionStatusMonitor.this.mainHandler.post(() ->
                handleFailure(SessionStatusMonitor.this, webSocket)
            );
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            webSocket.getClass();
            reason.getClass();

            SessionStatusMonitor.this.mainHandler.post(() ->
                handleClosed(SessionStatusMonitor.this, webSocket)
            );
        }

        public static void handleMessage(SessionStatusMonitor this$0, WebSocket webSocket, String text) {
            Objects.requireNonNull(this$0);
            webSocket.getClass();
            text.getClass();
            if (!this$0.stopped && this$0.webSocket == webSocket) {
                // A message proves the connection works, so later failures start backoff again
                // from one second.
                this$0.reconnectAttempts = 0;
                this$0.handle(text);
            }
        }

        public static void handleFailure(SessionStatusMonitor this$0, WebSocket webSocket) {
            Objects.requireNonNull(this$0);
            webSocket.getClass();
            if (!this$0.stopped && this$0.webSocket == webSocket) {
                this$0.scheduleReconnect();
            }
        }

        public static void handleClosed(SessionStatusMonitor this$0, WebSocket webSocket) {
            Objects.requireNonNull(this$0);
            webSocket.getClass();
            if (!this$0.stopped && this$0.webSocket == webSocket) {
                this$0.scheduleReconnect();
            }
        }
    }

    public SessionStatusMonitor() {
        // Pings every 30 seconds so a silent dead connection ends in onFailure and a reconnect.
        this.client = new OkHttpClient.Builder().pingInterval(30L, TimeUnit.SECONDS).build();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.maxReconnectAttempts = 5;
    }

    public final void start(Function2<? super Boolean, ? super String, Unit> onProcessing) {
        Objects.requireNonNull(onProcessing);
        // While a socket is held, a second start keeps the existing callback. If connect returned
        // early with no token, webSocket stays null and start can be called again.
        if (this.webSocket != null) return;

        this.onProcessing = onProcessing;
        this.stopped = false;
        this.reconnectAttempts = 0;
        // A reconnect still pending from backoff is dropped, so only this call connects.
        this.mainHandler.removeCallbacksAndMessages(null);
        connect();
    }

    public final void stop() {
        // Set before closing, so the onClosed from this close, and any event already queued, is
        // ignored.
        this.stopped = true;
        this.mainHandler.removeCallbacksAndMessages(null);
        WebSocket currentWebSocket = this.webSocket;
        if (currentWebSocket != null) {
            currentWebSocket.close(NORMAL_CLOSURE, null);
        }
        this.webSocket = null;
        this.onProcessing = null;
        this.lastStep = null;
    }

    private final void connect() {
        DiditSdk sdk = DiditSdk.INSTANCE;
        String token = sdk.getSessionToken();
        // Without a token or context nothing connects and no retry is scheduled; a later start is
        // needed.
        if (token == null) return;

        Context context = sdk.getApplicationContext$sdk_core_release();
        if (context == null) return;

        DeviceIdentifier deviceIdentifier = DeviceIdentifier.INSTANCE;
        String deviceId = deviceIdentifier.getDeviceId(context);
        String baseUrl = ApiConfig.INSTANCE.getBaseUrl();
        String wsBase = StringReplacer.replace(baseUrl, "https://", "wss://", false, 4, null);
        wsBase = StringReplacer.replace(wsBase, "http://", "ws://", false, 4, null);

        String urlString = wsBase + "/ws/session_status/?session_token=" + token + "&device_id=" + deviceId;

        if (SdkLogger.INSTANCE.isEnabled()) {
            // The session token is left out of the log.
            android.util.Log.i("VerifySDK", "[FLOW][SessionStatusMonitor] Connecting: " + wsBase + "/ws/session_status/");
        }

        Request request = new Request.Builder()
                .url(urlString)
                .build();

        this.webSocket = this.client.newWebSocket(request, new Listener());
    }

    private final void handle(String json) {
        JsonObject jsonObject;
        JsonElement stepElement;
        String currentStep = null;
        JsonElement v2Element;

        try {
            // Text that is not a JSON object is ignored and leaves lastStep and the callback
            // untouched.
            jsonObject = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return;
        }

        stepElement = jsonObject.get("current_step");
        if (stepElement != null) {
            stepElement = stepElement.isJsonNull() ? null : stepElement;
            if (stepElement != null) currentStep = stepElement.getAsString();
        }

        if (currentStep != null) {
            this.lastStep = currentStep;
        }

        String currentStepV2 = null;
        v2Element = jsonObject.get("current_step_v2");
        if (v2Element != null) {
            v2Element = v2Element.isJsonNull() ? null : v2Element;
            if (v2Element != null) currentStepV2 = v2Element.getAsString();
        }

        // Without current_step_v2 the callback does not fire, though lastStep may have been
        // updated above.
        if (currentStepV2 == null) return;

        String step = currentStep != null ? currentStep : this.lastStep;
        // current_step "ocr" with current_step_v2 "face" gives true, and equal values give false.
        // If no current_step has ever arrived, it is false.
        boolean backendProcessing = step != null && !currentStepV2.equals(step);

        if (SdkLogger.INSTANCE.isEnabled()) {
            android.util.Log.i("VerifySDK",
                    "[FLOW][SessionStatusMonitor] current_step=" + step + ", current_step_v2=" + currentStepV2 +
                            " -> backendProcessing=" + backendProcessing);
        }

        Function2<? super Boolean, ? super String, Unit> cb = this.onProcessing;
        if (cb != null) {
            cb.invoke(backendProcessing, step);
        }
    }

    private final void scheduleReconnect() {
        if (this.stopped) return;
        // Once five attempts are used, webSocket is not cleared here, so start keeps returning
        // early until stop is called.
        if (this.reconnectAttempts >= this.maxReconnectAttempts) return;

        this.reconnectAttempts++;
        // Clearing the field makes events from the failed socket stale and lets connect store the
        // new one.
        this.webSocket = null;

        // Exponential backoff in seconds, capped at 30.
        double delaySeconds = Math.pow(2.0, this.reconnectAttempts - 1);
        // Attempts 1 to 5 wait 1, 2, 4, 8 and 16 seconds; with five attempts the 30-second cap is
        // never reached.
        double cap = Math.min(delaySeconds, 30.0);
        long delayMs = (long) (cap * 1000.0);

        this.mainHandler.postDelayed(() -> {
            // stopped is checked again because stop may have run while the delay was pending.
            if (!this.stopped) connect();
        }, delayMs);
    }
}
