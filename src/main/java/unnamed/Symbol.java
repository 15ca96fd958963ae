/*
 * equals is not overridden, so two Symbols with one name stay distinct; toString prints the name
 * in angle brackets.
 */
package unnamed;

/** A unique marker value, compared by identity; its name is for reading only. */
public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
