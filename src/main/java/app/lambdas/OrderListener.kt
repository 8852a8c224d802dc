package app.lambdas

import app.model.NextOrder

/** A tapped order of a list (app/ui/adapter/OrderAdapter3). */
fun interface OrderListener {
    fun openOrderDetail(order: NextOrder)
}
