/*
 * Shows the parking information menu and logs an analytics event each time its view is created.
 * Its two items open the day and night info screens through the hosting MainView. The Analytics
 * singleton is created on demand before tracking. The host activity must implement MainView, or
 * the item clicks fail with a cast exception.
 */
package app.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.catalog.NoOpClickListener
import app.navhost.BaseFragment
import app.ui.binding.ParkingMenuBinding
import ui.main.MainView
import ru.zennetix.base.Analytics

class ParkingMenuFragment : BaseFragment() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ParkingMenuBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.track(Analytics.Event.PARKING_INF)

        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // secondItem opens the day page and firstItem the night page. Each logs its click event
        // first.
        binding.secondItem.setOnClickListener { Analytics.logEvent(Analytics.ArchiveEvent.PARKING_INF_DAY_CLICK); (requireActivity() as MainView).openParkingDayInfo() }
        binding.firstItem.setOnClickListener { Analytics.logEvent(Analytics.ArchiveEvent.PARKING_INF_NIGHT_CLICK); (requireActivity() as MainView).openParkingNightInfo() }
    }
}
