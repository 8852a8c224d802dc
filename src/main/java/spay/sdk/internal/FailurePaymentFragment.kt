/*
 * Shows the failed-payment screen: it inflates a layout and binds its views by hand, fills the
 * title and subtitle from the fragment arguments, plays a failure sound, and keeps a session id
 * label in sync with the view model's token. Every method that casts binding to
 * FailurePaymentBinding depends on createBinding having built it. The button hands this fragment
 * to the view model's attemptToPayAnother2.
 */
package spay.sdk.internal

import android.media.MediaPlayer
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkComponents

class FailurePaymentFragment : BaseFragment() {
    override val viewModelClass = FailurePaymentViewModel::class.java

    override fun setupListeners() {
        (binding as FailurePaymentBinding).button.setOnClickListener {
            (viewModel() as FailurePaymentViewModel).attemptToPayAnother2(this@FailurePaymentFragment)
        }
    }

    override fun inject() {
        val component = SdkComponents.Holder.component
        // With no component held, viewModelFactory keeps whatever value it already had.
        if (component != null) {
            viewModelFactory = (component as SdkComponentImpl).viewModelFactoryProvider.get()
        }
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_failure_payment, null, false)
        val root = view as ConstraintLayout
        // id always holds the last id looked up, so a failed lookup names that view in the
        // exception; for example, a missing subtitle stops at the second check and reports
        // spay_slfp_actv_subtitle.
        var id = R.id.spay_slfp_actv_local_session_id
        val localSessionId = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (localSessionId != null) {
            id = R.id.spay_slfp_actv_subtitle
            val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (subtitle != null) {
                id = R.id.spay_slfp_actv_title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (title != null) {
                    id = R.id.spay_slfp_lottie_failure
                    // The animation view is only required to be present in the layout.
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                        id = R.id.spay_slfp_mb_to_payment_methods
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (button != null) {
                            return FailurePaymentBinding(root, localSessionId, subtitle, title, button)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViewData() {
        val args = arguments

        // Bundle.getInt yields 0 for a missing key, so the default strings are used only when the
        // fragment has no arguments bundle at all.
        with(binding as FailurePaymentBinding) {
            title.text = getString(
                args?.getInt("title")
                    ?: R.string.spay_default_client_exception_message_error_title_text
            )
            subtitle.text = getString(
                args?.getInt("subTitle")
                    ?: R.string.spay_default_client_exception_message_error_subtitle_text
            )
        }

        // The player releases itself once playback completes, so each call of bindViewData plays
        // the sound once.
        MediaPlayer.create(requireContext(), R.raw.failure_payment_sound).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    override fun observeViewModel() {
        val viewModel = viewModel() as FailurePaymentViewModel
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, is cancelled when it
            // stops, and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.token.collect { sessionId ->
                    val localSessionId = (binding as FailurePaymentBinding).localSessionId
                    // The label shows the raw token, but its visibility follows formatSessionId's
                    // result, so a token that formats to null or empty stays hidden.
                    localSessionId.text = sessionId

                    // Hide the session id when there is nothing to show.
                    val isSessionIdEmpty = formatSessionId(sessionId).isNullOrEmpty()
                    localSessionId.isGone = isSessionIdEmpty
                }
            }
        }
    }
}
