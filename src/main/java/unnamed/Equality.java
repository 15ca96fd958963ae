package unnamed;

/**
 * Small static helpers shared across the app's parts.
 */
public final class Equality {

    private Equality() {}

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
