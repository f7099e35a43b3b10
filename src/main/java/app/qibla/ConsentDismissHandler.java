/*
 * Runs when the consent form dialog closes or cannot be shown. It reads the stored consent status
 * and then has the GmapQibla activity show its web content.
 */
package app.qibla;

import platform.DismissListener;

public final class ConsentDismissHandler implements DismissListener {
   public final ConsentFormShower owner;

   public ConsentDismissHandler(ConsentFormShower owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismissed() {
      ConsentFormShower shower = this.owner;
      shower.activity.consentInformation.consentStore.preferences.getInt("consent_status", 0);
      shower.activity.showWebContent();
   }
}
