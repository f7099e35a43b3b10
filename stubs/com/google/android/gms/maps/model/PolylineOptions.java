// Stand-in for the Maps SDK's PolylineOptions: the points and colour of a line.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    /**
     * Starts at 0, which is transparent, where the Maps SDK's default line colour is opaque black.
     */
    public int color;

    public PolylineOptions add(LatLng... more) {
        this.points.addAll(Arrays.asList(more));
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
