/*
 * Holds the ordered rows of an employee info block; each row needs a title and value, and its
 * other fields may be null.
 */
package app.ui3

import androidx.compose.ui.graphics.Color

data class EmployeeInfoBlockModel(
    val items: ArrayList<Item>
){
    data class Item(
        val title: String,
        val prefix: String? = null,
        val statusColor: Color? = null,
        val value: String,
        val payload: Any? = null,
    )
}
