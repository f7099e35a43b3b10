// Stand-in for AndroidX SparseArrayCompat's storage: the values and how many are in use.
package collection;

public final class SparseItems {
    public int size;
    public Object[] values = new Object[10];
}
