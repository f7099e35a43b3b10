// Stand-in for the Maps SDK's GoogleMap: no renderer, it keeps the lines and the camera target it
// is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public final List<PolylineOptions> lines = new ArrayList<>();
    public LatLng cameraTarget;

    public void clear() {
        this.lines.clear();
    }

    /**
     * Returns nothing, where the Maps SDK returns the Polyline it added.
     */
    public void addPolyline(PolylineOptions options) {
        this.lines.add(options);
    }

    public void moveCamera(CameraUpdateFactory.CameraUpdate update) {
        this.cameraTarget = update.target;
    }
}
