/*
 * Routes one network callback to several different screens. The integer screenType picks a branch,
 * and each branch casts host to the fragment it expects and updates that fragment's views. Values
 * 0 to 4 select the bonus history, anonymous message, credit, car detail and vehicle act screens.
 * In onError and onSuccess, any other value is treated as the photo list screen. onStart and
 * onFinish have no branch for 0 or 1, and onStart has none for 3. host must match screenType, or
 * the cast throws ClassCastException; onSuccess likewise casts the response body to the type each
 * branch expects.
 */
package app.bonus

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import app.common.IntentUtils
import common.formatPriceTruncated
import common.showToast
import app.credit2.CreditFragment
import app.credit2.ResponseCallback
import i2.b_2
import app.model.ZnWork
import app.navhost.BaseFragment
import app.payments.PaymentStateCallback
import photos.PhotoListFragment
import app.repository.ApiRequests
import app.ui.request.VehicleActFragment
import app.manager.review.AnonymousMessageFragment
import app.ride.CarDetailFragment
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import ru.zennetix.data.network.ApiService

/** Shared request callback; [screenType] selects which host screen it updates. */
class RequestCallback(val host: BaseFragment, val screenType: Int) : ApiCallback<Any>() {

    override fun onError(text: String) {
        when(screenType) {
            0 -> {
                val obj = host as BonusHistoryFragment
                // Only a toast is shown; the list and balance views stay as they were.
                if (obj.isVisible) showToast(obj.requireActivity(), text)
            }
            1 -> {
                val obj = host as AnonymousMessageFragment
                showToast(obj.requireContext(), text)
                // The index advances here and in onSuccess, so the host moves past the attachment
                // whatever the outcome; this branch runs even when the host is hidden.
                obj.advanceAttachmentIndex()
            }
            2 -> {
                val obj = host as CreditFragment
                if (obj.isVisible) {
                    // After the toast, the progress view is hidden and the screen is closed
                    // through the activity's back dispatcher.
                    showToast(obj.requireContext(), "Не удалось загрузить список целей $text")
                    obj.binding.progressView.visibility = View.GONE
                    obj.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            3 -> {
                val obj = host as CarDetailFragment
                if (obj.isVisible) {
                    showToast(obj.requireContext(), text)
                    // onFinish for this screen type sets the error view back to GONE.
                    obj.binding.errorView.visibility = View.VISIBLE
                }
            }
            4 -> {
                val obj = host as VehicleActFragment
                // Like the other branches, this one only reacts while the host is visible.
                if (obj.isVisible) {
                    Toast.makeText(obj.requireContext(), text, Toast.LENGTH_LONG).show()
                    obj.binding.info.visibility = View.VISIBLE
                }
            }
            else -> {
                // Reached for every screenType outside 0 to 4, so a host of any other type fails
                // the cast here.
                val obj = host as PhotoListFragment
                if (obj.isVisible) {
                    showToast(obj.requireContext(), text)
                    obj.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onStart() {
        when(screenType) {
            2 -> {
                val obj = host as CreditFragment
                // onFinish dims the content to 0.2 alpha; this restores full opacity.
                if (obj.isVisible) obj.binding.contentLayout.alpha = 1.0f
            }
            4 -> {
                val obj = host as VehicleActFragment
                // Unlike screens 2 and 5, screen 4 changes its loader without checking visibility.
                obj.binding.loader.visibility = View.GONE
            }
            5 -> {
                val obj = host as PhotoListFragment
                if (obj.isVisible) obj.binding.progress.visibility = View.GONE
            }
        }
    }

    override fun onFinish() {
        when(screenType) {
            2 -> {
                val obj = host as CreditFragment
                if (obj.isVisible) obj.binding.contentLayout.alpha = 0.2f
            }
            3 -> {
                val obj = host as CarDetailFragment
                if (obj.isVisible) obj.binding.errorView.visibility = View.GONE
            }
            4 -> {
                val obj = host as VehicleActFragment
                obj.binding.loader.visibility = View.VISIBLE
                obj.binding.info.visibility = View.GONE
            }
            5 -> {
                val obj = host as PhotoListFragment
                if (obj.isVisible) obj.binding.progress.visibility = View.VISIBLE
            }
        }
    }

    override fun onSuccess(data: Any) {
        when(screenType) {
            0 -> {
                val jsonObject = data as JsonElement
                val obj = host as BonusHistoryFragment
                if (obj.isVisible) {
                    try {
                        // Both fields are read as strings and formatted; a missing key gives a
                        // null element, whose asString call throws and lands in the catch below,
                        // leaving the old texts in place.
                        val activeStr = formatPriceTruncated(jsonObject.asJsonObject.get("bonus_active").asString)
                        val passiveStr = formatPriceTruncated(jsonObject.asJsonObject.get("bonus_passive").asString)
                        obj.binding.activeBonus.text = activeStr
                        obj.binding.passiveBonus.text = passiveStr
                        // Visibility depends on the formatted text parsing as an Int: "15" shows
                        // the passive group, while "0" or any text that is not a plain integer
                        // counts as 0 and hides it.
                        val passiveInt = passiveStr.toIntOrNull() ?: 0
                        obj.binding.passiveGroup.visibility = if (passiveInt <= 0) View.GONE else View.VISIBLE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            1 -> {
                val obj = host as AnonymousMessageFragment
                obj.advanceAttachmentIndex()
            }
            2 -> {
                val jsonArray = data as JsonArray
                val obj = host as CreditFragment
                if (obj.isVisible) {
                    for (element in jsonArray) {
                        // Fills the host's map with each element's id as the key and its name as
                        // the value.
                        obj.itemsByKey.put(element.asJsonObject.get("id").b(), element.asJsonObject.get("name").asString)
                    }
                    // The follow-up request is sent only after the loop, once the map is filled.
                    ApiRequests.api.getMainInfo(ApiRequests.token!!, "Test_drive_marka")
            .enqueue(ApiCallbackWrapper(ResponseCallback(obj, 0), true))
                }
            }
            3 -> {
                val obj = host as CarDetailFragment
                // A successful request leads straight into loading the car's photos.
                if (obj.isVisible) obj.loadPhotos()
            }
            4 -> {
                val obj = host as VehicleActFragment
                // Sends an UpdateTransitList intent to the app's own receivers and then closes the
                // screen; no visibility check is made.
                IntentUtils.sendBroadcastToSelf(obj.requireActivity(), Intent("UpdateTransitList"))
                obj.requireActivity().onBackPressed()
            }
            else -> {
                // The body is cast to a list without checking element types, and only the first
                // entry is used.
                val items = data as List<ZnWork>
                val obj = host as PhotoListFragment
                if (obj.isVisible) {
                    if (items.isNotEmpty()) {
                        obj.service = items[0]
                        // The order line falls back to dateZapis when dateZn is empty; in that
                        // case the line is idzn followed by dateZapis.
                        if (obj.service.dateZn.length > 0) {
                            obj.binding.orderText.text = obj.service.idzn + " от " + obj.service.dateZn
                        } else {
                            obj.binding.orderText.text = obj.service.idzn + " от " + obj.service.dateZapis
                        }
                        obj.binding.masterText.text = obj.service.masterZn
                        obj.binding.reasonText.text = b_2.a(obj.service.whyZn, 0)
                        // gnZn "1" shows the photo section; any other value shows the no-photo
                        // layout and hides both device views.
                        if (obj.service.gnZn == "1") {
                            obj.binding.noPhotoLayout.visibility = View.GONE
                            obj.binding.photoLayout.visibility = View.VISIBLE
                            obj.binding.statusIcon.setImageResource(R.drawable.ic_add_photo)
                            // selectDevice "0" hides both device views; otherwise the device
                            // layout is shown with its list still hidden, and devices are fetched
                            // only while photos is empty.
                            if (obj.service.selectDevice == "0") {
                                obj.binding.deviceLayout.visibility = View.GONE
                                obj.binding.deviceList.visibility = View.GONE
                            } else {
                                obj.binding.deviceLayout.visibility = View.VISIBLE
                                obj.binding.deviceList.visibility = View.GONE
                                if (obj.photos.isEmpty()) {
                                    ApiService.Defaults.getDevices(ApiRequests.api, ApiRequests.token!!, 3, 4)
            .enqueue(ApiCallbackWrapper(PaymentStateCallback(obj, 4), true))
                                }
                            }
                        } else {
                            obj.binding.statusIcon.setImageResource(R.drawable.ic_photo_19)
                            obj.binding.deviceLayout.visibility = View.GONE
                            obj.binding.deviceList.visibility = View.GONE
                            obj.binding.noPhotoLayout.visibility = View.VISIBLE
                            obj.binding.photoLayout.visibility = View.GONE
                        }
                        // Photos are loaded in both gnZn cases once the header fields are set.
                        obj.loadPhotos()
                    } else {
                        // An empty list closes the screen instead of showing an order.
                        obj.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }
}
