// Stand-in for the ads SDK's logger.
package ads;

import android.util.Log;

public final class AdLogger {
    public static void logException(Exception e) {
        Log.w("Ads", "#007 Could not call remote method.", e);
    }
}
