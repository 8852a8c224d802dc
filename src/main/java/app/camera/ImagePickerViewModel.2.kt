package app.camera

import app.navhost.BaseViewModel

import app.repository.ProfileRepositoryImpl

import app.domain.LocalImage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

class ImagePickerViewModel : BaseViewModel() {
    /**
     * Construction throws if ProfileRepositoryImpl.instance has not been set yet.
     */
    val repository = ProfileRepositoryImpl.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    val state = MutableStateFlow(
        ImagePickerUiState(
            items = listOf(ImagePickerItem())
        )
    )

    val uiState = state.asStateFlow()

    init {
        // The first page loads when the view model is created and is cancelled with
        // viewModelScope.
        viewModelScope.launch { ImagePickerLoad(this@ImagePickerViewModel)() }
    }

    override fun refresh() {}

    fun toPickerItems(list: List<LocalImage>) = list.map {
        ImagePickerItem(it.uri, it.thumb)
    }
}
