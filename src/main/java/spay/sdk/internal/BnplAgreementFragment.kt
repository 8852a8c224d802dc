/*
 * Shows an agreement page in a WebView under a header with a title, a share icon and a return
 * button. createBinding inflates the layout and looks up each required child view. setupViews then
 * sizes the container, attaches the click handlers and configures the WebView. startCollecting
 * reads three flows from AgreementViewModel while the view is at least STARTED: the url is loaded
 * into the WebView, the title goes to the header, and share events open a system chooser. Clicks
 * and the fragment's start and stop are passed to the view model as NavigationEvent2 actions.
 */
package spay.sdk.internal

import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkComponents.AppComponentHolder

/**
 * BaseFragment supplies binding, viewModel and viewModelFactory, and the members here cast them
 * back to their concrete types.
 */
internal class BnplAgreementFragment : BaseFragment<AgreementViewModel, AgreementBinding>() {

    /**
     * Assigned in setupViews from the view model object itself, so reading it before setupViews
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var urlProcessor: Validator

    override fun createBinding(): AgreementBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_bnpl_agreement, null, false)
        // id always holds the view being looked up, so after any failed lookup it still names that
        // view, and the exception at the end of the chain reports it.
        var id = R.id.spay_slba_apiv_share_icon
        val shareIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (shareIcon != null) {
            id = R.id.spay_slba_fl_header_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                // The cast assumes the inflated root is a ConstraintLayout; the same object is
                // passed to the binding as both root and container.
                val root = view as ConstraintLayout
                id = R.id.spay_slba_tv_btn_return_label
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = R.id.spay_slba_tv_title
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        id = R.id.spay_slba_сv_btn_return
                        val returnButton = ViewBindings.findChildViewById<CardView>(view, id)
                        if (returnButton != null) {
                            id = R.id.spay_slba_wv_content
                            val webView = ViewBindings.findChildViewById<WebView>(view, id)
                            if (webView != null) {
                                // The root layout also serves as the height-adjusted container
                                return AgreementBinding(root, shareIcon, root, title, returnButton, webView)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<AgreementViewModel> = AgreementViewModel::class.java

    override fun onViewReady() {
        (binding as AgreementBinding).apply {
            shareIcon.setOnClickListener {
                (viewModel as AgreementViewModel).handleAction(NavigationEvent2.Share)
            }
            returnButton.setOnClickListener {
                (viewModel as AgreementViewModel).handleAction(NavigationEvent2.Close)
            }
        }
    }

    /**
     * The container height is the screen height minus the return-button bottom margin, for example
     * 2400 px minus 48 px gives 2352 px.
     */
    override fun setupViews() {
        // Throws IllegalStateException when the view model does not implement Validator.
        urlProcessor = viewModel as? Validator
            ?: throw IllegalStateException(
                "AgreementFragmentViewModel must implement UrlProcessInterface!"
            )

        (binding as AgreementBinding).container.layoutParams.height =
            requireContext().resources.displayMetrics.heightPixels -
                    resources.getDimensionPixelSize(R.dimen.spay_bnpl_return_btn_bottom_margin)

        // Both steps use the binding built by createBinding.
        onViewReady()
        prepareWebView()
    }

    override fun injectDependencies() {
        // When no dependencies are held, viewModelFactory is left unchanged.
        AppComponentHolder.dependencies?.let { dependencies ->
            viewModelFactory = (dependencies as PayOnlineComponent).viewModelFactoryProvider.get()
        }
    }

    override fun startCollecting() {
        (viewModel as AgreementViewModel).apply {
            // A StateFlow re-emits its current value whenever collection restarts, so the page is
            // loaded again each time the view returns to STARTED.
            val urlFlow = url.asStateFlow()
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels this collection when the view drops below STARTED and
                // restarts it when the view comes back.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    urlFlow.collect { url ->
                        (binding as AgreementBinding).webView.loadUrl(url)
                    }
                }
            }

            val shareEventFlow = shareEvent.asStateFlow()
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    shareEventFlow.collect { shareEvent ->
                        shareEvent.consume { shareText ->
                            try {
                                // Sends the resolved text as plain text, and the chooser lets the
                                // user pick the receiving app.
                                val sendIntent: Intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    type = "text/plain"
                                    putExtra(
                                        Intent.EXTRA_TEXT,
                                        shareText.resolve(requireContext())
                                    )
                                }
                                startActivity(
                                    Intent.createChooser(
                                        sendIntent,
                                        getString(R.string.spay_bnpl_share_link_choose_application)
                                    )
                                )
                            } catch (ex: Exception) {
                                // Any exception from building or starting the intent is caught and
                                // passed to Gf.a_2.a.e, so the collector keeps running.
                                Gf.a_2.a.e(ex)
                            }
                        }
                    }
                }
            }

            val titleFlow = title.asStateFlow()
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    titleFlow.collect { textValue ->
                        (binding as AgreementBinding).title.text = textValue
                    }
                }
            }
        }
    }

    override fun onStart() {
        // The view model receives an action on each start of the fragment.
        super.onStart()
        (viewModel as AgreementViewModel).handleAction(NavigationEvent2.Failed)
    }

    override fun onStop() {
        // The view model receives an action on each stop of the fragment.
        super.onStop()
        (viewModel as AgreementViewModel).handleAction(NavigationEvent2.Cancelled)
    }

    /**
     * Turns off JavaScript and file access, and attaches a default WebChromeClient plus an
     * AgreementWebViewClient that holds a reference to this fragment.
     */
    private fun prepareWebView() {
        (binding as AgreementBinding).webView.apply {
            with(settings) {
                javaScriptEnabled = false
                allowFileAccess = false
            }
            webChromeClient = WebChromeClient()
            webViewClient = AgreementWebViewClient(this@BnplAgreementFragment)
        }
    }
}
