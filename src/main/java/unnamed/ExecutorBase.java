/*
 * An abstract Executor with no added members; subclasses must provide execute.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorBase implements Executor {
}
