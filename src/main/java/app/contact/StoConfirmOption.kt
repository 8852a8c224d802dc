/*
 * Analytics parameter named STOCONFIRM that carries no value, because value always returns null.
 */
package app.contact

import ru.zennetix.base.AnalyticsEvent

internal object StoConfirmOption: AnalyticsEvent.Parameter {
    override val name: String = "STOCONFIRM"
    override fun value(): Any? = null
}
