/*
 * Sends a promotion request for a type through router with retries and applies the outcome to
 * stateFlow. Both error and success clear the loading flag. An error shows the returned text in a
 * message dialog. A success marks the item requested and shows the success dialog.
 */
package app.lambdas

import app.common.RequestResult
import app.lambdas.PromotionListUIState.Dialog
import kotlinx.coroutines.flow.update

internal suspend fun PromotionListViewModel.onPromotionRequest(index: Int, item: Type) {
    val res = executeWithRetry {
        router.requestPromotion(item)
    }
    when (res) {
        is RequestResult.ErrorResult -> stateFlow.update {
            it.copy(
                loadingState = it.loadingState.copy(loading = false),
                dialog = Dialog.Message(res.text)
            )
        }
        is RequestResult.EmptyResult -> Unit
        is RequestResult.SuccessResult -> {
            // Writes a copy with requested = true back into items, so later reads of that entry
            // see the flag.
            val newItem = items?.get(index)?.copy(requested = true)
            if (newItem != null) items?.set(index, newItem)
            stateFlow.update {
                it.copy(
                    loadingState = it.loadingState.copy(loading = false),
                    selectedTypeRequested = items?.getOrNull(selectedIndex)?.requested ?: false,
                    dialog = Dialog.SuccessPromotionDialog
                )
            }
        }
    }
}
