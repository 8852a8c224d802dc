package app.repository

import Ua.C_2
import q9.a_2
import q9.g_2

/** Context element that logs every exception handed to it. */
class BarrierViewModel(key: g_2.b_2) : a_2(key), C_2 {

    /**
     * Exceptions are only logged here and are never rethrown.
     */
    override fun L(exception: Throwable) {
        Gf.a_2.a.e(exception)
    }
}
