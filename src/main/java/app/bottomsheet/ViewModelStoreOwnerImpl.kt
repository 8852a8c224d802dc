/*
 * Gives each instance its own ViewModelStore, created when the instance is built.
 */
package app.bottomsheet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerImpl : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}
