package unnamed;

/** A processing task's argument. Android has no processing tasks, so nothing reads it. */
public final class ProcessingTaskSpec {
}
