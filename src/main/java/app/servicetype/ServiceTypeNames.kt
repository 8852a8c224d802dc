package app.servicetype

import ru.zennetix.domain.ServiceType

/** The service type's name as the booking shows it (the reminder of a booked visit names them the same). */
fun ServiceType.displayName(): String = when (this) {
    ServiceType.SERVICE -> "Техническое обслуживание"
    ServiceType.ADDITIONAL -> "Установка дополнительного оборудования"
    ServiceType.PAINT -> "Малярно кузовные работы"
    ServiceType.DETAILING -> "Детейлинг"
    ServiceType.MOTO -> "Мотосервис"
}
