/*
 * Each view is exposed as a plain public field through @JvmField, so Java code reads
 * binding.payButton directly with no getter; root stays private and is reached through getRoot,
 * which returns it typed as LinearLayout.
 */
package app.ui.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zennetix.ui.widget.GovSignWidget

/** The views of R.layout.fragment_order_detail that app/ui/handlers2/OrderDetailFragment keeps (it looks them up itself). */
class OrderDetailBinding(
    private val root: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val carModelText: TextView,
    @JvmField val subtitleText: TextView,
    @JvmField val servicesTitle: TextView,
    @JvmField val govSign: GovSignWidget,
    @JvmField val carLogo: ImageView,
    @JvmField val masterText: TextView,
    @JvmField val reasonText: TextView,
    @JvmField val payAmountText: TextView,
    @JvmField val payButton: TextView,
    @JvmField val payLabel: TextView,
    @JvmField val photosButton: ImageView,
    @JvmField val sumText: TextView,
    @JvmField val progress: RelativeLayout,
    @JvmField val servicesList: RecyclerView,
    @JvmField val titleText: TextView,
) : ViewBinding {
    /**
     * Returning LinearLayout instead of View narrows the interface's return type, so callers get
     * the concrete container without casting.
     */
    override fun getRoot(): LinearLayout = root
}
