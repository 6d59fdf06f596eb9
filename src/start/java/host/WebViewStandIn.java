package host;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the device's web engine behind WebView (Chromium, which Robolectric lacks), part of the
 * Robolectric system that the start and the tests run on. loadUrl fetches the page over the network
 * (the JVM's, which the backend stand-in serves), then on the main thread tells the WebViewClient that
 * the page started and finished, or that the main frame failed (onReceivedError). Of the page's
 * scripts it runs only the calls to objects the app added with addJavascriptInterface, statements
 * {@code window.NAME.METHOD('text')} with string arguments, in order, on a background thread as the
 * engine's JavaBridge does. It runs no other JavaScript and draws nothing.
 */
@Implements(WebView.class)
public class WebViewStandIn extends ShadowWebView {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern CALL = Pattern.compile(
        "(?:window\\.)?(\\w+)\\.(\\w+)\\(\\s*((?:'(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\")(?:\\s*,\\s*(?:'(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\"))*)?\\s*\\)");
    private static final Pattern STRING = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'|\"((?:[^\"\\\\]|\\\\.)*)\"");

    @RealObject private WebView view;

    /** loadUrl(url) comes here too, with no extra headers. */
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        Handler main = new Handler(Looper.getMainLooper());
        Thread load = new Thread(() -> {
            String page;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                page = response.body().string();
            } catch (Exception e) {
                int code = e instanceof IllegalArgumentException ? WebViewClient.ERROR_BAD_URL : WebViewClient.ERROR_CONNECT;
                main.post(() -> failed(url, code, String.valueOf(e.getMessage())));
                return;
            }
            main.post(() -> {
                performSuccessfulPageLoadClientCallbacks();
                runBridgeCalls(page);
            });
        }, "web view page load");
        load.setDaemon(true);
        load.start();
    }

    private void failed(String url, int code, String description) {
        WebViewClient client = getWebViewClient();
        if (client == null) return;
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return code; }
            @Override public CharSequence getDescription() { return description; }
        };
        client.onReceivedError(view, request, error);
    }

    /** The page's calls to the app's JavaScript interfaces, run one after the other off the main thread. */
    private void runBridgeCalls(String page) {
        List<Runnable> calls = new ArrayList<>();
        Matcher script = SCRIPT.matcher(page);
        while (script.find()) {
            Matcher call = CALL.matcher(script.group(1));
            while (call.find()) {
                Object target = getJavascriptInterface(call.group(1));
                if (target == null) continue;
                List<String> args = new ArrayList<>();
                if (call.group(3) != null) {
                    Matcher string = STRING.matcher(call.group(3));
                    while (string.find()) args.add(unescape(string.group(1) != null ? string.group(1) : string.group(2)));
                }
                Method method = bridgeMethod(target, call.group(2), args.size());
                if (method != null) calls.add(() -> invoke(method, target, args.toArray()));
            }
        }
        if (calls.isEmpty()) return;
        Thread bridge = new Thread(() -> calls.forEach(Runnable::run), "JavaBridge");
        bridge.setDaemon(true);
        bridge.start();
    }

    private static Method bridgeMethod(Object target, String name, int arity) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == arity
                && method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    private static void invoke(Method method, Object target, Object[] args) {
        try {
            method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("bridge call " + method.getName() + " failed", e);
        }
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                out.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
