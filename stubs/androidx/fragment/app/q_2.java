// Stand-in for the unchecked wrapper of a RemoteException thrown by a map call.
package androidx.fragment.app;

import android.os.RemoteException;

public final class q_2 extends RuntimeException {
    public q_2(RemoteException cause) {
        super(cause);
    }
}
