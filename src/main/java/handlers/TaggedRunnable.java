/*
 * Dispatches on the kind fixed at construction and casts owner to the type that kind expects, so a
 * wrong owner fails with ClassCastException. Kind 12 marks GPS ready on any non-zero fix and moves
 * the position only when the fix differs. Kind 13 builds a fresh banner and loads it. Kind 17
 * reports a timeout at most once. Any other kind throws IllegalArgumentException.
 */
package handlers;

import com.Valrolio.gmapqibla.GmapQibla;
import com.google.android.gms.maps.model.LatLng;

import app.qibla.LocationTracker;
import app.qibla.PeriodicRefreshTask;
import banner.BannerAdView;
import consent.FormCallbacks;
import consent.FormSession;
import platform.ConsentFormError;
import requests.AdRequestData;

/**
 * Runnable shared by several owners; {@code kind} selects the work: 12 takes the GPS fix into the
 * position (PeriodicRefreshTask), 13 puts the banner into its container (GmapQibla) and 17 times
 * out a consent page that did not load (FormSession).
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public TaggedRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                GmapQibla activity = ((PeriodicRefreshTask) this.owner).activity;
                LocationTracker tracker = activity.locationTracker;
                // A fix of 0, 0 means the tracker has none yet.
                if (tracker == null || (tracker.latitude == 0 && tracker.longitude == 0)) {
                    return;
                }
                activity.gpsReady = true;
                LatLng old = activity.userLatLng;
                // Redraws only on change: a repeated fix with the same coordinates leaves the line
                // alone, while a first fix (old is null) always draws it.
                if (old == null || old.latitude != tracker.latitude || old.longitude != tracker.longitude) {
                    activity.userLatLng = new LatLng(tracker.latitude, tracker.longitude);
                    activity.drawQiblaLine();
                }
                return;
            }
            case 13: {
                GmapQibla activity = (GmapQibla) this.owner;
                activity.adView = new BannerAdView(activity);
                // Clearing first keeps the container to one child, the banner just made, even if
                // this kind runs again.
                activity.adViewContainer.removeAllViews();
                activity.adViewContainer.addView(activity.adView);
                activity.adView.loadAd(new AdRequestData(new RequestBuilder(13)));
                return;
            }
            case 17: {
                FormSession session = (FormSession) this.owner;
                if (!session.loaded) {
                    // getAndSet(null) hands the callbacks out once, so a timeout that fires after
                    // the load already took them reports nothing.
                    FormCallbacks callbacks = session.pendingCallbacks.getAndSet(null);
                    if (callbacks != null) {
                        callbacks.errorListener.onError(new ConsentFormError("Web view timed out.", 2));
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
