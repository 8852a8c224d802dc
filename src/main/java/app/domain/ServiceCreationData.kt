package app.domain

import app.model.DateModel
import app.model.Manager

/** The service booking's start data: the chosen master (null without one) and the service's free dates. */
data class ServiceCreationData(val selectedManager: Manager?, val priceList: List<DateModel>)
