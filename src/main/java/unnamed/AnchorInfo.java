/*
 * Holds a layout anchor's position, coordinate, direction flag and validity as plain mutable
 * fields. A type code is fixed at construction, and toString renders the anchor according to that
 * code.
 */
package unnamed;

public final class AnchorInfo {
    public int coordinate;
    public final int type;
    public boolean layoutFromEnd;
    public boolean valid;
    public int position;

    public AnchorInfo(int i) {
        type = i;
    }

    @Override
    public String toString() {
        // Only type 0 prints the field dump; any other type falls back to Object's default
        // class-and-hash string.
        switch (type) {
            case 0:
                return "AnchorInfo{mPosition="
                        + position
                        + ", mCoordinate="
                        + coordinate
                        + ", mLayoutFromEnd="
                        + layoutFromEnd
                        + ", mValid="
                        + valid
                        + '}';
            default:
                return super.toString();
        }
    }
}
