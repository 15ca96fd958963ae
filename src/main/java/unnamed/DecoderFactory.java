package unnamed;

/** Makes the image renderer's decoders. */
public interface DecoderFactory {
}
