/*
 * Provides the factory behind the catalog model list screen. Each create call builds a
 * CatalogModelListViewModel from a SavedStateHandle taken from the extras and a repository held in
 * ModelsRepository.instance.
 */
package app.catalog3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.catalog.list.CatalogModelListViewModel
import app.repository.CatalogRepositoryImpl as ModelsRepository

object SharedViewModelHolder {
    val sharedViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val handle = extras.createSavedStateHandle()
            // Shared repository instance, created on first use
            var repository = ModelsRepository.instance
            // The first call stores a new repository in the static slot, and later ViewModels
            // reuse that same instance.
            if (repository == null) {
                repository = ModelsRepository()
                ModelsRepository.instance = repository
            }
            return CatalogModelListViewModel(
                repository = repository,
                savedStateHandle = handle
            ) as T
        }
    }
}
