package unnamed;

/** What a DelayedTask is attached to: the heap that holds it. */
public interface HeapNode {
}
