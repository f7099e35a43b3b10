// Stand-in for the ads SDK's flag registry: flags read their defaults.
package flags;

import ads.AdFlag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Reader reader = new Reader();

    public static final class Reader {
        public Object read(AdFlag flag) {
            return flag.get();
        }
    }
}
