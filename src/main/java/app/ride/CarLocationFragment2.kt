/*
 * Lets the user pick a location zone and a barrier for a car, then confirm the choice. The car
 * comes from the "car" argument or, failing that, from a lookup of the "id" argument via
 * loadAllRound, whose first result is used. loadLocations fetches the zone list, fills the zone
 * adapter and wires the click handlers. updateZoneInfo must set selectedZone before loadBarriers
 * fetches that zone's barriers and passes them to showBarriers. Every callback checks isVisible
 * before touching the binding, so responses that arrive after the fragment is hidden change
 * nothing.
 */
package app.ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import api.response.ZoneResponse
import app.catalog.NoOpClickListener
import app.common.setTextColorById
import app.common.showToast
import app.model.BlockPostUser
import app.model.RideCarModel
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.StringAdapter
import app.ui.binding.ListScreenBinding
import app.ui.handlers.SimpleDialogFragment
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class CarLocationFragment2 : BaseFragment() {
    /**
     * Inflated lazily on first access; onCreateView returns this same binding, and all callbacks
     * use it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListScreenBinding.inflate(layoutInflater)
    }
    lateinit var fromAdapter: StringAdapter
    lateinit var centerAdapter: CategoryAdapter
    /**
     * Zone list from the last successful Location_list response; loadLocations sets it before
     * updateZoneInfo reads it, and updateZoneInfo indexes zones[0], so it must not be empty.
     */
    lateinit var zones: List<api.response.ZoneResponse>
    /**
     * The zone matching the car's zona, or else the first zone; loadBarriers dereferences it, so
     * updateZoneInfo has to run before any loadBarriers call.
     */
    var selectedZone: api.response.ZoneResponse? = null
    /**
     * The barrier currently shown in titleText; the confirm button requires both this and
     * selectedZone to be non-null.
     */
    var selectedItem: BlockPostUser? = null
    /**
     * The car being placed, set from the arguments or from the id lookup; loadLocations and
     * updateZoneInfo then assume it is non-null.
     */
    var car: RideCarModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener())
        // The car argument takes priority; when it is present, onViewCreated skips the id lookup.
        if (requireArguments().containsKey("car")) {
            car = requireArguments().getParcelable("car")!!
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        if (car != null) {
            loadLocations()
        } else {
            // With neither car nor id in the arguments, nothing is loaded and only the back button
            // works.
            if (requireArguments().containsKey("id")) {
                val str = requireArguments().getString("id")!!
                // Type 0 is the search mode that VinSearchFragment labels VIN; when several cars
                // match, only body[0] is used.
                ApiRequests.loadAllRound(str, 0, object : ApiCallback<List<RideCarModel>>() {
                    override fun onStart() {
                        if (isVisible) binding.progress.isVisible = false
                    }

                    override fun onSuccess(body: List<RideCarModel>) {
                        if (isVisible) {
                            if (body.isNotEmpty()) {
                                requireContext().showToast("Автомобиль найден")
                                car = body[0]
                                loadLocations()
                            } else {
                                requireContext().showToast("Автомобиль не найден")
                                requireActivity().onBackPressed()
                            }
                        }
                    }

                    override fun onError(error: String) {
                        if (isVisible) {
                            requireContext().showToast("Автомобиль не найден")
                            requireActivity().onBackPressed()
                        }
                    }

                    override fun onFinish() {
                        if (isVisible) binding.progress.visibility = View.VISIBLE
                    }
                })
            }
        }
    }

    fun loadLocations() {
        // The whole screen is built only after the zone list arrives, because the adapters and
        // handlers need both zones and car.
        val callback = object : ApiCallback<List<api.response.ZoneResponse>>() {
            override fun onStart() {
                if (isVisible) {
                    binding.progress.isVisible = false
                }
            }

            override fun onSuccess(body: List<api.response.ZoneResponse>) {
                if (isVisible) {
                    zones = body
                    binding.secondText.text = "${car!!.marka.trim()} ${car!!.model}"
                    binding.thirdText.setText(car!!.vin)
                    updateZoneInfo()
                    // Picking a zone writes it into the car, recomputes selectedZone and reloads
                    // barriers; selectedItem is cleared so that a barrier from the previous zone
                    // cannot be confirmed.
                    fromAdapter = StringAdapter {
                        if (isVisible) {
                            car!!.zona = it
                            updateZoneInfo()
                            selectedItem = null
                            loadBarriers()
                        }
                    }
                    binding.secondList.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = fromAdapter
                    }
                    // Picking a barrier shows its name and zoneIn and collapses the barrier list.
                    centerAdapter = CategoryAdapter {
                        if (isVisible) {
                            selectedItem = it
                            binding.listView.isVisible = false
                            binding.titleText.text = selectedItem!!.name
                            binding.firstText.text = selectedItem!!.zoneIn
                        }
                    }
                    binding.listView.apply {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = centerAdapter
                    }
                    // The zone adapter holds only the zone names, in response order, which is the
                    // same order updateZoneInfo searches.
                    fromAdapter.items.apply {
                        clear()
                        addAll(zones.map { it.zone })
                    }
                    fromAdapter.notifyDataSetChanged()
                    // Initial barrier load for the zone that updateZoneInfo chose above.
                    loadBarriers()
                    binding.emptyText.setOnClickListener {
                        if (isVisible) {
                            binding.secondList.isVisible = true
                        }
                    }
                    binding.titleText.setOnClickListener {
                        if (isVisible) {
                            binding.listView.isVisible = !binding.listView.isVisible
                        }
                    }
                    // Confirm only shows a toast and goes back, and only when both a zone and a
                    // barrier are chosen; otherwise it asks for a zone.
                    binding.fourthText.setOnClickListener {
                        if (isVisible) {
                            binding.listView.isVisible = false
                            if (selectedZone != null && selectedItem != null) {
                                requireContext().showToast("Автомобиль ${car!!.vin} указан")
                                requireActivity().onBackPressed()
                            } else {
                                requireContext().showToast("Не выбрана зона установки")
                            }
                        }
                    }
                }
            }

            override fun onError(error: String) {
                if (isVisible) {
                    // Shows the error in a dialog and then leaves, because nothing can be chosen
                    // without zones.
                    Bundle().apply {
                        putString("text", error)
                        putString("button", "Ок")
                        val dialog = SimpleDialogFragment()
                        dialog.arguments = this
                        dialog.show(parentFragmentManager, "AlertInfoOk")
                    }
                    requireActivity().onBackPressed()
                }
            }

            override fun onFinish() {
                if (isVisible) {
                    binding.progress.visibility = View.VISIBLE
                }
            }
        }
        ApiRequests.getApi()
            .getListMain(ApiRequests.token!!, "Location_list")
            .enqueue(ApiCallbackWrapper(callback, true))
    }

    /**
     * With exactly one barrier the title gets the inactive background because there is nothing to
     * switch to; with several it gets the active one. The first barrier is preselected either way.
     * With none, the title is blanked and its click handler replaced by a no-op; later calls here
     * do not restore the toggle set in loadLocations.
     */
    fun showBarriers(body: List<BlockPostUser>) {
        if (body.isNotEmpty()) {
            if (body.size == 1) {
                binding.titleText.setBackgroundResource(R.drawable.bg_title_inactive)
            } else {
                binding.titleText.setBackgroundResource(R.drawable.bg_title_active)
            }
            centerAdapter.setData(body)
            selectedItem = body[0]
            binding.titleText.text = selectedItem!!.name
            binding.firstText.text = selectedItem!!.zoneIn
        } else {
            binding.titleText.setBackgroundResource(R.drawable.bg_title_inactive)
            binding.titleText.text = ""
            binding.titleText.setOnClickListener(NoOpClickListener())
        }
    }

    /**
     * Requests barriers for selectedZone by its code and zone name; both values are read before
     * the request, so a later zone change does not alter a request already in flight.
     */
    fun loadBarriers() {
        val code = selectedZone!!.code
        val startItem = selectedZone!!.zone
        val callback = object : ApiCallback<List<BlockPostUser>>() {
            override fun onStart() {
                if (isVisible) {
                    binding.titleText.text = ""
                }
            }

            override fun onSuccess(body: List<BlockPostUser>) {
                if (isVisible) {
                    showBarriers(body)
                }
            }

            override fun onError(error: String) {
                if (isVisible) {
                    requireContext().showToast("Не удалось получить список шлакбаумов для выбранной зоны")
                    // On failure the screen is shown as having no barriers, using the same path as
                    // an empty response.
                    showBarriers(ArrayList())
                }
            }

            override fun onFinish() {
                if (isVisible) {
                    binding.listView.visibility = View.GONE
                    binding.titleText.text = "Загрузка"
                }
            }
        }
        ApiRequests.getApi()
            .getZoneTravelStart(ApiRequests.token!!, code, startItem, 4, "DeviceZennetix_Tech")
            .enqueue(ApiCallbackWrapper(callback, true))
    }

    /**
     * Refreshes the car's warehouse number and zone text, then picks selectedZone; firstText is
     * cleared because a barrier from the previous zone no longer applies.
     */
    fun updateZoneInfo() {
        binding.hintText.text = "Скл.№ ${car!!.skladNum}"
        binding.footerText.text = car!!.zona
        // Any locationControl other than "1", null included, shows the zone in the off colour.
        if (car!!.locationControl != "1") {
            binding.footerText.setTextColorById(R.color.location_off_text)
        } else {
            binding.footerText.setTextColorById(R.color.text_highlight)
        }
        binding.emptyText.text = ""
        binding.firstText.text = ""
        // Falls back to the first zone when the car's zone is missing or not unique
        selectedZone = zones.singleOrNull { it.zone == car!!.zona } ?: zones[0]
        // emptyText shows the chosen zone; tapping it reveals the zone list.
        binding.emptyText.text = selectedZone!!.zone
    }
}
