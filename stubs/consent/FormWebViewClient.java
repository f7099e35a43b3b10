// Stand-in for the consent SDK's web view client: a finished page is a loaded form, and the page's
// "consent:" links are its actions.
package consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FormWebViewClient extends WebViewClient {
    public final FormWebView formView;

    public FormWebViewClient(FormWebView formView) {
        this.formView = formView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.formView.client.onPageFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("consent:")) {
            return false;
        }
        this.formView.host.onAction(url, this.formView.client.form);
        return true;
    }
}
