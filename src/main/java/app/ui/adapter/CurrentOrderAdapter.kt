/*
 * Binds each NextOrder to one row of the plate-number layout and hands a tapped order to onClick.
 * Callers fill orders and notify the adapter themselves.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.NextOrder
import app.ui.binding.GovSignItemBinding
import ui.listeners.NextOrderViewHolder

/** The current bookings of a page (app/orders/ServiceListFragment): date and time, car, plate, note, number; a tap opens one. */
class CurrentOrderAdapter(private val onClick: (NextOrder) -> Unit) : RecyclerView.Adapter<NextOrderViewHolder>() {
    val orders = mutableListOf<NextOrder>()

    override fun getItemCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NextOrderViewHolder(GovSignItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: NextOrderViewHolder, position: Int) {
        val order = orders[position]
        with(holder.binding) {
            subtitleText.text = "${order.date} ${order.time}"
            titleText.text = order.model
            // The plate widget always gets true here, whatever the order.
            signWidget.setSign(order.gn, true)
            secondValue.text = order.note
            thirdValue.text = "№ " + order.numb
            firstValue.text = order.manager
        }
        // The index is read at tap time, not at bind time, so a row that has moved since binding
        // still passes its current order.
        holder.itemView.setOnClickListener { onClick(orders[holder.bindingAdapterPosition]) }
    }
}
