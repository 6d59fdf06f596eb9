package com.valtenex.app.valtenex;

import io.flutter.plugin.common.MethodChannel;

/** The Dart side's view of one call's answer: empty until the platform replies. */
public final class DartReply implements MethodChannel.Result {
    public volatile boolean done;
    public Object value;
    public String errorCode;
    public String errorMessage;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        value = result;
        done = true;
    }

    @Override
    public void error(String code, String message, Object details) {
        errorCode = code;
        errorMessage = message;
        done = true;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
        done = true;
    }

    @Override
    public String toString() {
        if (!done) return "no answer";
        if (notImplemented) return "not implemented";
        return errorCode != null ? "error " + errorCode + ": " + errorMessage : "success: " + value;
    }
}
