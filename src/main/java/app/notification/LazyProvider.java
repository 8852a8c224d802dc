/*
 * Declares one method that supplies a Lazy holder of any type.
 */
package app.notification;

import kotlin.Lazy;

public interface LazyProvider {
    Lazy<?> provideValue();
}
