package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.InsuranceHistory

/**
 * The insurance history's rows: the policy's type and company over its dates and number. A row's tag is its
 * position, which the list's click listener reads.
 */
class ManagerAdapter(private val listener: android.view.View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<InsuranceHistory> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = "${item.type} · ${item.insurance}\n${item.dateRange} · № ${item.snumb}"
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(listener)
    }
}
