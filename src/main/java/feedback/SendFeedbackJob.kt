/*
 * Sends the form through the same executeWithRetry(3) wrapper used by load: each attempt reads the
 * current state, builds the selection path from loadedData and the categories, and passes it with
 * the comment and image values to repository.saveSettings. Success tracks the analytics event and
 * shows the Success dialog, an error shows a Message dialog with its text, and an empty result
 * leaves the state unchanged.
 */
package feedback

import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

internal  suspend fun FeedbackViewModel.sendFeedback() {

    val result = executeWithRetry(3){
        // Read inside the block, so each retry sends the latest state.
        val current = state.value
        // Path "title -> selections -> categories", sent only when categories exist
        val selections = current.run {
            val data = loadedData
            val title = data?.title ?: ""
            val path = data?.selections
            if(categories.isNotEmpty()){
                // Example: title "App", selections ["A","B"], one category with items ["x","y"]
                // and selected 1 gives "App -> A -> B -> y"; with selected -1 it ends in "App -> A
                // -> B -> ".
                title + " -> " +
                    (path?.joinToString(" -> ")?.let { "$it -> " } ?: "") +
                    categories.joinToString(" -> ") { it.items.getOrElse(it.selected) { "" } }
            } else {
                null
            }
        }

        repository.saveSettings(selections, current.comment, current.images.map { it.value })
    }

    when(result){
        is SuccessResult ->{
            Analytics.getInstance()
                .track(
                    tracker
                        .reset()
                        .apply { add(FeedbackAnalytics.SUCCESS) }
                        .build()
                )
            uiState.update {
                it.copy(loading = false, dialog = FeedbackUiState.Dialog.Success)
            }
        }
        is EmptyResult ->{

        }
        is ErrorResult ->{
            uiState.update {
                // Shown as Message rather than Error, so back closes it without navigating away.
                it.copy(loading = false, dialog = FeedbackUiState.Dialog.Message(result.text))
            }
        }
    }

}
