// Stand-in for a merged AndroidX helper that takes a stored value; it has nothing to do here.
package androidx.activity;

public final class c_2 {
    public static void g(Object value) {
    }
}
