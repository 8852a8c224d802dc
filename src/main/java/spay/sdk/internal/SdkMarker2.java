/*
 * Declares an empty interface with no methods, so it adds no behaviour of its own.
 */
package spay.sdk.internal;

public interface SdkMarker2 {
}
