/*
 * resume takes values and Failures alike, so implementations must test for Failure themselves.
 */
package unnamed;

/** The completion of a suspended call: it takes the call's result, a Failure if the call threw. */
public interface Resumable {
    void resume(Object result);
}
