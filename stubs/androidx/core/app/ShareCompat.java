// Stand-in for AndroidX ShareCompat's intent builder: the context, the ACTION_SEND intent, the
// chooser title, and the address and stream lists that the share code folds into the intent.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareCompat {
    public static final class IntentBuilder {
        public final Context context;
        public final Intent intent = new Intent(Intent.ACTION_SEND);
        public CharSequence chooserTitle;
        public ArrayList<String> toAddresses;
        public ArrayList<String> ccAddresses;
        public ArrayList<String> bccAddresses;
        public ArrayList<Uri> streams;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        // Appends the list to the intent's string-array extra of that name.
        public void combineArrayExtra(String name, ArrayList<String> list) {
            String[] old = this.intent.getStringArrayExtra(name);
            int count = old == null ? 0 : old.length;
            String[] joined = new String[count + list.size()];
            if (old != null) {
                System.arraycopy(old, 0, joined, 0, count);
            }
            for (int i = 0; i < list.size(); i++) {
                joined[count + i] = list.get(i);
            }
            this.intent.putExtra(name, joined);
        }
    }
}
