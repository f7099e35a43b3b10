// Stand-in for the consent SDK's form configuration: the page to load and its base URL.
package consent;

public final class FormConfig {
    public final String baseUrl;
    public final String html;

    public FormConfig(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
