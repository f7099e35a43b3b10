// Stand-in for the consent SDK's internal error; toError logs it and gives the error to report.
package platform;

import android.util.Log;

public final class ConsentFormError {
    public final String message;
    public final int code;

    public ConsentFormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentFormError toError() {
        Log.w("UserMessagingPlatform", this.message);
        return this;
    }
}
