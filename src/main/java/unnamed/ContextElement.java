/*
 * Elements are looked up and removed by the key that getKey answers.
 */
package unnamed;

/** One element of an ExecutionContext, which is also a context holding itself alone. */
public interface ContextElement extends ExecutionContext {
    ContextKey getKey();
}
