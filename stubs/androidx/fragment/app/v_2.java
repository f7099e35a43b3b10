// Stand-in for AndroidX FragmentActivity: a plain Activity, whose framework fragment manager
// serves the layouts' fragments.
package androidx.fragment.app;

import android.app.Activity;

public class v_2 extends Activity {
}
