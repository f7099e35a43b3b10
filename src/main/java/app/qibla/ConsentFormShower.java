/*
 * Connects the consent flow to the GmapQibla activity. When consent info updates, the activity's
 * web content is shown. When a form loads and the stored consent_status is 2, the form is shown
 * once, on the main thread, in a full-screen translucent dialog. ConsentDismissHandler is
 * registered to run when that dialog closes, and it runs at once if showing fails.
 */
package app.qibla;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.Valrolio.gmapqibla.GmapQibla;

import formlisteners.FormLoadListener;
import formlisteners.InfoUpdateListener;

import platform.ConsentFormError;
import platform.FormLifecycleCallbacks;
import platform.LoadedConsentForm;

public final class ConsentFormShower implements FormLoadListener, InfoUpdateListener {
   public final GmapQibla activity;

   public ConsentFormShower(GmapQibla activity) {
      this.activity = activity;
   }

   /**
    * The consent information is up to date, so the form is loaded next.
    */
   @Override
   public final void onConsentInfoUpdateSuccess() {
      this.activity.showWebContent();
   }

   @Override
   public final void onConsentFormLoadSuccess(LoadedConsentForm consentForm) {
      GmapQibla host = this.activity;
      // Any other stored status, including the default 0 when nothing is saved, leaves the form
      // unshown and nothing further happens.
      if (host.consentInformation.consentStore.preferences.getInt("consent_status", 0) == 2) {
         ConsentDismissHandler dismissHandler = new ConsentDismissHandler(this);
         if (Looper.myLooper() == Looper.getMainLooper()) {
            ConsentFormError error;
            // compareAndSet lets only the first caller through; a repeated show builds an error
            // with code 3 instead of opening a second dialog.
            if (!consentForm.showInvoked.compareAndSet(false, true)) {
               error = new ConsentFormError("ConsentForm#show can only be invoked once.", 3);
            } else {
               FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, host);
               consentForm.application.registerActivityLifecycleCallbacks(callbacks);
               consentForm.lifecycleCallbacks.set(callbacks);
               consentForm.activityHolder.activity = host;
               Dialog dialog = new Dialog(host, android.R.style.Theme_Translucent_NoTitleBar);
               dialog.setContentView(consentForm.formView);
               // Without cancelation the back key cannot close the dialog, so it ends only through
               // the form.
               dialog.setCancelable(false);
               Window window = dialog.getWindow();
               if (window != null) {
                  // The dialog fills the window with a transparent background.
                  window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  // The handler is attached only on the path that really shows the dialog; both
                  // failure paths call it directly below instead.
                  consentForm.dismissListener.set(dismissHandler);
                  dialog.show();
                  consentForm.dialog = dialog;
                  consentForm.formView.sendEvent("UMP_messagePresented", "");
                  return;
               }

               error = new ConsentFormError("Activity with null windows is passed in.", 3);
            }

            // After the error is built, the handler still runs, so the activity reaches its web
            // content even when the form cannot appear.
            error.toError();
            dismissHandler.onDismissed();
         } else {
            // Called off the main thread, the method throws instead of showing anything.
            throw new IllegalStateException("Method must be call on main thread.");
         }
      }
   }
}
