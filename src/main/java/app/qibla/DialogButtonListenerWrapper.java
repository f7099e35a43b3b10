/*
 * Handles dialog buttons the same way as DialogButtonListener, but through a QiblaTouchListener
 * owner. Action 0 cancels the dialog, and any other value opens the location source settings.
 */
package app.qibla;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.Valrolio.gmapqibla.GmapQibla;

public final class DialogButtonListenerWrapper implements DialogInterface.OnClickListener {
   public final int buttonAction;
   public final QiblaTouchListener owner;

   public DialogButtonListenerWrapper(QiblaTouchListener owner, int buttonAction) {
      this.buttonAction = buttonAction;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      switch(this.buttonAction) {
      case 0:
         dialog.cancel();
         break;
      default:
         // The owner's receiver is cast to GmapQibla to start the settings screen, so it must be
         // that activity or the cast throws ClassCastException.
         Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
         ((GmapQibla)this.owner.receiver).startActivity(intent);
         break;
      }

   }
}
