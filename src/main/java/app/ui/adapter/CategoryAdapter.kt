/*
 * Lists BlockPostUser names as single text rows and passes the tapped user to the constructor
 * callback. Rows are replaced either through the itemList setter, which copies the list without
 * notifying RecyclerView, or through setData, which copies it and then redraws every row.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.BlockPostUser
import app.ui.binding.CaptionBinding
import ui.listeners.TextViewHolder

class CategoryAdapter(
    private val onItemClick: (BlockPostUser) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<BlockPostUser>()

    /** The rows, as a new other car's vendor list sets them (app.ride.CarColorFragment): null empties them. */
    var itemList: MutableList<BlockPostUser>?
        get() = items
        set(value) {
            // Clearing first makes the assignment a full replacement, so assigning null leaves no
            // rows.
            items.clear()
            items.addAll(value.orEmpty())
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CaptionBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TextViewHolder

        val item = items[position]
        h.binding.rootText.text = item.name

        // The lambda uses the position captured at bind time.
        holder.itemView.setOnClickListener { onItemClick.invoke(items[position]) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<BlockPostUser>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
