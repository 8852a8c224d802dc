/*
 * Declares a single no-argument get method that returns a value of type T.
 */
package app.core2;

public interface ValueSupplier<T> {

    T get();
}
