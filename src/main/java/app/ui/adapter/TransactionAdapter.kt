/*
 * Lists bonus history entries. A date header appears only where the date changes, and each amount
 * is signed and coloured by operation type. Row text comes from helpers imported from app.bonus
 * rather than from BonusHistory members. The header test compares each entry with the one before
 * it, so headers group correctly only when entries with equal dates are next to each other. A tap
 * passes the row's BonusHistory to the constructor listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bonus.amount
import app.bonus.comment
import app.bonus.iconRes
import app.bonus.operationType
import app.bonus.subtitle
import app.bonus.title
import app.common.formatIntegerGrouped
import app.common.formatRelativeDate
import app.common.setTextColorById
import app.model.BonusHistory
import app.ui.binding.TransactionBinding
import ru.zennetix.R
import ui.listeners.TransactionViewHolder

class TransactionAdapter(val listener: (BonusHistory) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order matters: each row's date header depends on the previous entry, so equal dates should
     * be adjacent.
     */
    val items = mutableListOf<BonusHistory>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
        // id follows each lookup for the error message. view_087 is only checked for presence and
        // is not stored in the binding.
        var id = R.id.view_087
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.view_087) != null) {
            id = R.id.icon_3
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_3)
            if (icon != null) {
                id = R.id.first_view
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.first_view)
                if (title != null) {
                    id = R.id.amount
                    val amount = ViewBindings.findChildViewById<TextView>(view, R.id.amount)
                    if (amount != null) {
                        id = R.id.comment
                        // The child with id comment is bound as the date header, and sklad_number
                        // is bound as the description. onBindViewHolder goes by the binding's
                        // field names, not these ids.
                        val date = ViewBindings.findChildViewById<TextView>(view, R.id.comment)
                        if (date != null) {
                            id = R.id.sklad_number
                            val description = ViewBindings.findChildViewById<TextView>(view, R.id.sklad_number)
                            if (description != null) {
                                id = R.id.operation
                                val operation = ViewBindings.findChildViewById<TextView>(view, R.id.operation)
                                if (operation != null) {
                                    val binding = TransactionBinding(
                                        view as LinearLayoutCompat,
                                        icon,
                                        title,
                                        amount,
                                        date,
                                        description,
                                        operation
                                    )
                                    return TransactionViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TransactionViewHolder
        // the date header is shown only when it differs from the previous item's date
        val date = if (position == 0) {
            items[position].date.formatRelativeDate()
        } else if (items[position].date != items[position - 1].date) {
            items[position].date.formatRelativeDate()
        } else {
            null
        }
        val item = items[position]
        val binding = viewHolder.binding

        // A null result from above, or an empty formatted string, hides the header. It is hidden
        // explicitly because reused holders may still show an earlier date.
        if (!date.isNullOrEmpty()) {
            binding.date.visibility = View.VISIBLE
            binding.date.text = date
        } else {
            binding.date.visibility = View.GONE
        }
        // Title and subtitle are joined with no separator between them.
        binding.title.text = item.title + item.subtitle
        binding.description.text = item.comment
        binding.icon.setImageResource(item.iconRes)

        val operation = binding.operation
        val amount = binding.amount
        // operation type 1 is a write-off, anything else is an accrual
        if (item.operationType == 1) {
            operation.text = "\u0441\u043f\u0438\u0441\u0430\u043d\u0438\u0435"
            // Example: an amount of 1500 with operation type 1 shows "- " followed by the
            // formatIntegerGrouped form, in the tab_text_unselected colour. Any other operation
            // type shows "+ " in text_highlight.
            amount.text = "- " + item.amount.formatIntegerGrouped()
            amount.setTextColorById(R.color.tab_text_unselected)
        } else {
            operation.text = "\u043d\u0430\u0447\u0438\u0441\u043b\u0435\u043d\u0438\u0435"
            amount.text = "+ " + item.amount.formatIntegerGrouped()
            amount.setTextColorById(R.color.text_highlight)
        }
        // The lambda reads items at the position captured when this row was bound, at the moment
        // the row is tapped.
        viewHolder.itemView.setOnClickListener { listener(items[position]) }
    }
}
