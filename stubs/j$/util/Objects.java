// Stand-in for the desugared JDK name j$.util.Objects: hands on to java.util.Objects.
package j$.util;

public final class Objects {

    private Objects() {}

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }
}
