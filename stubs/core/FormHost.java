// Stand-in for the consent SDK's host of the form page's actions: "consent:obtained" stores the
// consent and dismisses the form.
package core;

import consent.ConsentStore;
import platform.LoadedConsentForm;

public final class FormHost {
    public final ConsentStore store;

    public FormHost(ConsentStore store) {
        this.store = store;
    }

    public void onAction(String action, LoadedConsentForm form) {
        if (action.equals("consent:obtained")) {
            this.store.preferences.edit().putInt("consent_status", 3).commit();
            form.dismiss();
        }
    }
}
