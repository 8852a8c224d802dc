/*
 * Routes the start, success, error and finish events of one network request to the screen held in
 * target. mode picks both the fragment class target is cast to and the work done: 0
 * CreditInfoFragment, 1 DetailFragment, 2 CarLocationFragment, 3 CarColorFragment, 4
 * RideMovementFragment and 5 VehicleDetailFragment. onSuccess and onError send every other mode to
 * PhotoListFragment, while onStart ignores those modes and onFinish handles only 6 among them.
 * Most branches act only while the fragment is visible, so a late response changes nothing, but
 * mode 5 works without that check. A mode that does not match target's real class throws
 * ClassCastException in any branch that casts.
 */
package app.credit2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import bonus.BonusDefaults
import app.camera.ActionDispatcher
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.common.IntentUtils
import common.ViewUtils
import app.ui.handlers.AlertInfoDialog
import app.ui.handlers.SimpleDialogFragment
import model.CardItem
import app.navhost.BaseFragment
import app.news2.DetailFragment
import photos.PhotoListFragment
import app.ui.request.VehicleDetailFragment
import app.ride.CarColorFragment
import app.ride.CarLocationFragment
import app.ride.RideMovementFragment
import ru.zennetix.data.network.ApiCallback
import utils.BundleUtils

/** Request callback shared by several screens; [mode] tells which screen [target] is. */
class ResponseCallback2(val target: BaseFragment, val mode: Int) : ApiCallback<Any>() {

    private fun onRequestFinished() {
    }

    private fun onRequestStarted() {
    }

