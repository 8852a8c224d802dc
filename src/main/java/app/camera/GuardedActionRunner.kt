/*
 * Runs one screen action chosen by caseIndex against the object in b, which each branch casts to
 * the view model or Context it needs. Most branches call a single view model method or change
 * state with update and copy. Several also report an analytics path first, or start a coroutine in
 * viewModelScope for the longer work. The calculator branch turns typed text into an amount
 * clamped to the allowed range with a matching slider position, and the home branch rebuilds
 * content when connectivity changes. invoke returns Unit in every case, and a caseIndex whose
 * branch casts b to the wrong type throws ClassCastException.
 */
package app.camera

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bonus.BonusViewModel
import app.booking.BookingUiState
import app.booking.BookingViewModel
import app.calculator.CalculatorViewModel
import app.cart.CartViewModel
import app.contacts.ContactsViewModel
import app.credit.CreditViewModel
import app.garage.GarageViewModel
import app.home.HomeUiState
import app.home.HomeViewModel
import app.insurance.InsuranceViewModel
import app.map.MapViewModel
import news.NewsListViewModel
import app.notifications.NotificationSettingsViewModel
import app.notifications.model.NotificationSettings
import app.nps.NpsViewModel
import app.order.OrderUiState
import app.order.OrderViewModel
import app.paging.LoadMode
import app.product.ProductViewModel
import app.profile.ProfileViewModel
import app.lambdas.PromotionListViewModel
import app.rating.RatingViewModel
import app.review.ReviewPathSegment
import app.search.SearchViewModel
import app.service.ServiceBookingUiState
import app.service.ServiceBookingViewModel
import app.showroom.ShowroomViewModel
import app.testdrive.TestDriveViewModel
import app.tradein.TradeInViewModel
import app.util.isNetworkAvailable
import app.util.openAppSettings
import app.util.pathValue
import app.web.WebPathSegment
import app.web.WebViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

/**
 * Bound function reference that runs one of several screen callbacks on its receiver,
 * chosen by [caseIndex].
 */
