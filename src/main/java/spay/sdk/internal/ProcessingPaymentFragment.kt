/*
 * Shows the payment-processing screen. It has a message text bound to the view model's message
 * flow, a success animation view and a close button that finishes the hosting activity.
 * Dependencies come from the payment component, the binding is built by hand, and onViewReady
 * wires listeners and plays a one-shot sound.
 */
package spay.sdk.internal

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import B0.F_2
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkEntry.AppComponentHolder
import android.media.MediaPlayer

class ProcessingPaymentFragment : BaseFragment<ProcessingPaymentViewModel, ProcessingPaymentBinding, Unit>() {
    override val viewModelClass = ProcessingPaymentViewModel::class.java

    /**
     * If AppComponentHolder.component is null, viewModelFactory is left unset. Otherwise the
     * component is cast to PaymentComponent, which throws ClassCastException for any other type.
     */
    override fun injectDependencies() {
        AppComponentHolder.component?.let {
            viewModelFactory = (it as PaymentComponent).processingPaymentFactoryProvider.get()
        }
    }

    override fun createBinding(): ProcessingPaymentBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_processing_payment, null, false)
        val root = view as ConstraintLayout
        // Id of the view checked last; reported if that view is missing
        var id = R.id.spay_slpp_actv_processing_message
        // Each F_2.u result is checked for null in order: message, title, animation, close button.
        // The first null leaves its id in id, so the exception names that view. Title and
        // animation are only checked, not kept in the binding.
        val message = F_2.u<AppCompatTextView>(view, id)
        if (message != null) {
            id = R.id.spay_slpp_actv_title
            if (F_2.u<AppCompatTextView>(view, id) != null) {
                id = R.id.spay_slpp_lottie_success
                if (F_2.u<LottieAnimationView>(view, id) != null) {
                    id = R.id.spay_slpp_mb_btn_close
                    val closeButton = F_2.u<MaterialButton>(view, id)
                    if (closeButton != null) {
                        return ProcessingPaymentBinding(message, root, closeButton)
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun observeViewModel() {
        val messageFlow = viewModel.message.asStateFlow()
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled on stop
            // and restarted on the next start, and the StateFlow then reapplies the latest
            // message.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageFlow.collect { message ->
                    binding.message.text = message
                }
            }
        }
    }

    override fun onViewReady() {
        setupListeners()
        val context = requireContext()
        val r = MediaPlayer.create(context, R.raw.processing_payment_sound)
        // The player releases itself when playback completes, so no reference is kept. A new
        // player is created each time onViewReady runs.
        r.setOnCompletionListener { it.release() }
        r.start()
    }
}
