/*
 * Pairs a value with its percent, both kept as strings.
 */
package app.ui3

data class LevelItem(val value: String, val percent: String)
