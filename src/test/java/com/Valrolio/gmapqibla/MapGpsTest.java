/*
 * Tests the GPS button and map line with shadowed location, permission and network services. The
 * first start draws a default line, and the button asks for fine location when it is not granted.
 * A granted fix reaches the line after the refresh timer runs, GPS off offers the location
 * settings, a dismissed rationale dialog requests the permission, and no network shows a toast.
 * The helpers start the screen and check for a single line from a point to a fixed end, with the
 * camera on its start.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapGpsTest {
    private ActivityController<GmapQibla> controller;
    private GmapQibla activity;
    private ShadowLocationManager gps;

    @Before
    public void setUp() {
        // The location shadow is made before each start, so providers and last fixes can be set
        // before the activity reads them.
        gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    private void start() {
        controller = Robolectric.buildActivity(GmapQibla.class).setup();
        activity = controller.get();
    }

    // Starts the screen with the location permission granted and GPS on or off, and taps GPS.
    private void tapGpsWithPermission(boolean gpsOn) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        start();
        Touch.tap(activity.gpsGetLayout);
    }

    private void assertLineFrom(double latitude, double longitude) {
        // After any redraw the map still holds a single line, ending at the fixed point 21.422487,
        // 39.826206, with the camera targeting its start.
        assertEquals(1, activity.map.lines.size());
        PolylineOptions line = activity.map.lines.get(0);
        assertEquals(latitude, line.points.get(0).latitude, 1e-9);
        assertEquals(longitude, line.points.get(0).longitude, 1e-9);
        assertEquals(21.422487, line.points.get(1).latitude, 1e-9);
        assertEquals(39.826206, line.points.get(1).longitude, 1e-9);
        assertEquals(line.points.get(0), activity.map.cameraTarget);
    }

    @Test
    public void gpsButtonAsksPermissionThenTakesTheFixIntoTheLine() throws Exception {
        start();
        // Before any fix or saved place, the line starts at 33.68607, -7.38298, the default the
        // screen draws on start.
        assertLineFrom(33.68607, -7.38298);

        Touch.tap(activity.gpsGetLayout);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8566);
        fix.setLongitude(2.3522);
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The permission is granted on the shadow first, then the result callback is called by
        // hand with 0, the PERMISSION_GRANTED code.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0});
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.gpsReady);

        // A real sleep lets the refresh timer fire on its own thread, and the idle then runs the
        // task it posted, which takes the fix into the line.
        Thread.sleep(450);
        Touch.idle(10);
        assertTrue(activity.gpsReady);
        assertLineFrom(48.8566, 2.3522);

        // Closing the screen stops its refresh timer.
        controller.pause().stop().destroy();
        // A cancelled java.util.Timer rejects new tasks with IllegalStateException, which is how
        // the test sees the timer stopped.
        assertThrows(IllegalStateException.class, activity::scheduleRefreshTask);
    }

    @Test
    public void withPermissionAndGpsOnTheButtonStartsTheTrackerAndIgnoresTapsUntilAFix() {
        tapGpsWithPermission(true);
        assertNotNull(activity.locationTracker);
        assertFalse(activity.gpsReady);
        Object tracker = activity.locationTracker;

        // A second tap before a fix keeps the same tracker and sets no position.
        Touch.tap(activity.gpsGetLayout);
        assertEquals(tracker, activity.locationTracker);
        assertNull(activity.userLatLng);
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() {
        tapGpsWithPermission(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS is disabled. Do you want to turn it on?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Touch.idle(10);
        // The positive button opens the location source settings once the looper runs, and no
        // tracker is started while GPS is off.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(activity.locationTracker);
    }

    @Test
    public void rationaleDialogAsksPermissionWhenDismissed() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        start();
        Touch.tap(activity.gpsGetLayout);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ACCESS_FINE_LOCATION  needed", shadowOf(dialog).getTitle().toString());
        // Dismissing the rationale dialog, without tapping a button, is enough to request the
        // permission with code 1.
        dialog.dismiss();
        Touch.idle(10);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void noNetworkShowsTheNoNetworkToast() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        start();
        assertFalse(activity.hasNetwork);
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }
}
