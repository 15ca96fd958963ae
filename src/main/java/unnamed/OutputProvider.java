/*
 * A factory interface that returns the sample output for a track id and type.
 */
package unnamed;

/** Gives the output for a track id and track type. */
public interface OutputProvider {

    SampleOutput track(int id, int type);
}
