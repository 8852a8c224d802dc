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

    /**
     * p1 is the section index and p2 the item index within that section.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val sec_ = (p1 as Number).toInt(); val item_ = (p2 as Number).toInt()
                receiver as PromotionListViewModel
                // This case only logs the indices and leaves state unchanged.
                Logger2.log("onSpecialItemClick [$sec_,$item_]")
            }
            else -> {
                val sec_ = (p1 as Number).toInt(); val item_ = (p2 as Number).toInt()
                val b_ = (receiver as VehicleItemViewModel)
                val data_ = b_.uiState.value.data
                // Missing data or out-of-range indices give null instead of throwing.
                val action_ = data_?.menuItems?.getOrNull(sec_)?.items?.getOrNull(item_)?.payload
                // Payloads that are not a VehicleItemUiState.Event are ignored.
                val evt_ = action_ as? VehicleItemUiState.Event ?: return Unit
                val analytic_ = when (evt_) {
                    is VehicleItemUiState.Event.NavigateToInsuranceHistory -> VehicleAnalyticEvent.INSURANCE
                    is VehicleItemUiState.Event.NavigateToServiceHistory   -> VehicleAnalyticEvent.STO
                    else                                                     -> null
                }
                // Only insurance and service history navigation is tracked, under HISTORY.
                if (analytic_ != null) {
                    if (Analytics.instance == null) Analytics.instance = Analytics()
                    val builder_ = b_.analytics.fork()
                    builder_.add(VehicleAnalyticEvent.HISTORY)
                    builder_.add(analytic_)
                    Analytics.trackEvent(builder_.build())
                }
                // Every valid event is emitted through throttleEvent, whether tracked or not.
                b_.state.update { it.copy(event = b_.throttleEvent(evt_)) }
            }
        }

        return Unit
    }
}
