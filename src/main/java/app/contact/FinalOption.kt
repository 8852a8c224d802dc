/*
 * Analytics parameter named FINAL that carries no value, because value always returns null.
 */
package app.contact

import ru.zennetix.base.AnalyticsEvent

internal object FinalOption: AnalyticsEvent.Parameter {
    override val name: String = "FINAL"
    override fun value(): Any? = null
}
