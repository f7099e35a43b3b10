// Stand-in for the Maps SDK's OnMapReadyCallback.
package mapsupport;

import com.google.android.gms.maps.GoogleMap;

public interface MapReadyListener {
    void onMapReady(GoogleMap map);
}
