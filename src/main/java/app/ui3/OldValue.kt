/*
 * Wraps an integer in a var property so holders can change it in place.
 */
package app.ui3

internal data class OldValue(var value: Int)
