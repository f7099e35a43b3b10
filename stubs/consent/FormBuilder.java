// Stand-in for the consent SDK's form builder: the components and the form's config.
package consent;

public final class FormBuilder {
    public final ConsentComponents components;
    public FormConfig config;

    public FormBuilder(ConsentComponents components) {
        this.components = components;
    }
}
