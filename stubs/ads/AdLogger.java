// Stand-in for the ads SDK's logger.
package ads;

import remote.RemoteErrors;

public final class AdLogger {
    public static void logException(Exception e) {
        RemoteErrors.log(e);
    }
}
