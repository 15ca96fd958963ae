// Stand-in for the desugared JDK name j$.util.concurrent.ConcurrentHashMap: it is java.util's.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
    static final long serialVersionUID = 1L;
}
