package ui.main

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The launcher activity's state: whether the update dialog is due (AppActivity shows it after the main screen). */
class AppActivityViewModel : ViewModel() {
    val uiState = MutableStateFlow(AppActivityUIState())
    val uiScope = uiState.asStateFlow()
}
