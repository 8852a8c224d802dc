/*
 * Holds one dialog level row as a percent text paired with a sum text.
 */
package app.ui3

data class DialogLevelItem(val percent: String, val sum: String)
