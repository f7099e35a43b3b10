// Stand-in for the ads SDK's remote ad manager of a banner. There is no ad server: it keeps the
// request it was given and its paused and destroyed states.
package core;

import android.os.RemoteException;

public class AdManagerRemote {
    public Object request;
    public boolean paused;
    public boolean destroyed;

    public void pause() throws RemoteException {
        this.paused = true;
    }

    public void resume() throws RemoteException {
        this.paused = false;
    }

    public void destroy() throws RemoteException {
        this.destroyed = true;
    }
}
