/*
 * Reacts to the full-screen lifecycle of an app-open ad for AppOpenAdManager. Dismissal and
 * failure to show both clear the manager's cached ad and isShowing flag. Both then tell the
 * waiting caller through dismissCallback and start loading the next ad with the stored activity. A
 * successful show only logs.
 */
package app.qibla;

import ads.AdError;

import android.app.Activity;
import android.util.Log;

import common.SupportBase;

import handlers.TaggedCallback;

public final class AppOpenShowCallback extends SupportBase {
   public final Activity activity;
   public final AppOpenAdManager adManager;
   public final ShowAdCompleteListener dismissCallback;

   public AppOpenShowCallback(Activity activity, AppOpenAdManager adManager, TaggedCallback dismissCallback) {
      this.adManager = adManager;
      this.dismissCallback = dismissCallback;
      this.activity = activity;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      AppOpenAdManager adManager = this.adManager;
      // The spent ad must be cleared before loadAd runs, because loadAd returns early while
      // isAdAvailable is true and would otherwise skip the reload.
      adManager.ad = null;
      adManager.isShowing = false;
      Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      this.dismissCallback.onShowAdComplete();
      adManager.loadAd(this.activity);
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      AppOpenAdManager adManager = this.adManager;
      adManager.ad = null;
      adManager.isShowing = false;
      Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
      this.dismissCallback.onShowAdComplete();
      adManager.loadAd(this.activity);
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
   }
}
