/*
 * Lists payment orders in two row layouts, chosen by whether the order has a document number.
 * getItemViewType decides the layout and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder recomputes the type to cast the holder and fill it. Full order rows show the
 * document, car, amount and logo, and they enable document selection through the PaymentListener
 * only when the document date has passed.
 */
package app.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatRubPrice
import app.common.loadImageWithPlaceholder
import app.model.PayOrder
import app.payments.PaymentListener
import app.ui.binding.GovSignListBinding
import app.ui.binding.InflatedTextBinding
import app.repository.ApiRequests
import androidx.core.text.HtmlCompat
import ru.zennetix.R
import ui.listeners.DocumentSelectListener
import ui.listeners.OrderHolder
import ui.listeners.TextHolder
import java.util.Currency

class OrderAdapter(
    val listener: PaymentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    val orders: MutableList<PayOrder> = mutableListOf()
    
    // Orders without a document number are shown as plain text rows
    override fun getItemViewType(position: Int): Int {
        // Type 0 is the text row and 1 is the order row; onCreateViewHolder and onBindViewHolder
        // both depend on these two values.
        return if (orders[position].idzn.isEmpty()) 0 else 1
    }
    
    override fun getItemCount(): Int {
        return orders.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            OrderHolder(GovSignListBinding.inflate(inflater, parent))
        } else {
            TextHolder(InflatedTextBinding.inflate(inflater, parent))
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the current order so that the cast below matches the holder
        // created for it.
        val viewType = getItemViewType(position)
        val order = orders[position]
        
        if (viewType == 0) {
            val textHolder = holder as TextHolder
            val textBinding = textHolder.binding
            
            textBinding.rootText.setText(order.whyZn)
            textBinding.rootText.setGravity(Gravity.CENTER)
            
        } else {
            val orderHolder = holder as OrderHolder
            val orderBinding = orderHolder.binding
            
            orderBinding.paidText.setText("Документ №${order.idzn}")
            orderBinding.titleText.setText(order.modelZn)
            orderBinding.signWidget.setNumber(order.gnZn, true)
            
            // whyZn may be null and may hold HTML; orEmpty keeps the input non-null, and fromHtml
            // with flags 0 renders it as styled text.
            val htmlText = HtmlCompat.fromHtml(order.whyZn.orEmpty(), 0)
            orderBinding.subtitleText.setText(htmlText)
            
            // The symbol comes from Currency for the default locale and is appended after the
            // formatted amount, separated by a space.
            val priceText = "${order.summZn.orEmpty().formatRubPrice()} ${Currency.getInstance("RUB").symbol}"
            orderBinding.dueText.setText(priceText)
            
            orderBinding.noteText.setText(order.masterZn)
            
            orderBinding.imageView.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(order.modelZn))
            
            // Document selection is only available once the date has passed
            val isPassed = order.isDocDatePassed()
            // Both branches set the background and the listener, so a recycled row does not keep
            // the clickable state of an earlier order.
            if (!isPassed) {
                orderBinding.amountText.setBackgroundResource(R.drawable.bg_gray_border_rounded)
                orderBinding.amountText.setOnClickListener(null)
            } else {
                orderBinding.amountText.setBackgroundResource(R.drawable.bg_red_border_radius)
                orderBinding.amountText.setOnClickListener(DocumentSelectListener(listener, order))
            }
            
            val orderClickListener = OrderClickListener(this, position)
            holder.itemView.setOnClickListener(orderClickListener)
        }
    }
}
