package feedback

import ru.zennetix.base.AnalyticsEvent

/** The feedback screen's analytics keys: opening it (FEEDBACK) and a sent report (SUCCESS). */
enum class FeedbackAnalytics : AnalyticsEvent.Name {
    FEEDBACK, SUCCESS;

    companion object {
        val screen: AnalyticsEvent.Name = FEEDBACK
    }
}
