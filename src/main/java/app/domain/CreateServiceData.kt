/*
 * Holds an optional manager selection together with the chosen dates.
 */
package app.domain

import app.model.DateModel
import app.model.DayItem

data class CreateServiceData(
    val manager: DayItem?,
    val dates: List<DateModel>,
)
