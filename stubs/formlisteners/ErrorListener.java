// Stand-in for the consent SDK's failure listeners.
package formlisteners;

import platform.ConsentFormError;

public interface ErrorListener {
    void onError(ConsentFormError error);
}
