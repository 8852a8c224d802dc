/*
 * Inflates the insurance card layout and finds its root and twelve child views by id, failing at
 * once if any is absent, so callers get a binding whose fields are all set. The public constructor
 * can also be fed views found elsewhere.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.zennetix.R

/** An insurance policy's card (layout insurance_detail): its fields, documents and the accident memo button. */
class InsuranceDetailBinding(
    private val rootView: LinearLayout,
    val buttonBack: View,
    val textType: TextView,
    val textInsurance: TextView,
    val textDateRange: TextView,
    val textSerial: TextView,
    val textModel: TextView,
    val textManager: TextView,
    val textSumma: TextView,
    val documentsLayout: LinearLayout,
    val documentsList: LinearLayout,
    val buttonAction: TextView,
    val progress: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InsuranceDetailBinding {
            // Inflated with no parent, so the root's layout_ attributes are not applied until
            // whoever shows the card attaches the view.
            val v = inflater.inflate(R.layout.insurance_detail, null, false)
            // The double-bang turns a missing id into a NullPointerException here rather than a
            // null field later; T is inferred from each constructor parameter's type, and the cast
            // of the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            fun <T : View> find(id: Int): T = v.findViewById<T>(id)!!
            return InsuranceDetailBinding(
                v as LinearLayout, find(R.id.insurance_back), find(R.id.insurance_type),
                find(R.id.insurance_company), find(R.id.insurance_dates), find(R.id.insurance_serial),
                find(R.id.insurance_model), find(R.id.insurance_manager), find(R.id.insurance_summa),
                find(R.id.insurance_documents), find(R.id.insurance_documents_list),
                find(R.id.insurance_action), find(R.id.insurance_progress),
            )
        }
    }
}
