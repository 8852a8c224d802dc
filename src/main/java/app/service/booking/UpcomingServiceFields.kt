package app.service.booking

import app.model.Auto
import app.model.UpcomingCarServiceResponse

/** The visit's fields under the names the screen reads. */
val Auto.model: String get() = model_zn
val Auto.number: String? get() = gn_zn
val UpcomingCarServiceResponse.dateTime: String get() = date_time
