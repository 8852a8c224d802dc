/*
 * Declares no members; NoOpCallback.resolve accepts one and never reads it.
 */
package spay.sdk.internal;

public interface RequestContext {
}
