/*
 * Analytics parameter named URCHOOSE that carries no value, because value always returns null.
 */
package app.contact

import ru.zennetix.base.AnalyticsEvent

internal object UrChooseOption: AnalyticsEvent.Parameter {
    override val name: String = "URCHOOSE"
    override fun value(): Any? = null
}
