// Stand-in for Play services' SafeParcelWriter: writes a binder into the parcel.
package parcels;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        // Writes the bare binder with no field header, unlike SafeParcelWriter.
        parcel.writeStrongBinder(binder);
    }
}
