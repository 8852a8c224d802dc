/*
 * Handles a tap on item p2 of section p1 on the home tab: it tracks analytics, then writes the
 * resulting navigation and dialog into the view model's state flow. For promotion entries, the
 * navigation, any analytics events and the dialog come from the item's MenuItemPayload. For
 * expandable entries, the show-all slide maps to a promotions list and an item slide maps to that
 * promotion's id. Any other section clears both fields.
 */
package ui.main

import app.common.toServiceName
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

class CarListStateUpdater(
    private val viewModel: HomeTabViewModel) : (Int, Int) -> Unit {

    override fun invoke(p1: Int, p2: Int) {
        val _state = viewModel.uiStateFlow
        // Both lists are indexed directly, so p1 and p2 must be valid indices or the lookup
        // throws.
        val group = _state.value.sections[p1]
        _state.update { prevState ->
            val navigation = when (group) {
                is MainState.Section.PromotionEntry -> {
                    // An item without a payload gives null navigation here and, below, a null
                    // dialog as well.
                    val payload = group.content.items[p2].value as? HomeTabViewModel.MenuItemPayload
                    if (payload != null) {
                        val analyticsEvents = payload.analyticsEvents
                        if (analyticsEvents != null) {
                            val builder = viewModel.analyticsBuilder.create()
                            builder.reset()
                            builder.add(analyticsEvents)
                            Analytics.track(builder.build())
                        }
                        viewModel.resolveNavigation(payload.navigation)
                    } else {
                        null
                    }
                }
                is MainState.Section.ExpandableEntry -> {
                    val slide = group.items[p2]
                    val enabled = group.enabled
                    val target = when (slide) {
                        MainState.Section.ExpandableEntry.Slide.ShowAll -> {
                            val builder = viewModel.analyticsBuilder.create()
                            builder.add(AnalyticsAction.PROMOSLIDER)
                            // The enabled flag picks both the analytics tag and the target. True
                            // gives STO and AllServicePromotions; false gives SELL and
                            // AllSalePromotions.
                            builder.add(if (enabled) AnalyticsAction.STO else AnalyticsAction.SELL)
                            builder.reset()
                            builder.add(AnalyticsAction.GOTOALL)
                            Analytics.track(builder.build())
                            if (enabled) {
                                MainState.Navigation.AllServicePromotions
                            } else {
                                MainState.Navigation.AllSalePromotions
                            }
                        }
                        is MainState.Section.ExpandableEntry.Slide.Item -> {
                            val builder = viewModel.analyticsBuilder.create()
                            builder.add(AnalyticsAction.PROMOSLIDER)
                            builder.add(if (enabled) AnalyticsAction.STO else AnalyticsAction.SELL)
                            builder.reset()
                            builder.add(slide.id.toString().toServiceName())
                            Analytics.track(builder.build())
                            MainState.Navigation.Promotion(slide.id)
                        }
                    }
                    viewModel.resolveNavigation(target)
                }
                else -> null
            }
            // Only promotion items can carry a dialog
            val dialog = if (group is MainState.Section.PromotionEntry) {
                (group.content.items[p2].value as? HomeTabViewModel.MenuItemPayload)?.dialog
            } else {
                null
            }
            // Both fields are always overwritten, so a tap that resolves to nothing clears any
            // earlier navigation or dialog.
            prevState.copy(navigation = navigation, dialog = dialog)
        }
    }
}
