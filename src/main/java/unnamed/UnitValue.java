/*
 * The private constructor leaves INSTANCE the only value, so it is tested by identity.
 */
package unnamed;

/** The value of an operation that returns nothing. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {}
}
