package app.llc

/** A brand a legal entity may book service for; the same shape as the app's brand model. */
typealias BrandModel = app.model.BrandModel

/** A legal entity's service or spare-parts request to the main API. */
data class ServiceRequest(val inn: String? = null, val brand: String? = null, val note: String? = null)

data class SparesRequest(val inn: String? = null, val note: String? = null)
