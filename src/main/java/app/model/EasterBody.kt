/*
 * Carries one integer type value, fixed once the object is constructed.
 */
package app.model

data class EasterBody(val type: Int)
