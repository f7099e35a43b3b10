// Stand-in for the consent SDK's loaded ConsentForm: shown once in a dialog; its dismissal closes
// the dialog and tells the dismiss listener.
package platform;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import consent.FormWebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadedConsentForm {
    public final Application application;
    public final FormWebView formView;
    public final AtomicBoolean showInvoked = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<DismissListener> dismissListener = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public Dialog dialog;

    public static final class ActivityHolder {
        public Activity activity;
    }

    public LoadedConsentForm(Application application, FormWebView formView) {
        this.application = application;
        this.formView = formView;
    }

    public void dismiss() {
        close();
        DismissListener listener = this.dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    // Closes the dialog and stops watching the activity.
    void close() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        FormLifecycleCallbacks callbacks = this.lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        this.activityHolder.activity = null;
    }
}
