// Stand-in for the ads SDK's AdError: why a full-screen ad could not be shown (message c).
package androidx.activity.result;

public final class d_2 {
    public final String c;

    public d_2(String message) {
        this.c = message;
    }
}
