/*
 * A singleton context element that is its own key. get returns it only for a key equal to itself,
 * minusKey of that key yields the empty context and otherwise leaves it in place, fold applies the
 * operation once, and plus goes through ContextOps.
 */
package unnamed;

public final class IdentityContextElement implements ContextElement, ContextKey {
    public static final IdentityContextElement INSTANCE = new IdentityContextElement();

    @Override
    public final ContextElement get(ContextKey key) {
        if (Equality.areEqual(this, key)) {
            return this;
        }
        return null;
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        if (Equality.areEqual(this, key)) {
            return EmptyExecutionContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final Object fold(Object initial, ContextFolder operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextOps.plus(this, context);
    }
}
