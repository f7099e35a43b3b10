/*
 * Runs on the Timer's thread and posts a tagged runnable to the activity's handler, so the real
 * work runs on that handler's thread.
 */
package app.qibla;

import com.Valrolio.gmapqibla.GmapQibla;

import handlers.TaggedRunnable;

import java.util.TimerTask;

public final class PeriodicRefreshTask extends TimerTask {
   public final GmapQibla activity;

   public PeriodicRefreshTask(GmapQibla activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.handler.post(new TaggedRunnable(12, this));
   }
}
