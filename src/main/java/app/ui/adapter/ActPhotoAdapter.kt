/*
 * Shows photo slots in which a null entry in items is drawn as an add button and a non-null
 * PhotoFileModel is drawn as a rounded image. onCreateViewHolder inflates item_photo, checks its
 * two image views and wraps them in a PhotoItemBinding. onBindViewHolder chooses which of the two
 * views is visible and sends taps to ActPhotoClicks: addPhotoClick for a null slot, photoClick
 * with the bound model otherwise.
 */
package app.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.model.PhotoFileModel
import app.common.loadRoundedApiImage
import app.common.loadRoundedImage
import app.ui.request.ActPhotoClicks
import app.ui.binding.PhotoItemBinding
import ui.listeners.PhotoItemViewHolder
import ru.zennetix.R

class ActPhotoAdapter(
    val addEnabled: Boolean,
    val listener: ActPhotoClicks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and nothing in this class notifies RecyclerView, so whoever
     * edits it must make the matching notify call.
     */
    val items = mutableListOf<PhotoFileModel?>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)

        // Finds a child view the layout requires, failing with its resource name if absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val photoImage = requireChild<ImageView>(R.id.image_2)
        val addView = requireChild<ImageView>(R.id.add_button)

        // The cast throws ClassCastException if the root of item_photo is not a ConstraintLayout.
        val binding = PhotoItemBinding(view as ConstraintLayout, photoImage, addView)
        return PhotoItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as PhotoItemViewHolder
        val item = items[position]
        val binding = vHolder.binding

        // Each branch sets both visibilities, because a recycled holder may last have shown the
        // other kind of slot.
        if (item == null) {
            binding.photoImage.visibility = View.GONE
            binding.addView.visibility = View.VISIBLE
            binding.addView.setOnClickListener { listener.addPhotoClick() }
        } else {
            binding.addView.visibility = View.GONE
            binding.photoImage.visibility = View.VISIBLE
            // The image source goes by precedence: the server photo's link first, then a local
            // file path loaded with 8 as the second argument, else the photo_placeholder color.
            when {
                item.photo != null -> binding.photoImage.loadRoundedApiImage(item.photo.link)
                item.filePath != null -> binding.photoImage.loadRoundedImage(item.filePath!!, 8)
                else -> binding.photoImage.setImageResource(R.color.photo_placeholder)
            }
            binding.photoImage.setOnClickListener { listener.photoClick(item) }
        }
    }
}
