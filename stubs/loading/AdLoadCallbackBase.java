// Stand-in for the ads SDK's AdLoadCallback.
package loading;

import requests.LoadError;

public abstract class AdLoadCallbackBase {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
