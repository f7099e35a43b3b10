// Stand-in for the ads SDK's configuration: its flags read their defaults, so there is nothing to
// load when it is initialized.
package ads;

import android.content.Context;

public final class AdConfig {
    public static final AdFlag backgroundLoadFlag = new AdFlag(false);

    public static void initialize(Context context) {
    }
}
