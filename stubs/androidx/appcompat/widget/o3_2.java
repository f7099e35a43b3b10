// Stand-in for two merged AndroidX/consent pieces: ShareCompat's intent builder (context a,
// ACTION_SEND intent b, chooser title c, address and stream lists d to g) and the consent form
// session factory (e, a provider of the FormSession).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import consent.ConsentComponents;
import consent.FormConfig;
import consent.FormSession;
import consent.LazyProvider;

import java.util.ArrayList;

public final class o3_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public o3_2(Context context, int unused) {
        this.a = context;
        this.b = new Intent(Intent.ACTION_SEND);
    }

    public o3_2(ConsentComponents components, FormConfig config) {
        this.e = new LazyProvider(() -> new FormSession(components, config));
    }

    // Appends the list to the intent's string-array extra of that name.
    public void a(String name, ArrayList list) {
        Intent intent = (Intent) this.b;
        String[] old = intent.getStringArrayExtra(name);
        int count = old == null ? 0 : old.length;
        String[] joined = new String[count + list.size()];
        if (old != null) {
            System.arraycopy(old, 0, joined, 0, count);
        }
        for (int i = 0; i < list.size(); i++) {
            joined[count + i] = (String) list.get(i);
        }
        intent.putExtra(name, joined);
    }
}
