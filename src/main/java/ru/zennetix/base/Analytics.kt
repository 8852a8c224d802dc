/*
 * Turns any event object into a name and writes it to the debug log through Logger2. Each instance
 * method and each companion shortcut ends in report, which gets the name from eventName. The
 * nested Entry classes build names by nesting: an outer Entry takes an inner Entry as one part and
 * uses that part's name. Companion calls go to whatever Analytics the companion's instance holds
 * when they run.
 */
package ru.zennetix.base

import app.logging.Logger2

/**
 * The app's analytics: each event is reported by its name (an [AnalyticsEvent], a constant of the
 * enums below, or one of the event classes, whose name joins their parts with "_"). Reports go to
 * the log; the analytics service the app reported to is not part of this build.
 */
class Analytics {

    @JvmName("trackOwn")
    fun track(event: Any) = report(event)

    @JvmName("sendOwn")
    fun send(event: Any) = report(event)

    /**
     * The companion has no static function named info, so this one keeps its JVM name.
     */
    fun info(event: Any) = report(event)

    @JvmName("reportOwn")
    fun report(event: Any) {
        // The logged line is a fixed prefix plus the resolved name, so ArchiveEvent.APP_START is
        // logged with APP_START after the prefix.
        Logger2.debug("Analitycs: log - " + eventName(event))
    }

    /** An event built from parts: a section, what happened, and the item it concerns. */
    open class Entry(vararg parts: Any?) {
        /**
         * The name is computed once, at construction. Null parts are dropped, and each remaining
         * part is resolved by eventName. For example, Event.Open(BlogItem(VIEW, 42)) gives
         * "BLOG_VIEW_42" for the inner part and "OPEN_BLOG_VIEW_42" for the whole, and
         * BlogItem(VIEW, null) gives "BLOG_VIEW".
         */
        val eventName: String = parts.filterNotNull().joinToString("_") { eventName(it) }

        /**
         * Lets an Entry show its name wherever it is turned into a string.
         */
        override fun toString(): String = eventName
    }

    /**
     * A Builder that starts from the given keys; its build() gives an AnalyticsEvent named by
     * those keys joined with "_".
     */
    class Path(vararg keys: AnalyticsEvent.Name) : AnalyticsEvent.Builder(keys.toList())

    /**
     * Each constant is reported under its own constant name, through eventName's enum branch.
     */
    enum class ArchiveEvent {
        ADDCAR_ADDPROBEG_CLICK, ADDCAR_DOUBLE, ADDCAR_DOUBLE_CLOSE_CLICK, ADDCAR_STEP2, APP_START,
        AUTH_PIN_APPROVE, AUTH_PIN_BIOMETRIC, AUTH_USER_NEW, BARRIER, BONUS_DETAIL,
        BONUS_DETAIL_BILLDOWNLOAD_CLICK, BONUS_DETAIL_DOCDOWNLOAD_CLICK, BONUS_HISTORY, BONUS_HISTORY_ADD_CLICK,
        CREDIT, CREDIT_CALC_CLICK, CREDIT_FINAL_CLICK, DTP_REMEMBER_CLICK, FEEDBACK_MP, FEEDBACK_MP_SEND,
        INSTRUCT, LOYALTY, LOYALTY_LINK_CLICK, LOYALTY_OK_CLICK, MYCAR_CLICK, MYSTO_DOCS, MYSTO_DOCS_CLICK,
        MYSTO_DOCS_PAY_CLICK, MYSTRAH, MYSTRAH_DOCS, MYSTRAH_DOCS_CLICK, MYSTRAH_DOCS_VIEWDOC_CLICK, PARKING,
        PARKING_DOCS_CLICK, PARKING_INF_CLICK, PARKING_INF_DAY_CLICK, PARKING_INF_NIGHT_CLICK, PERSONA_ADRESS,
        PERSONA_AVATARKA_EDIT, PERSONA_AVATARKA_EDIT_SAVE_CLICK, PREREG_SERVICE, PREREG_SERVICE_CANCEL_SEND,
        PREREG_SERVICE_CLICK, PREREG_SERVICE_EDIT_CLICK, PREREG_TESTDRIVE_CLICK, PROFILE_PERSONA_EDIT,
        STRAH_VIBOR_SROKA_STRAHOVANIYA, STRAH_VIBOR_STRAHOVKI, ZZ,
    }

