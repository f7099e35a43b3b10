// Stand-in for one of the ads SDK's feature flags: its value is its default.
package ads;

public final class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return this.defaultValue;
    }
}
