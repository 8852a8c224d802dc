/*
 * Holds the image picker's state flow and starts thumbnail loading through ImagePickerLoadMore,
 * which reads and writes that same state. Loading runs once on creation and again on each loadMore
 * call.
 */
package app.camera

import app.navhost.BaseViewModel

import app.repository.SessionRepository
import kotlinx.coroutines.flow.update

import app.domain.LocalImage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

class ImagePickerViewModel : BaseViewModel() {
    /**
     * Construction throws if SessionRepository.instance has not been set yet.
     */
    val repository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    /**
     * Starts with one default item ahead of the loaded thumbnails; the load's page argument
     * subtracts it.
     */
    val state = MutableStateFlow(
        ImagePickerUiState(
            items = listOf(ImagePickerItem())
        )
    )

    val uiState = state.asStateFlow()

    /**
     * Runs after repository and state are initialized, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        viewModelScope.launch { ImagePickerLoadMore(this@ImagePickerViewModel)() }
    }

    override fun refresh() {}

    /** The camera's photo goes to this file; the picker hands it on when the capture succeeds. */
    fun updateFilePath(path: String) {
        state.update { it.copy(filePath = path) }
    }

    fun loadMore() {
        // Loading is flagged before the coroutine starts, and the load clears it on success or
        // error.
        state.update { it.copy(loading = true) }
        viewModelScope.launch { ImagePickerLoadMore(this@ImagePickerViewModel)() }
    }

    fun toPickerItems(list: List<LocalImage>) = list.map {
        ImagePickerItem(it.uri, it.thumb)
    }
}
