/*
 * Another empty h_2 implementation, with no fields or methods of its own.
 */
package app.holder;

import A6.h_2;

public final class InstallReferrerHolder implements h_2 {
}
