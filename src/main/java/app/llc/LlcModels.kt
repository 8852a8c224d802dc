package app.llc

/** A brand a legal entity may book service for (api/v1/service/organization/brands). */
typealias BrandModel = app.domain.LLCBrand

/** A legal entity's service or spare-parts request to the main API. */
typealias ServiceRequest = LLCServiceRequest

typealias SparesRequest = LLCSparesRequest
