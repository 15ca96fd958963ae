/*
 * A renderer with track type 6 and no state of its own.
 */
package unnamed;

/** The camera motion renderer. */
public final class MotionRenderer extends MediaRenderer {

    public MotionRenderer() {
        super(6);
    }
}
