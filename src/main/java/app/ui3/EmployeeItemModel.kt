/*
 * Holds one employee row's display data: text fields, nullable optional details, a status colour
 * and boolean display flags.
 */
package app.ui3

import androidx.compose.ui.graphics.Color

data class EmployeeItemModel(
        val key:String,
        val image: String?, val name: String, val job: String?, val location: String?, val rating: String?,
        val statusColor: Color, val showFavouriteIcon: Boolean, val showBirthdayStatus: Boolean,
        val email: String?, val phone: String?, val showWhatsApp: Boolean)
