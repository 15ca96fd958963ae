/*
 * The link a child Job keeps to its parent, released through Disposable.
 */
package unnamed;

/**
 * A child's link to its parent Job; childCancelled tells the parent that the child failed with
 * cause.
 */
public interface ChildHandle extends Disposable {
    boolean childCancelled(Throwable cause);

    Job getParent();
}
