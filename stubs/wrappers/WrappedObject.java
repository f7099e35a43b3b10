// Stand-in for Play services' ObjectWrapper: an object carried as a binder.
package wrappers;

import android.os.Binder;

public final class WrappedObject extends Binder {
    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }
}
