// Stand-in for AndroidX ActivityCompat.shouldShowRequestPermissionRationale, for fine location.
package rationale;

import android.app.Activity;

public final class PermissionRationale {
    public static boolean shouldShowRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
    }
}
