// Stand-in for the Maps SDK's binder wrapper of an OnMapReadyCallback.
package mapsupport;

import android.os.Binder;

public final class MapReadyAdapter extends Binder {
    public final MapReadyListener listener;

    public MapReadyAdapter(MapReadyListener listener) {
        this.listener = listener;
    }
}
