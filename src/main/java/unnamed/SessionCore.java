/*
 * The token and active flag are fixed at construction; only the timeline is replaced, by
 * assignment.
 */
package unnamed;

/** A session's token and its timeline: a placeholder until the real one is known. */
public final class SessionCore {
    public final SessionToken token;
    public final boolean active;
    public Timeline timeline = new PlaceholderTimeline();

    public SessionCore(SessionToken token, boolean active) {
        this.token = token;
        this.active = active;
    }
}
