// Stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener.
package formlisteners;

public interface InfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
