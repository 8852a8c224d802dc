/*
 * Implements C4.h_2.b_2 with an empty body and no members of its own.
 */
package spay.sdk.internal;

public final class NoOpAuthCallback implements C4.h_2.b_2 {}
