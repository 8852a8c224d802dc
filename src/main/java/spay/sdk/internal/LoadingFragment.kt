/*
 * Drives a loading screen from two view-model flows, the loading text and a session id, with each
 * flow collected in its own coroutine only while the fragment is at least STARTED. Dependencies
 * come from a global holder cast to PayOnlineComponent.
 */
package spay.sdk.internal

import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import spay.sdk.databinding.SpayLayoutLoadingBinding
import spay.sdk.di.AppComponentHolder

internal class LoadingFragment : BaseFragment<SpayLayoutLoadingBinding, SwatchGroup>() {

    override val viewModelClass: Class<SwatchGroup>
        get() = SwatchGroup::class.java

    override fun injectDependencies() {
        // When the holder has no dependencies, nothing is assigned here and viewModelFactory keeps
        // whatever value it had.
        AppComponentHolder.dependencies?.let {
            viewModelFactory = (it as PayOnlineComponent).viewModelFactoryProvider.get()
        }
    }

    override fun observeViewModel() {
        val context = requireContext()

        val loadingContent = viewModel.loadingContent
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission resolves the text against the captured context, so a blank result
                // swaps the spinner group for the logo.
                loadingContent.collect { shareContent: ShareContent ->
                    with(binding) {
                        // The spinner is shown while there is loading text, the logo otherwise
                        spaySllGroupSpinner.isGone = shareContent.resolve(context).isBlank()
                        spaySllLottieSpayLogo.isGone = shareContent.resolve(context).isBlank().not()
                        // The 1.25 line-spacing multiplier is reapplied on every emission.
                        spaySllTvLoadingText.setLineSpacing(0f, 1.25f)
                        spaySllTvLoadingText.text = shareContent.resolve(context)
                    }
                }
            }
        }

        val sessionId = viewModel.sessionId
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionId.collect { session: String? ->
                    val sessionIdView = binding.spaySllActvLocalSessionId
                    // Null or empty hides the view; the text is set only for non-null values, so
                    // an empty string keeps the old text hidden.
                    sessionIdView.isGone = session.isNullOrEmpty()
                    session?.let { sessionIdView.text = it }
                }
            }
        }
    }

    override fun inflateBinding(): SpayLayoutLoadingBinding = SpayLayoutLoadingBinding.inflate(layoutInflater)

}
