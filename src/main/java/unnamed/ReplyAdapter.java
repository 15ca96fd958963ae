/*
 * Turns a finished call's Outcome into the single answer sent back on a Flutter
 * BasicMessageChannel.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Answers one channel call (kind says which) with its Outcome: a one-item list with the value, or
 * Equality.errorList of the Failure's throwable.
 */
public final class ReplyAdapter {
    public final BasicMessageChannel.Reply reply;
    public final int kind;

    public ReplyAdapter(BasicMessageChannel.Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void complete(Outcome outcome) {
        Object value = outcome.value;
        // A Failure is answered with the error list alone; the early return keeps the value list
        // from being sent as well.
        if (value instanceof Failure) {
            reply.reply(Equality.errorList(((Failure) value).exception));
            return;
        }
        // Example: a value of 5 is sent as [5], and UnitValue as [null].
        ArrayList list = new ArrayList(1);
        // A call that returns nothing answers null, as Dart's void.
        list.add(value == UnitValue.INSTANCE ? null : value);
        reply.reply(list);
    }
}
