/*
 * Shows a static accident memo page. onCreateView inflates the layout and builds a WebViewBinding
 * from four required views. onViewCreated then uses that binding to set the header text, wire the
 * back button and load a bundled HTML asset into the WebView. The binding is held only from view
 * creation until onDestroyView, so onViewCreated depends on onCreateView having stored it first.
 */
package app.bonus

import ru.zennetix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.WebViewBinding

class AccidentMemoryFragment : Fragment() {
    /**
     * Non-null only after a successful onCreateView and until onDestroyView; clearing it there
     * drops this fragment's references to the destroyed views.
     */
    var binding: WebViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_accident_memory, container, false)
        // Required views are checked in a fixed order: back button, then R.id.view_486, then header,
        // then WebView. The first one missing throws with its resource name. R.id.view_486 is checked
        // but not kept.
        val imageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back_btn)
        if (imageView != null) {
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.view_486) != null) {
                val txtPageTitle =
                    ViewBindings.findChildViewById<TextView>(rootView, R.id.header_textview)
                if (txtPageTitle != null) {
                    val webView = ViewBindings.findChildViewById<WebView>(rootView, R.id.textview)
                    if (webView != null) {
                        // The root is cast to LinearLayout, so the layout's root element must be
                        // that type or the cast throws ClassCastException.
                        binding = WebViewBinding(
                            rootView as LinearLayout,
                            imageView,
                            txtPageTitle,
                            webView
                        )
                        return rootView
                    }
                    throw NullPointerException("Missing required view with ID: " +
                        rootView.getResources().getResourceName(R.id.textview))
                }
                throw NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.header_textview))
            }
            throw NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.view_486))
        }
        throw NullPointerException("Missing required view with ID: " +
            rootView.getResources().getResourceName(R.id.back_btn))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each step rereads the field; if it is null at any point, control falls through to the
        // bare NullPointerException at the end instead of returning.
        val binding1 = this.binding
        if (binding1 != null) {
            binding1.textView.setText("Памятка при ДТП")
            val binding2 = this.binding
            if (binding2 != null) {
                binding2.imageView.setOnClickListener(BonusBackClick(this))
                val binding3 = this.binding
                if (binding3 != null) {
                    binding3.webView.loadUrl("file:///android_asset/dtp.html")
                    return
                }
            }
        }
        throw NullPointerException()
    }
}
