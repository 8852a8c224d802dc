/*
 * Declares an empty marker interface with no members.
 */
package spay.sdk.internal;

public interface ContractMarker {}
