/*
 * Pairs an ExecutionContext with a Throwable. All four context operations forward unchanged to the
 * delegate, so lookups, removal, folding and combining see only the delegate's elements.
 */
package unnamed;

public final class ExceptionContextWrapper implements ExecutionContext {
  public final Throwable error;
  public final ExecutionContext delegate;

  public ExceptionContextWrapper(ExecutionContext delegate, Throwable error) {
    this.error = error;
    this.delegate = delegate;
  }

  @Override
  public final ContextElement get(ContextKey key) {
    return delegate.get(key);
  }

  @Override
  public final ExecutionContext minusKey(ContextKey key) {
    return delegate.minusKey(key);
  }

  @Override
  public final Object fold(Object initial, ContextFolder operation) {
    return this.delegate.fold(initial, operation);
  }

  @Override
  public final ExecutionContext plus(ExecutionContext context) {
    // The combined context comes from the delegate alone, so the error is not carried into it.
    return delegate.plus(context);
  }
}
