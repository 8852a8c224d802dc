/*
 * Lists plain strings as centred text rows and passes the tapped string to the constructor
 * callback. Rows are set through the public items list or the itemList setter; the setter replaces
 * the contents without notifying RecyclerView, so callers must refresh it themselves.
 */
package app.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CaptionBinding
import ui.listeners.TextViewHolder

class StringAdapter(
    private val onItemClick: ((String) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<String>()

    /** The rows, as a new other car's model list sets them (app.ride.CarColorFragment). */
    var itemList: MutableList<String>
        get() = items
        set(value) {
            // Clearing first makes the assignment a full replacement of the rows.
            items.clear()
            items.addAll(value)
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CaptionBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TextViewHolder

        val item = items[position]
        with(h.binding) {
            rootText.text = item
            // Gravity is set on every bind, so the text is centred whatever the caption layout
            // declares.
            rootText.gravity = Gravity.CENTER
        }

        holder.itemView.setOnClickListener { onItemClick.invoke(items[position]) }
    }

}
