/*
 * Shows ServiceInfo entries as either header captions or name-and-price rows. getItemViewType
 * turns the item's type into a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder repeats that mapping before casting the holder. items is public and filled by
 * callers, and the adapter sends no change notifications itself.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.core.text.HtmlCompat
import app.common.formatRubPrice
import app.model.ServiceInfo
import app.ui.binding.InflatedTextBinding
import app.ui.binding.SwitchableRootBinding
import ui.listeners.SectionRowViewHolder
import ui.listeners.SectionTextViewHolder
import java.util.Currency
import ru.zennetix.R

class SectionAdapter(
    type: Int,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<ServiceInfo>()
    override fun getItemCount(): Int = items.size

    /**
     * Type -1 maps to view type 0 (header); any other type, such as 0 or 5, maps to 1 (row).
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item.type) {
            -1 -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            //Header
            0 -> {
                val binding = InflatedTextBinding.inflate(LayoutInflater.from(parent.context), parent)
                SectionTextViewHolder(binding)
            }
            //Main
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false)
                // Both text views of the row layout are required
                var missingId = R.id.first_view
                val firstView = ViewBindings.findChildViewById<TextView>(view, R.id.first_view)
                if (firstView != null) {
                    missingId = R.id.amount
                    val secondView = ViewBindings.findChildViewById<TextView>(view, R.id.amount)
                    if (secondView != null) {
                        // The root of item_section must be a LinearLayout for this cast.
                        val layout = view as LinearLayout
                        val binding = SwitchableRootBinding(layout, firstView, secondView, 1)
                        return SectionRowViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Calling getItemViewType again picks the same branch as creation, so each cast below
        // matches the holder that was built.
        when (getItemViewType(position)) {
            //Header
            0 -> {
                val h = holder as SectionTextViewHolder
                h.binding.root.text = item.nomen
            }
            //Main
            else -> {
                val h = holder as SectionRowViewHolder
                with(h.binding) {
                    (firstView as TextView).text = HtmlCompat.fromHtml(item.nomen, 0)
                    val priceView = secondView as TextView
                    // An empty price hides the amount view.
                    if (item.price.isEmpty()) {
                        priceView.visibility = View.GONE
                        priceView.text = item.allprice.formatRubPrice()
                    } else {
                        priceView.visibility = View.VISIBLE
                        // The currency symbol comes from the device's default locale, so it can
                        // appear as a sign or as a code such as "RUB".
                        priceView.text =
                            "${item.price.formatRubPrice()} ${Currency.getInstance("RUB").symbol}"
                    }
                }
            }
        }
    }
}
