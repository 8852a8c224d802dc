/*
 * Renders document cards whose text, colours and amount all come from each ElecDoc.
 * onCreateViewHolder checks that every required child of item_document is present and fails with
 * the name of the missing one. onBindViewHolder fills the title, description and comment. It then
 * paints the background and all text from the item's colour strings and decides whether the amount
 * is shown.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.appendRubleSymbol
import model.ElecDoc
import app.ui.binding.DocumentBinding
import java.util.Locale
import ui.listeners.DocumentViewHolder
import ru.zennetix.R

class ElecDocAdapter(val listener: (ElecDoc) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and changed by callers, who must notify the adapter after editing it.
     */
    val items = mutableListOf<ElecDoc>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_document, parent, false)
        // id follows each lookup for the error message. The arrow is only checked for presence and
        // is not stored in the binding.
        var id = R.id.arrow
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow) != null) {
            id = R.id.amount
            val amount = ViewBindings.findChildViewById<TextView>(view, R.id.amount)
            if (amount != null) {
                id = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description != null) {
                    id = R.id.comment
                    val comment = ViewBindings.findChildViewById<TextView>(view, R.id.comment)
                    if (comment != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            val binding = DocumentBinding(view as ConstraintLayout, amount, description, comment, title)
                            return DocumentViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DocumentViewHolder
        val item = items[position]
        val binding = viewHolder.binding

        // The title joins name, number and the trimmed date, with a fixed literal word between
        // number and date. Every argument is a string, so the default locale has no effect on
        // numbers here.
        binding.title.text = String.format(
            Locale.getDefault(),
            "%s %s \u043e\u0442 %s",
            item.name,
            item.number,
            item.date.trim()
        )
        val description = binding.description
        description.text = item.description
        val comment = binding.comment
        comment.text = item.comment

        val colorBg = item.colorBg
        val colorFont = item.colorFont
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as an
        // empty or unknown value. colorBg and colorFont must therefore be valid colour strings
        // like #RRGGBB or #AARRGGBB, or binding fails.
        binding.root.setBackgroundColor(Color.parseColor(colorBg))
        binding.title.setTextColor(Color.parseColor(colorFont))
        description.setTextColor(Color.parseColor(colorFont))
        comment.setTextColor(Color.parseColor(colorFont))
        val amount = binding.amount
        amount.setTextColor(Color.parseColor(colorFont))

        // a zero amount is shown only when the document asks for it
        if (item.amount == "0") {
            // Only the exact string "0" reaches this check, so values such as "0.00" take the else
            // branch and are always shown. Example: amount "0" with showAmount 1 is shown through
            // appendRubleSymbol, while amount "0" with showAmount 0 or any other value is hidden.
            if (item.showAmount == 1) {
                amount.visibility = View.VISIBLE
                amount.text = item.amount.appendRubleSymbol()
            } else {
                amount.visibility = View.GONE
            }
        } else {
            // Visibility is set again here because a recycled holder may have hidden the amount
            // for an earlier zero row.
            amount.visibility = View.VISIBLE
            amount.text = item.amount.appendRubleSymbol()
        }
        viewHolder.itemView.setOnClickListener(DocumentClickListener(this, position, 0))
    }
}
