/*
 * Argument-free route key for the list screen, serializable for typed navigation.
 */
package app.calculator.list

import kotlinx.serialization.Serializable

@Serializable
data object DealCalculator
