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
            val v = inflater.inflate(R.layout.insurance_detail, null, false)
            return InsuranceDetailBinding(
                v as LinearLayout, v.findViewById(R.id.insurance_back), v.findViewById(R.id.insurance_type),
                v.findViewById(R.id.insurance_company), v.findViewById(R.id.insurance_dates), v.findViewById(R.id.insurance_serial),
                v.findViewById(R.id.insurance_model), v.findViewById(R.id.insurance_manager), v.findViewById(R.id.insurance_summa),
                v.findViewById(R.id.insurance_documents), v.findViewById(R.id.insurance_documents_list),
                v.findViewById(R.id.insurance_action), v.findViewById(R.id.insurance_progress),
            )
        }
    }
}
