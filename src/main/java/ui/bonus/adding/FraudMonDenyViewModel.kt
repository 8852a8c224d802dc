/*
 * Holds the application-wide context taken from any given context, plus a shared two-item string
 * list.
 */
package ui.bonus.adding

import android.content.Context

class FraudMonDenyViewModel(context: Context) {

    val appContext: Context = context.applicationContext

    companion object {
        val NOT_PRIVATE_SUBS = listOf("root", "sub")
    }
}
