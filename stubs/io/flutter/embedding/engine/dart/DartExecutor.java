// Stand-in for the Flutter engine's DartExecutor. No Dart runs here: the Dart side is whoever calls
// dispatch (the start console or a test), and the calls the platform sends to Dart go to its listener.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private BiConsumer<String, MethodCall> dartListener;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call) {
        if (dartListener != null) dartListener.accept(channel, call);
    }

    /** Receives the calls that the platform sends to Dart. */
    public void setDartListener(BiConsumer<String, MethodCall> listener) {
        dartListener = listener;
    }

    /** A call from Dart: the channel's handler answers it, or it is not implemented when none is set. */
    public void dispatch(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(call, result);
    }
}
