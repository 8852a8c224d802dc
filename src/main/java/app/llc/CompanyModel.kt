package app.llc

/** An organisation found by the main API (api/v1/organization). */
data class CompanyModel(val inn: String? = null, val name: String? = null)
