// Stand-in for the Maps SDK's CameraUpdateFactory and CameraUpdate: a move to a target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static final class CameraUpdate {
        public final LatLng target;

        CameraUpdate(LatLng target) {
            this.target = target;
        }
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target);
    }
}
