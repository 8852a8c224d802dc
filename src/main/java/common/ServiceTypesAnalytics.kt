package common

import app.common.toServiceName

import app.common.getCarLogoUrl

/** The brand's logo, as the garage list names it. */
fun getCarLogoUrl(brand: String) = brand.getCarLogoUrl()

/** The analytics of a booking's service types ("TO,DOP"), as the garage and the service booking name it. */
fun String.parseServiceTypes() = toServiceName()

@JvmName("parseServiceTypesOf")
fun parseServiceTypes(analytics: String) = analytics.toServiceName()
