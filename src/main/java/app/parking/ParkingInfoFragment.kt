/*
 * Fetches an HTML text about day or night parking and shows it under a matching title. The "type"
 * argument picks the page: 0 means day, and any other value means night. load enqueues an OkHttp
 * call whose callback moves back into lifecycleScope to apply the text. The call is kept so that
 * onDestroyView can cancel it. A null text shows an error toast and navigates back.
 */
package app.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.catalog.NoOpClickListener
import app.common.showToast
import app.domain.ResponseCallback
import app.navhost.BaseFragment
import app.navhost.NetworkClients
import app.ui.binding.ParkingInfoBinding
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.zennetix.base.Analytics

class ParkingInfoFragment : BaseFragment() {
    /**
     * Read lazily from the arguments, so the fragment must be created with arguments. A missing
     * "type" key gives 0, the day page.
     */
    private val mode: Int by lazy { requireArguments().getInt("type") }
    private var request: Call? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ParkingInfoBinding.inflate(layoutInflater) }

    private fun applyInfo(text: String?) {
        if (text != null) {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            // Tracked only after a text arrives: the day event for mode 0, the night event
            // otherwise.
            Analytics.track(if (mode == 0) Analytics.Event.PARKING_INF_DAY else Analytics.Event.PARKING_INF_NIGHT)
            binding.textInfo.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            val activity = requireActivity()
            // Russian for "Error while loading".
            showToast(activity, "Ошибка при загрузке")
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    fun load(url: String) {
        val callback = ResponseCallback { text ->
            lifecycleScope.launch { applyInfo(text) }
        }
        val call = OkHttpClient().newCall(Request.Builder().url(NetworkClients.backendUrl(url)).build())
        call.enqueue(callback)
        // Kept so that onDestroyView can cancel the request if it is still in flight.
        request = call
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener());
        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView().also {
        request?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        if (mode == 0) {
            binding.textTitle.text = "Автостоянка"
            load("https://portal.example/lic_text/info_parking.php")
        } else {
            binding.textTitle.text = "Ночная парковка"
            load("https://portal.example/lic_text/info_nightParking.php")
        }
    }
}
