/*
 * Handles a button of a location dialog on GmapQibla. Action 0 cancels the dialog, and any other
 * action value opens the system location source settings.
 */
package app.qibla;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.Valrolio.gmapqibla.GmapQibla;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final int buttonAction;
   public final GmapQibla activity;

   public DialogButtonListener(GmapQibla activity, int buttonAction) {
      this.buttonAction = buttonAction;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      // Any nonzero buttonAction, not only 1, takes the settings branch.
      switch(this.buttonAction) {
      case 0:
         dialog.cancel();
         break;
      default:
         Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
         this.activity.startActivity(intent);
         break;
      }

   }
}
