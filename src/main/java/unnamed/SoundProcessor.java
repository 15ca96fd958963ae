package unnamed;

/** One step of an audio processor chain. */
public interface SoundProcessor {
}
