// Stand-in for the consent SDK's consent information request. There is no consent server: it
// answers that consent is required until it is obtained, with a page that asks for it, and tells
// the success listener on the main thread.
package tasks;

import android.app.Activity;
import android.content.SharedPreferences;

import consent.ConsentComponents;
import consent.ConsentInfo;
import consent.FormConfig;
import consent.FormLoader;
import consent.MainThread;
import exec.ExecutorHolder;
import formlisteners.ErrorListener;
import formlisteners.InfoUpdateListener;
import settings.ConsentParams;

public final class ConsentRequestTask implements Runnable {
    static final String PAGE = "<html><body><p>This app shows ads. May they use your data?</p>"
            + "<a href=\"consent:obtained\">Consent</a></body></html>";
    public final Activity activity;
    public final InfoUpdateListener successListener;

    /**
     * Params and error listener are ignored; unlike the real request, this stub never reports
     * failure.
     */
    public ConsentRequestTask(ExecutorHolder executors, Activity activity, ConsentParams params,
            InfoUpdateListener successListener, ErrorListener errorListener) {
        this.activity = activity;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        ConsentComponents components = ConsentComponents.get(this.activity);
        SharedPreferences preferences = ((ConsentInfo) components.consentInfoProvider.provide()).consentStore.preferences;
        if (preferences.getInt("consent_status", 0) != 3) {
            preferences.edit().putInt("consent_status", 2).commit();
        }
        ((FormLoader) components.formLoaderProvider.provide()).pendingConfig.set(new FormConfig("about:blank", PAGE));
        MainThread.handler.post(this.successListener::onConsentInfoUpdateSuccess);
    }
}
