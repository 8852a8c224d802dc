/*
 * Builds analytics payloads from service types. A ServiceType maps to a short code, and codes are
 * joined with commas. A comma list is split back, trimmed, upper-cased and wrapped into named
 * events for an AnalyticsEventBuilder.
 */
@file:JvmName("ServiceTypesKt")

package app.common

import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.domain.ServiceType
import java.util.Locale

internal fun String.joinPair(
    second: String
): String {
    return "$this,$second"
}

internal fun String.toServiceName(): AnalyticsEvent.AnalyticsEventBuilder {
    // Any exception while mapping drops the whole list. For example, " to,dop" gives TO and DOP,
    // and Locale.ROOT keeps the casing independent of the device locale.
    val names = try {
        this.split(",")
            .map {
                (it.trim()).uppercase(Locale.ROOT).toServiceTypeName()
            }
    } catch (e: Exception) {
        emptyList()
    }
    return AnalyticsEvent.AnalyticsEventBuilder(names)
}

internal fun String.toServiceTypeName() = NamedStringEvent(this)

internal fun ServiceType.toCode(): String = when (this) {
    ServiceType.SERVICE -> "TO"
    ServiceType.ADDITIONAL -> "DOP"
    ServiceType.PAINT -> "MKC"
    ServiceType.DETAILING -> "DETALING"
    ServiceType.MOTO -> "MOTO"
}
