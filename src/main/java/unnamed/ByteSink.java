package unnamed;

/** Where a range of bytes is written. */
public interface ByteSink {
}
