/*
 * Holds parameters copied from an optional provider. When a SavedStateHandle is requested by
 * class, it builds one from the given CreationExtras; any other class falls through to the parent
 * lookup.
 */
package app.store

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.params.DefinitionParameters
import kotlin.reflect.KClass

class ItemStore(valuesProvider: (() -> DefinitionParameters?)?, val cache: CreationExtras) :
    DefinitionParameters(2, copyValues(valuesProvider)) {

    override fun <T> getByClass(clazz: KClass<*>): T =
        @Suppress("UNCHECKED_CAST")
        if (clazz == SavedStateHandle::class) cache.createSavedStateHandle() as T else super.getByClass(clazz)

    companion object {
        // Yields an empty list when the provider is null or returns null; otherwise yields a
        // mutable copy of its values.
        private fun copyValues(valuesProvider: (() -> DefinitionParameters?)?): MutableList<Any?> =
            valuesProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()
    }
}
