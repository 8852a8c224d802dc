/*
 * Turns a ViewBinding factory into a RecyclerView adapter delegate. Subclasses say which items
 * they handle and what view type each has, and bindItem fills the binding that the factory
 * created. The holders made by createViewHolder are the ones bindViewHolder later casts back.
 */
package spay.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class ViewBindingDelegateAdapter<T : Any, V : ViewBinding>(private val bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> V) :
    AdapterDelegate {

    abstract fun isItemOfType(item: Any): Boolean

    abstract fun resolveViewType(item: Any): Int?

    override fun prepareItem(item: Any): Any = item

    override fun createViewHolder(parent: ViewGroup): ViewBindingHolder<V> {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return ViewBindingHolder(bindingFactory(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getViewType(item: Any): Int? {
        return resolveViewType(item)
    }

    override fun isItemAtPosition(i: Int, items: List<Any>): Boolean {
        val item = items[i]
        return isItemOfType(item)
    }

    /**
     * Both casts are unchecked: the holder must come from this delegate and the item must be a T,
     * which isItemOfType is expected to ensure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
        val vh = holder as ViewBindingHolder<V>
        val item = items[position] as T
        bindItem(vh.binding, item)
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        // Binding cycle:  view is attached
        val bindingHolder = holder as ViewBindingHolder<*>
        // Only reads the binding; no other work happens on attach, detach or recycle.
        bindingHolder.binding
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        // Binding cycle: view is detached from UI
        val bindingHolder = holder as ViewBindingHolder<*>
        bindingHolder.binding
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Binding cycle:  view has been recycled
        val bindingHolder = holder as ViewBindingHolder<*>
        bindingHolder.binding
    }

    abstract fun bindItem(binding: V, item: T)

    internal class ViewBindingHolder<out VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)

}
