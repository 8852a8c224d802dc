/*
 * Shows the no-card screen. It inflates its layout into an EventChannel binding and wires the
 * cancel button to the view model. While the fragment is at least STARTED, it passes view model
 * events to a NoCardEventHandler and writes emitted text into the header. The view model factory
 * is set only when SdkHolder holds app dependencies.
 */
package spay.sdk.internal

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkHolder

internal class NoCardFragment :
    BaseFragment<NoCardViewModel, EventChannel>() {

    override val viewModelClass: Class<NoCardViewModel> = NoCardViewModel::class.java

    override fun onViewReady() {
        // The as? cast makes the click do nothing when viewModel is not a NoCardViewModel.
        binding.cancelButton.setOnClickListener {
            (viewModel as? NoCardViewModel)?.cancels()
        }
    }

    override fun createBinding(): EventChannel {
        // The layout is inflated without a parent. The cast below throws if the layout's root is
        // not a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.spay_layout_no_card, null, false)
        val root = view as ConstraintLayout
        // All views of the layout are required; the id of the first missing one is reported
        var id = R.id.spay_lnc_aciv_image
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
            id = R.id.spay_lnc_actv_content
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                id = R.id.spay_lnc_actv_header
                val header = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (header != null) {
                    id = R.id.spay_lnc_mb_cancel
                    val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (cancelButton != null) {
                        return EventChannel(header, root, cancelButton)
                    }
                }
            }
        }
        // For example, if the image and content are found but the header is not, id still holds
        // spay_lnc_actv_header here.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun injectDependencies() {
        val dependencies = SdkHolder.appDependencies
        // Without app dependencies the factory keeps whatever value it already had.
        if (dependencies != null) {
            viewModelFactory = dependencies.viewModelFactoryProvider.get()
        }
    }

    override fun startCollecting() {
        // The binding is read once, so the text collector keeps writing into this instance.
        val noCardBinding = binding
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on each
            // return to STARTED, so events are not handled while it is stopped.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    event.handle(NoCardEventHandler(this@NoCardFragment))
                }
            }
        }
        // A separate launch is needed because collect suspends, so the two flows cannot share one
        // coroutine.
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.textFlow.collect { text: String ->
                    noCardBinding.header.text = text
                }
            }
        }
    }
}
