/*
 * Holds a button title and an icon flag; the no-argument constructor gives the default title with
 * the icon shown.
 */
package app.ui.registration

data class NextButtonModel(
    val title: String = "Далее",
    val showIcon: Boolean = true
)
