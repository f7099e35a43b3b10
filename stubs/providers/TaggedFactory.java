// Stand-in for AndroidX's ViewModel initializer factory; the arguments tag which one it is.
package providers;

public final class TaggedFactory {
    public TaggedFactory(int kind, int unused) {
    }
}
