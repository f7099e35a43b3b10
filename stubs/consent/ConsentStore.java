// Stand-in for the consent SDK's store: "consent_status" is 2 while consent is required and 3
// once it is obtained.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}
