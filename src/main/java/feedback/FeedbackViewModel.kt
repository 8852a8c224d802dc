package feedback

import androidx.lifecycle.viewModelScope
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.domain.FeedbackData
import app.domain.FeedbackDataLoader
import domain.SettingsChapterItem
import app.domain.SplashRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navhost.AuthViewModel
import repository.FeedbackRepositoryImpl
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class FeedbackViewModel: AuthViewModel(){

    val uiState = MutableStateFlow(FeedbackUIState())
    val state = uiState.asStateFlow()
    private val dataLoader = FeedbackDataLoader()
    val repository: SplashRepository
    val tracker: AnalyticsEvent.Builder
    var loadedData: FeedbackData?= null

    override fun getAnimationTag(): String {
        return "show_feedback_animation"
    }

    init {
        repository = FeedbackRepositoryImpl.getInstance()
        tracker = AnalyticsEvent.Builder(FeedbackAnalytics.screen)
        Analytics.getInstance()
            .track(
                tracker
                    .reset()
                    .apply { setup() }
                    .build()
            )
        load()
    }

    /**
     * Clearing the handled event stops the same navigation from being delivered again.
     */
    override fun refresh() {
        uiState.update {
            it.copy(event = null)
        }
    }

    fun onBackClick(){

        uiState.update {
            // Back while a Success or Error dialog is open closes it and navigates back; with any
            // other dialog or none it only clears the dialog.
            val disableBackNavigation = it.dialog is FeedbackUIState.Dialog.Success || it.dialog is FeedbackUIState.Dialog.Error
            val event: FeedbackUIState.Event.NavigateBack? = if (it.dialog is FeedbackUIState.Dialog.Success || it.dialog is FeedbackUIState.Dialog.Error) {
                throttleEvent(FeedbackUIState.Event.NavigateBack)
            } else {
                null
            }
            it.copy(event = event, dialog = null, disableBackNavigation = disableBackNavigation)
        }
    }

    fun load(){
        uiState.update {
            it.copy(loading = true, dialog = null)
        }

        viewModelScope.launch {
                // The block also stores the result in loadedData, because sendFeedback builds its
                // title and selection path from it.
                val result = executeWithRetry(3){
                    loadedData = dataLoader.load()
                    loadedData
                }

                when(result){
                    is SuccessResult ->{
                        // A missing category or one without items yields no categories, so
                        // sendFeedback then sends a null path.
                        val categories = result.data?.category?.run {
                            if(items.isEmpty()) emptyList()
                            else listOf(FeedbackUIState.Category(type, enabled = true, items = items.map(SettingsChapterItem::name), selected = -1))
                        }

                        uiState.update {
                            it.copy(
                                loading = false,
                                showData = true,
                                categories = categories ?: emptyList(),
                                showFireworkAnimation = it.showFireworkAnimation || showAnimation
                            )
                        }

                        if(showAnimation){
                            setShowAnimation(false)
                        }
                    }
                    is ErrorResult ->{
                        // An Error dialog makes the next back press leave the screen.
                        uiState.update {
                            it.copy(loading = false, dialog = FeedbackUIState.Dialog.Error(result.text))
                        }
                    }
                    is EmptyResult -> Unit
                }
            }
    }

    fun onPickImageClick(){
        uiState.update {
            it.copy(event = throttleEvent(FeedbackUIState.Event.NavigateBack), disableBackNavigation = false)
        }
    }

    fun showImagePicker() {
        uiState.update {
            it.copy(dialog = FeedbackUIState.Dialog.ImagePicker)
        }
    }

}
