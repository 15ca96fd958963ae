/*
 * Gathers notification fields in public members, and build turns them into a framework
 * Notification; the small icon and flags are staged in a placeholder Notification and copied out
 * during build.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.ArrayList;

/** Collects a notification's parts, then builds it with the framework builder. */
public final class NotificationBuilder {
    /** Longer title and text are cut to this many characters. */
    private static final int MAX_CHARS = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    /** Holds the small icon and the flags until build. */
    public final Notification notification = new Notification();
    public String category;
    public int priority;
    public PendingIntent contentIntent;
    public int visibility;
    public final ArrayList<ControlAction> actions = new ArrayList<>();
    public Bitmap largeIcon;
    public MediaStyleCompat style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence truncate(CharSequence text) {
        // null passes through, and a 6000-character title comes back as its first 5120 characters.
        return text != null && text.length() > MAX_CHARS ? text.subSequence(0, MAX_CHARS) : text;
    }

    public void setLargeIcon(Bitmap bitmap) {
        largeIcon = bitmap;
    }

    public void setFlag(int mask, boolean value) {
        // Sets or clears the mask bits: flags 0x2 with mask 0x8 become 0xA when set and stay 0x2
        // when cleared.
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setStyle(MediaStyleCompat style) {
        this.style = style;
    }

    public Notification build() {
        // Channel ids exist only from API 26, so older levels use the plain builder and channelId
        // is not used.
        Notification.Builder b = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        b.setContentTitle(contentTitle).setContentText(contentText).setSmallIcon(notification.icon)
                .setLargeIcon(largeIcon).setCategory(category).setPriority(priority)
                .setContentIntent(contentIntent).setVisibility(visibility);
        // Actions are added in list order, and the compact-view indexes in style refer to that
        // order.
        for (ControlAction a : actions) {
            // The resource-id builder exists from API 20; the Icon one needs API 23.
            b.addAction(new Notification.Action.Builder(a.icon, a.title, a.intent).build());
        }
        if (style != null) {
            Notification.MediaStyle media = new Notification.MediaStyle().setShowActionsInCompactView(style.compactViewActions);
            if (style.sessionToken != null) {
                media.setMediaSession(style.sessionToken.inner);
            }
            b.setStyle(media);
        }
        Notification built = b.build();
        // Staged flags are OR-ed onto what the builder set, so setFlag can add bits here but
        // cannot clear bits the builder itself set.
        built.flags |= notification.flags;
        return built;
    }
}
