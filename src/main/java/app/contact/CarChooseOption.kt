/*
 * Analytics parameter named CARCHOOSE that carries no value, because value always returns null.
 */
package app.contact

import ru.zennetix.base.AnalyticsEvent

internal object CarChooseOption: AnalyticsEvent.Parameter {
    override val name: String = "CARCHOOSE"
    override fun value(): Any? = null
}
