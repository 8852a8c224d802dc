/*
 * Handles the result of an API call for one of two screens chosen by kind: kind 0 expects a
 * CarDetailFragment and every other kind a CarLocationFragment2, so the casts throw if the target
 * does not match. On success, the detail screen requests its car again by VIN. The location screen
 * instead reruns the search for its car and shows a dialog with either the server's text or a
 * fixed success message. Both screens show the same fixed toast on failure and ignore the error
 * text, and only kind 1 touches the progress view around the call.
 */
package app.ride

import android.view.View
import app.common.CommonUtilsKt
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.credit2.ResponseCallback
import app.ui.handlers.SimpleDialogFragment
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import util.BundleUtils

class ActionCallback(
    val target: BaseFragment,
    val kind: Int
) : ApiCallback<Any>() {

    /**
     * Kinds other than 1 leave the progress view alone; kind 1 sets it to GONE here and back to
     * VISIBLE in onFinish.
     */
    override fun onStart() {
        when (kind) {
            1 -> {
                val fragment = target as CarLocationFragment2
                fragment.binding.progress.visibility = View.GONE
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            1 -> {
                val fragment = target as CarLocationFragment2
                fragment.binding.progress.visibility = View.VISIBLE
            }
        }
    }

    override fun onSuccess(result: Any) {
        when (kind) {
            0 -> {
                val json = result as JsonElement
                val fragment = target as CarDetailFragment
                // The isVisible checks keep a response that arrives after the screen has gone from
                // touching its views or fragment manager.
                if (fragment.isVisible) {
                    // Both the car and the token are asserted non-null, so a response that comes
                    // before the screen has its car throws.
                    val car = fragment.car!!
                    val callback = ResponseCallback(fragment, 4)
                    // The new request is keyed by the same VIN, and its response goes through a
                    // wrapper to a ResponseCallback of kind 4.
                    ApiRequests.getApi().getCarByVin(ApiRequests.token!!, car.vin)
                        .enqueue(ApiCallbackWrapper(callback, true))
                }
            }
            else -> {
                val json = result as JsonElement
                val fragment = target as CarLocationFragment2
                if (fragment.isVisible) {
                    val car = fragment.car!!
                    val callback = AddVehicleCallback(fragment, 1)
                    ApiRequests.getApi().getCarSearch(
                        ApiRequests.token!!,
                        car.vin,
                        0,
                        0,
                        "inner_travel_allround"
                    ).enqueue(ApiCallbackWrapper(callback, true))

                    // The dialog shows the server's "responce" string only when the body is an
                    // object holding that key. Any other body, such as an array or an object
                    // without the key, gets the fixed success text.
                    if (json is JsonObject && json.asJsonObject.has("responce")) {
                        val responseText = json.asJsonObject.get("responce").asString
                        val args = BundleUtils.of("text", responseText, "button", "Ок")
                        val dlg = SimpleDialogFragment()
                        dlg.arguments = args
                        dlg.show(fragment.parentFragmentManager, "AlertInfoOk")
                    } else {
                        val args = BundleUtils.of("text", "Успешно", "button", "Ок")
                        val dlg = SimpleDialogFragment()
                        dlg.arguments = args
                        dlg.show(fragment.parentFragmentManager, "AlertInfoOk")
                    }
                }
            }
        }
    }

    override fun onError(error: String) {
        when (kind) {
            0 -> {
                val fragment = target as CarDetailFragment
                if (fragment.isVisible) {
                    CommonUtilsKt.showToast(fragment.requireContext(), "Не удалось открыть шлагбаум")
                }
            }
            else -> {
                val fragment = target as CarLocationFragment2
                if (fragment.isVisible) {
                    CommonUtilsKt.showToast(fragment.requireContext(), "Не удалось открыть шлагбаум")
                }
            }
        }
    }
}
