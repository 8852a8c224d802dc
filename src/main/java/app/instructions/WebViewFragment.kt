/*
 * Shows the page named by the "key_url" argument in a WebView, with an image acting as a back
 * button. onCreateView inflates the layout and builds a ChoiceBinding by hand, failing if either
 * view is missing. The pause, resume, save and destroy callbacks then forward to the WebView
 * through that binding. onViewCreated configures the WebView and either restores saved state or
 * loads the url. Every later callback dereferences binding with !!, so onCreateView must have run
 * first.
 */
package app.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.ChoiceBinding
import ru.zennetix.R

class WebViewFragment : Fragment() {

    /**
     * Read lazily on first use. A missing "key_url" (the key its opener sets) becomes an empty string, and missing arguments
     * throw IllegalStateException.
     */
    private val url: String by lazy { requireArguments().getString("key_url").orEmpty() }
    /**
     * Null until onCreateView; firstView holds the back ImageView and thirdView the WebView, cast
     * at each use.
     */
    private var binding: ChoiceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.web_view, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.avatar_image
        val firstView = ViewBindings.findChildViewById<ImageView>(view, R.id.avatar_image)
        if (firstView != null) {
            missingId = R.id.web_page
            val thirdView = ViewBindings.findChildViewById<WebView>(view, R.id.web_page)
            if (thirdView != null) {
                val root = view as ConstraintLayout
                // On a repeat onCreateView the previous WebView is destroyed before its binding is
                // replaced.
                binding?.let { (it.thirdView as WebView).destroy() }
                binding = ChoiceBinding(root, firstView, thirdView, 0)
                return root
            }
        }
        // The avatar image is checked first, and missingId moves to the web page only once the
        // image is found, so the message names the first view that is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        (binding!!.thirdView as WebView).destroy()
        super.onDestroy()
    }

    override fun onPause() {
        (binding!!.thirdView as WebView).onPause()
        super.onPause()
    }

    override fun onResume() {
        (binding!!.thirdView as WebView).onResume()
        super.onResume()
    }

    /**
     * The WebView's history goes into the same bundle that later reaches onViewCreated as
     * savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        (binding!!.thirdView as WebView).saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.firstView as ImageView).setOnClickListener(InstructionsBackClick(this))
        (binding!!.thirdView as WebView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        (binding!!.thirdView as WebView).webChromeClient = WebChromeClient()
        (binding!!.thirdView as WebView).webViewClient = WebViewClient()
        (binding!!.thirdView as WebView).settings.javaScriptEnabled = true
        (binding!!.thirdView as WebView).settings.javaScriptCanOpenWindowsAutomatically = true
        (binding!!.thirdView as WebView).settings.mediaPlaybackRequiresUserGesture = true
        // Saved state wins over the url, so a recreated fragment returns to the page the user was
        // on instead of reloading the start page.
        if (savedInstanceState != null) (binding!!.thirdView as WebView).restoreState(savedInstanceState)
        else (binding!!.thirdView as WebView).loadUrl(url)
    }
}
