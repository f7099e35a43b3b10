/*
 * Drives the compass with fake sensor events under native graphics and checks it by its pixels.
 * needleColour sends an azimuth, renders the compass view into a bitmap and samples the point
 * halfway out along the needle. The tests cover the needle turning from red to green near north
 * with the aligned marker shown, and accelerometer and magnetic readings that update the heading
 * text without moving the needle. They also check that the compass is hidden with no listener when
 * there is no orientation sensor.
 */
package com.Valrolio.gmapqibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompassTest {
    /**
     * Shadow of the application's sensor manager; a sensor must be added to it before the activity
     * is built, because the activity checks for the sensor when it is set up.
     */
    private final ShadowSensorManager sensors = shadowOf(
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    // Sends the azimuth, draws the compass and gives the needle's colour halfway along it.
    private static int needleColour(GmapQibla activity, Sensor sensor, float azimuth) {
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{azimuth, 0, 0}).build());
        MyCompassView view = activity.compassView;
        assertEquals(azimuth, view.angle, 0f);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Samples at half of 90 percent of the smaller half-side: for a 400 by 600 view, radius is
        // 200 × 0.9 = 180 and the sample lies 90 px from the centre.
        float radius = Math.min(view.getWidth(), view.getHeight()) / 2f * 0.9f;
        // The sample point turns by minus the azimuth. At 90 degrees sin is -1 and cos is 0, so it
        // lies radius/2 left of the centre at its height. At 359.5 it lies just right of straight
        // up.
        double rad = -azimuth * Math.PI / 180.0;
        return bitmap.getPixel((int) (view.getWidth() / 2 + Math.sin(rad) * radius / 2),
                (int) (view.getHeight() / 2 - Math.cos(rad) * radius / 2));
    }

    @Test
    public void needleFollowsTheAzimuthAndTurnsGreenNearNorth() {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        ActivityController<GmapQibla> controller = Robolectric.buildActivity(GmapQibla.class).setup();
        GmapQibla activity = controller.get();
        assertEquals(View.VISIBLE, activity.laycompass.getVisibility());
        assertTrue(sensors.hasListener(activity.sensorListener, orientation));

        assertEquals(Color.RED, needleColour(activity, orientation, 90f));
        assertEquals(View.INVISIBLE, GmapQibla.laydegok.getVisibility());

        // 359.5 is half a degree from north, close enough to turn the needle green and show the
        // marker.
        assertEquals(Color.GREEN, needleColour(activity, orientation, 359.5f));
        assertEquals(View.VISIBLE, GmapQibla.laydegok.getVisibility());

        controller.pause().stop().destroy();
        assertFalse(sensors.hasListener(activity.sensorListener));
    }

    @Test
    public void accelerometerAndMagneticReadingsLeaveTheNeedleAndGiveAHeading() {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        GmapQibla activity = Robolectric.buildActivity(GmapQibla.class).setup().get();
        assertEquals(Color.RED, needleColour(activity, orientation, 90f));

        activity.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{4.9f, 8.5f, 0}).build());
        activity.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[]{0, 30, -40}).build());
        // The needle keeps the orientation sensor's last 90 degrees; accelerometer and magnetic
        // events change only the heading text.
        assertEquals(90f, activity.compassView.angle, 0f);
        // The text shows the last angle in degrees: the 30 degree tilt of the reading.
        assertEquals(-29.96, Double.parseDouble(activity.headingText.getText().toString()), 0.01);
    }

    @Test
    public void withoutTheSensorTheCompassIsHidden() {
        GmapQibla activity = Robolectric.buildActivity(GmapQibla.class).setup().get();
        assertFalse(activity.sensorAvailable);
        assertEquals(View.INVISIBLE, activity.laycompass.getVisibility());
        assertEquals(View.INVISIBLE, activity.compassView.getVisibility());
        assertFalse(sensors.hasListener(activity.sensorListener));
    }
}
