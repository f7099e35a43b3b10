/*
 * Once the dialog is dismissed, asks the user for fine location permission through the activity.
 * The answer returns to the activity's permission callback with request code 1.
 */
package app.qibla;

import android.Manifest;
import android.content.DialogInterface;

import com.Valrolio.gmapqibla.GmapQibla;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
   public final GmapQibla activity;

   public PermissionDismissListener(GmapQibla activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
      this.activity.requestPermissions(permissions, 1);
   }
}
