/*
 * Holds the two final values a frame callback needs, both set once.
 */
package unnamed;

/** The refresh rate manager's frame callback, with the engine's cookie for the frame it waits on. */
public final class FrameRefresher {
    public final RefreshRateManager manager;
    public final long cookie;

    public FrameRefresher(RefreshRateManager manager, long cookie) {
        this.manager = manager;
        this.cookie = cookie;
    }
}
