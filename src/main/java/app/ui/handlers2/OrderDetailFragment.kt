/*
 * Shows one PayOrder together with its services and photos. The arguments decide where the order
 * comes from. A non-empty "doc" string makes onViewCreated fetch the document and hand it to
 * OrderDocCallback, which sets order and then calls showOrder. Otherwise the parcelable "order" is
 * read in onCreateView and showOrder runs at once. showOrder fills the header, plate, master,
 * reason and sums, and shows the pay controls only when needPay is non-empty. It then starts two
 * more requests, whose callbacks fill the services list and the photos button. The adapter field
 * is lateinit and is assigned from outside, for example by TypedCallback's default branch.
 */
package app.ui.handlers2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.catalog.NoOpClickListener
import app.common.formatRubPrice
import app.common.loadImageWithPlaceholder
import app.model.PayOrder
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.SectionAdapter
import app.ui.binding.OrderDetailBinding
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallbackWrapper
import ru.zennetix.data.network.ApiService
import ru.zennetix.ui.widget.GovSignWidget

class OrderDetailFragment : BaseFragment() {
    /**
     * The binding is inflated on first access with no locking, so that first access must happen on
     * one thread. The view is inflated without a parent, so no layout params from a container are
     * applied to it.
     */
    val binding: OrderDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.fragment_order_detail, null, false)
        var id = R.id.avatar_image
        // Each lookup sets id just before it runs. When a lookup fails, return@run leaves the
        // block with id still naming the missing view, and the code after the block reports that
        // view by its resource name.
        run {
            val backButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.date_text_2
            val carModelText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view_0a7
            // The result is discarded here; the lookup only checks that the view exists.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.due_text
            val subtitleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.services_title
            val servicesTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.sign_widget
            val govSign = ViewBindings.findChildViewById<GovSignWidget>(view, id) ?: return@run
            id = R.id.image_2
            val carLogo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.manager_text
            val masterText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.reason_text
            val reasonText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.note_text
            val payAmountText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.pay_button
            val payButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.pay_label
            val payLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.items_list
            val photosButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.amount
            val sumText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.loading_bar
            val progress = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.items_list_2
            val servicesList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.view_486
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.title_text_5
            val titleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // return@lazy leaves the initializer with the finished binding, so the code after run
            // is reached only when a view is missing. The arguments must follow the order of
            // OrderDetailBinding's constructor, and the root cast throws if the layout root is not
            // a LinearLayout.
            return@lazy OrderDetailBinding(
                view as LinearLayout,
                backButton,
                carModelText,
                subtitleText,
                servicesTitle,
                govSign,
                carLogo,
                masterText,
                reasonText,
                payAmountText,
                payButton,
                payLabel,
                photosButton,
                sumText,
                progress,
                servicesList,
                titleText
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Either a non-empty "doc" or an "order" argument is required. With neither, showOrder reads
     * order before it is set and throws UninitializedPropertyAccessException.
     */
    lateinit var order: PayOrder
    /**
     * isPay selects the numeric type argument sent to getOrderDocs and the wording of
     * OrderDocCallback's not-found toast.
     */
    var isPay = false
    var docId: String? = null
    lateinit var adapter: SectionAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener())
        isPay = requireArguments().getBoolean("isPay", false)
        // "doc" takes precedence when both arguments are present. An empty "doc" string is treated
        // as absent.
        if (!requireArguments().getString("doc").isNullOrEmpty()) {
            docId = requireArguments().getString("doc")
        } else if (requireArguments().containsKey("order")) {
            // The !! throws if the stored value is null.
            order = requireArguments().getParcelable("order")!!
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.backButton.setOnClickListener(OrderDetailClick(this, 2))
        // The token !! throws if no token is set. The only difference between the two requests is
        // the last argument, 12 when isPay is true and 8 otherwise.
        if (docId != null && docId!!.isNotEmpty()) {
            val request =
                if (isPay) {
                    ApiService.getOrderDocs(
                        ApiRequests.api,
                        ApiRequests.token!!,
                        docId!!,
                        12
                    )
                } else {
                    ApiService.getOrderDocs(
                        ApiRequests.api,
                        ApiRequests.token!!,
                        docId!!,
                        8
                    )
                }
            // showOrder runs later, from OrderDocCallback, and only if the lookup returns at least
            // one order.
            request.enqueue(ApiCallbackWrapper(OrderDocCallback(this), true))
        } else {
            showOrder()
        }
    }

    fun showOrder() {
        // The title joins the type and number, for example docType "X" and idzn "123" give "X
        // №123".
        binding.titleText.text = order.docType + " №" + order.idzn
        binding.subtitleText.visibility = View.GONE
        // An empty model name hides both the model text and the logo. Otherwise the logo URL is
        // built from the model name.
        if (order.modelZn.isEmpty()) {
            binding.carModelText.visibility = View.GONE
            binding.carLogo.visibility = View.GONE
        } else {
            loadImageWithPlaceholder(
                binding.carLogo,
                ApiRequests.getCarLogoUrl(order.modelZn)
            )
            binding.carModelText.text = order.modelZn
        }
        binding.govSign.setSign(order.gnZn, true)
        binding.masterText.text = order.masterZn
        binding.reasonText.text = HtmlCompat.fromHtml(order.whyZn, 0)
        binding.sumText.text = "Сумма: ${formatRubPrice(order.summZn)}"
        if (order.needPay.isNotEmpty()) {
            binding.payLabel.visibility = View.VISIBLE
            binding.payAmountText.visibility = View.VISIBLE
            binding.payButton.visibility = View.VISIBLE
            // The pay amount shows summZn, the same value as the total label.
            binding.payAmountText.text = formatRubPrice(order.summZn)
            binding.payButton.setOnClickListener(OrderDetailClick(this, 0))
        } else {
            binding.payLabel.visibility = View.GONE
            binding.payAmountText.visibility = View.GONE
            binding.payButton.visibility = View.GONE
        }
        // The progress view is hidden once the fields are filled, before the follow-up requests
        // complete.
        binding.progress.visibility = View.GONE
        // The rows and the photos go to the hubs' order cases (OrderDetailActions). The token must
        // already be set, or the !! throws.
        ApiRequests.api.getDocumentServices(
            ApiRequests.token!!,
            order.idzn,
            "Service_history_detail"
        ).enqueue(ApiCallbackWrapper(OrderServicesCallback(this), true))
        // The photos are requested by idzn and vin.
        ApiRequests.getImageList(order.idzn, order.vin, OrderPhotosCallback(this))
    }
}
