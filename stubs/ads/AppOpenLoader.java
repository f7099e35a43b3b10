// Stand-in for the ads SDK's app-open ad loader. There is no ad server: while the device has an
// active network the load answers, on the main thread, with an OpenAd, else with an error.
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import consent.MainThread;
import loading.AdLoadCallbackBase;
import requests.LoadError;

public final class AppOpenLoader {
    public final Context context;
    public final AdLoadCallbackBase callback;

    public AppOpenLoader(Context context, String adUnitId, Object requestData, int orientation, AdLoadCallbackBase callback) {
        this.context = context;
        this.callback = callback;
    }

    public void load() {
        NetworkInfo network = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            MainThread.handler.post(() -> this.callback.onAdLoaded(new OpenAd()));
        } else {
            MainThread.handler.post(() -> this.callback.onAdFailedToLoad(new LoadError(2, "Network error.")));
        }
    }
}
