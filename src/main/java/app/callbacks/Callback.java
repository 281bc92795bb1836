/*
 * Defines a listener type with a single method that takes no arguments and returns nothing.
 */
package app.callbacks;

public interface Callback {
    void onDone();
}
