/*
 * Extension functions on several view models turn screen interactions (item clicks, rating, tip
 * choice, phone input, sharing, stock filter, search text) into state changes, analytics events or
 * reloads. Each change goes through the view model's state flow with update and copy, so it is
 * applied atomically against other updaters of the same flow. The promotion click and share
 * handlers create the Analytics instance if it is missing before they track anything. Index
 * arguments are positions in the view model's current lists and must be in range, or the lookup
 * throws.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsScreen
import app.analytics.itemEvent
import catalog.moto.list.MotoCatalogUiState
import catalog.moto.list.MotoCatalogViewModel
import app.catalog2.CarCatalogViewModel
import app.common.digitsOnly
import app.contact.ServiceForLLCViewModel
import app.employee.EmployeeListViewModel
import compose.ServiceCommentViewModel
import app.paging.LoadMode
import app.review.EmployeeReviewViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.domain.CatalogFilterType

// Handlers that the screens pass to their composables as function references.

internal fun StartPromotionListViewModel.onPromotionClick(index: Int) {
    // The id is read before tracking, so an out-of-range index fails before any analytics event is
    // sent.
    val id = promotions[index].id
    if (Analytics.instance == null) {
        Analytics.instance = Analytics()
    }
    Analytics.track(
        Analytics.Event.Promotion(
            Analytics.Event.Promotion.Action.Open(
                Analytics.Event.Promotion.Action.Open.Target.DETAIL,
                id
            )
        )
    )
    // The navigation event is kept in state until a StartPromotionEffect acts on it and calls
    // onEventHandled.
    state.update {
        it.copy(event = wrapEvent(PromotionListState.PromotionListEvent.NavigateToPromotion(id)))
    }
}

internal fun EmployeeReviewViewModel.setRating(rating: Int) {
    uiState.update { it.copy(rating = rating) }
}

internal fun EmployeeListViewModel.onItemSelected(index: Int) {
    // The loading flag and selection are set before the coroutine starts, and the id is read
    // synchronously, so later list changes do not alter which item loads.
    state.update { it.copy(isLoading = true, selectedIndex = index) }
    val id = uiState.value.items[index].id
    viewModelScope.launch { load(id) }
}

internal fun ServiceCommentViewModel.addTip(position: Int) {
    // Example: comment "Nice  " with tip "Thanks" gives "Nice Thanks", and an empty comment gives
    // "Thanks" because the outer trim drops the leading space.
    uiState.update {
        it.copy(
            comment = "${
                it.comment.trimEnd()
            } ${it.tips[position]}".trim(),
        )
    }
}

internal fun ServiceForLLCViewModel.setPhone(phone: String) {
    // Spaces and newlines are stripped only from the ends, e.g. " 0912\n" becomes "0912".
    // Validity is checked on the cleaned value.
    val digitsOnly = phone.trim(' ', '\n').digitsOnly()
    state.update {
        it.copy(
            phone = digitsOnly,
            formValid = isFormValid(phone = digitsOnly)
        )
    }
}

internal fun MotoCatalogViewModel.onShareClick(index: Int) {
    val car = items[index]
    if (Analytics.instance == null) {
        Analytics.instance = Analytics()
    }
    // ITEM and SHARE are appended to the copy, which becomes the event's full path alongside the
    // base analyticsPath.
    val path = analyticsPath.copy()
    path.append(AnalyticsScreen.ITEM)
    path.append(AnalyticsScreen.SHARE)
    Analytics.trackItem(itemEvent(car, analyticsPath, path.build()))
    uiState.update {
        it.copy(event = MotoCatalogUiState.Event.Share(car.shareLink))
    }
}

internal fun MotoCatalogViewModel.onStockSelected(index: Int) {
    // Selecting the stock that is already selected does nothing.
    if (index != uiState.value.selectedStock) {
        repository.setFilterType(
            when (index) {
                1 -> CatalogFilterType.NEW
                2 -> CatalogFilterType.USED
                else -> CatalogFilterType.ALL
            }
        )
    }
}

internal fun CarCatalogViewModel.onSearchChange(query: String) {
    // The query is stored before the reload, so the from-scratch load sees it.
    searchQuery = query
    load(LoadMode.FROM_SCRATCH)
}
