package app.model

/** A free day for a service booking (Service_new_date). */
data class DateModel(val date: String? = null)
