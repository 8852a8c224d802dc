/*
 * Records a promo-slider impression for item p2 of section p1 on the home tab. It is tagged STO or
 * SELL by the section's enabled flag, then with the service name derived from the slide's id.
 */
package ui.main

import app.common.toServiceName
import ru.zennetix.base.Analytics

class PromoSlideClickHandler(
    private val viewModel: HomeTabViewModel) : Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) {
        val groups = viewModel.uiState.value.sections
        // Out-of-range indices, other section types and the show-all slide all return early, with
        // nothing tracked.
        val group = groups.getOrNull(p1) as? MainState.Section.ExpandableEntry ?: return
        val item = group.items.getOrNull(p2) as? MainState.Section.ExpandableEntry.Slide.Item ?: return
        val analyticsBuilder = viewModel.analyticsBuilder.create()
        analyticsBuilder.add(AnalyticsAction.PROMOSLIDER)
        analyticsBuilder.add(
                if (group.enabled) AnalyticsAction.STO else AnalyticsAction.SELL)
        analyticsBuilder.impression()
        analyticsBuilder.add(item.id.toString().toServiceName())
        Analytics.track(analyticsBuilder.build())
    }
}