    /**
     * Each screen reports or undoes the failure in its own way, whether by a toast, back
     * navigation, emptying its list or showing a dialog.
     */
    override fun onError(error: String) {
        val baseFragment = target
        when (mode) {
            0 -> {
                val creditInfoFragment = baseFragment as CreditInfoFragment
                if (creditInfoFragment.isVisible) {
                    ViewUtils.showToast(creditInfoFragment.requireActivity(), error)
                    creditInfoFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> {
                val detailFragment = baseFragment as DetailFragment
                if (detailFragment.isVisible) {
                    // An empty list is passed so that the comment screen still gets the same call
                    // that onSuccess makes with the loaded comments.
                    detailFragment.addComments(ArrayList())
                }
            }
            2 -> {
                val carLocationFragment = baseFragment as CarLocationFragment
                if (carLocationFragment.isVisible) {
                    ViewUtils.showToast(carLocationFragment.requireContext(), error)
                    carLocationFragment.requireActivity().onBackPressed()
                }
            }
            3 -> {
                val carColorFragment = baseFragment as CarColorFragment
                if (carColorFragment.isVisible) {
                    val modelAdapter = carColorFragment.modelAdapter
                    modelAdapter.items.clear()
                    modelAdapter.refresh()
                }
            }
            4 -> {
                val rideMovementFragment = baseFragment as RideMovementFragment
                if (rideMovementFragment.isVisible) {
                    ViewUtils.showToast(rideMovementFragment.requireContext(), error)
                    rideMovementFragment.adapter.clear()
                }
            }
            5 -> {
                val vehicleDetailFragment = baseFragment as VehicleDetailFragment
                // 0 is Toast.LENGTH_SHORT. This branch has no isVisible check, so requireContext
                // throws if the fragment is no longer attached.
                Toast.makeText(vehicleDetailFragment.requireContext(), error, 0).show()
                val info = vehicleDetailFragment.binding.info
                // 0 is View.VISIBLE: the info block hidden by onStart is shown again.
                info.visibility = 0
            }
            else -> {
                val photoListFragment = baseFragment as PhotoListFragment
                if (photoListFragment.isVisible) {
                    // Message and button label travel as fragment arguments, so they survive the
                    // dialog being recreated.
                    val bundle = BundleUtils.bundleOf("text", error, "button", "Ок")
                    val dialog = SimpleDialogFragment()
                    dialog.arguments = bundle
                    dialog.show(photoListFragment.parentFragmentManager, "AlertInfoOk")
                }
            }
        }
    }

    /**
     * Reverses the loading state for each mode. Modes other than 0, 3, 4, 5 and 6 do nothing, and
     * mode 6 hides a progress view that onStart never shows.
     */
    override fun onFinish() {
        val baseFragment = target
        when (mode) {
            0 -> {
                val creditInfoFragment = baseFragment as CreditInfoFragment
                if (creditInfoFragment.isVisible) {
                    // 8 is View.GONE and 0 is View.VISIBLE: the loader is hidden and the content
                    // shown.
                    creditInfoFragment.binding.loader.visibility = 8
                    creditInfoFragment.binding.content.visibility = 0
                }
            }
            2 -> {
            }
            3 -> {
                val carColorFragment = baseFragment as CarColorFragment
                if (carColorFragment.isVisible) {
                    val progressModel = carColorFragment.binding.progressModel
                    progressModel.visibility = 8
                }
            }
            4 -> {
                val rideMovementFragment = baseFragment as RideMovementFragment
                if (rideMovementFragment.isVisible) {
                    // Refreshing stops and the swipe gesture is switched off. onStart switches it
                    // on again for the next load, so the layout is enabled only while a request
                    // runs.
                    rideMovementFragment.binding.swipeRefresh.isRefreshing = false
                    rideMovementFragment.binding.swipeRefresh.isEnabled = false
                }
            }
            5 -> {
                // There is no visibility check here, so the binding is read even when the fragment
                // is not shown.
                val loader = (baseFragment as VehicleDetailFragment).binding.loader
                loader.visibility = 8
            }
            6 -> {
                val photoListFragment = baseFragment as PhotoListFragment
                if (photoListFragment.isVisible) {
                    val progress = photoListFragment.binding.progress
                    progress.visibility = 8
                }
            }
            else -> return
        }
    }

    /**
     * Puts each screen into its loading state. Any mode other than 0, 3, 4 and 5 changes nothing.
     */
    override fun onStart() {
        val baseFragment = target
        when (mode) {
            0 -> {
                val creditInfoFragment = baseFragment as CreditInfoFragment
                if (creditInfoFragment.isVisible) {
                    creditInfoFragment.binding.loader.visibility = 0
                    creditInfoFragment.binding.content.visibility = 8
                }
            }
            2 -> {
            }
            3 -> {
                val carColorFragment = baseFragment as CarColorFragment
                if (carColorFragment.isVisible) {
                    carColorFragment.binding.modelList.visibility = 8
                    carColorFragment.binding.progressModel.visibility = 0
                }
            }
            4 -> {
                val rideMovementFragment = baseFragment as RideMovementFragment
                if (rideMovementFragment.isVisible) {
                    rideMovementFragment.binding.swipeRefresh.isEnabled = true
                    rideMovementFragment.binding.swipeRefresh.isRefreshing = true
                }
            }
            5 -> {
                val vehicleDetailFragment = baseFragment as VehicleDetailFragment
                vehicleDetailFragment.binding.loader.visibility = 0
                vehicleDetailFragment.binding.info.visibility = 8
            }
            else -> return
        }
    }

    /**
     * Each branch casts body to the type that screen's request returns. An unchecked cast such as
     * List<Nothing> checks only that body is a List, and the element types are not checked until
     * the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(body: Any) {
        val baseFragment = target
        when (mode) {
            0 -> {
                val json = body as JsonElement
                val creditInfoFragment = baseFragment as CreditInfoFragment
                if (creditInfoFragment.isVisible) {
                    val creditInfo = creditInfoFragment.creditInfo
                    // payment arrives as a string that may have spaces between digit groups, so
                    // "12 500" becomes 12500.0. A missing field, or a value that is still not a
                    // number after the spaces are removed, throws.
                    val payment = json.asJsonObject.get("payment").asString
                    creditInfo.pricePerMonth = payment.replace(" ", "").toFloat()
                    creditInfoFragment.binding.nameText.text = creditInfo.name
                    creditInfoFragment.binding.birthdayText.text = creditInfo.birthday
                    creditInfoFragment.binding.genderText.text = creditInfo.gender
                    creditInfoFragment.binding.addressText.text = creditInfo.address
                    creditInfoFragment.binding.emailText.text = creditInfo.email
                    creditInfoFragment.binding.typeText.text = creditInfo.type
                    creditInfoFragment.binding.modelText.text = creditInfo.model
                    creditInfoFragment.binding.durationText.text = creditInfo.durationString
                    creditInfoFragment.binding.priceText.text = creditInfo.formattedPrice
                    creditInfoFragment.binding.monthlyPaymentText.text = creditInfo.pricePerMonthText
                    // Runs BonusDefaults on the main thread 200 ms later, after all the text
                    // fields above are set.
                    Handler(Looper.getMainLooper()).postDelayed(BonusDefaults(creditInfoFragment, 3), 200L)
                }
            }
            1 -> {
                val list = body as List<Nothing>
                val detailFragment = baseFragment as DetailFragment
                if (detailFragment.isVisible) {
                    detailFragment.addComments(list)
                }
            }
            2 -> {
                val cars = body as List<*>
                val carLocationFragment = baseFragment as CarLocationFragment
                if (carLocationFragment.isVisible) {
                    // Only the first car in the list is shown. An empty list shows a fixed toast
                    // and leaves the screen.
                    if (!cars.isEmpty()) {
                        carLocationFragment.binding.placeholder.visibility = 8
                        carLocationFragment.car = cars[0] as CardItem
                        carLocationFragment.showCar()
                    } else {
                        ViewUtils.showToast(carLocationFragment.requireContext(), "Автомобиль не найден")
                        carLocationFragment.requireActivity().onBackPressed()
                    }
                }
            }
            3 -> {
                val colors = body as List<JsonObject>
                val carColorFragment = baseFragment as CarColorFragment
                if (carColorFragment.isVisible) {
                    val arrayList = ArrayList<String>()
                    for (json in colors) {
                        // Each color object must have a name_ru string. The names replace the
                        // adapter's items in response order, and only then is the list made
                        // visible.
                        val name = json.get("name_ru").asString
                        arrayList.add(name)
                    }
                    val modelAdapter = carColorFragment.modelAdapter
                    val items = modelAdapter.items
                    items.clear()
                    items.addAll(arrayList)
                    modelAdapter.refresh()
                    carColorFragment.binding.modelList.visibility = 0
                }
            }
            4 -> {
                val list = body as List<Nothing>
                val rideMovementFragment = baseFragment as RideMovementFragment
                if (rideMovementFragment.isVisible) {
                    rideMovementFragment.adapter.setData(list)
                }
            }
            5 -> {
                // The cast only checks the type of body; its content is not used.
                body as JsonElement
                val vehicleDetailFragment = baseFragment as VehicleDetailFragment
                // On success the vehicle screen reloads itself and then sends an Intent with
                // action UpdateTransitList through IntentUtils.sendBroadcastToSelf.
                vehicleDetailFragment.load()
                IntentUtils.sendBroadcastToSelf(vehicleDetailFragment.requireActivity(), Intent("UpdateTransitList"))
            }
            else -> {
                val json = body as JsonElement
                val photoListFragment = baseFragment as PhotoListFragment
                if (photoListFragment.isVisible) {
                    val text: String
                    // The message comes from the responce field when body is an object that has
                    // it, and otherwise a fixed success text is used. A responce value that is an
                    // object or array makes asString throw.
                    if (json is JsonObject && json.asJsonObject.has("responce")) {
                        text = json.asJsonObject.get("responce").asString
                    } else {
                        text = "Успешно"
                    }
                    // Unlike the dialog in onError, this one carries a callback tied to the photo
                    // fragment. Its different tag keeps the two dialogs apart in the fragment
                    // manager.
                    val callback = ActionDispatcher(photoListFragment, 13)
                    val bundle = BundleUtils.bundleOf("text", text, "button", "Ок")
                    val dialog = AlertInfoDialog()
                    dialog.callback = callback
                    dialog.arguments = bundle
                    dialog.show(photoListFragment.parentFragmentManager, "AlertInfoOkCallback")
                }
            }
        }
    }
}
