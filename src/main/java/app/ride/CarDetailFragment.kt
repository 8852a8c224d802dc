/*
 * Shows one vehicle's details, taking a RideCarModel from the "car" argument or, with only an
 * "id", fetching it through loadVehicleByVin and CarByIdCallback. loadCarDetails fills the text
 * fields and sets up a horizontal photo strip. It then turns the car's zone name into a code from
 * the bundled zones JSON and requests the zone list with that code through BarriersCallback. It
 * finishes by calling loadPhotos. A tap in the photo strip starts CameraActivity, and
 * onActivityResult uploads the returned file for the car's VIN. car must be set before
 * loadCarDetails, loadPhotos or the upload, because each reads it with !!.
 */
package app.ride

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.NoOpClickListener
import app.common.setTextColorById
import app.common.showToast
import app.model.BlockPostUser
import app.model.Photo
import app.model.RideCarModel
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.CarPhotoAdapter
import app.ui.binding.ChecklistBinding
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import ru.zennetix.R
import ru.zennetix.ui.ect.CameraActivity

class CarDetailFragment : BaseFragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime; NONE skips locking, so it is
     * only touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChecklistBinding.inflate(getLayoutInflater())
    }
    var car: RideCarModel? = null
    var photos: List<BlockPostUser>? = null
    var photo: BlockPostUser? = null
    var vehicleAdapter: CategoryAdapter? = null
    /**
     * Assigned in loadCarDetails; loadPhotos' success handler reads it, so loadCarDetails must run
     * first, as it does when it calls loadPhotos last.
     */
    lateinit var photoAdapter: CarPhotoAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setOnClickListener(NoOpClickListener())
        // If the key is present but holds null, !! throws; a value of another Parcelable type
        // fails the cast.
        if (requireArguments().containsKey("car")) car =
            requireArguments().getParcelable<Parcelable>("car")!! as RideCarModel
        binding.dateText.text = "Движение товарных а/м"
        return binding.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        binding.avatarImage.setOnClickListener { requireActivity().onBackPressed() }
        // With a car, details load at once. Otherwise an "id" shows the header and fetches the
        // vehicle through CarByIdCallback. With neither, nothing loads.
        if (car != null) this.loadCarDetails() else if (arguments != null && requireArguments()
                .containsKey("id")
        ) {
            val id = requireArguments().getString("id")!!
            binding.headerLayout.visibility = View.VISIBLE
            ApiRequests.loadVehicleByVin(id, CarByIdCallback(this))
        }
    }

    fun loadCarDetails() {
        bindCarInfo()
        photoAdapter = CarPhotoAdapter {
            // The camera's photo comes back with request code 244 (onActivityResult).
            startActivityForResult(Intent(requireContext(), CameraActivity::class.java), 244)
        }
        binding.itemsList.setLayoutManager(
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        )
        binding.itemsList.setAdapter(photoAdapter)
        binding.selectBox.visibility = View.GONE
        binding.errorText.visibility = View.GONE
        binding.extraList.visibility = View.GONE
        binding.phoneText.visibility = View.GONE

        // Local snapshot of the field; throws here if no car was supplied or fetched.
        val car = car!!
        val zoneName = car.zona

        // Look up the zone code for the car's zone in the bundled zones list
        var zoneCode: String = ""
        // The whole raw file is joined without line breaks, which is harmless for JSON. The first
        // entry whose "zone" equals the car's zone exactly supplies the code. For example, zona
        // "A" and an entry {"zone":"A","code":"7"} give "7". With no match the code stays empty.
        try {
            val stream = requireContext().resources
                .openRawResource(R.raw.zones)
            val reader = BufferedReader(InputStreamReader(stream))
            val sb = StringBuilder()
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                sb.append(line)
            }
            reader.close()
            stream.close()
            val json: JsonArray = Gson().fromJson(
                sb.toString(),
                JsonElement::class.java
            ).getAsJsonArray()
            for (element in json) {
                if (element.getAsJsonObject().get("zone").getAsString() == zoneName) {
                    zoneCode = element.getAsJsonObject().get("code").getAsString()
                    break
                }
            }
        } catch (e: IOException) {
            // A read failure falls back to the empty code, so the request below is still sent.
            zoneCode = ""
        }


        val apicallback = ApiCallbackWrapper(
            BarriersCallback(
                this
            ), true
        )
        val a1 = ApiRequests.api
        // Throws if no token has been stored yet.
        a1.getZoneList(ApiRequests.token!!, zoneCode, 2, "DeviceZennetix_Tech").enqueue(apicallback)
        loadPhotos()
    }

    private fun bindCarInfo() {
        binding.nameText.text = car!!.marka.trim() + " " + car!!.model
        binding.emailText.text = car!!.vin
        binding.statusText.text = "Скл.№ " + car!!.skladNum
        binding.countText.text = car!!.zona

        // Only confirmTravel exactly "1" paints the zone dark red; every other value, including
        // empty, paints it gray.
        if (car!!.confirmTravel != "1") binding.countText.setTextColorById(R.color.gray) else binding.countText.setTextColorById(
            R.color.darkRed
        )
    }

    fun loadPhotos() {
        // The list stays hidden on error and is shown only after a successful load.
        binding.itemsList.visibility = View.GONE
        ApiRequests.loadVehicle(
            car!!.vin,
            object : ApiCallback<List<Photo>>() {
                override fun onError(error: String) {
                    // The response can arrive after the fragment is hidden; returning avoids
                    // requireContext on a detached fragment.
                    if (!isVisible) return
                    showToast(
                        requireContext(),
                        "Не удалось получить список фотографий"
                    )
                }

                override fun onSuccess(data: List<Photo>) {
                    if (!isVisible) return

                    val items = photoAdapter.items
                    items.clear()
                    // A null entry is placed before the photos, so 3 fetched photos give 4 adapter
                    // items.
                    items.add(null)
                    items.addAll(data)
                    photoAdapter.notifyDataSetChanged()
                    binding.itemsList.visibility = View.VISIBLE
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and results without an Intent are ignored.
        if (requestCode == 244 && resultCode == Activity.RESULT_OK && data != null) {
            val b = data.getExtras()!!
            // Throws if the camera result has no "path" extra.
            val path = b.getString("path")!!
            // Uploads the chosen file under this car's VIN. PhotoUploadCallback handles the
            // outcome.
            ApiRequests.uploadVehicleImage(
                car!!.vin,
                File(path),
                PhotoUploadCallback(this)
            )
        }
    }
}
