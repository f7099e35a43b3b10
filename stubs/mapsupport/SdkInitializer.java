// Stand-in for the Maps SDK's MapsInitializer and the ads SDK's MobileAds.initialize. There is no
// renderer here: the legacy one, a placeholder, is always the one in use.
package mapsupport;

import android.content.Context;

import consent.MainThread;
import listeners.Callback;

public final class SdkInitializer {
    public enum Renderer { LEGACY, LATEST }

    public static void initialize(Context context, int preferredRenderer, SdkReadyListener listener) {
        listener.onMapsSdkInitialized(Renderer.LEGACY);
    }

    public static void initializeAds(Context context, Callback callback) {
        MainThread.handler.post(callback::onInitializationComplete);
    }
}
