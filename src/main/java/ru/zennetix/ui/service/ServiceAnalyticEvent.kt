package ru.zennetix.ui.service

import ru.zennetix.base.AnalyticsEvent

/** The service booking's analytics steps (STO: the booking itself). */
enum class ServiceAnalyticEvent : AnalyticsEvent.Name {
    STO, COMMENT, CHOOSEMASTER, CLICKNEXT, STOCONFIRM, SUCCESS, YES, NO
}
