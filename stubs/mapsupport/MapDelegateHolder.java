// Stand-in for the Maps SDK's map delegate: a binder whose transaction 12 (getMapAsync) hands the
// map to the MapReadyAdapter written into the parcel.
package mapsupport;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;

import remote.RemoteProxy;

public final class MapDelegateHolder {
    public final GoogleMap map = new GoogleMap();
    public final RemoteProxy delegate = new RemoteProxy(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != 12) {
                return false;
            }
            ((MapReadyAdapter) data.readStrongBinder()).listener.onMapReady(MapDelegateHolder.this.map);
            return true;
        }
    });
}
