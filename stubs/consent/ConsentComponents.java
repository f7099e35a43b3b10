// Stand-in for the consent SDK's component graph, one per application.
package consent;

import android.app.Application;
import android.content.Context;

import exec.ExecutorHolder;

public final class ConsentComponents {
    private static ConsentComponents instance;
    public final Application application;
    public final LazyProvider consentInfoProvider;
    public final LazyProvider formLoaderProvider;

    private ConsentComponents(Application application) {
        this.application = application;
        this.consentInfoProvider = new LazyProvider(() -> new ConsentInfo(new ConsentStore(application), new ExecutorHolder()));
        this.formLoaderProvider = new LazyProvider(() -> new FormLoader(this));
    }

    public static synchronized ConsentComponents get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }
}
