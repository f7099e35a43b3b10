// Stand-in for the ads SDK's configuration: the application context and its flags.
package ads;

import android.content.Context;

public final class AdConfig {
    public static final AdFlag backgroundLoadFlag = new AdFlag(false);
    public static Context context;

    public static void initialize(Context context) {
        AdConfig.context = context.getApplicationContext();
    }
}
