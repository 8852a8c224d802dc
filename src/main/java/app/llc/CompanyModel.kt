package app.llc

/** An organisation found by the main API (api/v1/organization). */
typealias CompanyModel = app.domain.LLC
