/*
 * The callback fold applies to each element in turn, starting from the leftmost.
 */
package unnamed;

/** One step of ExecutionContext.fold: the value so far and the next element give the next value. */
public interface ContextFolder {
    Object invoke(Object acc, ContextElement element);
}
