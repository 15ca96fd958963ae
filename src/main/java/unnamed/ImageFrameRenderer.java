/*
 * A renderer with track type 4 that keeps the decoder factory passed in.
 */
package unnamed;

/** The image renderer: holds the decoder factory it is given. */
public final class ImageFrameRenderer extends MediaRenderer {
    public final DecoderFactory decoderFactory;

    public ImageFrameRenderer(DecoderFactory decoderFactory) {
        super(4);
        this.decoderFactory = decoderFactory;
    }
}
