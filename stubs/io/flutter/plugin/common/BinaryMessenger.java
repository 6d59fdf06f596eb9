// Stand-in for the Flutter embedding's BinaryMessenger (the engine is not to be had here). It carries
// method calls between the channels' platform handlers and the Dart side as plain objects, with no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets the platform handler of a channel's calls from Dart, or with null removes it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the platform to the Dart side of a channel. */
    void send(String channel, MethodCall call);
}