    enum class Event {
        ADDCAR_DOUBLE_OWNER, BONUS_HISTORY_DETAIL_CLICK, CONT, DELETEACC_NO, PARKING_DOCS, PARKING_INF,
        PARKING_INF_DAY, PARKING_INF_NIGHT, PERSONA_ADRESS_CANCEL_CLICK, PERSONA_AVATARKA_EDIT_CANCEL_CLICK,
        PERSONA_CONTACTS_CANCEL_CLICK, PREREG_SERVICE_CANCEL, PREREG_SERVICE_CANCEL_CLICK,
        PREREG_SERVICE_REMIND_CLICK, PROFILE_PERSONA, PROFILE_PERSONA_AVATARKA_CLICK,
        PROFILE_PERSONA_CONTACTS_CLICK, PROFILE_PERSONA_NAME_CLICK;

        /**
         * Inside Archive, ArchiveEvent means the nested class, not the enum of the same name
         * above. Archive(Pass(PASS, 7)) is reported as "ARCHIVE_PASS_7".
         */
        class Archive(event: ArchiveEvent.Pass) : Entry("ARCHIVE", event) {
            class ArchiveEvent {
                class Pass(kind: Kind, id: Any?) : Entry(kind, id) {
                    enum class Kind { PASS }
                }
            }
        }

        class Click(target: Target.Promotion) : Entry("CLICK", target) {
            class Target {
                class Promotion(id: Any?) : Entry("PROMOTION", id)
            }
        }

        class Detailed(detail: Detail.Click) : Entry("DETAIL", detail) {
            class Detail {
                class Click(kind: Kind, id: Any?) : Entry(kind, id) {
                    enum class Kind { ACTION }
                }
            }
        }

        class News(payload: Payload.Item) : Entry("NEWS", payload) {
            class Payload {
                class Item(action: Action, id: Any?) : Entry(action, id) {
                    enum class Action { VIEW }
                }
            }
        }

        class Open(target: Target.BlogItem) : Entry("OPEN", target) {
            class Target {
                class BlogItem(kind: Kind, id: Any?) : Entry("BLOG", kind, id) {
                    enum class Kind { VIEW }
                }
            }
        }

        /**
         * Takes any Entry, so both Action.Open and Action.Item fit. Promotion(Action.Open(DETAIL,
         * 5)) gives "PROMOTION_OPEN_DETAIL_5".
         */
        class Promotion(action: Entry) : Entry("PROMOTION", action) {
            class Action {
                class Open(target: Target, id: Any?) : Entry("OPEN", target, id) {
                    enum class Target { DETAIL }
                }

                class Item(type: Type, id: Any?) : Entry(type, id) {
                    enum class Type { VIEW }
                }
            }
        }

        /**
         * PromotionEvent(Click(CALL, 3)) gives "PROMOTION_CLICK_CALL_3".
         */
        class PromotionEvent(click: Action.Click) : Entry("PROMOTION", click) {
            class Action {
                class Click(target: Target, id: Any?) : Entry("CLICK", target, id) {
                    enum class Target { CALL }
                }
            }
        }

        /**
         * The screen constants keep their mixed case in the name: ScreenEvent(Main) gives
         * "SCREEN_Main".
         */
        class ScreenEvent(screen: Screen) : Entry("SCREEN", screen) {
            enum class Screen { Main, BLOG_LIST }
        }

        class ScreenOpened(screen: Screen) : Entry("SCREEN", screen) {
            enum class Screen { NewsList }
        }

        class ScreenView(screen: Screens) : Entry("SCREEN", screen) {
            enum class Screens { PromotionList }
        }

        /**
         * Tracked adds no part of its own. Tracked(AnalyticsBuilder("x")) gives "PROMOTION_x", or
         * just "PROMOTION" when the name is null.
         */
        class Tracked(params: Params.AnalyticsBuilder) : Entry(params) {
            class Params {
                class AnalyticsBuilder(name: String?) : Entry("PROMOTION", name)
            }
        }

        /**
         * Adds no prefix: UserAction(Call(CALL, 9)) gives "CALL_9".
         */
        class UserAction(action: Action.Call) : Entry(action) {
            class Action {
                class Call(channel: Channel, id: Any?) : Entry(channel, id) {
                    enum class Channel { CALL }
                }
            }
        }
    }

