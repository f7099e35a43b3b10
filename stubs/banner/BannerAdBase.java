// Stand-in for the ads SDK's BaseAdView: a plain placeholder strip marked "Ad".
package banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import core.AdViewCore;
import requests.AdRequestData;

/**
 * This is a TextView here; the ads SDK's BaseAdView is a ViewGroup.
 */
public class BannerAdBase extends TextView {
    public final AdViewCore controller = new AdViewCore();

    public BannerAdBase(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequestData request) {
        this.controller.loadAd(request.data);
    }
}
