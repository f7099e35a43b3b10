/*
 * Holds one cached app-open ad and the flags that keep loads and shows from overlapping. loadAd
 * starts a request only when nothing is loading and no fresh ad is cached, and
 * AppOpenAdLoadCallback later fills ad and loadTime. showAdIfAvailable either sends the cached ad
 * to the remote service with an AppOpenShowCallback attached, or reports completion at once and
 * starts a load. The show callback clears ad and isShowing when the ad closes or fails, so the
 * cycle runs load, show, dismiss, reload.
 */
package app.qibla;

import ads.AdConfig;
import ads.AdExecutors;
import ads.AdFlag;
import ads.AdFlags;
import ads.AdLogger;
import ads.AppOpenLoader;
import ads.CallbackHolder;
import ads.OpenAd;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import checks.Checks;

import flags.FlagRegistry;

import handlers.RequestBuilder;
import handlers.TaggedCallback;

import java.util.Date;
import java.util.Objects;

import loaders.BackgroundAdLoad;

import parcels.ParcelWriter;

import remote.RemoteProxy;

import requests.AdRequestData;

import wrappers.WrappedObject;

public final class AppOpenAdManager {
   public OpenAd ad = null;
   public boolean isLoading = false;
   public boolean isShowing = false;
   /**
    * Wall-clock milliseconds when the current ad arrived; it only matters while ad is non-null.
    */
   public long loadTime = 0L;

   public final boolean isAdAvailable() {
      boolean available;
      // 14400000 ms is 4 hours (4 × 3600 × 1000), so an ad loaded 3 hours ago counts as available
      // and one loaded 5 hours ago does not.
      if (this.ad != null && (new Date()).getTime() - this.loadTime < 14400000L) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   public final void loadAd(Context context) {
      // isLoading is cleared only by the load callback, so calls made while a request is in flight
      // do nothing.
      if (!this.isLoading) {
         if (!this.isAdAvailable()) {
            // The flag is raised before the request is built, so re-entrant calls are ignored
            // until onAdLoaded or onAdFailedToLoad runs.
            this.isLoading = true;
            RequestBuilder builder = new RequestBuilder(13);
            AdRequestData request = new AdRequestData(builder);
            AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback(this);
            Objects.requireNonNull(context, "Context cannot be null.");
            Checks.checkMainThread("#008 Must be called on the main UI thread.");
            AdConfig.initialize(context);
            // When both the feature flag and the registry flag read true, the load runs on the
            // background executor and returns, which skips the direct loader below.
            if ((Boolean)AdFlags.backgroundLoading.get()) {
               AdFlag flag = AdConfig.backgroundLoadFlag;
               if ((Boolean)FlagRegistry.instance.reader.read(flag)) {
                  AdExecutors.background.execute(new BackgroundAdLoad(context, request, loadCallback));
                  return;
               }
            }

            (new AppOpenLoader(context, "ca-app-pub-0000000000000000/0000000000", request.data, 1, loadCallback)).load();
         }
      }
   }

   public final void showAdIfAvailable(Activity activity, TaggedCallback dismissCallback) {
      // A show request made while an ad is already on screen is logged and dropped without calling
      // dismissCallback.
      if (this.isShowing) {
         Log.d("AppOpenAdManager", "The app open ad is already showing.");
      } else if (!this.isAdAvailable()) {
         Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
         // With no usable ad the caller is told to continue immediately, and then a load is
         // started for next time with the activity as the context.
         dismissCallback.onShowAdComplete();
         this.loadAd(activity);
      } else {
         Log.d("AppOpenAdManager", "Will show ad.");
         OpenAd ad = this.ad;
         AppOpenShowCallback showCallback = new AppOpenShowCallback(activity, this, dismissCallback);
         // The show callback is attached before the transaction, so dismiss and failure events
         // from this ad reach it and reset the manager's state.
         ad.callbackHolder.callback = showCallback;
         this.isShowing = true;

         try {
            RemoteProxy service = ad.service;
            WrappedObject wrappedActivity = new WrappedObject(activity);
            CallbackHolder holder = ad.callbackHolder;
            Parcel data = service.obtainData();
            ParcelWriter.writeBinder(data, wrappedActivity);
            ParcelWriter.writeBinder(data, holder);
            // The activity and the callback holder go into the parcel as binders and are sent with
            // code 4; a RemoteException is only logged, and isShowing stays true.
            service.transact(data, 4);
         } catch (RemoteException e) {
            AdLogger.logException(e);
         }
      }
   }
}
