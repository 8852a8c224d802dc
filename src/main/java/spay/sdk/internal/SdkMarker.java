/*
 * An interface with no members, so any class can implement it without adding methods.
 */
package spay.sdk.internal;

public interface SdkMarker {
}
