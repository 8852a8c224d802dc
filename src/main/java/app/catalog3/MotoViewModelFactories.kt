/*
 * Holds one shared factory that builds a CatalogSettingsViewModel over the shared catalog
 * repository, whatever class is requested.
 */
package app.catalog3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.catalog.settings.CatalogSettingsViewModel
import app.repository.CatalogRepositoryImpl

object MotoViewModelFactories {
  val factory = MotoViewModelFactory()
  class MotoViewModelFactory() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
      // Reuses the repository stored on CatalogRepositoryImpl, and on first use creates one and
      // stores it there for the other factories and the credit fetcher.
      val catalogRepositoryInstance = CatalogRepositoryImpl.instance ?: run {
        val instance = CatalogRepositoryImpl()
        CatalogRepositoryImpl.instance = instance
        instance
      }
      val vm = CatalogSettingsViewModel(catalogRepositoryInstance)
      return vm as T
    }
  }
}
