// Stand-in for the consent SDK's pair of form load callbacks.
package consent;

import formlisteners.ErrorListener;
import formlisteners.FormLoadListener;

public final class FormCallbacks {
    public final FormLoadListener loadListener;
    public final ErrorListener errorListener;

    public FormCallbacks(FormLoadListener loadListener, ErrorListener errorListener) {
        this.loadListener = loadListener;
        this.errorListener = errorListener;
    }
}
