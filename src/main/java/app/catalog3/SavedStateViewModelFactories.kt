/*
 * Exposes one factory that builds a BrandListViewModel from the shared catalog repository and a
 * SavedStateHandle made from the creation extras.
 */
package app.catalog3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.repository.CatalogRepositoryImpl
import app.ui.search.BrandListViewModel

object SavedStateViewModelFactories {
  val savedStateFactory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
      // createSavedStateHandle throws unless the extras carry both a saved-state registry owner
      // and a view model store owner, as the framework supplies when it creates the view model.
      val savedStateHandle = extras.createSavedStateHandle()
      val catalogRepositoryInstance = CatalogRepositoryImpl.instance ?: run {
        val instance = CatalogRepositoryImpl()
        CatalogRepositoryImpl.instance = instance
        instance
      }
      val vm = BrandListViewModel(catalogRepositoryInstance, savedStateHandle)
      return vm as T
    }
  }
}
