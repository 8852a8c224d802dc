package app.ui.adapter

import android.view.View

/** A tapped row of the documents to pay: hands its order to the adapter's listener. */
class OrderClickListener(private val adapter: OrderAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.listener.getItem(adapter.orders[position], v)
}
