/*
 * An immutable version of three numbers and a suffix, stored as given with no parsing or checks.
 */
package unnamed;

public final class Version {
    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;

    public Version(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }
}
