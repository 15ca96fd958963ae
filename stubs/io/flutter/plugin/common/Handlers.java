// Stand-in part of the Flutter engine: the handlers set per messenger and channel name. A message
// sent on a channel goes to the handler set for that name on the same messenger, and nothing more.
package io.flutter.plugin.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

final class Handlers {
    private static final Map<BinaryMessenger, Map<String, Object>> BY_MESSENGER =
            Collections.synchronizedMap(new WeakHashMap<>());

    private Handlers() {}

    static Map<String, Object> of(BinaryMessenger messenger) {
        return BY_MESSENGER.computeIfAbsent(messenger, m -> Collections.synchronizedMap(new HashMap<>()));
    }

    /** A null handler removes the one set. */
    static void set(BinaryMessenger messenger, String name, Object handler) {
        if (handler == null) {
            of(messenger).remove(name);
        } else {
            of(messenger).put(name, handler);
        }
    }
}
