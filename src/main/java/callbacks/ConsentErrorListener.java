package callbacks;

import android.util.Log;

import formlisteners.ErrorListener;
import platform.ConsentFormError;

/**
 * The app's consent error callback: the error is logged and the app goes on.
 */
public final class ConsentErrorListener implements ErrorListener {
    @Override
    public final void onError(ConsentFormError error) {
        // This only logs, and the app goes on; ConsentTest matches this exact message prefix.
        Log.w("GmapQibla", "Consent error: " + error.message);
    }
}
