/*
 * Builds contexts as a left-leaning chain of Combined nodes, with the newest element on the right.
 * plus folds the added context's elements onto the existing one and first removes any element with
 * the same key, so keys stay unique. Lookups search from right to left.
 */
package unnamed;

/** Joins contexts: the result holds the elements of both, the added one's winning on a shared key. */
public final class ContextOps {

    private ContextOps() {}

    public static ExecutionContext plus(ExecutionContext context, ExecutionContext added) {
        // Adding the empty context changes nothing, so the original context is returned as it is.
        if (added == EmptyExecutionContext.INSTANCE) {
            return context;
        }
        return (ExecutionContext) added.fold(context, (acc, element) -> {
            ExecutionContext rest = ((ExecutionContext) acc).minusKey(element.getKey());
            // For example, adding an element with key K to a context holding A and an older K
            // first removes the older K, leaving A, and then gives Combined(A, new K); a lone
            // element needs no wrapper.
            return rest == EmptyExecutionContext.INSTANCE ? element : new Combined(rest, element);
        });
    }

    /** A context of more than one element: the ones in left, then element. */
    static final class Combined implements ExecutionContext {
        final ExecutionContext left;
        final ContextElement element;

        Combined(ExecutionContext left, ContextElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public final ContextElement get(ContextKey key) {
            ContextElement found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public final ExecutionContext minusKey(ContextKey key) {
            // The key is in the rightmost element, so dropping that element leaves left.
            if (element.get(key) != null) {
                return left;
            }
            ExecutionContext rest = left.minusKey(key);
            // Returns this when left had no such key, so a miss allocates nothing; if only element
            // remains, it stands alone.
            return rest == left ? this
                    : rest == EmptyExecutionContext.INSTANCE ? element : new Combined(rest, element);
        }

        @Override
        public final Object fold(Object initial, ContextFolder operation) {
            // left is folded first, so operation sees the elements in the order they were added.
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public final ExecutionContext plus(ExecutionContext context) {
            return ContextOps.plus(this, context);
        }
    }
}
