package app.analytics

import ru.zennetix.base.AnalyticsEvent

/** Parts of the catalog's analytics event names. */
enum class AnalyticsKey : AnalyticsEvent.Name {
    ADD, ALL, CALL, CARSTORE, CONFIRM, CREDIT, FAVORITE, ITEM, LEAD, MOTOSTORE, NEW, NO, OFFER, PRICEDETAIL,
    PROMOBANNER, REMOVE, SHARE, USED, WITHOUTCONFIRM, YES,
}
