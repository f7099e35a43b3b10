// Stand-in for the consent SDK's form session factory: a provider of the session for one form.
package consent;

public final class FormSessionFactory {
    public final LazyProvider sessionProvider;

    public FormSessionFactory(ConsentComponents components, FormConfig config) {
        this.sessionProvider = new LazyProvider(() -> new FormSession(components, config));
    }
}
