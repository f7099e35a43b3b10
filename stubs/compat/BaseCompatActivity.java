// Stand-in for AndroidX AppCompatActivity: the activity base of the splash.
package compat;

import androidx.fragment.app.v_2;

public class BaseCompatActivity extends v_2 {
}
