// Stand-in for the ads SDK's AdRequest.Builder; the int tags which one it is.
package handlers;

import android.os.Bundle;

public final class RequestBuilder {
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
    }
}
