/*
 * Adds no members of its own; it only extends Transformer.
 */
package unnamed;

public interface ExtendedTrack extends Transformer {
}
