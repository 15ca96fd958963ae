/*
 * Keeps values and a resume label between calls to DataStoreOwner.execute, and re-enters execute
 * with itself when a step result arrives.
 */
package unnamed;

public final class CbContinuation extends SuspendStep {
  public Object spilledValue;

  public DataStoreOwner spilledOwner;

  public QueuedEntry spilledEntry;

  public Object result;

  public int label;

  public final DataStoreOwner owner;

  public CbContinuation(DataStoreOwner owner, SuspendStep completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeStep(Object result) {
    this.result = result;
    // Sets the sign bit of label before re-entering execute, leaving the low bits unchanged.
    this.label |= 0x80000000;
    return DataStoreOwner.execute(this.owner, null, this);
  }
}
