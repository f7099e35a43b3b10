// Stand-in for the consent SDK's web view dependencies of one form.
package consent;

public final class WebViewDeps {
    public final LazyProvider clientProvider;
    public final HostProvider hostProvider;

    public WebViewDeps(FormSession session, ConsentComponents components) {
        this.clientProvider = new LazyProvider(() -> new FormClient(session, components.application));
        this.hostProvider = new HostProvider(components);
    }
}
