/*
 * Holds one mutable integer status, which is 0 unless given otherwise.
 */
package app.model

data class EasterResult(var status: Int = 0)
