package app.contact.form

import ru.zennetix.base.AnalyticsEvent

/** The analytics keys of the company requests (spare parts, service) and the steps their callers log. */
enum class LogEventType : AnalyticsEvent.Name {
    PARTS, PARTNER, URCHOOSE, ROLECHOOSE, COMMENT, ATTACHMENT, YES, NO, FINAL, CONFIRM,
    BUYAUTOPARTS, BUYMOTOPARTS, SALEAUTOPARTS, SALEMOTOPARTS
}
