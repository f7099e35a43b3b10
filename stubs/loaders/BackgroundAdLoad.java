// Stand-in for the ads SDK's app-open load on a background executor.
package loaders;

import android.content.Context;

import ads.AppOpenLoader;
import loading.AdLoadCallbackBase;
import requests.AdRequestData;

public final class BackgroundAdLoad implements Runnable {
    public final Context context;
    public final AdRequestData request;
    public final AdLoadCallbackBase callback;

    public BackgroundAdLoad(Context context, AdRequestData request, AdLoadCallbackBase callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AppOpenLoader(this.context, null, this.request.data, 1, this.callback).load();
    }
}