class GuardedActionRunner(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Any {
    override fun invoke(): Any {
        // Indices 0 to 28 select fixed branches; every other value, negative or larger, runs the
        // rating submit in the else branch.
        return when (caseIndex) {
            0 -> {
                (b as CameraViewModel).onRetryClick()
                Unit
            }
            1 -> {
                // Cases 1, 4 and 8 all open the app settings, and each needs b to be a Context.
                openAppSettings(b as Context)
                Unit
            }
            2 -> {
                val viewModel = b as OrderViewModel
                viewModel.state.update {
                    it.copy(event = viewModel.event(OrderUiState.Event.Back))
                }
                Unit
            }
            3 -> {
                val viewModel = b as PromotionListViewModel
                // When items is null or the selected index is outside it, getOrNull leaves nothing
                // to act on, so there is no click report and no load.
                val index = viewModel.selectedIndex
                val items = viewModel.items
                if (items != null) {
                    val item = items.getOrNull(index)
                    if (item != null) {
                        val details = item.promotion
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        // The click is reported with the promotion id before loading begins.
                        Analytics.report(
                            Analytics.Event.Click(Analytics.Event.Click.Target.Promotion(details.id))
                        )
                        // Paging is marked as loading before the job is launched, so the flag is
                        // set even while the coroutine has yet to run.
                        viewModel.state.update {
                            it.copy(paging = it.paging.copy(isLoading = true))
                        }
                        // Cancels any earlier promotion load so that loadJob only ever holds the
                        // latest selection's job; a quick second click replaces the first job.
                        viewModel.loadJob?.cancel()
                        viewModel.loadJob = viewModel.viewModelScope.launch {
                            viewModel.loadPromotion(index, details)
                        }
                    }
                }
                Unit
            }
            4 -> {
                openAppSettings(b as Context)
                Unit
            }
            5 -> {
                val viewModel = b as WebViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Swaps the last segment of the copied path for REFRESH before reporting it.
                val path = viewModel.analyticsPath.copy()
                path.removeLast()
                path.add(WebPathSegment.REFRESH)
                Analytics.report(path.build())
                // Raises reloadCount by one per click, for example from 2 to 3, so every refresh
                // produces a new state value.
                viewModel.state.update {
                    it.copy(reloadCount = it.reloadCount + 1)
                }
                Unit
            }
            6 -> {
                (b as CartViewModel).onDismiss()
                Unit
            }
            7 -> {
                (b as BonusViewModel).onDismiss()
                Unit
            }
            8 -> {
                openAppSettings(b as Context)
                Unit
            }
            9 -> {
                (b as NewsListViewModel).load(LoadMode.FROM_SCRATCH)
                Unit
            }
            10 -> {
                val viewModel = b as BookingViewModel
                viewModel.state.update {
                    it.copy(dialog = BookingUiState.Dialog.Hidden)
                }
                Unit
            }
            11 -> {
                val viewModel = b as MapViewModel
                // Loading is switched off through setLoading, and the error is then cleared in a
                // separate update.
                viewModel.setLoading(false)
                viewModel.state.update {
                    it.copy(errorMessage = null)
                }
                Unit
            }
            12 -> {
                val viewModel = b as ShowroomViewModel
                viewModel.state.update {
                    it.copy(showActions = false)
                }
                Unit
            }
            13 -> {
                (b as ProfileViewModel).onRefresh()
                Unit
            }
            14 -> {
                (b as GarageViewModel).onDismiss()
                Unit
            }
            15 -> {
                val viewModel = b as ServiceBookingViewModel
                viewModel.state.update {
                    it.copy(event = viewModel.event(ServiceBookingUiState.Event.Close))
                }
                Unit
            }
            16 -> {
                (b as ContactsViewModel).retry()
                Unit
            }
            17 -> {
                (b as ProductViewModel).onRequestClick()
                Unit
            }
            18 -> {
                (b as ProductViewModel).onCallClick()
                Unit
            }
            19 -> {
                (b as TradeInViewModel).submit()
                Unit
            }
            20 -> {
                val viewModel = b as CalculatorViewModel
                // The state is read once here; the calculation check and the typed text below come
                // from this snapshot.
                val state = viewModel.state
                val value = state.value
                // Does nothing until a calculation exists. The digit filter makes "1 250 000" read
                // as 1250000. Empty text gives 0, which lands below the minimum, and a digit
                // string too long for Int gives Int.MAX_VALUE, which snaps to the maximum.
                if (value.calculation != null) {
                    // Only the digits of the typed amount are taken into account.
                    val amount = value.amountText.filter { it.isDigit() }.let { it.toIntOrNull() ?: if (it.isEmpty()) 0 else Int.MAX_VALUE }
                    // Below the minimum the amount snaps to min with the slider at 0. Anything at
                    // or above the maximum snaps to max with the slider at 1. An amount in between
                    // is kept with the slider placed proportionally. All paths end editing and
                    // reset the drag offset.
                    if (amount < viewModel.amountRange.min) {
                        state.update {
                            it.copy(
                                isEditing = false,
                                dragOffset = 0.0f,
                                amountText = viewModel.amountRange.min.toString(),
                                sliderPosition = 0.0f
                            )
                        }
                    } else if (amount < viewModel.amountRange.max) {
                        // For a min of 100000, a max of 500000 and an amount of 200000, the slider
                        // is (200000 - 100000) / (500000 - 100000) = 0.25. Because min is at most
                        // the amount and the amount is below max, the divisor is always positive
                        // here.
                        val min = viewModel.amountRange.min
                        val max = viewModel.amountRange.max
                        state.update {
                            it.copy(
                                isEditing = false,
                                dragOffset = 0.0f,
                                amountText = amount.toString(),
                                sliderPosition = (amount - min).toFloat() / (max - min).toFloat()
                            )
                        }
                    } else {
                        // An amount exactly equal to max also takes this branch, giving a slider
                        // of 1 and the text of max.
                        state.update {
                            it.copy(
                                isEditing = false,
                                dragOffset = 0.0f,
                                amountText = viewModel.amountRange.max.toString(),
                                sliderPosition = 1.0f
                            )
                        }
                    }
                }
                Unit
            }
            21 -> {
                (b as TestDriveViewModel).onDismiss()
                Unit
            }
            22 -> {
                val viewModel = b as NotificationSettingsViewModel
                viewModel.setAllEnabled(!viewModel.uiState.value.allEnabled)
                viewModel.state.update {
                    // Inside update, the new flag is the negation of the state's allEnabled. The
                    // first four NotificationSettings fields all get that value, and marketing is
                    // carried over from the previous settings.
                    val enabled = !it.allEnabled
                    val settings = viewModel.settings
                    viewModel.settings = NotificationSettings(enabled, enabled, enabled, enabled, settings.marketing)
                    it.copy(allEnabled = enabled)
                }
                Unit
            }
            23 -> {
                val viewModel = b as HomeViewModel
                // offline is true when isNetworkAvailable reports no network for the environment's
                // context.
                val offline = !isNetworkAvailable(viewModel.environment.context)
                // The previous flag is read before it is overwritten, so the comparison below can
                // see a change.
                val wasOffline = viewModel.isOffline
                viewModel.isOffline = offline
                // Content is rebuilt from data only when connectivity flipped and no load is
                // running. For example, going from online to offline while idle rebuilds it, but
                // an unchanged flag or an active load does not.
                if (wasOffline != offline && !viewModel.uiState.value.isLoading) {
                    viewModel.state.update {
                        it.copy(content = viewModel.buildContent(viewModel.data))
                    }
                }
                // A pending reload runs whether or not connectivity changed.
                if (viewModel.reloadPending) {
                    viewModel.load(true, false)
                }
                Unit
            }
            24 -> {
                val viewModel = b as HomeViewModel
                // The Back event and the cleared dialog are set in one update, so both appear in
                // the same state value.
                viewModel.state.update {
                    it.copy(
                        event = viewModel.event(HomeUiState.Event.Back),
                        dialog = null
                    )
                }
                Unit
            }
            25 -> {
                val viewModel = b as NpsViewModel
                viewModel.state.update {
                    // Hides the survey by setting isVisible to false.
                    it.copy(isVisible = false)
                }
                Unit
            }
            26 -> {
                (b as CreditViewModel).onDismiss()
                Unit
            }
            27 -> {
                (b as InsuranceViewModel).submit()
                Unit
            }
            28 -> {
                val viewModel = b as SearchViewModel
                // The trimmed text, for example "tyres" from "  tyres ", is stored as the query
                // before the two loads start: from scratch first, then refresh.
                viewModel.query = viewModel.uiState.value.queryText.trim()
                viewModel.load(LoadMode.FROM_SCRATCH, false)
                viewModel.load(LoadMode.REFRESH, false)
                Unit
            }
            else -> {
                val viewModel = b as RatingViewModel
                // The rating is read once and used both for the analytics path and for sendRating;
                // for a rating of 4, the path ends with SUBMIT followed by pathValue of "4".
                val rating = viewModel.uiState.value.rating
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val path = viewModel.analyticsPath.copy()
                path.add(ReviewPathSegment.SUBMIT)
                path.add(pathValue(rating.toString()))
                Analytics.report(path.build())
                viewModel.state.update {
                    // isLoading is set before sendRating is launched in viewModelScope, so the
                    // loading flag is in place before the coroutine runs.
                    it.copy(isLoading = true)
                }
                viewModel.viewModelScope.launch {
                    viewModel.sendRating(rating)
                }
                Unit
            }
        }
    }
}
