/*
 * A single ApiCallback serves two screens and picks its branch by type. Type 0 handles
 * ServiceDetailFragment2, and any other type handles ZoneDetailFragment. fragment is cast to
 * match, so a mismatched pair throws ClassCastException. Every hook returns early when the
 * fragment isn't visible. Type 0 fills phone and mobile from a JSON object. The other branch
 * rebuilds the car from the first array element, broadcasts it, then refreshes zone info and
 * barriers.
 */
package app.ride

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import app.common.IntentUtils
import app.common.showToast
import app.model.RideCarModel
import app.navhost.BaseFragment
import app.text.MessageFormatter
import ru.zennetix.data.network.ApiCallback

class FragmentCallback(
    private val fragment: BaseFragment,
    private val type: Int
) : ApiCallback<Any?>() {

    override fun onStart() {
        if (type == 0) {
            val f = (fragment as ServiceDetailFragment2)
            if (!f.isVisible) return
            f.binding.layoutRelative.visibility = View.GONE
        } else {
            val f = (fragment as ZoneDetailFragment)
            if (!f.isVisible) return
            f.binding.itemsList.visibility = View.GONE
        }
    }

    /**
     * Only type 1 shows itemsList again; onStart hid it for every non-zero type.
     */
    override fun onFinish() {
        if (type == 1) {
            val f = (fragment as ZoneDetailFragment)
            if (!f.isVisible) return
            f.binding.itemsList.visibility = View.VISIBLE
        }
    }

    override fun onError(error: String) {
        if (type == 0) {
            val f = (fragment as ServiceDetailFragment2)
            if (!f.isVisible) return
            showToast(f.requireContext(), error)
            f.binding.layoutRelative.visibility = View.GONE
        } else {
            val f = (fragment as ZoneDetailFragment)
            if (!f.isVisible) return
            showToast(f.requireContext(), "Не удалось обновить элемент")
        }
    }

    override fun onSuccess(data: Any?) {
        if (type == 0) {
            val json = data as JsonElement
            val f = (fragment as ServiceDetailFragment2)
            if (!f.isVisible) return
            val ac = json.asJsonObject
            f.phone = ac["phone"].asString
            // The mobile number is combined with the "+7" prefix before it is stored and shown.
            f.mobile = MessageFormatter.concat("+7", ac["mobile"].asString)
            f.binding.textTenth.text = f.phone
            f.binding.textNinth.text = f.mobile
        } else {
            val json = data as JsonArray
            val f = (fragment as ZoneDetailFragment)
            if (!f.isVisible) return

            // An empty array leaves car unchanged and sends no broadcast, but updateZoneInfo and
            // loadBarriers still run below.
            if (json.size() > 0) {
                val first = json.get(0).asJsonObject

                val zoneName = first["zona"].asString
                val locationControl = first["location_control"].asString

                // Keeps the eight existing fields and replaces only the zone and the location
                // control; requires f.car to be set already.
                f.car = RideCarModel(
                    f.car!!.confirmDate,
                    f.car!!.confirmTravel,
                    f.car!!.confirmUser,
                    f.car!!.dateTravel,
                    f.car!!.marka,
                    f.car!!.model,
                    f.car!!.skladNum,
                    f.car!!.vin,
                    zoneName!!,
                    locationControl
                )

                val b = Bundle()
                b.putParcelable("item", f.car)

                // Notify listeners that the car model has changed
                val intent = Intent("UpdateVinRideCarModel").putExtras(b)
                // Receivers registered for the "UpdateVinRideCarModel" action get the rebuilt
                // model under the "item" key.
                IntentUtils.sendBroadcastToSelf(f.requireActivity(), intent)
            }

            f.updateZoneInfo()

            f.loadBarriers()
        }
    }
}
