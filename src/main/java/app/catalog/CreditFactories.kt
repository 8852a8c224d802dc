/*
 * Supplies one shared ViewModelProvider.Factory that builds a CatalogSettingsViewModel around the
 * shared CatalogFilterRepository, creating that repository and storing it in
 * CatalogFilterRepository.instance on first use so later callers get the same one.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.catalog.settings.CatalogSettingsViewModel
import app.repository.CatalogFilterRepository

object CreditFactories {
    val factory: ViewModelProvider.Factory = ModelFactory()

    private class ModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            var repository = CatalogFilterRepository.instance
            if (repository == null) {
                repository = CatalogFilterRepository()
                CatalogFilterRepository.instance = repository
            }
            // Returns this type whatever modelClass asks for; the unchecked cast does not fail
            // here but where the result is used as another type.
            return CatalogSettingsViewModel(repository) as T
        }
    }
}
