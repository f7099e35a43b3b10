// Stand-in for the consent SDK's executors: requests run off the main thread.
package exec;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public final Executor executor = BACKGROUND;
}
