package app.catalog.actions

import android.view.View

/** Makes a view take the taps it gets, so they don't reach the views under it. */
class ConsumeClickListener : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
