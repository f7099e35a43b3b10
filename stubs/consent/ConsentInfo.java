// Stand-in for the consent SDK's ConsentInformation: the stored consent and the request executor.
package consent;

import exec.ExecutorHolder;

public final class ConsentInfo {
    public final ConsentStore consentStore;
    public final ExecutorHolder executorHolder;

    public ConsentInfo(ConsentStore consentStore, ExecutorHolder executorHolder) {
        this.consentStore = consentStore;
        this.executorHolder = executorHolder;
    }
}
