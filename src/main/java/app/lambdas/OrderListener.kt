package app.lambdas

import app.model.NextOrder

/** A tapped order of a list (app/ui/adapter/DocumentsInWorkAdapter). */
fun interface OrderListener {
    fun openOrderDetail(order: NextOrder)
}
