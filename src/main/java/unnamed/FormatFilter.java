/*
 * A single-method predicate: true lets the given format be selected.
 */
package unnamed;

/** Decides whether a format may be selected at all. */
public interface FormatFilter {
    boolean apply(TrackFormat format);
}
