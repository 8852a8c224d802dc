package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.DocHistoryItem

/**
 * An e-document's history (kind 0, the only one the code uses), two lines a step: when it came and who passed it
 * to whom, over the note and, once signed, the visa's date.
 */
class TwoLineAdapter(val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<DocHistoryItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val who = listOfNotNull(item.svisiter, item.sexecutor).joinToString(" → ")
        val second = listOfNotNull(item.snote, item.dvis_date?.let { "виза $it" }).joinToString(" · ")
        (holder.itemView as TextView).text = "${item.dins_date} $who\n$second"
    }
}
