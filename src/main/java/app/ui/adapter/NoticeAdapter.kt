/*
 * Turns a list of LocalNews into rows inflated from news2_notice_item. Each bind copies sname,
 * ddate and sautor into the row's three text views and sets a fresh click listener. The caller
 * fills items and notifies the adapter.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.LocalNews
import ru.zennetix.R

/** The local news rows of LocalNewsFragment: title, date and author; a tap hands the item to [listener]. */
class NoticeAdapter(val listener: (LocalNews) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<LocalNews>()

    override fun getItemCount(): Int = items.size

    /**
     * attachToRoot is false because RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news2_notice_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view: View = holder.itemView
        view.requireViewById<TextView>(R.id.notice_title).text = item.sname
        view.requireViewById<TextView>(R.id.notice_date).text = item.ddate
        view.requireViewById<TextView>(R.id.notice_author).text = item.sautor
        // The item is looked up when the row is tapped, not when it is bound, so a row that has
        // moved hands over the item it now shows.
        view.setOnClickListener { listener(items[holder.bindingAdapterPosition]) }
    }
}
