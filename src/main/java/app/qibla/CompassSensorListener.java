/*
 * Feeds sensor readings into the GmapQibla compass screen. Orientation events set the compass
 * view's angle directly and redraw it. Accelerometer and magnetic-field events are cached on the
 * activity. Once both are present, they are combined into a rotation matrix, and its orientation
 * angles are converted to degrees and written to headingText.
 */
package app.qibla;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.Valrolio.gmapqibla.GmapQibla;
import com.Valrolio.gmapqibla.MyCompassView;

public final class CompassSensorListener implements SensorEventListener {
   public final GmapQibla activity;

   public CompassSensorListener(GmapQibla activity) {
      this.activity = activity;
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      MyCompassView compass = this.activity.compassView;
      float azimuth = event.values[0];
      int type = event.sensor.getType();
      // Only an orientation event carries the azimuth in its first value.
      if (type == Sensor.TYPE_ORIENTATION) {
         compass.awaitingReading = false;
         compass.angle = azimuth;
         compass.invalidate();
      }
      GmapQibla activity = this.activity;
      // Events of any other type stop here, after the orientation branch above has already run.
      if (type != Sensor.TYPE_ACCELEROMETER) {
         if (type != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
         }

         activity.magneticValues = event.values.clone();
      } else {
         activity.gravityValues = event.values.clone();
      }

      if (activity.gravityValues != null && activity.magneticValues != null) {
         float[] rotation = new float[9];
         float[] remapped = new float[9];
         SensorManager.getRotationMatrix(rotation, null, activity.gravityValues, activity.magneticValues);
         // Remapping the X axis to X and the Y axis to Z gives angles for a device held upright
         // rather than lying flat.
         SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_Z, remapped);
         float[] orientation = new float[3];
         SensorManager.getOrientation(remapped, orientation);

         for(int i = 0; i < 3; ++i) {
            // Radians become degrees as value × 180 / π, so 1.5708 rad gives about 90.0. Each pass
            // overwrites headingText, so only the last of azimuth, pitch and roll stays shown.
            double degrees = orientation[i] * 180.0F;
            Double value = degrees / Math.PI;
            orientation[i] = value.floatValue();
            activity.headingText.setText(String.valueOf(value));
         }

      }
   }
}
