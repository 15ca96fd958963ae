/*
 * Declares an immutable keyed element set that supports lookup by key, removal of a key, merging
 * with another context and folding over every element.
 */
package unnamed;

/** An immutable set of elements, at most one per key. */
public interface ExecutionContext {
    ContextElement get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);

    /** Calls operation on each element in turn, starting from initial. */
    Object fold(Object initial, ContextFolder operation);

    ExecutionContext plus(ExecutionContext context);
}
