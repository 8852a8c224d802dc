/*
 * Binds NextOrder entries to GovSignItemBinding rows and hands a tapped order to
 * OrderListener.openOrderDetail.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.NextOrder
import app.lambdas.OrderListener
import app.ui.binding.GovSignItemBinding
import ui.listeners.NextOrderViewHolder

class DocumentsInWorkAdapter(val listener: OrderListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<NextOrder>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GovSignItemBinding.inflate(inflater, parent)
        return NextOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as NextOrderViewHolder
        val item = items[position]
        val binding = vHolder.binding
        binding.subtitleText.setText(item.date)
        // The sign widget gets the order's gn value with true as the second argument, while the
        // order number below is shown with a "№ " prefix.
        binding.signWidget.setSign(item.gn, true)
        binding.secondValue.setText(item.note)
        binding.thirdValue.setText("№ " + item.numb)
        binding.firstValue.setText(item.manager)
        binding.titleText.setText(item.model)

        // The listener looks the order up in items by the position this bind received. It does not
        // hold the bound object, so it reads whatever is at that index when the tap happens.
        vHolder.itemView.setOnClickListener { listener.openOrderDetail(items[position]) }
    }
}
