/*
 * Creates view models for ViewModelProvider by looking up the requested class in an injected map
 * and asking its Provider for an instance.
 */
package spay.sdk.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

internal class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T =
        viewModels[c]?.get() as T
}