    enum class Click { ADDCAR_DOUBLE_OWNER_CLOSE_CLICK, PROFILE_PERSONA_ADRESS_CLICK }

    enum class DialogEvent { ADDCAR_DOUBLE_OWNER_CLICK }

    enum class Screen { ARCHIVE }

    enum class Action {
        ADDCAR_DOUBLE_OWNER_SEND_CLICK, PROFILE_DELETEACC_CLICK;

        /**
         * FirstGroupClick("x") gives "CONTACTS_GROUP1_x"; a null value leaves just the group
         * prefix.
         */
        class FirstGroupClick(value: Any?) : Entry("CONTACTS_GROUP1", value)

        class SecondGroupClick(value: Any?) : Entry("CONTACTS_GROUP2", value)

        class OtherGroupClick(value: Any?) : Entry("CONTACTS_GROUP", value)
    }

    class Report {
        /**
         * Promotion(Click(ACTION, 4)) gives "PROMOTION_ACTION_4".
         */
        class Promotion(click: Payload.Click) : Entry("PROMOTION", click) {
            class Payload {
                class Click(kind: Kind, id: Any?) : Entry(kind, id) {
                    enum class Kind { ACTION }
                }
            }
        }

        /**
         * ServiceCenter(Click(CALL, 4)) gives "SERVICE_CENTER_CALL_4".
         */
        class ServiceCenter(click: Payload.Click) : Entry("SERVICE_CENTER", click) {
            class Payload {
                class Click(kind: Kind, id: Any?) : Entry(kind, id) {
                    enum class Kind { CALL }
                }
            }
        }
    }

    class Tracking {
        /**
         * Event(Params(ACTION, 4)) gives "BLOG_ACTION_4".
         */
        class Event(params: Payload.Params) : Entry("BLOG", params) {
            class Payload {
                class Params(kind: Kind, id: Any?) : Entry(kind, id) {
                    enum class Kind { ACTION }
                }
            }
        }
    }

    companion object {
        /** Created on first use; screens also set it themselves before their first event. */
        @get:JvmName("currentInstance")
        @JvmStatic
        var instance: Analytics = Analytics()

        /**
         * Neither this nor requireInstance ever throws: both return the current instance, which is
         * never null.
         */
        @JvmStatic
        fun getInstance(): Analytics = instance

        @JvmStatic
        fun requireInstance(): Analytics = instance

        /**
         * Resolution order: an AnalyticsEvent gives its built name, an Entry its joined name, an
         * enum its constant name, and anything else its toString, so a plain String is reported as
         * itself.
         */
        @JvmStatic
        fun eventName(event: Any): String = when (event) {
            is AnalyticsEvent -> event.name
            is Entry -> event.eventName
            is Enum<*> -> event.name
            else -> event.toString()
        }

        /**
         * This and every other companion function below is one call under another name: all
         * forward to instance.report.
         */
        @JvmStatic
        fun track(event: Any) = instance.report(event)

        @JvmStatic
        fun send(event: Any) = instance.report(event)

        @JvmStatic
        fun sendEvent(event: Any) = instance.report(event)

        @JvmStatic
        fun log(event: Any) = instance.report(event)

        @JvmStatic
        fun logEvent(event: Any) = instance.report(event)

        @JvmStatic
        fun report(event: Any) = instance.report(event)

        @JvmStatic
        fun trackEvent(event: Any) = instance.report(event)

        @JvmStatic
        fun archive(event: Any) = instance.report(event)

        @JvmStatic
        fun logRoute(event: Any) = instance.report(event)

        @JvmStatic
        fun logAction(event: Any) = instance.report(event)

        @JvmStatic
        fun logScreen(event: Any) = instance.report(event)

        @JvmStatic
        fun showScreen(event: Any) = instance.report(event)

        @JvmStatic
        fun trackItem(event: Any) = instance.report(event)

        @JvmStatic
        fun trackItemEvent(event: Any) = instance.report(event)

        @JvmStatic
        fun logItemEvent(event: Any) = instance.report(event)

        @JvmStatic
        fun reportProduct(event: Any) = instance.report(event)
    }
}
