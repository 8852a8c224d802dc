/*
 * Holds one date as a mutable string, with no parsing or checks.
 */
package app.model

data class Date(var date: String)
