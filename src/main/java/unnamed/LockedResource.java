/*
 * Pairs a timeline with the monitor object that guards reads of it.
 */
package unnamed;

/** A resource whose users synchronize on its lock while they read its timeline. */
public interface LockedResource {

    Object getLock();

    Timeline getTimeline();
}
