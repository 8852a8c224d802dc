/*
 * Binds the insurance_approve layout. inflate inflates it with no parent, looks up each view by id
 * once and passes them to the constructor in its parameter order. getRoot returns the LinearLayout
 * root.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.zennetix.R

/** The insurance request's confirmation (layout insurance_approve): product, car, time, a comment and send. */
class ApproveBinding(
    private val rootView: LinearLayout,
    val buttonBack: View,
    val textProduct: TextView,
    val carLayout: LinearLayout,
    val textCar: TextView,
    val textTime: TextView,
    val commentInput: EditText,
    val buttonAction: TextView,
    val progress: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ApproveBinding {
            val v = inflater.inflate(R.layout.insurance_approve, null, false)
            // The !! makes inflate throw NullPointerException as soon as an id is missing from the
            // layout, so the constructor never receives a null view.
            fun <T : View> find(id: Int): T = v.findViewById<T>(id)!!
            // The root cast needs insurance_approve's top view to be a LinearLayout.
            return ApproveBinding(
                v as LinearLayout, find(R.id.approve_back), find(R.id.approve_product),
                find(R.id.approve_car_layout), find(R.id.approve_car), find(R.id.approve_time),
                find(R.id.approve_comment), find(R.id.approve_send), find(R.id.approve_progress),
            )
        }
    }
}
