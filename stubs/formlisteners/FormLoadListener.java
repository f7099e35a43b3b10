// Stand-in for the consent SDK's OnConsentFormLoadSuccessListener.
package formlisteners;

import platform.LoadedConsentForm;

public interface FormLoadListener {
    void onConsentFormLoadSuccess(LoadedConsentForm form);
}
