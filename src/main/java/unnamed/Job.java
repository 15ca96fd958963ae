package unnamed;

/** A running task that child handles belong to. */
public interface Job {
}
