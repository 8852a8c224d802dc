/*
 * Shows the parking screen from a view-binding layout and routes its taps. The binding is built on
 * first access from onCreateView, which returns its root; onViewCreated then logs a screen event
 * and wires three views to back navigation, the parking documents screen and the parking menu. The
 * hosting activity must implement MainView, or the last two taps throw ClassCastException.
 */
package app.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.catalog.NoOpClickListener
import app.navhost.BaseFragment
import app.ui.binding.ParkingBinding
import androidx.viewbinding.ViewBindings
import ru.zennetix.base.Analytics
import ru.zennetix.base.Analytics.ArchiveEvent
import ui.main.MainView
import ru.zennetix.R

class ParkingFragment : BaseFragment() {
    /**
     * NONE mode adds no locking, so the first access must happen on one thread. The value is
     * cached for the fragment's lifetime, so each later onCreateView returns the same inflated
     * view.
     */
    val binding: ParkingBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.parking, null, false)
        // id of the first required child that is checked and may be missing
        var missingId = R.id.arrow
        // Lookups are chained and missingId is advanced before each one, so a failure names the
        // first absent child. E.g. arrow and avatar_image present but services_title absent: the
        // exception names services_title.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow) != null) {
            missingId = R.id.avatar_image
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.avatar_image)
            if (icon != null) {
                missingId = R.id.services_title
                val first = ViewBindings.findChildViewById<LinearLayout>(view, R.id.services_title)
                if (first != null) {
                    missingId = R.id.parking_info_item
                    val second = ViewBindings.findChildViewById<LinearLayout>(view, R.id.parking_info_item)
                    if (second != null) {
                        missingId = R.id.view_486
                        // view_486 and status_text_3 are only checked for presence and are not
                        // kept in the binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_486) != null) {
                            missingId = R.id.status_text_3
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.status_text_3) != null) {
                                // The layout root must be a LinearLayout or the cast throws. icon,
                                // first and second hold avatar_image, services_title and
                                // parking_info_item.
                                return@lazy ParkingBinding(view as LinearLayout, icon, first, second)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setting a listener makes the root clickable, so taps on its empty areas are consumed
        // there instead of reaching views below.
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ensures Analytics.instance is set before the screen event is logged.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.logEvent(ArchiveEvent.PARKING)
        with(binding) {
            // The avatar_image view acts like system back by going through the activity's back
            // dispatcher.
            icon.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Each tap logs its click event first, then asks the activity to navigate.
            first.setOnClickListener { Analytics.logEvent(ArchiveEvent.PARKING_DOCS_CLICK); (requireActivity() as MainView).openParkingDocs() }
            second.setOnClickListener { Analytics.logEvent(ArchiveEvent.PARKING_INF_CLICK); (requireActivity() as MainView).openParkingMenu() }
        }
    }
}
