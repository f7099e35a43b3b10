package app.qibla;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.Valrolio.gmapqibla.GmapQibla;

/**
 * Updates are requested from GPS only. The network flag is read and logged but never used to
 * request locations.
 */
public final class LocationTracker implements LocationListener {
    // flag for GPS status
    public boolean isGPSEnabled = false;

    // flag for network status
    public boolean isNetworkEnabled = false;

    public Location location; // location
    public double latitude; // latitude
    public double longitude; // longitude

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1;

    // Declaring a Location Manager
    public LocationManager locationManager;

    public final Context mContext;

    /**
     * Updates start from the constructor, so the caller needs location permission before it builds
     * this object.
     */
    public LocationTracker(GmapQibla context) {
        this.mContext = context;
        startLocationUpdates();
    }

    /**
     * Any failure, including a SecurityException when permission is missing, is caught and
     * printed, and the coordinates stay at 0.
     */
    public void startLocationUpdates() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Log.v indicating app whether GPS is enabled
            Log.v("isGPSEnabled", "=" + isGPSEnabled);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Log.v indicating app whether Network is enabled
            Log.v("isNetworkEnabled", "=" + isNetworkEnabled);

            // With both providers off, nothing is requested, and location, latitude and longitude
            // keep their earlier values.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled

            } else {

                // getting object location from GPS based on interval time
                if (isGPSEnabled) {
                    // The 1 ms and 1 m limits mean nearly every fix is delivered, but
                    // onLocationChanged ignores them. Only the last known GPS fix read here sets
                    // the coordinates.
                    location = null;
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    Log.d("GPS Enabled", "GPS Enabled");
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
