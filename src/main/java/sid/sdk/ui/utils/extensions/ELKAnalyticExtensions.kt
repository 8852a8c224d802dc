/*
 * Turns interactions with ELK screen data into analytics: hiding, clicking, clicking an error
 * reload and showing either send an event through the context's service or write a log line. Each
 * function is an ElkContext extension that branches on the concrete ELKData subtype and, for Root,
 * also on rootType. Every sent event repeats the same identity fields: userId and platform from
 * settings, deviceId from clientInfo, the label from LazyConfigHolder and a fixed sdkVersion
 * string. Error events also read the error type from config, and a hot key click reads
 * config.elkWidgets to find its position. The functions keep no state of their own, and any case
 * without a branch does nothing.
 */
package sid.sdk.ui.utils.extensions

import app.core.ElkContext
import app.core.LazyConfigHolder
import parsing.ErrorParser
import sid.sdk.global.analytics.models.AnalyticModels.ErrorEvent
import sid.sdk.global.analytics.models.AnalyticModels.HotKeyEvent
import sid.sdk.global.analytics.models.AnalyticModels.PopupErrorEvent
import sid.sdk.global.analytics.models.AnalyticModels.PopupEvent
import sid.sdk.global.analytics.models.AnalyticModels.ProfileShow
import sid.sdk.global.analytics.models.AnalyticModels.ProfitsEvent
import sid.sdk.global.analytics.models.AnalyticModels.UserInfoEvent
import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.ELKRootTypes

/**
 * Log tags passed to ErrorParser.log: clickTag is used by parseELKClick and showTag by parseShow.
 */
const val clickTag = "parseELKClick"
const val showTag = "parseELKShow"

/**
 * Prefixes for log lines, with the element's type appended: clickOnSectionMessage for section
 * clicks, notKnownMessage for kinds that are logged instead of reported as events.
 */
const val clickOnSectionMessage = "Нажато на секцию - "
const val notKnownMessage = "Не распределено - "


/**
 * Reports a hide on a Root. MAIN_SCREEN sends an ErrorEvent, and NATIVE sends PopupErrorEvent or
 * PopupEvent depending on needReloadAfterHide. Other root types send nothing.
 */
fun ElkContext.hideELKError(
    data: ELKData.Root,
    needReloadAfterHide: Boolean
) {
    when (data.rootType) {
        ELKRootTypes.MAIN_SCREEN -> {
            // The error field is the name of the configured elkErrorType, or null when no error
            // type is set, because of the safe call.
            service.send(
                event = ErrorEvent(
                    action = "Hide",
                    error = this.config.getConfig().elkConfig.elkErrorType?.named,
                    userId = this.settings.userId,
                    deviceId = this.clientInfo.deviceId,
                    appName = LazyConfigHolder.getLabel(),
                    sdkVersion = "android_1.0.1",
                    platform = this.settings.currentValue()
                )
            )
        }
        ELKRootTypes.NATIVE -> {
            // The flag only picks the event class; the action is "Hide" in both branches.
            if (needReloadAfterHide) {
                service.send(
                    event = PopupErrorEvent(
                        action = "Hide",
                        userId = this.settings.userId,
                        deviceId = this.clientInfo.deviceId,
                        appName = LazyConfigHolder.getLabel(),
                        sdkVersion = "android_1.0.1",
                        platform = this.settings.currentValue()
                    )
                )
            }
            else {
                service.send(
                    event = PopupEvent(
                        action = "Hide",
                        userId = this.settings.userId,
                        deviceId = this.clientInfo.deviceId,
                        appName = LazyConfigHolder.getLabel(),
                        sdkVersion = "android_1.0.1",
                        platform = this.settings.currentValue()
                    )
                )
            }
        }
        else -> {}
    }
}

/**
 * Reports a click on an ELK element. The link parameter is used only by InfoCard, InfoCardLong and
 * NATIVE roots, and order is used only by the info cards, where a null order is sent as the string
 * "null". Sections are logged with the section prefix, and ItemDataButtonBlock, HotKeyPrime and
 * Spacer are logged as unassigned.
 */
