// Stand-in for the ads SDK's banner controller: makes the ad manager on the first load.
package core;

public final class AdViewCore {
    public AdManagerRemote adManager;

    public void loadAd(Object request) {
        if (this.adManager == null) {
            this.adManager = new AdManagerRemote();
        }
        this.adManager.request = request;
    }
}
