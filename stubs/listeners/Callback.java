// Stand-in for the ads SDK's OnInitializationCompleteListener.
package listeners;

public interface Callback {
    /**
     * Unlike the real listener, this takes no status and defaults to doing nothing.
     */
    default void onInitializationComplete() {
    }
}
