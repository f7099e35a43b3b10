// Stand-in for the ads SDK's AppOpenAd. There is no ad server: the service's transaction 4 (show)
// reports the ad showed, then dismissed, to the callback in the holder written into the parcel;
// it fails to show over a finishing activity.
package ads;

import android.app.Activity;
import android.os.Binder;
import android.os.Parcel;

import remote.RemoteProxy;
import wrappers.WrappedObject;

public final class OpenAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public final RemoteProxy service = new RemoteProxy(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != 4) {
                return false;
            }
            Activity activity = (Activity) ((WrappedObject) data.readStrongBinder()).object;
            CallbackHolder holder = (CallbackHolder) data.readStrongBinder();
            if (activity.isFinishing()) {
                holder.callback.onAdFailedToShowFullScreenContent(new AdError("The activity is finishing."));
            } else {
                holder.callback.onAdShowedFullScreenContent();
                holder.callback.onAdDismissedFullScreenContent();
            }
            return true;
        }
    });
}
