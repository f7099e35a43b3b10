// Stand-in for the consent SDK's provider of the form page's host.
package consent;

import core.FormHost;

public final class HostProvider {
    public final ConsentComponents components;

    public HostProvider(ConsentComponents components) {
        this.components = components;
    }

    public FormHost provide() {
        return new FormHost(((ConsentInfo) this.components.consentInfoProvider.provide()).consentStore);
    }
}
