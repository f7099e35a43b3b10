// Stand-in for the ads SDK's client flags.
package ads;

public final class AdFlags {
    public static final AdFlag backgroundLoading = new AdFlag(false);
}
