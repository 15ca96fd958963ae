package unnamed;

/** The key a ContextElement is found by. */
public interface ContextKey {
}
