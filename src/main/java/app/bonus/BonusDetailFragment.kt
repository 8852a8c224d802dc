/*
 * Displays one bonus history entry. onCreateView reads the entry id from the arguments and returns
 * the root of a lazily built BonusDetailBinding. onViewCreated requests the entry from the API
 * with a BonusDetailCallback, which fills the views when the reply arrives. The binding is created
 * once per fragment instance on first access, either here or from the callback, and is then
 * reused. The bonus field is written by that callback, not by this class.
 */
package app.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.model.BonusHistory
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.binding.BonusDetailBinding
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallbackWrapper

class BonusDetailFragment : BaseFragment() {
    /**
     * Set by BonusDetailCallback.onSuccess; it stays null until a successful response arrives.
     */
    var bonus: BonusHistory? = null
    /**
     * LazyThreadSafetyMode.NONE means no locking, so access must stay on one thread. The lazy
     * belongs to the fragment instance, so later onCreateView calls get the same inflated view.
     * The view is inflated with a null parent.
     */
    private val binding = lazy(LazyThreadSafetyMode.NONE) {
        val view = getLayoutInflater().inflate(R.layout.bonus_detail, null, false)
        // Reports the first required view that the layout lacks
        fun missing(viewId: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(viewId)
        )
        // Views that are checked but not kept still abort the build if absent, so the layout must
        // contain every listed id. Checks run top to bottom, and the first missing id is the one
        // reported.
        ViewBindings.findChildViewById<ImageView>(view, R.id.avatar_image) ?: missing(R.id.avatar_image)
        ViewBindings.findChildViewById<TextView>(view, R.id.bonus_detail_title) ?: missing(R.id.bonus_detail_title)
        val linksBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.links_block) ?: missing(R.id.links_block)
        val cashbackValue = ViewBindings.findChildViewById<TextView>(view, R.id.cashback_value) ?: missing(R.id.cashback_value)
        ViewBindings.findChildViewById<ImageView>(view, R.id.cashback_icon) ?: missing(R.id.cashback_icon)
        val cashbackGroup = ViewBindings.findChildViewById<Group>(view, R.id.cashback_group) ?: missing(R.id.cashback_group)
        val cashbackTypeGroup = ViewBindings.findChildViewById<Group>(view, R.id.cashback_type_group) ?: missing(R.id.cashback_type_group)
        ViewBindings.findChildViewById<TextView>(view, R.id.cashback_label) ?: missing(R.id.cashback_label)
        ViewBindings.findChildViewById<ImageView>(view, R.id.cashback_type_icon) ?: missing(R.id.cashback_type_icon)
        ViewBindings.findChildViewById<TextView>(view, R.id.cashback_type) ?: missing(R.id.cashback_type)
        ViewBindings.findChildViewById<Guideline>(view, R.id.bonus_guideline) ?: missing(R.id.bonus_guideline)
        val date = ViewBindings.findChildViewById<TextView>(view, R.id.bonus_date) ?: missing(R.id.bonus_date)
        val docLink = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.doc_link) ?: missing(R.id.doc_link)
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_3) ?: missing(R.id.icon_3)
        val receiptLink = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.receipt_link) ?: missing(R.id.receipt_link)
        // The header_layout view is stored as loader, which the callback toggles. Likewise amount
        // becomes sum, sklad_number becomes payType, parking_num_layout becomes travelCount and
        // first_view becomes docName. The callback uses only the binding names.
        val loader = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.header_layout) ?: missing(R.id.header_layout)
        val manager = ViewBindings.findChildViewById<TextView>(view, R.id.manager_text) ?: missing(R.id.manager_text)
        val managerGroup = ViewBindings.findChildViewById<Group>(view, R.id.manager_group) ?: missing(R.id.manager_group)
        ViewBindings.findChildViewById<TextView>(view, R.id.view_20e) ?: missing(R.id.view_20e)
        val docName = ViewBindings.findChildViewById<TextView>(view, R.id.first_view) ?: missing(R.id.first_view)
        val travelCount = ViewBindings.findChildViewById<TextView>(view, R.id.parking_num_layout) ?: missing(R.id.parking_num_layout)
        ViewBindings.findChildViewById<TextView>(view, R.id.travel_label) ?: missing(R.id.travel_label)
        val travelGroup = ViewBindings.findChildViewById<Group>(view, R.id.travel_group) ?: missing(R.id.travel_group)
        ViewBindings.findChildViewById<TextView>(view, R.id.doc_label) ?: missing(R.id.doc_label)
        ViewBindings.findChildViewById<ImageView>(view, R.id.doc_icon) ?: missing(R.id.doc_icon)
        val sum = ViewBindings.findChildViewById<TextView>(view, R.id.amount) ?: missing(R.id.amount)
        val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.detail_scroll) ?: missing(R.id.detail_scroll)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_486) ?: missing(R.id.view_486)
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.receipt_block) ?: missing(R.id.receipt_block)
        val payType = ViewBindings.findChildViewById<TextView>(view, R.id.sklad_number) ?: missing(R.id.sklad_number)
        // The root is cast to LinearLayoutCompat, so the layout's root must be that type. Kept
        // views are passed by position, so their order must match BonusDetailBinding's parameter
        // list.
        BonusDetailBinding(
            view as LinearLayoutCompat,
            linksBlock, cashbackValue, cashbackGroup, cashbackTypeGroup, date,
            docLink, icon, receiptLink, loader, manager,
            managerGroup, docName, travelCount, travelGroup, sum,
            scroll, payType
        )
    }
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must be set before the request is
     * built.
     */
    private lateinit var id: String

    fun getBinding(): BonusDetailBinding = binding.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing id argument falls back to an empty string. If the arguments Bundle itself is
        // missing, requireArguments throws.
        id = requireArguments().getString("id") ?: ""
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called with its result discarded, before getApi and token are read.
        ApiRequests.getInstance()
        val bonusId = id
        val callback = BonusDetailCallback(this)
        // token!! throws NullPointerException when no token is set. The id and the literal
        // "Bonuses_info" are the remaining request arguments.
        val call = ApiRequests.getApi().getPaymentInfo(
            ApiRequests.token!!,
            bonusId, "Bonuses_info"
        )
        // enqueue returns at once; the callback fills the views later. The wrapper's second
        // argument is true.
        call.enqueue(ApiCallbackWrapper(callback, true))
    }
}
