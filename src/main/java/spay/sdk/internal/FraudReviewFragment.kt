/*
 * Fraud-review screen built on BaseFragment. It takes its view-model factory from the SDK
 * component, wraps an inflated FragmentContainerView layout as its binding, and reacts to
 * view-model states from onCreateView onward.
 */
package spay.sdk.internal

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkDi

internal class FraudReviewFragment : BaseFragment<FraudReviewViewModel, FraudReviewBinding>() {

    override fun getViewModelClass(): Class<FraudReviewViewModel> = FraudReviewViewModel::class.java

    override fun createBinding(): FraudReviewBinding {
        val view = layoutInflater.inflate(R.layout.spay_fragment_fraud_review, null, false)
            ?: throw NullPointerException("rootView")
        return FraudReviewBinding(view as FragmentContainerView)
    }

    override fun injectDependencies() {
        val component = SdkDi.Holder.component
        // With no component the factory stays unassigned and onCreate then fails, and a component
        // of any other type fails the cast.
        if (component != null) {
            viewModelFactory = (component as SdkComponentImpl).fraudReviewViewModelFactoryProvider.get()
        }
    }

    override fun startCollecting() {
        val states = viewModel.state.asStateFlow()
        // Runs in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch {
            states.collect { state ->
                when (state) {
                    is SPayViewState2.CloseSdk, SPayViewState2.HideOverlay -> finish()
                    else -> handleModeState(state)
                }
            }
        }
    }
}
