// Stand-in for the consent SDK's form page client: once the page has loaded, the waiting callbacks
// (taken once) get the loaded form.
package consent;

import android.app.Application;

import platform.LoadedConsentForm;

public final class FormClient {
    public final FormSession session;
    public final Application application;
    public LoadedConsentForm form;

    public FormClient(FormSession session, Application application) {
        this.session = session;
        this.application = application;
    }

    public void onPageFinished() {
        this.session.loaded = true;
        FormCallbacks callbacks = this.session.pendingCallbacks.getAndSet(null);
        if (callbacks != null) {
            this.form = new LoadedConsentForm(this.application, this.session.webView);
            callbacks.loadListener.onConsentFormLoadSuccess(this.form);
        }
    }
}
