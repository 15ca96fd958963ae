package unnamed;

/**
 * One class for several small roles; kind picks the role, and target is what that role works on.
 */
public final class MetadataBuilder {
    public final int kind;
    public final Object target;

    public MetadataBuilder(int kind) {
        this(kind, null);
    }

    public MetadataBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
