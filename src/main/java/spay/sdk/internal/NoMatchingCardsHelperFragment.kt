/*
 * Shows a screen for the case where no card fits, builds its view binding by hand and connects it
 * to NoMatchingCardsViewModel. Button clicks and the onStart and onStop callbacks go to the view
 * model as ViewAction values. Three view model flows are collected only while the fragment is at
 * least STARTED. One flow shows or hides the issue-card button, one fills in the banner text and
 * loads an icon through the Coil loader taken in injectDependencies, and one passes one-shot
 * events to NoMatchingCardsEventHandler. BannerDataCollector reads coilImpl, so injectDependencies
 * must have set it before banner data with an icon arrives.
 */
package spay.sdk.internal

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkComponentHolder
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class NoMatchingCardsHelperFragment : BaseFragment<FragmentNoMatchingCardsBinding,
    NoMatchingCardsViewModel>() {

    /**
     * This is set only in injectDependencies, and only when the SDK component exists.
     * BannerDataCollector reads it when an icon URL is present.
     */
    lateinit var coilImpl: ContextImageLoaderHolder

    override fun createBinding(): FragmentNoMatchingCardsBinding {
        // The layout is inflated with no parent. Its root must be a ConstraintLayout, because it
        // is cast to one when the binding is built.
        val view = layoutInflater.inflate(R.layout.spay_layout_no_matching_cards, null, false)
        // Tracks the id of the view being looked up so the error names the missing one
        var id = R.id.spay_lnmc_aciv_image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (image != null) {
            id = R.id.spay_lnmc_actv_content
            val content = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (content != null) {
                id = R.id.spay_lnmc_actv_header
                // The header and container are only checked for presence and are not passed to the
                // binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = R.id.spay_lnmc_fl_container
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                        id = R.id.spay_lnmc_mb_cancel
                        val cancel = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (cancel != null) {
                            id = R.id.spay_lnmc_mb_issue_card
                            val issueCard = ViewBindings.findChildViewById<MaterialButton>(view, id)
                            if (issueCard != null) {
                                // This is reached only when all six lookups succeed. Otherwise id
                                // still holds the first view that failed; for example, if the
                                // content view is missing, id is spay_lnmc_actv_content.
                                return FragmentNoMatchingCardsBinding(
                                    view as ConstraintLayout, image, content, cancel, issueCard
                                )
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its full resource name so the exception message is
        // readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<NoMatchingCardsViewModel> = NoMatchingCardsViewModel::class.java

    override fun onViewReady() {
        val binding = this.binding
        // Clicks are only forwarded as actions, so the view model decides what each button does.
        binding.spayLnmcMbIssueCard.setOnClickListener { viewModel.handleAction(ViewAction.IssueCardClick) }
        binding.spayLnmcMbCancel.setOnClickListener { viewModel.handleAction(ViewAction.CancelClick) }
    }

    override fun injectDependencies() {
        val component = SdkComponentHolder.Instance.component
        if (component != null) {
            // The cast assumes the held component is an SdkComponentImpl. If no component is held,
            // neither the factory nor coilImpl is set.
            val componentImpl = component as SdkComponentImpl
            viewModelFactory = componentImpl.viewModelFactoryProvider.get()
            coilImpl = componentImpl.coilModule.provideCoilImpl()
        }
    }

    /**
     * Each flow gets its own coroutine in lifecycleScope. repeatOnLifecycle cancels collection
     * when the fragment drops below STARTED and starts it again on the next start, creating a new
     * collector each time.
     */
    override fun startCollecting() {
        val binding = this.binding
        val issueCardVisibility = viewModel.issueCardVisibility
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                issueCardVisibility.collect(IssueCardVisibilityCollector(binding))
            }
        }
        val bannerData = viewModel.bannerData
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bannerData.collect(BannerDataCollector(binding, this@NoMatchingCardsHelperFragment))
            }
        }
        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(EventCollector(this@NoMatchingCardsHelperFragment))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, so the view model is told about the start once the
        // fragment is already started; onStop reports the stop the same way.
        viewModel.handleAction(ViewAction.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleAction(ViewAction.OnStop)
    }

    private class IssueCardVisibilityCollector(val binding: FragmentNoMatchingCardsBinding) :
        FlowCollector<NoMatchingCardsViewModel.IssueCardVisibility> {
        override suspend fun emit(value: NoMatchingCardsViewModel.IssueCardVisibility) {
            when (value) {
                NoMatchingCardsViewModel.IssueCardVisibility.VISIBLE -> {
                    binding.spayLnmcMbIssueCard.visibility = View.VISIBLE
                }

                NoMatchingCardsViewModel.IssueCardVisibility.GONE -> {
                    binding.spayLnmcMbIssueCard.visibility = View.GONE
                }
            }
        }
    }

    private class BannerDataCollector(
        val binding: FragmentNoMatchingCardsBinding,
        val fragment: NoMatchingCardsHelperFragment
    ) : FlowCollector<ListOfCardsResponseBody.PromoInfo.BannerData> {
        override suspend fun emit(value: ListOfCardsResponseBody.PromoInfo.BannerData) {
            binding.spayLnmcActvContent.text = value.text
            // If the icon URL is null or empty, only the text changes and the image view keeps
            // whatever it showed before.
            if (!value.iconUrl.isNullOrEmpty()) {
                val imageView = binding.spayLnmcAcivImage
                val coil = fragment.coilImpl
                val iconUrl = value.iconUrl
                val configurator = ImageRequestConfigurator(ImageRequestOptions())
                // The request is built on the holder's context, with the URL as data and the image
                // view as target, before the configurator applies its options. enqueue loads the
                // image asynchronously, so this collector does not wait for it.
                val builder = ImageRequest.Builder(coil.context)
                builder.data(iconUrl)
                builder.target(imageView)
                configurator.invoke(builder)
                val request = builder.build()
                coil.imageLoader.enqueue(request)
            }
        }
    }

    private class EventCollector(
        val fragment: NoMatchingCardsHelperFragment
    ) : FlowCollector<OneShotEvent> {
        override suspend fun emit(value: OneShotEvent) {
            // Each event gets a fresh handler bound to the fragment, and the event's handle method
            // decides whether and how it is used.
            value.handle(NoMatchingCardsEventHandler(fragment))
        }
    }
}
