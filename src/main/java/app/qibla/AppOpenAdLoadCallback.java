/*
 * Records the outcome of an app-open ad load on the shared AppOpenAdManager. On success it stores
 * the ad and the load time. On failure it only clears the loading flag, so a later loadAd call can
 * start a new request.
 */
package app.qibla;

import ads.OpenAd;

import android.util.Log;

import java.util.Date;

import loading.AdLoadCallbackBase;

import requests.LoadError;

public final class AppOpenAdLoadCallback extends AdLoadCallbackBase {
   public final AppOpenAdManager adManager;

   public AppOpenAdLoadCallback(AppOpenAdManager adManager) {
      this.adManager = adManager;
   }

   @Override
   public final void onAdFailedToLoad(LoadError loadAdError) {
      this.adManager.isLoading = false;
      Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
   }

   @Override
   public final void onAdLoaded(Object object) {
      OpenAd appOpenAd = (OpenAd)object;
      AppOpenAdManager adManager = this.adManager;
      adManager.ad = appOpenAd;
      adManager.isLoading = false;
      // The time is kept in milliseconds because isAdAvailable subtracts it from the current time
      // to enforce its four-hour window.
      adManager.loadTime = (new Date()).getTime();
      Log.d("AppOpenAdManager", "onAdLoaded.");
   }
}
