/*
 * Keeps captured values and a resume label for Equality.runStep. invokeStep stores the result,
 * sets the sign bit of label, and calls runStep with itself.
 */
package unnamed;

public final class SuspendContinuationImpl extends SuspendStep {
  public CapturedValue capturedValue;

  public CapturedOwner capturedOwner;

  public Object result;

  public int label;

  public SuspendContinuationImpl(Resumable completion) {
    super(completion);
  }

  @Override
  public final Object invokeStep(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return Equality.runStep(null, this);
  }
}
