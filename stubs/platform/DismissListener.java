// Stand-in for the consent SDK's OnConsentFormDismissedListener.
package platform;

public interface DismissListener {
    /**
     * Unlike the real listener, no form error is passed on dismissal.
     */
    void onDismissed();
}
