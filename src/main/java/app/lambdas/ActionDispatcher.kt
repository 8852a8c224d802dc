/*
 * Routes one-argument callbacks to one of sixteen branches, chosen by the caseId fixed at
 * construction, with b cast to the view model that branch expects. Each branch casts p1 to the
 * type it needs (an index, text, a fraction or a flag). Most branches then write the result into
 * that view model's state flow with update, sometimes after sending an analytics event or
 * launching a coroutine in viewModelScope. A caseId, b or p1 of the wrong type fails with a cast
 * exception rather than being ignored. Case 11 alone returns a value other than Unit.
 */
package app.lambdas

import A9.l_2
import app.analytics.AnalyticsKey
import app.analytics.AnalyticsTracker
import app.jallanor.LLCBrandListViewModel
import app.catalog.settings.CatalogSettingsViewModel
import app.catalog2.CarCatalogUiState
import app.catalog2.CarCatalogViewModel
import app.common.normalizeDocumentNumber
import app.common.toServiceName
import app.contact.form.SparesRequestViewModel
import app.credit.CreditBottomSheetViewModel
import app.norvatix.ui.ParkingClientViewModel
import app.norvatix.ui.Type
import app.functions.ManagerList
import app.functions.ServiceDateTimeViewModel
import app.model.Employee
import app.model.NewCar
import app.parking.screen.VehicleAnalyticEvent
import app.parking.screen.VehicleItemViewModel
import app.review.EmployeeReviewViewModel
import catalog.moto.list.MotoCatalogViewModel
import compose.ServiceCommentViewModel
import employee.AllEmployeesUiState
import employee.AllEmployeesViewModel
import ui.inventory.list.InventoryListViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.domain.CatalogFilterType
import ru.zennetix.ui.service.ServiceAnalyticEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// One-argument bound function references; caseId selects the target.
class ActionDispatcher(
    arity: Int, receiver: Any?, ownerClass: Class<*>,
    name: String, signature: String, flags: Int,
    val caseId: Int,
) : l_2(arity, flags, ownerClass, receiver, name, signature),
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // p1 is a position in loadingState.types, and the item there must be a Promo. Its
                // id becomes a navigation event, which passes through throttleEvent before it is
                // stored.
                val idx_ = (p1 as Number).toInt(); val b_ = b as PromotionListViewModel
                val s_ = b_.stateFlow; val promo_ = s_.value.loadingState.types[idx_] as PromotionListUIState.Item.Promo
                s_.update { it.copy(event = b_.throttleEvent(PromotionListUIState.Event.NavigateToPromotion(promo_.id))) }
            }
            1 -> { val text = p1 as String; val b_ = b as EmployeeReviewViewModel; b_.state.update { it.copy(text = text) } }
            // Comment text is capped at 2000 characters before it enters state, so longer input is
            // cut rather than rejected.
            2 -> { val text = p1 as String; val b_ = b as ServiceCommentViewModel; b_.uiState.update { it.copy(comment = text.take(2000)) } }
            3 -> { val idx_ = (p1 as Number).toInt(); val b_ = b as ServiceDateTimeViewModel
                // While the screen is loading the tap is ignored, so no slot is selected and no
                // analytics event is sent.
                if (b_.uiStateFlow.value.loading) return Unit
                val sl_ = b_.timeSlots[idx_]; b_.selectedSlot = sl_
                // Analytics.instance is created on first use before the analytics fork; cases 3, 7
                // and 14 each repeat this step before tracking.
                if (Analytics.instance == null) Analytics.instance = Analytics()
                val builder_ = b_.analytics.fork()
                builder_.add(ServiceAnalyticEvent.CHOOSEMASTER)
                builder_.add(sl_.name.toServiceName())
                Analytics.trackEvent(builder_.build())
                // The manager list model is copied with idx_ marked as selected; if the model is
                // null, it stays null.
                b_.uiState.update { it.copy(managerListModel = it.managerListModel?.let { m_ -> ManagerList.copyWithSelected(m_, idx_) }) }
            }
            // Loading and the query are set before the search coroutine starts, so state shows
            // progress for the text just entered.
            4 -> { val n_ = p1 as String; val b_ = b as LLCBrandListViewModel; b_.state.update { it.copy(loading = true, query = n_) }; b_.viewModelScope.launch { b_.search(n_) } }
            5 -> { val query_ = p1 as String; val b_ = b as InventoryListViewModel; b_.setSearchQuery(query_) }
            // attachedFiles is changed in place first, and then the whole files list in state is
            // rebuilt from it. An index outside the list throws.
            6 -> { val idx_ = (p1 as Number).toInt(); val b_ = b as SparesRequestViewModel; val a_ = b_.attachedFiles; a_.removeAt(idx_); b_.uiState.update { it.copy(files = a_.map { f_ -> SparesRequestViewModel.toAttachment(f_) }) } }
            7 -> {
                val idx_ = (p1 as Number).toInt(); val b_ = b as CarCatalogViewModel; val t_ = b_.items[idx_] as NewCar
                if (Analytics.instance == null) Analytics.instance = Analytics()
                val analytics_ = b_.analytics
                val builder_ = analytics_.fork()
                builder_.add(AnalyticsKey.ITEM)
                builder_.add(AnalyticsKey.SHARE)
                // The car at idx_ is tracked as an item event tagged ITEM then SHARE, and its url
                // then becomes the share event in state.
                Analytics.trackItemEvent(AnalyticsTracker.buildCarEvent(t_, analytics_, builder_.build()))
                b_.stateFlow.update { it.copy(event = CarCatalogUiState.CarCatalogEvent.ShareEvent(t_.url)) }
            }
            8 -> {
                val idx_ = (p1 as Number).toInt(); val b_ = b as CarCatalogViewModel
                // Choosing the current selection does nothing. Otherwise index 1 maps to NEW, 2 to
                // USED, and any other value, such as 0, to ALL.
                if (idx_ != b_.stateFlow.value.selectedStock) {
                    val f_ = when (idx_) { 1 -> CatalogFilterType.NEW; 2 -> CatalogFilterType.USED; else -> CatalogFilterType.ALL }
                    b_.carRepository.setFilterType(f_)
                }
            }
            9 -> {
                val price_ = (p1 as Number).toFloat(); val b_ = b as CreditBottomSheetViewModel
                // p1 is a fraction mapped onto limits. With min 100000, max 500000 and 0.5, the
                // first price is 100000 + 200000 = 300000. Fractions above 0.99 snap to max, while
                // values below 0.02, negatives and NaN fall to min.
                val p_ = if (price_ in 0.02f..0.99f) b_.limits.min + ((b_.limits.max - b_.limits.min) * price_).toInt()
                else if (price_ in 0.02f..Float.MAX_VALUE) b_.limits.max else b_.limits.min
                b_.uiState.update { it.copy(firstPrice = p_.toString()) }
            }
            10 -> {
                val idx_ = (p1 as Number).toInt(); val b_ = b as MotoCatalogViewModel; val t_ = b_.items[idx_] as NewCar
                // The favorite flag is read at tap time and passed to changeFavorite. Before that
                // coroutine starts, the dialog flag at the same index is cleared and loading is
                // set.
                val fav_ = t_.favorite == true
                b_.uiStateFlow.value.loadingState.selectedCategory[idx_].dialog.value = false
                b_.uiState.update { it.copy(loadingState = it.loadingState.copy(loading = true)) }
                b_.viewModelScope.launch { b_.changeFavorite(idx_, t_, fav_) }
            }
            // The sanitizeNumber result for the entered text is returned to the caller instead of
            // Unit.
            11 -> { val text = p1 as String; val b_ = b as CatalogSettingsViewModel; return CatalogSettingsViewModel.sanitizeNumber(b_, text) }
            12 -> {
                val idx_ = (p1 as Number).toInt(); val b_ = b as AllEmployeesViewModel
                // p1 indexes employees, and the item must be an Employee whose id is wrapped in a
                // show event through throttleEvent.
                b_.stateFlow.update { it.copy(event = b_.throttleEvent(AllEmployeesUiState.Event.ShowEmployee((b_.employees[idx_] as Employee).id))) }
            }
            13 -> {
                (p1 as Number).toInt()
                b as VehicleItemViewModel
                TODO("Not yet implemented")
            }
            14 -> {
                val truth_ = p1 as Boolean; val b_ = b as VehicleItemViewModel
                if (Analytics.instance == null) Analytics.instance = Analytics()
                val builder_ = b_.analytics.fork()
                builder_.add(VehicleAnalyticEvent.AUTOBARRIER)
                builder_.add(if (truth_) VehicleAnalyticEvent.ON else VehicleAnalyticEvent.OFF)
                Analytics.trackEvent(builder_.build())
                // The analytics event is sent before this vin check. A toggle is therefore tracked
                // even when the vehicle has no vin, and in that case nothing else changes.
                val d_ = b_.vehicle?.info?.vin ?: return Unit
                // State takes the new auto-driveway value and loading before changeAutoDriveway
                // runs in viewModelScope.
                b_.state.update { it.copy(loading = true, data = it.data?.withAutoDriveway(truth_)) }
                b_.viewModelScope.launch { b_.changeAutoDriveway(d_, truth_) }
            }
            else -> {
                val t_ = p1 as String
                val b_ = b as ParkingClientViewModel
                // Each search type cleans the raw text differently. Plates are uppercased and keep
                // digits plus the character range shown, and Uin keeps digits and A to Z after
                // uppercasing. Names keep letters and spaces, and each pair of whitespace becomes
                // one space before trimming, so "  Ann  Lee " becomes "Ann Lee".
                val ft_ = when (b_.searchType) {
                    Type.LicensePlate -> t_.uppercase().filter { c_ -> c_.isDigit() || '\u0410' <= c_ && c_ < '\u0430' }
                    Type.Sts -> normalizeDocumentNumber(t_)
                    Type.WelderName -> t_.filter { c_ -> c_.isLetter() || c_ == ' ' }.replace("\\s\\s".toRegex(), " ").trim()
                    Type.Uin -> t_.uppercase().filter { c_ -> c_.isDigit() || c_ in 'A'..'Z' }
                }
                // Validity checks the cleaned length: plates 7 to 10, Sts exactly 10, names at
                // least 3, Uin 6 to 17. The cleaned text is stored even when invalid, with isError
                // set.
                val valid_ = when (b_.searchType) {
                    Type.LicensePlate -> ft_.length in 7..10
                    Type.Sts -> ft_.length == 10
                    Type.WelderName -> ft_.length > 2
                    Type.Uin -> ft_.length in 6..17
                }
                b_.searchState.update { it.copy(searchText = ft_, isError = !valid_) }
            }
        }
        return Unit
    }
}
