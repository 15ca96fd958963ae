/*
 * A stateless single instance, created when the class first loads.
 */
package unnamed;

/** Initialized before the list schemas are built. */
public final class SchemaSupport {
    public static final SchemaSupport INSTANCE = new SchemaSupport();
}
