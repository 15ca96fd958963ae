/*
 * Bundles a ByteSink with start and end long values in final fields.
 */
package unnamed;

public final class RangeHolder {
  public final ByteSink sink;
  public final long start;
  public final long end;

  public RangeHolder(ByteSink sink, long start, long end) {
    this.sink = sink;
    this.start = start;
    this.end = end;
  }
}
