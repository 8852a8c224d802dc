/*
 * Inflates the OTP review layout, binds its title, message and two buttons into a
 * ParkingPeriodRepository, and links that view to FraudMonOtpReviewViewModel. Button clicks and
 * the fragment's onStart and onStop callbacks are all sent to the view model as
 * FraudMonOtpReviewEvent values, so the screen logic stays in the view model. The view model's
 * otpReviewState flows back the other way, and its header, text and button labels are written into
 * the bound views while the fragment is at least STARTED. createBinding throws if any of the four
 * child views is missing from the layout.
 */
package spay.sdk.internal

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.AppBridge
import spay.sdk.R

internal class FraudMonOtpReviewFragment:
    BaseFragment<ParkingPeriodRepository, FraudMonOtpReviewViewModel>() {

    override fun createBinding(): ParkingPeriodRepository {
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_review_otp, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.spay_fro_actv_message
        val message = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        // Each lookup runs only if the one before it succeeded, so a missing view falls through to
        // the throw with id still set to that view; if the title is absent, the error names
        // spay_fro_actv_title.
        if (message != null) {
            id = R.id.spay_fro_actv_title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (title != null) {
                // This cast assumes the layout's root is a LinearLayoutCompat and throws
                // ClassCastException otherwise.
                val rootView = view as LinearLayoutCompat
                id = R.id.spay_fro_mb_cancel
                val cancel = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (cancel != null) {
                    id = R.id.spay_fro_mb_confirm
                    val confirm = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (confirm != null) {
                        return ParkingPeriodRepository(
                            rootView = rootView,
                            message = message,
                            title = title,
                            cancel = cancel,
                            confirm = confirm
                        )
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the failed id for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass() = FraudMonOtpReviewViewModel::class.java

    override fun injectDependencies() {
        // When appDependencies is null, no factory is set here; a non-PayOnlineComponent value
        // makes the cast throw.
        AppBridge.appDependencies?.let { dep ->
            viewModelFactory = (dep as PayOnlineComponent).fraudReviewOtpFactory.get()
        }
    }

    override fun onViewReady() {
        binding.confirm.setOnClickListener { model.handleEvent(FraudMonOtpReviewEvent.ConfirmClicked) }
        binding.cancel.setOnClickListener { model.handleEvent(FraudMonOtpReviewEvent.CancelClicked) }
    }

    override fun startCollecting() {
        // asStateFlow exposes the view model's mutable state as read-only, so this collector
        // cannot change it.
        val state = model.otpReviewState.asStateFlow()
        lifecycleScope.launch {
            // Collection stops at STOPPED and restarts at STARTED, and StateFlow hands the latest
            // value to each new collector, so the labels are filled again after every restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { data ->
                    binding.apply {
                        title.text = data.header
                        message.text = data.text
                        confirm.text = data.buttonConfirm
                        cancel.text = data.buttonDecline
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with ScreenStopped in onStop, so the view model sees each visible period of the
        // screen.
        model.handleEvent(FraudMonOtpReviewEvent.ScreenStarted)
    }

    override fun onStop() {
        super.onStop()
        model.handleEvent(FraudMonOtpReviewEvent.ScreenStopped)
    }
}
