/*
 * Shows work orders (ZnWork) from the list passed at construction, which the adapter only reads.
 * Each row shows the order date, the sign widget, the reason rendered from HTML, the number,
 * masterZn, the model and a rouble sum. Tapping a row passes that order to the callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.text.HtmlCompat
import app.common.formatRubPrice
import app.model.ZnWork
import app.ui.binding.GovSignDetailBinding
import ui.listeners.OrderViewHolder
import java.util.Currency

class WorkOrderAdapter(
    private val items: ArrayList<ZnWork>,
    private val onItemClick: ((ZnWork) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GovSignDetailBinding.inflate(LayoutInflater.from(parent.context), parent)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as OrderViewHolder
        val orderItem = items[position]
        // A null summZn leaves only a space and the currency symbol.
        val sumItem = "${(orderItem.summZn?.formatRubPrice() ?: "")} ${Currency.getInstance("RUB").symbol}"
        with(h.binding) {
            h.binding.subtitleText.text = "от ${orderItem.dateZn}"
            // A null gnZn is passed to the sign widget as an empty string.
            h.binding.signWidget.setSign(orderItem.gnZn?:"", true)
            // The label is cleared when whyZn is empty so that a reused row does not keep the
            // previous order's reason.
            if (!orderItem.whyZn.isNullOrEmpty()) {
                h.binding.labelText.text = HtmlCompat.fromHtml(orderItem.whyZn, 0)
            } else
                h.binding.labelText.text = ""
            h.binding.dateText.text = "№ ${orderItem.idzn}"
            h.binding.valueText.text = orderItem.masterZn
            h.binding.titleText.text = orderItem.modelZn
            h.binding.statusText.text = sumItem
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            onItemClick.invoke(items[position])
        })
    }

}
