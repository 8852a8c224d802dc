/*
 * Provides one factory that builds a BrandListViewModel from a SavedStateHandle taken from the
 * creation extras and the shared CatalogFilterRepository, creating and storing that repository in
 * CatalogFilterRepository.instance if it does not exist yet.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.repository.CatalogFilterRepository
import app.ui.search.BrandListViewModel

object RateFactories {
    val factory: ViewModelProvider.Factory = RateModelFactory()

    private class RateModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // createSavedStateHandle throws unless the extras carry a saved state registry owner
            // and a view model store owner.
            val handle = extras.createSavedStateHandle()
            var repository = CatalogFilterRepository.instance
            if (repository == null) {
                repository = CatalogFilterRepository()
                CatalogFilterRepository.instance = repository
            }
            // modelClass is ignored, so every request yields this type through an unchecked cast.
            return BrandListViewModel(
                repository,
                handle
            ) as T
        }
    }
}
