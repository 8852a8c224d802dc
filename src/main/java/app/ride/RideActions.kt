package app.ride

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.IntentUtils
import app.common.hideSearchKeyboard
import app.common.showToast
import app.holder.GsonUtils
import app.model.BlockPostUser
import app.model.RideCarModel
import app.model.ZoneOutModel
import app.repository.ApiRequests
import app.ui.adapter.CategoryAdapter
import app.ui.handlers.AlertInfoDialog
import com.google.gson.JsonObject
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

/*
 * The cases of the R8-merged hubs that belong to the movement of the stock cars («Движение товарных а/м»:
 * RideMovementFragment, CarDetailFragment); the hubs stay out of the build (README). ApiCallbackWrapper calls onFinish as
 * the request goes out and onStart as its answer comes in.
 */

/** The cars found by VIN (app/credit2/ResponseCallback2 case 4): listed; an error empties the list. */
class MovedCarsCallback(private val fragment: RideMovementFragment) : ApiCallback<List<RideCarModel>>() {
    override fun onFinish() {
        if (!fragment.isVisible) return
        fragment.binding.refreshLayout.isEnabled = true
        fragment.binding.refreshLayout.isRefreshing = true
    }

    override fun onStart() {
        if (!fragment.isVisible) return
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.binding.refreshLayout.isEnabled = false
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireContext(), error)
        fragment.adapter.clear()
    }

    override fun onSuccess(t: List<RideCarModel>) {
        if (fragment.isVisible) fragment.adapter.setData(t)
    }
}

/** A found car's tap (app/notification/FunctionDispatcher case 11): the keyboard closes and the car's card opens. */
class OpenMovedCar(private val fragment: RideMovementFragment) : (RideCarModel) -> Unit {
    override fun invoke(car: RideCarModel) {
        hideSearchKeyboard(fragment.binding.searchView, fragment.requireActivity())
        fragment.binding.searchView.clearFocus()
        GsonUtils.navigator(fragment).openRideRentCar(car)
    }
}

/** A car moved on its card (app/domain/MultiLambda case 6, the broadcast "UpdateRideCarModel"): its row is redrawn. */
class UpdateMovedCar(private val fragment: RideMovementFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.getParcelableExtra<RideCarModel>("item")?.let(fragment.adapter::updateItem)
    }
}

/** The card opened by a VIN (app/ride/ResponseCallback case 0): the first car found; none closes the card. */
class CarByIdCallback(private val fragment: CarDetailFragment) : ApiCallback<List<RideCarModel>>() {
    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireContext(), error)
        fragment.requireActivity().onBackPressed()
    }

    override fun onSuccess(t: List<RideCarModel>) {
        if (!fragment.isVisible) return
        if (t.isEmpty()) {
            showToast(fragment.requireContext(), "Автомобиль не найден")
            fragment.requireActivity().onBackPressed()
            return
        }
        fragment.binding.headerLayout.visibility = View.GONE
        fragment.car = t[0]
        fragment.loadCarDetails()
    }
}

/**
 * The barriers out of the car's zone: listed under the card, none shows the error text. A tap chooses one
 * (feedback/EventHandler case 10) and asks «Открыть шлагбаум …?»; «Ок» lets the car through it (the last case of
 * app/review/DeferredAction).
 */
class BarriersCallback(private val fragment: CarDetailFragment) : ApiCallback<List<BlockPostUser>>() {
    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireContext(), error)
        fragment.binding.errorText.visibility = View.VISIBLE
    }

    override fun onSuccess(t: List<BlockPostUser>) {
        if (!fragment.isVisible) return
        fragment.photos = t
        fragment.binding.errorText.visibility = if (t.isEmpty()) View.VISIBLE else View.GONE
        val adapter = CategoryAdapter(::askToOpen)
        fragment.vehicleAdapter = adapter
        fragment.binding.extraList.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.binding.extraList.adapter = adapter
        adapter.setData(t)
        fragment.binding.extraList.visibility = if (t.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun askToOpen(barrier: BlockPostUser) {
        fragment.photo = barrier
        val dialog = AlertInfoDialog()
        dialog.arguments = bundleOf("text" to "Открыть шлагбаум ${barrier.name}?", "button" to "Ок")
        dialog.onConfirm = {
            ApiRequests.getApi().linkCarCode(ApiRequests.token!!, fragment.car!!.vin, barrier.code, 2, "inner_travel_newTech")
                .enqueue(ApiCallbackWrapper(CarMovedCallback(fragment), true))
        }
        dialog.show(fragment.parentFragmentManager, "AlertCancelCallback")
    }
}

/**
 * The car let through (app/ride/ActionCallback case 0, app/credit2/ResponseCallback case 4): the car is read again by
 * its VIN, the list is told ("UpdateRideCarModel" with the car as "item") and the card closes.
 */
class CarMovedCallback(private val fragment: CarDetailFragment) : ApiCallback<JsonObject>() {
    override fun onError(error: String) {
        if (fragment.isVisible) showToast(fragment.requireContext(), "Не удалось открыть шлагбаум")
    }

    override fun onSuccess(t: JsonObject) {
        if (!fragment.isVisible) return
        ApiRequests.loadVehicleByVin(fragment.car!!.vin, object : ApiCallback<List<RideCarModel>>() {
            override fun onSuccess(t: List<RideCarModel>) {
                if (!fragment.isVisible || t.isEmpty()) return
                fragment.car = t[0]
                IntentUtils.sendBroadcastToSelf(fragment.requireActivity(), Intent("UpdateRideCarModel").putExtras(bundleOf("item" to t[0])))
                fragment.requireActivity().onBackPressed()
            }
        })
    }
}

/** A photo sent from the card (app/bonus/RequestCallback case 3): the card's photos load again. */
class PhotoUploadCallback(private val fragment: CarDetailFragment) : ApiCallback<JsonObject>() {
    override fun onError(error: String) {
        if (fragment.isVisible) showToast(fragment.requireContext(), error)
    }

    override fun onSuccess(t: JsonObject) {
        if (fragment.isVisible) fragment.loadPhotos()
    }
}

/** A permission's tap (app/functions/FragmentItemAction case 10): the permission to leave the zone, to act on it. */
class OpenZoneOut(private val fragment: PermissionsFragment) {
    fun openAcceptedMessage(item: ZoneOutModel) = GsonUtils.navigator(fragment).openRequestZoneOut(item)
}
