/*
 * Bundles a SessionCore built from the token and active flag with a listener list and a dedicated
 * lock object. getLock hands out that lock and getTimeline reads the core's timeline.
 */
package unnamed;

import java.util.ArrayList;

public final class ResourceSlot implements LockedResource {
	public final SessionCore core;
	public final ArrayList listeners;
	public final Object lock;
	/**
	 * The constructor's flag goes only to the core, so this field starts false and priority starts
	 * at 0.
	 */
	public boolean active;
	public int priority;

    public ResourceSlot(SessionToken param, boolean active) {
        core = new SessionCore(param, active);
    	listeners = new ArrayList();
    	lock = new Object();
    }

    @Override
    public final Object getLock() {
    	return lock;
    }
    @Override
    public final Timeline getTimeline() {
    	return core.timeline;
    }
}
