package unnamed;

/** Chooses the codecs a renderer decodes with; handed in by the player's user. */
public interface CodecSelector {
}
