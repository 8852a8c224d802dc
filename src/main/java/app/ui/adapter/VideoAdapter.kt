/*
 * Inflates one item_video row per VideoBonus, showing its name and forwarding taps to a function
 * listener.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.VideoBonus
import app.ui.binding.NoticeBinding
import ui.listeners.VideoViewHolder
import ru.zennetix.R

/**
 * Lists VideoBonus entries by name. Tapping a row passes the entry to listener.
 */
class VideoAdapter(val listener: (VideoBonus) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller; nothing here notifies RecyclerView, so changes need an explicit notify
     * call.
     */
    val items = mutableListOf<VideoBonus>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)

        // Finds a child view the layout requires, failing with its resource name if absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Only the presence of arrow and view_1e2 is checked. The binding keeps just the message
        // text and the root, and the root cast throws if it is not a LinearLayout.
        requireChild<ImageView>(R.id.arrow)
        requireChild<ImageView>(R.id.view_1e2)
        val messageText = requireChild<TextView>(R.id.message_text)

        val binding = NoticeBinding(view as LinearLayout, messageText)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as VideoViewHolder
        val item = items[position]
        val binding = vHolder.binding
        binding.messageText.setText(item.name)
        // The closure captures the bound entry itself, so a tap delivers the object bound here.
        // Rebinding replaces the listener with one for the new entry.
        binding.root.setOnClickListener { listener(item) }
    }
}
