/*
 * Adapts a channel reply to the key event callback chain, turning the framework's answer into a
 * boolean for the next link.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

/**
 * One link of the key event reply chain; the tag names the link (20 the channel's reply, 19 the
 * completion). The framework answers {"handled": bool}; any other answer counts as not handled.
 */
public final class TaggedCallback implements BasicMessageChannel.Reply, KeyEventCallback {
    public final int tag;
    public final KeyEventCallback next;

    public TaggedCallback(int tag, KeyEventCallback next) {
        this.tag = tag;
        this.next = next;
    }

    @Override
    public void reply(Object answer) {
        // Boolean.TRUE.equals treats a null answer, a missing key or a non-Boolean value such as
        // "true" as false.
        complete(answer instanceof Map && Boolean.TRUE.equals(((Map) answer).get("handled")));
    }

    @Override
    public void complete(boolean handled) {
        next.complete(handled);
    }
}
