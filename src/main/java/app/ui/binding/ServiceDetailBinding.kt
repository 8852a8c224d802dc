/*
 * Inflates the work order detail layout and resolves nine child views by id, throwing a
 * NullPointerException that names the missing resource if any is absent. The public constructor
 * also lets callers assemble one from views they found themselves.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zennetix.R
import ru.zennetix.ui.widget.GovSignWidget

/** The views of R.layout.service_detail, a work order in work (ui/service2/ServiceDetailFragment). */
class ServiceDetailBinding(
    private val root: LinearLayout,
    @JvmField val imageView: ImageView,
    @JvmField val status: TextView,
    @JvmField val orderNumber: TextView,
    @JvmField val model: TextView,
    @JvmField val signs: GovSignWidget,
    @JvmField val manager: TextView,
    @JvmField val note: TextView,
    @JvmField val actionButton: TextView,
    @JvmField val progress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ServiceDetailBinding {
            val view = inflater.inflate(R.layout.service_detail, null, false)
            // ViewBindings.findChildViewById searches the inflated root's children rather than the
            // root itself; the elvis branch turns a miss into an exception carrying the id's
            // resource name, so the failing view is easy to spot.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order: the back id fills imageView and the photos
            // id fills actionButton.
            return ServiceDetailBinding(
                view as LinearLayout, find(R.id.service_detail_back), find(R.id.service_detail_status),
                find(R.id.service_detail_number), find(R.id.service_detail_model), find(R.id.service_detail_signs),
                find(R.id.service_detail_manager), find(R.id.service_detail_note), find(R.id.service_detail_photos),
                find(R.id.service_detail_progress),
            )
        }
    }
}
