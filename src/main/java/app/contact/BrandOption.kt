/*
 * Analytics parameter named BRAND whose value is the possibly null brand list, which toString also
 * prints.
 */
package app.contact

import app.domain.LLCBrand as CarBrand
import ru.zennetix.base.AnalyticsEvent

internal data class BrandOption(
    val brands: ArrayList<CarBrand>? = null
) : AnalyticsEvent.Parameter {
    override val name: String = "BRAND"
    override fun value(): Any? = brands

    override fun toString(): String = "BRAND(value=$brands)"
}
