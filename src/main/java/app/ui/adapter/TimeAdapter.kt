package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CaptionBinding
import ui.listeners.TextViewHolder

/** The periods of an insurance type, one caption row each; a tap hands the period's label to [onClick]. */
class TimeAdapter(private val items: List<String>, private val onClick: (String) -> Unit) : RecyclerView.Adapter<TextViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextViewHolder(CaptionBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.binding.rootText.text = items[position]
        holder.itemView.setOnClickListener { onClick(items[position]) }
    }
}
