// Stand-in for AndroidX ContextCompat/ActivityCompat permission calls: hands on to the framework.
package permission;

import android.app.Activity;

public final class PermissionHelper {
    public static int checkSelfPermission(Activity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
