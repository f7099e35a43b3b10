// Stand-in for the consent SDK's form web view: events go to the page as DOM events.
package consent;

import android.os.Handler;
import android.webkit.WebView;

import core.FormHost;

public final class FormWebView extends WebView {
    public final FormClient client;
    public final FormHost host;

    public FormWebView(FormClient client, Handler handler, FormHost host) {
        super(client.application);
        this.client = client;
        this.host = host;
    }

    public void sendEvent(String name, String detail) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent('" + name + "', {detail: '" + detail + "'}));", null);
    }
}
