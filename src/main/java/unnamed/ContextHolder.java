package unnamed;

/** Holds the Context a plugin was attached with. */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
