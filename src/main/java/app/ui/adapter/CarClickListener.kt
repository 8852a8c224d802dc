package app.ui.adapter

import android.view.View

/** A tap on the archive list's row [position]: the adapter's listener gets its vehicle ([kind] 0, the only row kind). */
class CarClickListener(private val adapter: CarArchiveAdapter, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) adapter.listener(adapter.items[position])
    }
}
