/*
 * Builds the feedback screen from a hand-written view binding: the layout is inflated once, each
 * required child is looked up in turn, and five views are packed into BonusData. On view creation
 * it logs an analytics event and attaches click handlers to the avatar image and the send button.
 */
package app.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBindings
import app.catalog.NoOpClickListener
import app.navhost.BaseFragment
import app.ui.binding.BonusData
import ru.zennetix.R
import ru.zennetix.base.Analytics

class FeedbackFragment : BaseFragment() {
    // Inflates the layout and fails with the missing view's resource name if a required child is absent
    val binding: BonusData by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated without a parent, so the root's own layout_ attributes in XML are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_feedback, null, false)
        // id always holds the last ID looked up, so when a check fails the error below names
        // exactly that missing view.
        var id = R.id.avatar_image
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = R.id.message_input
            val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
            if (editText != null) {
                id = R.id.feedback_title
                // This view and the two checked further down are only tested for presence and are
                // not kept in BonusData.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.loading_bar
                    val progressLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                    if (progressLayout != null) {
                        id = R.id.send_button
                        val sendButton = ViewBindings.findChildViewById<TextView>(view, id)
                        if (sendButton != null) {
                            id = R.id.view_486
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = R.id.status_text_3
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException here.
                                    return@lazy BonusData(
                                        view as LinearLayout,
                                        imageView,
                                        editText,
                                        progressLayout,
                                        sendButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting a click listener makes the root clickable, so taps on empty parts of the screen
        // stop at it rather than reaching views beneath.
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Analytics is created on first use, and the event is logged each time the view is
        // created.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.logEvent(Analytics.ArchiveEvent.FEEDBACK_MP)
        binding.imageView.setOnClickListener(
            BonusBackClick(this)
        )
        binding.sendButton.setOnClickListener(FeedbackSendClick(this))
    }
}
