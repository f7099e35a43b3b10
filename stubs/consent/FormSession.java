// Stand-in for the consent SDK's loading of one form: its page, web view and waiting callbacks.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormSession {
    public final FormConfig config;
    public final Object deps;
    public FormWebView webView;
    public volatile boolean loaded;
    public final AtomicReference<FormCallbacks> pendingCallbacks = new AtomicReference<>();

    public FormSession(ConsentComponents components, FormConfig config) {
        this.config = config;
        this.deps = new WebViewDeps(this, components);
        ((FormLoader) components.formLoaderProvider.provide()).loading = this;
    }
}
