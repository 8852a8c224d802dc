/*
 * Maps integer codes to service kinds. MOTO reuses SERVICE's code, so fromValue(1) returns SERVICE
 * and never MOTO, and any code outside 1 to 4 throws IllegalArgumentException.
 */
package ru.zennetix.domain

import androidx.annotation.Keep

@Keep
enum class ServiceType(val value: Int) {
    SERVICE(1), ADDITIONAL(2),
    PAINT(3), DETAILING(4), MOTO(SERVICE.value);

    companion object {
        fun fromValue(value: Int): ServiceType = when (value) {
            SERVICE.value -> SERVICE
            ADDITIONAL.value -> ADDITIONAL
            PAINT.value -> PAINT
            DETAILING.value -> DETAILING
            else -> throw IllegalArgumentException("Unknown service type value - $value")
        }
    }
}
