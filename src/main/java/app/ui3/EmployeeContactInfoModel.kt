/*
 * Holds an icon id, a color and two strings for one contact entry, with its own hashing and text
 * form.
 */
package app.ui3

import androidx.compose.ui.graphics.Color

data class EmployeeContactInfoModel(

    val icon: Int,

    val color: Color,

    val text: String,

    val description: String
) {

    // Hashing and printing follow the order text, color, icon, description.
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + color.hashCode()
        // Icon 5 with every other hash 0 gives 5*31 = 155.
        result = result * 31 + icon
        return result * 31 + description.hashCode()
    }

    override fun toString(): String =
        "EmployeeContactInfoModel(text=$text, color=$color, icon=$icon, description=$description)"
}