fun ElkContext.parseELKClick(
    data: ELKData,
    link: String,
    order: Boolean? = null
) {
    when(data) {
        is ELKData.ListSection,
        is ELKData.NoScrollSection,
        is ELKData.ScrollSection,
        is ELKData.TableSection -> ErrorParser.log(12, clickTag, "$clickOnSectionMessage${data.type}")
        is ELKData.PhoneBlock,
        is ELKData.UserInfo,
        is ELKData.UserInfoMini -> {
            // The section and target fields take the element's type and elementName, so all three
            // user-info kinds share one event shape.
            service.send(
                event = UserInfoEvent(
                    action = "Click",
                    userId = this.settings.userId,
                    deviceId = this.clientInfo.deviceId,
                    appName = LazyConfigHolder.getLabel(),
                    sdkVersion = "android_1.0.1",
                    platform = this.settings.currentValue(),
                    section = data.type,
                    target = data.elementName
                )
            )
        }
        is ELKData.HotKey -> {
            // Stays null when no widget list contains the hot key, and is then sent as the string
            // "null" in number.
            var position: Int? = null

            // 1-based position, counted across every widget list that contains the hot key
            var positionInWidgetsList = 0

            // The labelled run lets return@search leave both nested forEach loops on the first
            // match, not just the inner lambda.
            run search@{
                // The search stops inside the first list that contains the hot key, so the counter
                // only ever runs through that one list. For example, a list [A, H, B] gives
                // position 2 for H.
                this.config.elkWidgets.value.values.forEach {
                    it.widgets?.let { widgets ->
                        if (widgets.contains(data)) {
                            widgets.forEach { widget ->
                                positionInWidgetsList += 1
                                // Equality is checked with equals, so the first element equal to
                                // data matches, even if it is not the same instance.
                                if (widget == data) {
                                    position = positionInWidgetsList
                                    return@search
                                }
                            }
                        }
                    }
                }
            }
            // The link comes from the hot key's own click through tryGetLink, not from the link
            // parameter.
            service.send(
                event = HotKeyEvent(
                    action = "Click",
                    userId = this.settings.userId,
                    deviceId = this.clientInfo.deviceId,
                    appName = LazyConfigHolder.getLabel(),
                    sdkVersion = "android_1.0.1",
                    platform = this.settings.currentValue(),
                    link = data.click.tryGetLink(),
                    number = position.toString(),
                    type = data.title,
                    name = data.elementName,
                )

            )
        }
        is ELKData.InfoCard,
        is ELKData.InfoCardLong -> {
            // The type field carries elementName and the name field carries widgetName.
            service.send(
                event = ProfitsEvent(
                    action = "Click",
                    userId = this.settings.userId,
                    deviceId = this.clientInfo.deviceId,
                    appName = LazyConfigHolder.getLabel(),
                    sdkVersion = "android_1.0.1",
                    platform = this.settings.currentValue(),
                    link = link,
                    type = data.elementName,
                    name = data.widgetName,
                    order = order.toString()
                )
            )
        }
        is ELKData.Root -> {
            // Only NATIVE roots report a click, with the passed link. Other root types are
            // ignored.
            when(data.rootType) {
                ELKRootTypes.NATIVE -> {
                    service.send(
                        event = PopupEvent(
                            action = "Click",
                            userId = this.settings.userId,
                            deviceId = this.clientInfo.deviceId,
                            appName = LazyConfigHolder.getLabel(),
                            sdkVersion = "android_1.0.1",
                            platform = this.settings.currentValue(),
                            link = link
                        )
                    )
                }
                else -> {}
            }
        }
        is ELKData.ItemDataButtonBlock,
        is ELKData.HotKeyPrime,
        is ELKData.Spacer -> ErrorParser.log(12, clickTag, "$notKnownMessage${data.type}")
        else -> {}
    }
}

/**
 * Reports an error-reload click. Only Root data sends anything: an ErrorEvent carrying the
 * configured error type for MAIN_SCREEN, or a PopupErrorEvent for NATIVE.
 */
fun ElkContext.parseELKClickErrorReload(
    data: ELKData
) {
    when(data) {
        is ELKData.Root -> {
            when(data.rootType) {
                ELKRootTypes.MAIN_SCREEN -> service.send(
                    event = ErrorEvent(
                        action = "Click",
                        error = this.config.getConfig().elkConfig.elkErrorType?.named,
                        userId = this.settings.userId,
                        deviceId = this.clientInfo.deviceId,
                        appName = LazyConfigHolder.getLabel(),
                        sdkVersion = "android_1.0.1",
                        platform = this.settings.currentValue()
                    )
                )
                ELKRootTypes.NATIVE -> service.send(
                    event = PopupErrorEvent(
                        action = "Click",
                        userId = this.settings.userId,
                        deviceId = this.clientInfo.deviceId,
                        appName = LazyConfigHolder.getLabel(),
                        sdkVersion = "android_1.0.1",
                        platform = this.settings.currentValue()
                    )
                )

                else -> {}
            }
        }
        else -> {}
    }
}


/**
 * Reports that an element was shown. When isError is true, only Root is handled, sending
 * ErrorEvent for MAIN_SCREEN or PopupErrorEvent for NATIVE. Otherwise user-info kinds, info cards
 * and roots send their own events, while the listed layout kinds are only logged.
 */
