/*
 * Shows a credit calculation screen for a CreditInfo passed in the fragment arguments.
 * onCreateView reads that object and returns the root of a lazily built binding. onViewCreated
 * wires two click handlers and starts a calculateCredit request, whose response goes to a
 * CreditTermsCallback through ApiCallbackWrapper. The binding looks up every required child view
 * once and throws with the resource name of the first one it cannot find. creditInfo must be set
 * in onCreateView before onViewCreated reads it.
 */
package app.credit2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.bonus.BonusBackClick
import app.model.CreditInfo
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.CreditInfoBinding
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallbackWrapper

class CreditInfoFragment: BaseFragment() {
    companion object {
        /**
         * Argument key under which the caller must store the Parcelable CreditInfo; onCreateView
         * reads it back with the same key.
         */
        private const val KEY_INFO: String = "info"
    }
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var creditInfo: CreditInfo

    /*************************************************************************************
     * Method of life-cycle
     ************************************************************************************/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws IllegalStateException when no arguments were set, and the !!
        // throws NullPointerException when the key is absent or holds null.
        creditInfo = requireArguments().getParcelable(KEY_INFO)!!
        // The first access builds the binding by inflating the layout, and later accesses return
        // that same root view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener(BonusBackClick(this))
        val info = creditInfo
        val callback = CreditTermsCallback(this)
        val service = ApiRequests.service()
        // The !! throws NullPointerException if no token is stored, so no request is sent in that
        // case.
        val token = ApiRequests.token!!
        // The price is sent with every occurrence of the literal sequence %C2%A0 removed, so
        // 1%C2%A0000 becomes 1000; typeId and duration are sent unchanged.
        service.calculateCredit(token, info.typeId, info.duration, info.price.replace("%C2%A0", ""))
            .enqueue(ApiCallbackWrapper(callback, true))
        binding.calculateButton.setOnClickListener(CreditSendClick(this))
        // With no model, both the result row and its divider are hidden; otherwise they keep the
        // visibility set in the layout.
        if (creditInfo.model == null) {
            binding.resultLayout.visibility = View.GONE
            binding.resultView.visibility = View.GONE
        }
    }

    /*************************************************************************************
     * Method of view binding
     ************************************************************************************/
    val binding: CreditInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy uses no locking, so the binding must be accessed from a single thread.
        // Inflating with a null parent leaves the root unattached until the fragment attaches the
        // view returned from onCreateView.
        val view = layoutInflater.inflate(R.layout.credit_info, null, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.credit_address
        // Each lookup returns null from this block when its view is missing, and the elvis at the
        // end then throws. id is updated before each lookup, so the message names exactly the view
        // that failed.
        run bind@{
            val headerText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.avatar_image
            val submitButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.credit_birthday
            val modelText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.credit_term
            val priceText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.credit_email
            val paymentText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.credit_sex
            val termText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.overlay_view
            val rateText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.credit_model_divider
            val resultView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind null
            id = R.id.credit_model_row
            val resultLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = R.id.first_view
            val descriptionText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.amount
            val noteText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.credit_payment
            val infoText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.loading_bar
            val progressView = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@bind null
            id = R.id.detail_scroll
            val contentView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@bind null
            id = R.id.send_button
            val calculateButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.view_486
            // The views found here and at title_text_5 are not kept, but they must still exist or
            // binding fails.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = R.id.sklad_number
            val summaryText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.title_text_5
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.credit_target_row
            val footerLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            CreditInfoBinding(
                view as LinearLayout, headerText, submitButton, modelText, priceText, paymentText,
                termText, rateText, resultView, resultLayout, descriptionText, noteText, infoText,
                progressView, contentView, calculateButton, summaryText, footerLayout
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
