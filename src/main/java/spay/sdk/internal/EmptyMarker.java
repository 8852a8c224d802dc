/*
 * Declares a final class with no fields or methods.
 */
package spay.sdk.internal;

public final class EmptyMarker {}
