// Stand-in for the Maps SDK's OnMapsSdkInitializedCallback.
package mapsupport;

public interface SdkReadyListener {
    void onMapsSdkInitialized(SdkInitializer.Renderer renderer);
}
