package app.sorting

import api.response.RequestCall

/** Orders the call-back request types by their order field; [direction] 1 ascending, else descending. */
class ItemComparator(private val direction: Int) : Comparator<RequestCall> {
    override fun compare(a: RequestCall, b: RequestCall): Int =
        if (direction == 1) a.order.compareTo(b.order) else b.order.compareTo(a.order)
}
