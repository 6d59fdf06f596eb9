package me.didit.sdk.sdk_flutter;

public final class R {
    private R() {
        // Prevent instantiation
    }
}
