/*
 * Drives the splash countdown. Each one-second tick advances the splash progress bar by one. On
 * finish it tries to show an app-open ad through the application's AppOpenAdManager, or opens
 * GmapQibla directly if the application is not a GmapCle.
 */
package app.qibla;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.Valrolio.gmapqibla.GmapCle;
import com.Valrolio.gmapqibla.GmapQibla;
import com.Valrolio.gmapqibla.Splash;

import handlers.TaggedCallback;

public final class SplashTimer extends CountDownTimer {
   public final Splash splash;

   public SplashTimer(Splash splash, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.splash = splash;
   }

   @Override
   public final void onFinish() {
      Splash splash = this.splash;
      Application application = splash.getApplication();
      if (!(application instanceof GmapCle)) {
         Log.e("Splash", "Failed to cast application to MyApplication.");
         Intent intent = new Intent(splash, GmapQibla.class);
         splash.startActivity(intent);
      } else {
         // showAdIfAvailable calls this callback at once when no ad is ready; otherwise it is
         // called when the ad is dismissed or fails to show.
         TaggedCallback callback = new TaggedCallback(14, this);
         ((GmapCle)application).appOpenAdManager.showAdIfAvailable(splash, callback);
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      Splash splash = this.splash;
      // counter is pre-incremented, so the first tick sets progress 1, the second sets 2, and so
      // on.
      int progress = ++splash.counter;
      splash.pgsBar.setProgress(progress);
   }
}
