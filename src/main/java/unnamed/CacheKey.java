/*
 * An immutable key that pairs a string with a parameter map so the pair can index hash-based
 * collections; equals and hashCode both use the same two fields.
 */
package unnamed;

import java.util.Objects;

import java.util.Map;

public final class CacheKey {
    public final String key;
    public final Map params;

    public CacheKey(String key, Map params) {
        this.key = key;
        this.params = params;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality requires the exact same class, not a subclass. The receiver's key is
        // dereferenced, so a null key throws here, while params may be null and then matches only
        // another null.
        return this == other
                || other != null
                && CacheKey.class == other.getClass()
                && key.equals(((CacheKey) other).key)
                && Objects.equals(params, ((CacheKey) other).params);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, params);
    }
}
