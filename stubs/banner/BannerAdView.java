// Stand-in for the ads SDK's AdView.
package banner;

import android.content.Context;

public final class BannerAdView extends BannerAdBase {
    public BannerAdView(Context context) {
        super(context);
    }
}
