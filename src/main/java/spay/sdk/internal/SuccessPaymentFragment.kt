/*
 * Shows the post-payment success screen. It builds its view binding by hand and wires the close
 * button to finish the host activity's screens. While the fragment is at least STARTED, it
 * collects four view-model flows (order sum, shop name, bonus count and token) into their views.
 * It also plays a one-shot success sound. Its view-model factory comes from the SDK component
 * holder, and only when a component is present.
 */
package spay.sdk.internal

import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkComponents
import spay.sdk.view.SpayBonusOverallCompositeView

internal class SuccessPaymentFragment : BaseFragment2<SuccessPaymentViewModel, SpaySuccessPaymentBinding>() {

    override fun getViewModelClass(): Class<SuccessPaymentViewModel> {
        return SuccessPaymentViewModel::class.java
    }

    override fun bindListeners() {
        // The host activity must be a PayOnlineActivity, or this cast throws when the button is
        // tapped.
        binding.closeButton.setOnClickListener {
            (requireActivity() as PayOnlineActivity).closeScreensAndFinish()
        }
    }

    override fun injectDependencies() {
        val component = SdkComponents.Holder.component
        // With no component held, viewModelFactory keeps whatever value it already had.
        if (component != null) {
            viewModelFactory = (component as SdkComponentImpl).successPaymentFactoryProvider.get()
        }
    }

    override fun observeViewModel() {
        val binding = this.binding
        val context = requireContext()

        // The fragment only reads this state, and repeatOnLifecycle cancels the collector below
        // STARTED and relaunches it on return, so the view is refreshed with the current value
        // after each restart.
        val orderSumText = viewModel.orderSumText.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderSumText.collect { shareContent ->
                    binding.orderSumView.text = shareContent.resolve(context)
                }
            }
        }

        val shopNameText = viewModel.shopNameText.asStateFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                shopNameText.collect { shareContent ->
                    binding.shopNameView.text = shareContent.resolve(context)
                }
            }
        }

        val bonusCount = viewModel.bonusCount
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bonusCount.collect { bonusCount ->
                    binding.bonusView.setBonusCount(bonusCount)
                }
            }
        }

        val token = viewModel.token
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The raw token is always written as text, but visibility depends on
                // displayValueOrNull(token). A null or empty result hides the view, and anything
                // else shows it.
                token.collect { token ->
                    binding.sessionIdView.text = token
                    val visibility = if (displayValueOrNull(token).isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.sessionIdView.visibility = visibility
                }
            }
        }
    }

    override fun createBinding(): SpaySuccessPaymentBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_success_payment, null, false)
        val root = view as ConstraintLayout
        // Required views are looked up in order; the id of the first missing one is reported.
        var id = R.id.spay_slsp_actv_local_session_id
        // Each null lookup exits this block through return@run, leaving id at the view that was
        // missing. Only when every view is found does return leave createBinding. For example, if
        // the order sum view is absent, id stays spay_slsp_actv_order_sum and the exception names
        // that resource.
        run {
            val sessionIdView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.spay_slsp_actv_order_sum
            val orderSumView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.spay_slsp_actv_shop_name
            val shopNameView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.spay_slsp_lottie_success
            // The animation view is checked for presence only and is not kept in the binding.
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.spay_slsp_sbocv_bonus
            val bonusView = ViewBindings.findChildViewById<SpayBonusOverallCompositeView>(view, id) ?: return@run
            id = R.id.spay_slsp_tv_close
            // The close label is checked for presence only; the CardView below it is the clickable
            // close button.
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.spay_slsp_сv_btn_close
            val closeButton = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            return SpaySuccessPaymentBinding(root, sessionIdView, orderSumView, shopNameView, bonusView, closeButton)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun playSuccessSound() {
        MediaPlayer.create(requireContext(), R.raw.success_payment_sound).apply {
            // Each call creates a new player, which releases itself once playback completes.
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
