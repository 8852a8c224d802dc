/*
 * Returns the owner's default view model creation extras when it supplies a default factory,
 * otherwise CreationExtras.Empty.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun viewModelCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
}
