package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.DayItem

/**
 * The colleagues found by the e-document card's search: name over position; a tap hands the colleague to
 * [listener]. An empty card (DayItem.empty(), what the card shows when nobody is found) reads «Никого не найдено»
 * and can't be chosen.
 */
class ManagerListAdapter(val listener: (DayItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val managers = mutableListOf<DayItem>()

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = managers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val manager = managers[position]
        val row = holder.itemView as TextView
        if (manager.id.isEmpty()) {
            row.text = "Никого не найдено"
            row.setOnClickListener(null)
        } else {
            row.text = listOfNotNull(manager.fullName, manager.position).joinToString("\n")
            row.setOnClickListener { listener(manager) }
        }
    }
}

/** The name a colleague is searched and chosen by: last name, then first name. */
val DayItem.fullName get() = "$lastName $firstName".trim()
