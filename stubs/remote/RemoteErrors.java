// Stand-in for the ads SDK's logger of a failed remote call.
package remote;

import android.util.Log;

public final class RemoteErrors {
    public static void log(Exception e) {
        Log.w("Ads", "#007 Could not call remote method.", e);
    }
}
