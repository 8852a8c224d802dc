/*
 * Holds a bonus level's percent and value, both kept as text.
 */
package app.domain

data class BonusLevel(val percent: String, val value: String)
