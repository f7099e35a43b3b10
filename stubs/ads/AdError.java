// Stand-in for the ads SDK's AdError: why a full-screen ad could not be shown.
package ads;

public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
