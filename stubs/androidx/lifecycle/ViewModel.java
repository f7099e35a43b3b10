// Stand-in for AndroidX ViewModel: onCleared is called when its store is cleared.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
