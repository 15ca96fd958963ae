// Stand-in part of the Flutter engine: the handlers set per messenger, side and channel name. The
// app's handlers receive what Dart sends (DartSide), and Dart's handlers receive what the app sends.
package io.flutter.plugin.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

final class Handlers {
    private static final Map<BinaryMessenger, Map<String, Object>> APP =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<BinaryMessenger, Map<String, Object>> DART =
            Collections.synchronizedMap(new WeakHashMap<>());

    private Handlers() {}

    static Map<String, Object> of(BinaryMessenger messenger, boolean dart) {
        return (dart ? DART : APP).computeIfAbsent(messenger, m -> Collections.synchronizedMap(new HashMap<>()));
    }

    /** A null handler removes the one set. */
    static void set(BinaryMessenger messenger, boolean dart, String name, Object handler) {
        if (handler == null) {
            of(messenger, dart).remove(name);
        } else {
            of(messenger, dart).put(name, handler);
        }
    }
}
