/*
 * Robolectric tests of how the splash screen handles the app-open ad. Each test moves the main
 * looper forward with Touch.idle and reads, in order, the messages logged under the
 * "AppOpenAdManager" tag. Most tests also check which activity the splash starts next. With the
 * stub loader, an ad loads only while the shadowed ConnectivityManager reports a connected
 * network. The stub ad reports "showed" and then "dismissed" in the same call. The application's
 * appOpenAdManager is shared state that the tests read and sometimes set directly.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.OpenAd;
import app.qibla.AppOpenAdManager;
import handlers.TaggedCallback;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final GmapCle app = (GmapCle) RuntimeEnvironment.getApplication();

    private static List<String> adLog() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Idles 5.5 s, which is past the end of the splash, checks that the progress bar finished at
     * 5, and returns the intent the splash started (null if it started none).
     */
    private static Intent runSplash(Splash splash) {
        Touch.idle(5500);
        assertEquals(5, splash.pgsBar.getProgress());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void adLoadedDuringSplashIsShownThenMainScreenOpensAndAnotherLoadStarts() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The stub loader posts its result to the main thread, so this 100 ms idle lets onAdLoaded
        // run before the splash ends.
        Touch.idle(100);
        assertTrue(app.appOpenAdManager.isAdAvailable());

        Intent next = runSplash(splash);

        assertEquals(GmapQibla.class.getName(), next.getComponent().getClassName());
        List<String> log = adLog();
        int showed = log.indexOf("onAdShowedFullScreenContent.");
        // Both messages must be present, and "showed" must come before "dismissed".
        assertTrue(showed >= 0 && log.indexOf("onAdDismissedFullScreenContent.") > showed);
        // There are two loads: the one at startup and the one started after the ad is dismissed.
        assertEquals(2, log.stream().filter("onAdLoaded."::equals).count());
        assertFalse(app.appOpenAdManager.isShowing);
    }

    @Test
    public void withoutNetworkTheLoadFailsAndSplashOpensMainScreenAtOnce() {
        // A null active network makes the stub loader post onAdFailedToLoad with "Network error.".
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Runs onCreate again so the application's load starts under the changed network.
        app.onCreate();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Touch.idle(100);
        assertNull(app.appOpenAdManager.ad);
        assertFalse(app.appOpenAdManager.isLoading);
        assertTrue(adLog().contains("onAdFailedToLoad: Network error."));

        Intent next = runSplash(splash);

        assertEquals(GmapQibla.class.getName(), next.getComponent().getClassName());
        assertTrue(adLog().contains("The app open ad is not ready yet."));
        assertFalse(adLog().contains("onAdShowedFullScreenContent."));
    }

    @Test
    public void anAdIsFreshForFourHours() {
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.ad = new OpenAd();
        // Four hours is 14,400,000 ms, so an ad loaded 14,340,000 ms ago is still fresh; one
        // exactly 14,400,000 ms old is not, so the age must stay strictly below four hours.
        manager.loadTime = System.currentTimeMillis() - 14_400_000L + 60_000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = System.currentTimeMillis() - 14_400_000L;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void noSecondLoadWhileOneIsLoading() {
        AppOpenAdManager manager = new AppOpenAdManager();
        // Both calls happen before any idle, so the second one runs while the first is still
        // loading.
        manager.loadAd(app);
        manager.loadAd(app);
        Touch.idle(100);
        // The application's own load and the first of these two.
        assertEquals(2, adLog().stream().filter("onAdLoaded."::equals).count());
    }

    @Test
    public void aSecondShowWhileShowingDoesNothing() {
        // Lets the application's own load finish so an ad is available before the show call.
        Touch.idle(100);
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        AppOpenAdManager manager = app.appOpenAdManager;
        // With isShowing forced to true, the show call must return at once: nothing starts, the ad
        // is kept, and the log says so.
        manager.isShowing = true;
        manager.showAdIfAvailable(splash, new TaggedCallback(14, new app.qibla.SplashTimer(splash, 5000L)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(manager.isAdAvailable());
        assertTrue(adLog().contains("The app open ad is already showing."));
    }
}
