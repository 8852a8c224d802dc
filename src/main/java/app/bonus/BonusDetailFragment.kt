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
import ru.zennetix.data.network.ApiCallbackWrapper

/**
 * Shows a single bonus history entry, identified by the "id" argument. The data is requested in
 * onViewCreated and applied by BonusDetailCallback.
 */
class BonusDetailFragment : BaseFragment() {
    var bonus: BonusHistory? = null
    /**
     * Built once, on the first getBinding() call. NONE mode skips locking, so it must only be
     * touched from the main thread.
     */
    private val binding = lazy(LazyThreadSafetyMode.NONE) {
        // Inflated without a parent, so layout params declared on the XML root are not applied.
        val view = getLayoutInflater().inflate(2131558478, null, false)
        // Reports the first required view that the layout lacks
        fun missing(viewId: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(viewId)
        )
        // Views not kept in the binding are still looked up, so a layout lacking any of them fails
        // here with its resource name.
        ViewBindings.findChildViewById<ImageView>(view, 2131361912) ?: missing(2131361912)
        ViewBindings.findChildViewById<TextView>(view, 2131361926) ?: missing(2131361926)
        val linksBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361942) ?: missing(2131361942)
        val cashbackValue = ViewBindings.findChildViewById<TextView>(view, 2131361962) ?: missing(2131361962)
        ViewBindings.findChildViewById<ImageView>(view, 2131361963) ?: missing(2131361963)
        val cashbackGroup = ViewBindings.findChildViewById<Group>(view, 2131361964) ?: missing(2131361964)
        val cashbackTypeGroup = ViewBindings.findChildViewById<Group>(view, 2131361965) ?: missing(2131361965)
        ViewBindings.findChildViewById<TextView>(view, 2131361966) ?: missing(2131361966)
        ViewBindings.findChildViewById<ImageView>(view, 2131361967) ?: missing(2131361967)
        ViewBindings.findChildViewById<TextView>(view, 2131361968) ?: missing(2131361968)
        ViewBindings.findChildViewById<Guideline>(view, 2131361969) ?: missing(2131361969)
        val date = ViewBindings.findChildViewById<TextView>(view, 2131362047) ?: missing(2131362047)
        val docLink = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362085) ?: missing(2131362085)
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362247) ?: missing(2131362247)
        val receiptLink = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362269) ?: missing(2131362269)
        val loader = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362298) ?: missing(2131362298)
        val manager = ViewBindings.findChildViewById<TextView>(view, 2131362314) ?: missing(2131362314)
        val managerGroup = ViewBindings.findChildViewById<Group>(view, 2131362317) ?: missing(2131362317)
        ViewBindings.findChildViewById<TextView>(view, 2131362318) ?: missing(2131362318)
        val docName = ViewBindings.findChildViewById<TextView>(view, 2131362399) ?: missing(2131362399)
        val travelCount = ViewBindings.findChildViewById<TextView>(view, 2131362466) ?: missing(2131362466)
        ViewBindings.findChildViewById<TextView>(view, 2131362467) ?: missing(2131362467)
        val travelGroup = ViewBindings.findChildViewById<Group>(view, 2131362468) ?: missing(2131362468)
        ViewBindings.findChildViewById<TextView>(view, 2131362472) ?: missing(2131362472)
        ViewBindings.findChildViewById<ImageView>(view, 2131362474) ?: missing(2131362474)
        val sum = ViewBindings.findChildViewById<TextView>(view, 2131362518) ?: missing(2131362518)
        val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, 2131362575) ?: missing(2131362575)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362950) ?: missing(2131362950)
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362953) ?: missing(2131362953)
        val payType = ViewBindings.findChildViewById<TextView>(view, 2131362968) ?: missing(2131362968)
        // The root must be a LinearLayoutCompat; any other root type throws ClassCastException.
        BonusDetailBinding(
            view as LinearLayoutCompat,
            linksBlock, cashbackValue, cashbackGroup, cashbackTypeGroup, date,
            docLink, icon, receiptLink, loader, manager,
            managerGroup, docName, travelCount, travelGroup, sum,
            scroll, payType
        )
    }
    private lateinit var id: String

    fun getBinding(): BonusDetailBinding = binding.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments() throws when no arguments were set; a missing "id" becomes an empty
        // string and is still sent.
        id = requireArguments().getString("id") ?: ""
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ApiRequests.getInstance()
        val bonusId = id
        val callback = BonusDetailCallback(this)
        val call = ApiRequests.getApi().getPaymentInfo(
            ApiRequests.token!!,
            bonusId, "Bonuses_info"
        )
        // The call runs asynchronously. The callback holds this fragment and reaches its binding
        // when the result arrives.
        call.enqueue(ApiCallbackWrapper(callback, true))
    }
}
