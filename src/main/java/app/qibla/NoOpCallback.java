/*
 * Implements Callback with no members of its own, so it adds no behavior.
 */
package app.qibla;

import listeners.Callback;

public final class NoOpCallback implements Callback {
}
