/*
 * Shows a gallery of photos in which null entries are slots for adding a photo. The add button and
 * each image send their clicks to the same ThunkPair listener through different handler classes.
 * The image handler also receives the holder and the Photo. items is public and has no update
 * method here, so callers must notify the adapter after changing it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.loadRoundedApiImage
import app.dashboard.ThunkPair
import app.model.Photo
import app.ui.binding.GalleryBinding
import app.ui.handlers.DispatchClickListener2
import ui.listeners.GalleryViewHolder
import ui.listeners.ImageClickListener

class GalleryAdapter (val listener: ThunkPair) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are add slots, and non-null entries are shown as images.
     */
    val items = mutableListOf<Photo?>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast below requires the inflated root to be a ConstraintLayout. Otherwise a
        // ClassCastException is thrown instead of the missing-view error.
        val view = LayoutInflater.from(parent.context).inflate(2131558525, parent, false)
        // id follows each lookup, so the exception names the missing child.
        var id = 2131362256
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362256)
        if (image != null) {
            id = 2131362257
            val addButton = ViewBindings.findChildViewById<ImageView>(view, 2131362257)
            if (addButton != null) {
                val binding = GalleryBinding(view as ConstraintLayout, image, addButton)
                return GalleryViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GalleryViewHolder
        val item = items[position]
        val binding = viewHolder.binding

        // an empty slot shows the add button instead of a photo
        if (item == null) {
            binding.image.visibility = View.GONE
            val addButton = binding.addButton
            addButton.visibility = View.VISIBLE
            // The add handler receives only the listener and a fixed argument, not the position or
            // any item.
            addButton.setOnClickListener(DispatchClickListener2(listener, 8))
        } else {
            // Both views' visibility is reset in each branch because holders are reused between
            // add slots and photos.
            binding.addButton.visibility = View.GONE
            val image = binding.image
            image.visibility = View.VISIBLE
            image.loadRoundedApiImage(item.url)
            // Unlike the add button, the image handler receives the holder and this Photo. An
            // image rebound to a null slot is hidden, so its old handler cannot be tapped.
            image.setOnClickListener(ImageClickListener(listener, viewHolder, item))
        }
    }
}
