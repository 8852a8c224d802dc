/*
 * Shows a row of photo previews in which null entries are slots for adding a photo.
 * onCreateViewHolder builds a PhotoBinding from item_photo_preview. onBindViewHolder switches each
 * row between the image and the add button depending on whether its entry is null. items is public
 * and has no update method here, so code that changes it must also notify the adapter.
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
import app.model.Photo
import app.ui.binding.PhotoBinding
import ru.zennetix.R
import ui.listeners.PhotoViewHolder

class CarPhotoAdapter(val listener: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are allowed and mean an empty slot for adding a photo.
     */
    val items = mutableListOf<Photo?>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_preview, parent, false)
        // id follows each lookup, so the exception names the child that was not found.
        var id = R.id.image_2
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image_2)
        if (image != null) {
            id = R.id.add_button
            val addButton = ViewBindings.findChildViewById<ImageView>(view, R.id.add_button)
            if (addButton != null) {
                val binding = PhotoBinding(view as ConstraintLayout, image, addButton)
                return PhotoViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhotoViewHolder
        val item = items[position]
        val binding = viewHolder.binding

        // an empty slot shows the add button instead of a photo
        if (item == null) {
            binding.image.visibility = View.GONE
            val addButton = binding.addButton
            addButton.visibility = View.VISIBLE
            // Every add button calls the same no-argument listener, so the listener does not learn
            // which slot was tapped.
            addButton.setOnClickListener { listener() }
        } else {
            // Both branches set the visibility of both views. Holders are recycled between null
            // and non-null entries, so a stale state would otherwise remain.
            binding.addButton.visibility = View.GONE
            val image = binding.image
            image.visibility = View.VISIBLE
            image.loadRoundedApiImage(item.url)
        }
    }
}
