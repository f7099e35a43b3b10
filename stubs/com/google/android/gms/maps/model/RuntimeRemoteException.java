// Stand-in for the Maps SDK's RuntimeRemoteException: the unchecked wrapper of a RemoteException
// thrown by a map call.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
