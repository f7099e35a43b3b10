// Stand-in for the consent SDK's form builder: the components (e) and the form's config (f).
package androidx.appcompat.widget;

import consent.ConsentComponents;
import consent.FormConfig;

public final class z_2 {
    public final Object e;
    public FormConfig f;

    public z_2(ConsentComponents components) {
        this.e = components;
    }
}
