package app.qibla;

/**
 * Told when the app-open ad is done, whether it was shown, failed or was not ready.
 */
public interface ShowAdCompleteListener {
   /**
    * Called whatever happened to the ad, so the app's flow always continues from here.
    */
   void onShowAdComplete();
}
