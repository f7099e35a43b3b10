// Stand-in for the Maps SDK's SupportMapFragment, as a framework Fragment so that the layout's
// <fragment> tag inflates it. Its view is a plain placeholder; the map delegate is made with the
// view and then serves the callbacks that waited for it.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mapsupport.MapDelegateHolder;
import mapsupport.MapFragmentState;
import mapsupport.MapReadyListener;

public class SupportMapFragment extends Fragment {
    public final MapFragmentState state = new MapFragmentState();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View placeholder = new View(inflater.getContext());
        placeholder.setBackgroundColor(Color.rgb(170, 211, 223));
        this.state.holder = new MapDelegateHolder();
        for (MapReadyListener listener : this.state.pendingCallbacks) {
            listener.onMapReady(this.state.holder.map);
        }
        this.state.pendingCallbacks.clear();
        return placeholder;
    }
}
