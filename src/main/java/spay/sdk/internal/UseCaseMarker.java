/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package spay.sdk.internal;

public interface UseCaseMarker {
}
