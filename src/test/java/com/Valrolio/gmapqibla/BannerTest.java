/*
 * Checks the banner's lifecycle wiring. After setup and a short idle the banner sits in its
 * container with a request sent. Its remote manager follows the activity's pause, resume and
 * destroy. Back moves the task to the back without finishing it. A RemoteException from the
 * manager is logged under the Ads tag, not thrown.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import core.AdManagerRemote;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerIsLoadedAndFollowsTheScreen() {
        ActivityController<GmapQibla> controller = Robolectric.buildActivity(GmapQibla.class).setup();
        GmapQibla activity = controller.get();
        // The banner is placed by a runnable rather than during setup, so time must pass before
        // the container holds it.
        Touch.idle(10);
        assertEquals(activity.adView, activity.adViewContainer.getChildAt(0));
        AdManagerRemote manager = activity.adView.controller.adManager;
        assertNotNull(manager.request);

        controller.pause();
        assertTrue(manager.paused);
        controller.resume();
        assertFalse(manager.paused);
        assertFalse(manager.destroyed);
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(manager.destroyed);
    }

    @Test
    public void aFailedRemoteCallIsLoggedNotThrown() {
        ActivityController<GmapQibla> controller = Robolectric.buildActivity(GmapQibla.class).setup();
        Touch.idle(10);
        // The manager is swapped after the banner exists, so the next pause reaches the failing
        // stub.
        controller.get().adView.controller.adManager = new AdManagerRemote() {
            @Override
            public void pause() throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        controller.pause();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.throwable instanceof RemoteException));
    }
}
