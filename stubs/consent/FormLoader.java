// Stand-in for the consent SDK's form loader: the form the last request got, its builder, and the
// form session that is loading it.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<FormConfig> pendingConfig = new AtomicReference<>();
    public final LazyProvider builderProvider;
    public FormSession loading;

    public FormLoader(ConsentComponents components) {
        this.builderProvider = new LazyProvider(() -> new FormBuilder(components));
    }
}
