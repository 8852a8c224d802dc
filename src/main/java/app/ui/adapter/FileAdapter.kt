/*
 * Shows chosen files as rounded thumbnails, with a null entry acting as a placeholder that starts
 * file choice. files starts with one null entry, so a new adapter shows a single placeholder.
 * onBindViewHolder gives placeholder rows a PhotoChoiceListener and real files a visible remove
 * button with a FileRemoveListener. Both handlers share the same listener reference.
 */
package app.ui.adapter

import kotlin.jvm.internal.Ref
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.loadRoundedImage
import app.ui.binding.SwitchableRootBinding
import app.manager.review.PhotoChoiceListener
import java.io.File
import ui.listeners.FileRemoveListener
import ui.listeners.FileViewHolder
import ru.zennetix.R

class FileAdapter(val listener: Ref.ObjectRef<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as [null], so getItemCount is 1 before any file is added.
     */
    val files = mutableListOf<File?>(null)

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false)
        // id follows each lookup, so the exception names the missing child of item_file.
        var id = R.id.remove_button
        val removeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.remove_button)
        if (removeButton != null) {
            id = R.id.image_2
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image_2)
            if (image != null) {
                val binding = SwitchableRootBinding(view as RelativeLayout, removeButton, image, 0)
                return FileViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FileViewHolder
        // A null entry is drawn as the placeholder, and a non-null entry as that file's thumbnail.
        val file = files[position]
        val binding = viewHolder.binding

        // an empty slot shows a placeholder that adds a file when clicked
        if (file == null) {
            (binding.image as ImageView).setImageResource(R.drawable.ic_file)
            (binding.removeButton as ImageView).visibility = View.GONE
            val clickListener = PhotoChoiceListener(listener, 4)
            (binding.image as ImageView).setOnClickListener(clickListener)
        } else {
            (binding.image as ImageView).loadRoundedImage(file.path, 32)
            (binding.image as ImageView).setOnClickListener(null)
            // The image click handler is cleared just above so that a recycled placeholder holder
            // does not keep starting file choice on a real file. The remove button is made visible
            // here and hidden in the placeholder branch for the same recycling reason.
            val removeButton = binding.removeButton as ImageView
            removeButton.visibility = View.VISIBLE
            // The remove handler is given the File object itself rather than a position.
            removeButton.setOnClickListener(FileRemoveListener(listener, file))
        }
    }
}
