package app.qibla;

import listeners.Callback;

/**
 * The int argument is ignored; every instance behaves the same.
 */
public final class NoOpCallback implements Callback {
   public NoOpCallback(int i) {
   }
}
