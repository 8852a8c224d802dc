/*
 * Holds one factory that builds a CatalogModelListViewModel from a SavedStateHandle made out of
 * the creation extras and the shared CatalogFilterRepository, which it first creates and stores in
 * CatalogFilterRepository.instance when it is still null.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.catalog.list.CatalogModelListViewModel
import app.repository.CatalogFilterRepository

object ViewModelFactories {

    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The extras must carry a saved state registry owner and a view model store owner, or
            // this call throws.
            val handle = extras.createSavedStateHandle()
            var repository = CatalogFilterRepository.instance
            if (repository == null) {
                repository = CatalogFilterRepository()
                CatalogFilterRepository.instance = repository
            }
            // modelClass is not checked, so any request gets this type through an unchecked cast.
            return CatalogModelListViewModel(
                repository,
                handle
            ) as T
        }
    }
}
