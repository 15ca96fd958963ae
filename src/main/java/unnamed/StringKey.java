/*
 * Wraps a string as a map key: equality compares the texts, and hashing and printing use the text
 * itself.
 */
package unnamed;

public final class StringKey {
	public final String text;

	public StringKey(String s) {
		text = s;
	}
	@Override
	public final boolean equals(Object other) {
		return (other instanceof StringKey) && Equality.areEqual(text, ((StringKey)other).text);
	}
	@Override
	public final int hashCode() {
		return text.hashCode();
	}
	@Override
	public final String toString() {
		return text;
	}
}
