// Stand-in for the consent SDK's lazy provider: makes its value on the first call and keeps it.
package consent;

import java.util.function.Supplier;

public final class LazyProvider {
    private final Supplier<?> factory;
    private Object value;

    public LazyProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object provide() {
        if (this.value == null) {
            this.value = this.factory.get();
        }
        return this.value;
    }
}
