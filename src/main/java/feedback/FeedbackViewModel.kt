/*
 * Loads the feedback data as soon as the view model is created and exposes the form as a read-only
 * StateFlow over uiState. Clicks are turned into one-shot events or dialogs stored in that state,
 * and refresh clears the event once it is handled. The loaded data is also kept in loadedData,
 * which sendFeedback later reads to build the selection path, so load must finish first.
 */
package feedback

import androidx.lifecycle.viewModelScope
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.domain.FeedbackData
import app.domain.FeedbackDataLoader
import app.domain.FeedbackCategory
import app.domain.SplashRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navhost.AuthViewModel
import app.repository.FeedbackRepositoryImpl
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class FeedbackViewModel: AuthViewModel(){

    /**
     * Public and mutable so the sendFeedback extension in this package can update it; observers
     * should use state.
     */
    val uiState = MutableStateFlow(FeedbackUiState())
    val state = uiState.asStateFlow()
    private val dataLoader = FeedbackDataLoader()
    val repository: SplashRepository
    val tracker: AnalyticsEvent.Builder
    /**
     * Reassigned on every retry attempt inside load, so it holds the last value returned by
     * dataLoader, or null before any attempt.
     */
    var loadedData: FeedbackData?= null

    override val animationTag: String
        get() = "show_feedback_animation"

    /**
     * Initializers and init run in source order, so dataLoader already exists here; tracker must
     * be assigned before the screen event is built from it.
     */
    init {
        repository = FeedbackRepositoryImpl.getInstance()
        tracker = AnalyticsEvent.Builder(FeedbackAnalytics.screen)
        Analytics.getInstance()
            .track(
                tracker
                    .reset()
                    .apply { addDefaults() }
                    .build()
            )
        load()
    }

    /**
     * Clears only the pending event; dialog, data and flags stay as they are.
     */
    override fun refresh() {
        uiState.update {
            it.copy(event = null)
        }
    }

    fun onBackClick(){

        uiState.update {
            // Back with no dialog navigates back, and so does back while a Success or Error dialog is
            // open, closing it; with any other dialog it only clears the dialog.
            val disableBackNavigation = it.dialog is FeedbackUiState.Dialog.Success || it.dialog is FeedbackUiState.Dialog.Error
            // Example: Success open → disableBackNavigation true and NavigateBack requested;
            // ImagePicker open → false and no event, only the dialog closes.
            val event: FeedbackUiState.Event.NavigateBack? = if (it.dialog == null || it.dialog is FeedbackUiState.Dialog.Success || it.dialog is FeedbackUiState.Dialog.Error) {
                throttleEvent(FeedbackUiState.Event.NavigateBack)
            } else {
                null
            }
            // The dialog is cleared in every branch.
            it.copy(event = event, dialog = null, disableBackNavigation = disableBackNavigation)
        }
    }

    fun load(){
        uiState.update {
            // Clearing the dialog here closes any Error dialog when load is called again to retry.
            it.copy(loading = true, dialog = null)
        }

        viewModelScope.launch {
                // The block both stores and returns the data, so loadedData and result.data come
                // from the same attempt.
                val result = executeWithRetry(3){
                    loadedData = dataLoader.load()
                    loadedData
                }

                when(result){
                    is SuccessResult ->{
                        // Children become a single Category with nothing selected (-1); no
                        // children gives an empty list, and null data falls back to empty at the
                        // copy below.
                        val categories = result.data?.feedbackCategoryData?.run {
                            if(children.isEmpty()) emptyList()
                            else listOf(FeedbackUiState.Category(childrenType, enabled = true, items = children.map(FeedbackCategory::value), selected = -1))
                        }

                        uiState.update {
                            it.copy(
                                loading = false,
                                showData = true,
                                categories = categories ?: emptyList(),
                                showFireworkAnimation = it.showFireworkAnimation || showAnimation
                            )
                        }

                        // The inherited flag is consumed here, so only the first successful load
                        // requests the animation.
                        if(showAnimation){
                            showAnimation = false
                        }
                    }
                    is ErrorResult ->{
                        uiState.update {
                            // showData is left as it was, so already shown data stays visible
                            // behind the error.
                            it.copy(loading = false, dialog = FeedbackUiState.Dialog.Error(result.text))
                        }
                    }
                    is EmptyResult -> Unit
                }
            }
    }

    fun onPickImageClick(){
        uiState.update {
            // Also re-enables back navigation, which onBackClick only disables when closing a
            // Success or Error dialog.
            it.copy(event = throttleEvent(FeedbackUiState.Event.PickImage), disableBackNavigation = false)
        }
    }

    fun showImagePicker() {
        uiState.update {
            // Back pressed while this dialog is open only closes it and sends no navigation event.
            it.copy(dialog = FeedbackUiState.Dialog.ImagePicker)
        }
    }

}
