/*
 * Builds the no-internet screen: it inflates a layout, checks that every required child view is
 * present, wraps the two buttons in a binding, and reports the first missing view by its resource
 * name. The view model factory comes from the SDK component when one is held. onViewReady reads
 * the binding that createBinding produced, so it depends on that step having run first. It then
 * wires the retry and payment-methods buttons to click handlers and plays a failure sound once.
 */
package spay.sdk.internal

import android.media.MediaPlayer
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import listeners.ButtonClickHandler
import listeners.ViewClickHandler
import spay.sdk.R
import spay.sdk.SdkEntryPoint

class NoInternetFragment : BaseFragment() {
    override val viewModelClass = NoInternetViewModel::class.java

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_no_internet, null, false)
        // Every required child view is looked up; the id of the first missing one is reported
        var id = R.id.spay_slni_actv_subtitle
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
            id = R.id.spay_slni_actv_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                id = R.id.spay_slni_lottie_failure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                    id = R.id.spay_slni_mb_to_payment_methods_button
                    val toPaymentMethodsButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (toPaymentMethodsButton != null) {
                        id = R.id.spay_slni_mb_try_again_button
                        val tryAgainButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (tryAgainButton != null) {
                            // The root is cast to ConstraintLayout, so the layout root must be
                            // that type. The title, subtitle and animation are only checked for
                            // presence; only the two buttons go into the binding.
                            return SpayLayoutNoInternetBinding(view as ConstraintLayout, toPaymentMethodsButton, tryAgainButton)
                        }
                    }
                }
            }
        }
        // id still holds the last id assigned, which is the first lookup that failed. For example,
        // if the title is absent, the lookup stops there and id is still spay_slni_actv_title.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun inject() {
        val component = SdkEntryPoint.ComponentHolder.component
        if (component != null) {
            // When no component is held, viewModelFactory is left as it was.
            viewModelFactory = (component as SdkComponentImpl).noInternetViewModelFactoryProvider.get()
        }
    }

    override fun onViewReady() {
        (binding as SpayLayoutNoInternetBinding).tryAgainButton.setOnClickListener(ViewClickHandler(this, 5))
        (binding as SpayLayoutNoInternetBinding).toPaymentMethodsButton.setOnClickListener(ButtonClickHandler(this, 6))

        val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.failure_payment_sound)
        // The player releases itself after playback completes, so nothing has to keep a reference
        // to it.
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.start()
    }
}
