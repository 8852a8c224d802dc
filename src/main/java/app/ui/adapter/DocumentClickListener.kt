package app.ui.adapter

import android.view.View
import model.ElecDoc

/** A row of [ElecDocAdapter]: hands the document at [position] to the adapter's listener ([kind] 0, the only one used). */
class DocumentClickListener(private val adapter: ElecDocAdapter, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) adapter.listener(adapter.items[position])
    }
}

/*
 * ElecDocAdapter reads an e-document under its row's names; local/docs.php sends them as ElecDoc's fields:
 * the title is "type number от date", then the document's name and its author, the sum and the type's colours.
 * The list carries no flag that shows a zero sum, so a zero sum stays hidden.
 */
internal val ElecDoc.name get() = stype
internal val ElecDoc.number get() = snumb
internal val ElecDoc.date get() = sdate
internal val ElecDoc.description get() = sname
internal val ElecDoc.comment get() = sautor
internal val ElecDoc.amount get() = nsumm
internal val ElecDoc.showAmount get() = 0
internal val ElecDoc.colorBg get() = doc_type_bg_color
internal val ElecDoc.colorFont get() = doc_type_font_color
