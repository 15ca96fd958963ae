/*
 * An immutable pair of a kind code and a string; QueryFunction uses the string as a work name.
 */
package unnamed;

/** Which work to select: kind 4, the one the app makes, selects the unique work named value. */
public final class WorkQuery {
    public final int kind;
    public final String value;

    public WorkQuery(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
