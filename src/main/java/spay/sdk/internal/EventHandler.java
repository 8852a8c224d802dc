/*
 * Single-method contract whose handle takes a Kotlin Continuation and returns Object, which is the
 * form a suspend function has when called from Java.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

public interface EventHandler {
    Object handle(Continuation continuation);
}
