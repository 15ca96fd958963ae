/*
 * Holds one shared instance, DEFAULT; the private constructor stops any other instance from being
 * made.
 */
package unnamed;

/** The default image decoder factory. */
public final class DecoderFactories implements DecoderFactory {
    public static final DecoderFactory DEFAULT = new DecoderFactories();

    private DecoderFactories() {}
}
