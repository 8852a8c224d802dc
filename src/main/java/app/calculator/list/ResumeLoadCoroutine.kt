/*
 * Re-fetches one shown deal and, if its state has changed, swaps it into both the paged items and
 * the list shown on screen, so the two stay in step.
 */
package app.calculator.list

import app.common.ListSnapshot
import app.common.RequestResult
import app.domain.DealCalculation
import app.order.OrderMapper
import kotlinx.coroutines.flow.update

internal suspend fun DealCalculatorListViewModel.resumeLoad(position: Int, deal: DealCalculation) {
    val profileResult = executeWithRetry(3) {
        repository.getChat(deal.id, force = false)
    }
    if (profileResult is RequestResult.SuccessResult) {
        val profile = profileResult.result
        val oldProfile = deals.getOrNull(position)
        if (oldProfile != null) {
            // Only the same deal at that position is replaced, so a list that has shifted
            // meanwhile is left alone; a failed request, a missing position or an unchanged state
            // changes nothing.
            if (oldProfile.id == profile.id) {
                if (oldProfile.state != profile.state) {
                    setItem(position, profile)
                    state.update { oldState ->
                        oldState.copy(
                            loadingState = oldState.loadingState.copy(items = ListSnapshot(oldState.loadingState.items).toMutableList().also { it[position] = OrderMapper.toOrderDetails(profile, showStatus = true) })
                        )
                    }
                }
            }
        }
    }
}
