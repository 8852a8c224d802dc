package ui.main

import ru.zennetix.base.AnalyticsEvent

/** The home tab's analytics keys (MAIN, then the entry's keys: MAIN_DOCS_PAY ...). */
enum class SpecialAnalyticsEvent : AnalyticsEvent.Name {
    MAIN, SHOW, HIDE, MAINERROR, EMPLOYEE, DOCS, WORK, PAY, PREREG, NEW_CARS, USED_CARS, NEW_MOTO, TESTDRIVE,
    STOAUTO, STOMOTO, STOBUSINESS, CREDIT, STRAH, PARTS, MSO, PARKING, PROMO, NEWS, BLOG, INSTRUCTIONS, ZZ, CONTACTS,
}

/** The screen was shown (MAIN_SHOW). */
fun AnalyticsEvent.Builder.show() = add(SpecialAnalyticsEvent.SHOW)
