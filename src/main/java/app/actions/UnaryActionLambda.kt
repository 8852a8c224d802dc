/*
 * Dispatches a one-argument callback to a view model chosen by opcode, casting both the receiver
 * and p1 (to a Number position or a String) before use and always returning Unit. Positional
 * branches index into a list held by the view model, then emit a throttled navigation or edit
 * event through the state flow, sometimes tracking an Analytics event first. Text branches write
 * the new value into state together with derived validity. It follows the same receiver-casting
 * pattern and lazy Analytics setup as NullaryActionLambda.
 */
package app.actions

import app.address.EditAddressDialogViewModel
import analytics.AnalyticsKey
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.calculator.list.DealCalculatorListViewModel
import app.catalog2.CarCatalogUIState
import app.catalog2.CarCatalogViewModel
import common.isValidEmail
import common.toServiceName
import app.contact.ServiceForLLCViewModel
import catalog.favorite.CatalogFavoriteUIState
import catalog.favorite.CatalogFavoriteViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import app.paging.LoadMode
import app.profile2.EditProfileDataViewModel
import app.ui.action.PromotionItemViewModel
import ru.zennetix.base.Analytics

/**
 * Any opcode not matched by 0 to 6 reaches the EditProfileDataViewModel branch.
 */
class UnaryActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opcode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.opcode) {
            0 -> {
                // p1 may be any Number; toInt truncates, so 2.9 selects position 2.
                val itemPosition = (p1 as Number).toInt()
                val instance = this.receiver as EmployeeParkingItemViewModel
                val emp = instance.item
                if (emp != null) {
                    // The rate at that position supplies the title for EditVehicle; an
                    // out-of-range position fails at this lookup before any state change.
                    val rate = emp.rates[itemPosition]
                    instance.state.update {
                        val title = rate.name
                        val itemId = emp.id
                        it.copy(event = instance.throttleEvent(ParkingUiState.Event.EditVehicle(itemId, title)))
                    }
                }
                return Unit
            }
            1 -> {
                val arg = p1 as String
                (this.receiver as PromotionItemViewModel).openLink(arg)
                return Unit
            }
            2 -> {
                val email = p1 as String
                val instance2 = this.receiver as ServiceForLLCViewModel
                instance2.state.update {
                    // Validity is computed from the incoming email before it is stored, so the
                    // form check sees the new value rather than the old state.
                    val isFormValid = instance2.isFormValid(email = email)
                    // Only a non-blank value that fails validation counts as an error
                    val emailError = email.isNotBlank() && !email.isValidEmail()
                    it.copy(email = email, emailError = emailError, isFormValid = isFormValid)
                }
                return Unit
            }
            3 -> {
                val index = (p1 as Number).toInt()
                val instance3 = this.receiver as CarCatalogViewModel
                // The car at the given position supplies the id used for both the analytics event
                // and the navigation event.
                val id = instance3.cars[index].id()
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = instance3.analyticsScreen.newEventBuilder()
                builder.add(AnalyticsKey.PROMOBANNER)
                // The id is converted to a string and passed through toServiceName to form the
                // second analytics key.
                builder.add(id.toString().toServiceName())
                Analytics.track(builder.build())
                instance3.stateFlow.update {
                    it.copy(event = instance3.throttleEvent(CarCatalogUIState.CarCatalogEvent.NavigateToPromotionEvent(id)))
                }
                return Unit
            }
            4 -> {
                val index2 = (p1 as Number).toInt()
                val instance4 = this.receiver as CatalogFavoriteViewModel
                val id2 = instance4.banners[index2].id()
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The analytics store is picked by the currently selected tab, tabs[tabIndex].
                val builder = instance4.storeFor(instance4.tabs[instance4.tabIndex]).newEventBuilder()
                builder.add(AnalyticsKey.PROMOBANNER)
                builder.add(id2.toString().toServiceName())
                Analytics.track(builder.build())
                instance4.state.update {
                    // The banner id is read from the list again inside update instead of reusing
                    // id2.
                    val id3 = instance4.banners[index2].id()
                    it.copy(event = instance4.throttleEvent(CatalogFavoriteUIState.Event.NavigateToPromotion(id3)))
                }
                return Unit
            }
            5 -> {
                val arg3 = p1 as String
                val dealCalculatorListViewModel = this.receiver as DealCalculatorListViewModel
                // Reloading happens only when the filter text changes; repeating the same string
                // is ignored. The new filter is stored before loadDeals starts from scratch.
                if (arg3 != dealCalculatorListViewModel.filter) {
                    dealCalculatorListViewModel.filter = arg3
                    dealCalculatorListViewModel.loadDeals(LoadMode.FROM_SCRATCH)
                }
                return Unit
            }
            6 -> {
                val arg4 = p1 as String
                val instance5 = this.receiver as EditAddressDialogViewModel
                // Every edit clears the suggestion list and recomputes isAddressValid from the new
                // text.
                instance5.uiState.update {
                    val len = arg4.length
                    // Cursor placed at the end of the entered text
                    val textFieldValue = TextFieldValue(arg4, TextRange(len, len))
                    it.copy(
                        isAddressValid = instance5.isValidAddressInput(arg4),
                        address = textFieldValue,
                        suggests = emptyList()
                    )
                }
                return Unit
            }
            else -> {
                val itemPosition3 = (p1 as Number).toInt()
                val instance6 = this.receiver as EditProfileDataViewModel
                instance6.stateFlow.update {
                    // The position is stored as given, with no bounds check against any region
                    // list.
                    it.copy(selectedRegion = itemPosition3)
                }
                return Unit
            }
        }
    }
}
