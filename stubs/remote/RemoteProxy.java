// Stand-in for a Play services binder proxy: a parcel to write the call into, handed to the
// remote Binder's onTransact.
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy {
    public final IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            data.setDataPosition(0);
            if (!this.remote.transact(code, data, reply, 0)) {
                throw new RemoteException("Unknown transaction " + code);
            }
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
