// Stand-in for the ads SDK's AdRequest: the request's data, built by its builder.
package requests;

import handlers.RequestBuilder;

public final class AdRequestData {
    public final Object data;

    public AdRequestData(RequestBuilder builder) {
        this.data = builder.extras;
    }
}
