// Stand-in for the Flutter engine's BinaryMessenger (the host; not served). Messages pass in process:
// the Dart side calls the handlers that native code set, and reads what native code sent to it.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    /** The native handler of each channel, by channel name. */
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** What native code sent to the Dart side, by channel name, in order. */
    public final Map<String, List<MethodCall>> sent = new HashMap<>();

    List<MethodCall> sentOn(String channel) {
        return sent.computeIfAbsent(channel, name -> new ArrayList<>());
    }
}
