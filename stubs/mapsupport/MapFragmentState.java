// Stand-in for the Maps SDK's fragment state: the delegate holder once made, and the callbacks
// that wait for it.
package mapsupport;

import java.util.ArrayList;
import java.util.List;

public final class MapFragmentState {
    public MapDelegateHolder holder;
    public final List<MapReadyListener> pendingCallbacks = new ArrayList<>();
}
