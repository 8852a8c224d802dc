/*
 * Routes the lifecycle and result of an API call to one of four screens picked by kind: 0 is car
 * detail, 1 is car location, 2 is VIN input, and any other value is the photo screen. Each branch
 * casts target to its screen, so a mismatched pair throws ClassCastException. onStart and onFinish
 * toggle loading views or, for photos, send a loading marker by broadcast, and onSuccess and
 * onError then update the same screen. For list results only the first element is used. Most
 * branches first check isVisible, but the VIN input branches use the binding unconditionally.
 */
package app.ride

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.common.CommonUtilsKt
import app.common.IntentUtils
import app.model.CardItem
import app.model.TransferCarTransit
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ui.handlers.ActionClickListener
import app.ui.handlers.DispatchClickListener
import app.ui.handlers.SimpleDialogFragment
import app.ui.handlers2.ClickHandler
import app.ui.request.VinInputFragment
import com.google.gson.JsonElement
import photos.PhotoFragment
import ru.zennetix.data.network.ApiCallback
import util.BundleUtils

class ResponseCallback(
    val target: BaseFragment,
    val kind: Int
) : ApiCallback<Any>() {

    /**
     * Kind 0 has no loading view. Kind 1 hides its progress view here and onFinish shows it. Kind
     * 2 hides the loader here, and onFinish shows the loader and hides the content, which a
     * successful result makes visible again.
     */
    override fun onStart() {
        when (kind) {
            0 -> {}
            1 -> {
                val fragment = target as CarLocationFragment2
                if (fragment.isVisible) {
                    fragment.binding.progress.visibility = View.GONE
                }
            }
            2 -> {
                val fragment = target as VinInputFragment
                fragment.binding.loader.visibility = View.GONE
            }
            else -> {
                val fragment = target as PhotoFragment
                if (fragment.isVisible) {
                    // The photo screen is not touched directly; it is told through a broadcast to
                    // the app itself. Its "external" extra carries LoadingPhotoEnd here and
                    // LoadingPhotoStart in onFinish.
                    IntentUtils.sendBroadcastToSelf(
                        fragment.requireActivity(),
                        Intent("UpdatePhotosForServiceInWork")
                            .putExtra("external", "LoadingPhotoEnd")
                    )
                }
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {}
            1 -> {
                val fragment = target as CarLocationFragment2
                if (fragment.isVisible) {
                    fragment.binding.progress.visibility = View.VISIBLE
                }
            }
            2 -> {
                val fragment = target as VinInputFragment
                fragment.binding.loader.visibility = View.VISIBLE
                fragment.binding.content.visibility = View.GONE
            }
            else -> {
                val fragment = target as PhotoFragment
                if (fragment.isVisible) {
                    IntentUtils.sendBroadcastToSelf(
                        fragment.requireActivity(),
                        Intent("UpdatePhotosForServiceInWork")
                            .putExtra("external", "LoadingPhotoStart")
                    )
                }
            }
        }
    }

    override fun onSuccess(result: Any) {
        when (kind) {
            0 -> {
                val cars = result as List<CardItem>
                val fragment = target as CarDetailFragment
                if (fragment.isVisible) {
                    // An empty list means no car matched, so the user gets a toast and the screen
                    // is popped. Otherwise the first match becomes the fragment's car before
                    // loadCarDetails runs, and any further matches are ignored.
                    if (cars.isNotEmpty()) {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.car = cars[0]
                        fragment.loadCarDetails()
                    } else {
                        CommonUtilsKt.showToast(fragment.requireContext(), "Автомобиль не найден")
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }
            1 -> {
                val cars = result as List<CardItem>
                val fragment = target as CarLocationFragment2
                if (fragment.isVisible) {
                    if (cars.isNotEmpty()) {
                        // The car is assigned before loadLocations is called, so that call runs
                        // with the first match in place.
                        fragment.car = cars[0]
                        fragment.loadLocations()
                    } else {
                        CommonUtilsKt.showToast(fragment.requireContext(), "Автомобиль не найден")
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }
            2 -> {
                val list = result as List<TransferCarTransit?>
                // An empty list leaves the screen unchanged with no message. A list whose first
                // entry is null still stores null as presenter and then goes back.
                if (list.isNotEmpty()) {
                    val car = list[0]
                    val fragment = target as VinInputFragment
                    fragment.presenter = car
                    if (car != null) {
                        with(fragment.binding) {
                            content.visibility = View.VISIBLE

                            // trim removes the joining space when one part is blank; for example,
                            // marka "Kia" with an empty model gives "Kia".
                            carTitle.text = "${car.marka} ${car.model}".trim()
                            CommonUtilsKt.loadImageWithPlaceholder(carLogo, ApiRequests.getCarLogoUrl(car.marka))

                            vinText.text = car.vin

                            // splitPlateNumber returns a pair, which is destructured into the two
                            // plate text views.
                            val (regionPart, numberPart) = CommonUtilsKt.splitPlateNumber(car.gosNum)
                            plateFirst.text = regionPart
                            plateSecond.text = numberPart

                            // The sklad and parking rows are shown only when their values are
                            // non-empty, so a blank value hides the whole row rather than leaving
                            // an empty label.
                            if (car.skladNum.isNotEmpty()) {
                                skladText.text = car.skladNum
                                skladLayout.visibility = View.VISIBLE
                            } else {
                                skladLayout.visibility = View.GONE
                            }

                            if (car.parkingNum.isNotEmpty()) {
                                parkingText.text = car.parkingNum
                                parkingLayout.visibility = View.VISIBLE
                            } else {
                                parkingLayout.visibility = View.GONE
                            }

                            zonaText.text = car.zona

                            // The user's name is read right after loadCurrentUser; if currentUser
                            // is null at that point, the label gets null text.
                            ApiRequests.loadCurrentUser()
                            userText.text = ApiRequests.currentUser?.name

                            // The date comes from the fragment's calendar, not from the car data.
                            dateText.text = CommonUtilsKt.formatDate(fragment.calendar.time)
                            nowText.text = "Сейчас"

                            editButton.setOnClickListener(ClickHandler(fragment, 9))
                            cancelButton.setOnClickListener(DispatchClickListener(fragment, 9))
                            actionButton.setOnClickListener(ActionClickListener(fragment, 17))
                        }
                    } else {
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }
            else -> {
                // For photo requests the body is not read. The broadcast sent here differs from
                // the start and finish broadcasts only by having no "external" extra.
                val json = result as JsonElement
                val fragment = target as PhotoFragment
                if (fragment.isVisible) {
                    IntentUtils.sendBroadcastToSelf(
                        fragment.requireActivity(),
                        Intent("UpdatePhotosForServiceInWork")
                    )
                }
            }
        }
    }

    /**
     * Each screen handles errors differently. Car detail toasts the error and goes back, while car
     * location shows it in a dialog and goes back at once. VIN input toasts it without a
     * visibility check, and the photo screen only toasts.
     */
    override fun onError(error: String) {
        when (kind) {
            0 -> {
                val fragment = target as CarDetailFragment
                if (fragment.isVisible) {
                    CommonUtilsKt.showToast(fragment.requireContext(), error)
                    fragment.requireActivity().onBackPressed()
                }
            }
            1 -> {
                val fragment = target as CarLocationFragment2
                if (fragment.isVisible) {
                    // The dialog is added to the parent fragment manager rather than as a child of
                    // this fragment, which onBackPressed is about to leave.
                    val args = BundleUtils.of("text", error, "button", "Ок")
                    val dlg = SimpleDialogFragment()
                    dlg.arguments = args
                    dlg.show(fragment.parentFragmentManager, "AlertInfoOk")
                    fragment.requireActivity().onBackPressed()
                }
            }
            2 -> {
                val fragment = target as VinInputFragment
                Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val fragment = target as PhotoFragment
                if (fragment.isVisible) {
                    CommonUtilsKt.showToast(fragment.requireContext(), error)
                }
            }
        }
    }

    private fun resetState() {
        // No-op
    }

    private fun clearSelection() {
        // No-op
    }
}
