// Stand-in for the ads SDK's binder that carries a full-screen content callback.
package ads;

import android.os.Binder;

import common.SupportBase;

public final class CallbackHolder extends Binder {
    public SupportBase callback;
}
