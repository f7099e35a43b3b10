// Stand-in for AndroidX AppCompatActivity: the activity base of the splash.
package compat;

import android.app.Activity;

public class BaseCompatActivity extends Activity {
}
