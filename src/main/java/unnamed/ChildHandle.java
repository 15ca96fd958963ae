package unnamed;

/** A child's link to its parent Job; f tells the parent that the child failed with cause. */
public interface ChildHandle extends Disposable {
    boolean f(Throwable cause);

    Job getParent();
}