fun ElkContext.parseShow(
    data: ELKData,
    isError: Boolean = false
){
    if (isError) {
        when(data) {
            is ELKData.Root -> {
                when(data.rootType) {
                    ELKRootTypes.MAIN_SCREEN -> {
                        service.send(
                            event = ErrorEvent(
                                action = "Show",
                                error = this.config.getConfig().elkConfig.elkErrorType?.named,
                                userId = this.settings.userId,
                                deviceId = this.clientInfo.deviceId,
                                appName = LazyConfigHolder.getLabel(),
                                sdkVersion = "android_1.0.1",
                                platform = this.settings.currentValue()
                            )
                        )
                    }
                    ELKRootTypes.NATIVE -> {
                        service.send(
                            event = PopupErrorEvent(
                                action = "Show",
                                userId = this.settings.userId,
                                deviceId = this.clientInfo.deviceId,
                                appName = LazyConfigHolder.getLabel(),
                                sdkVersion = "android_1.0.1",
                                platform = this.settings.currentValue()
                            )
                        )
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
    else {
        // A HotKey is only logged here. Hot key shows are reported together through the user-info
        // branch below.
        when(data) {
            is ELKData.ItemDataButtonBlock,
            is ELKData.HotKey,
            is ELKData.HotKeyPrime,
            is ELKData.Spacer,
            is ELKData.ListSection,
            is ELKData.NoScrollSection,
            is ELKData.ScrollSection,
            is ELKData.TableSection -> ErrorParser.log(
                12,
                showTag,
                "$notKnownMessage${data.type}"
            )
            is ELKData.PhoneBlock,
            is ELKData.UserInfo,
            is ELKData.UserInfoMini -> {
                service.send(
                    event = UserInfoEvent(
                        action = "Show",
                        userId = this.settings.userId,
                        deviceId = this.clientInfo.deviceId,
                        appName = LazyConfigHolder.getLabel(),
                        sdkVersion = "android_1.0.1",
                        platform = this.settings.currentValue(),
                        section = data.type,
                        target = data.elementName
                    )
                )
                // Null widgets mean only the UserInfoEvent is sent for this element.
                data.widgets?.let { widgets ->
                    val hotkeys = widgets.filterIsInstance<ELKData.HotKey>()

                    // For example, widgets [HotKey a, Spacer, HotKey b] send count "2". When there
                    // are no hot keys, no HotKeyEvent is sent.
                    if (hotkeys.isNotEmpty()) {
                        // `count` and `name` cover hot keys only. `name` joins them with ", " via
                        // toString.
                        service.send(
                            event = HotKeyEvent(
                                action = "Show",
                                userId = this.settings.userId,
                                deviceId = this.clientInfo.deviceId,
                                appName = LazyConfigHolder.getLabel(),
                                sdkVersion = "android_1.0.1",
                                platform = this.settings.currentValue(),
                                count = hotkeys.size.toString(),
                                name = hotkeys.joinToString()
                            )
                        )
                    }
                }
            }
            is ELKData.InfoCard,
            is ELKData.InfoCardLong -> {
                // This smart-cast check sends only when the card is also Clickable, so that
                // click.tryGetLink can be read. A card that is not Clickable sends nothing.
                if (data is ELKData.Clickable) {
                    service.send(
                        event = ProfitsEvent(
                            action = "Show",
                            userId = this.settings.userId,
                            deviceId = this.clientInfo.deviceId,
                            appName = LazyConfigHolder.getLabel(),
                            sdkVersion = "android_1.0.1",
                            platform = this.settings.currentValue(),
                            link = data.click.tryGetLink(),
                            type = data.elementName,
                            name = data.widgetName
                        )
                    )
                }
            }
            is ELKData.Root -> {
                // Outside the error path, a MAIN_SCREEN show is reported as ProfileShow instead of
                // ErrorEvent.
                when(data.rootType) {
                    ELKRootTypes.MAIN_SCREEN -> service.send(
                        event = ProfileShow(
                            action = "Show",
                            userId = this.settings.userId,
                            deviceId = this.clientInfo.deviceId,
                            appName = LazyConfigHolder.getLabel(),
                            sdkVersion = "android_1.0.1",
                            platform = this.settings.currentValue()
                        )
                    )
                    ELKRootTypes.NATIVE -> service.send(
                        event = PopupEvent(
                            action = "Show",
                            userId = this.settings.userId,
                            deviceId = this.clientInfo.deviceId,
                            appName = LazyConfigHolder.getLabel(),
                            sdkVersion = "android_1.0.1",
                            platform = this.settings.currentValue()
                        )
                    )
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
