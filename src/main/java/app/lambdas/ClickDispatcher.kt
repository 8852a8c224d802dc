/*
 * Routes two-argument callbacks, a section index and an item index, to one of two handlers chosen
 * by caseId. Case 0 only logs the pair. Any other caseId looks up a vehicle menu item, may send a
 * history analytics event, and stores the item's event through throttleEvent.
 */
package app.lambdas

import kotlin.jvm.internal.FunctionReferenceImpl
import app.logging.Logger2
import app.parking.screen.VehicleAnalyticEvent
import app.parking.screen.VehicleItemUiState
import app.parking.screen.VehicleItemViewModel
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

// Two-argument bound function references; caseId selects the target.
class ClickDispatcher(
    arity: Int, receiver: Any?, ownerClass: Class<*>,
    name: String, signature: String, flags: Int,
    val caseId: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val section = (p1 as Number).toInt(); val item = (p2 as Number).toInt()
                receiver as PromotionListViewModel
                Logger2.log("onSpecialItemClick [$section,$item]")
            }
            else -> {
                val section = (p1 as Number).toInt(); val item = (p2 as Number).toInt()
                val viewModel = (receiver as VehicleItemViewModel)
                val data = viewModel.uiState.value.data
                // Thanks to getOrNull and safe calls, missing data, an out-of-range section or
                // item index, or a null payload all end in a silent return below.
                val payload = data?.menuItems?.getOrNull(section)?.items?.getOrNull(item)?.payload
                val event = payload as? VehicleItemUiState.Event ?: return Unit
                // Only insurance and service history events are tracked, as HISTORY followed by
                // INSURANCE or STO. Other events skip analytics but still reach state.
                val analyticEvent = when (event) {
                    is VehicleItemUiState.Event.NavigateToInsuranceHistory -> VehicleAnalyticEvent.INSURANCE
                    is VehicleItemUiState.Event.NavigateToServiceHistory   -> VehicleAnalyticEvent.STO
                    else                                                     -> null
                }
                if (analyticEvent != null) {
                    if (Analytics.instance == null) Analytics.instance = Analytics()
                    val builder = viewModel.analytics.fork()
                    builder.add(VehicleAnalyticEvent.HISTORY)
                    builder.add(analyticEvent)
                    Analytics.trackEvent(builder.build())
                }
                viewModel.state.update { it.copy(event = viewModel.throttleEvent(event)) }
            }
        }

        return Unit
    }
}
