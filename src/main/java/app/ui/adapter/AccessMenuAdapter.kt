/*
 * Shows a list of DalionItem names, one text row each, and passes a tapped item to listener. The
 * caller fills items directly and must notify the adapter itself, since nothing here calls notify.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.response.DalionItem
import app.ui.binding.CaptionBinding
import ru.zennetix.R
import ui.listeners.TextViewHolder

class AccessMenuAdapter(val listener: (DalionItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<DalionItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so the returned view is the layout's own root, not parent.
        val view: View? =
            LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
        // The inflated root must itself be a TextView, or the cast below throws.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val binding = CaptionBinding(view as TextView)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds TextViewHolder.
        val viewHolder = holder as TextViewHolder
        val item = items[position]

        viewHolder.binding.rootText.text = item.name
        // The position is captured at bind time.
        viewHolder.itemView.setOnClickListener { listener(items[position]) }
    }
}
