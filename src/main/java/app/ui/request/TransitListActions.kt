package app.ui.request

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Point
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AllStatusFilter
import app.common.CompletedFilter
import app.common.DefaultAllFilter
import app.common.FreeFilter
import app.common.InProgressFilter
import app.common.IntentUtils
import app.common.MineFilter
import app.common.OrderFilter
import app.common.OverdueFilter
import app.common.TodayFilter
import app.common.formatDate
import app.common.hideKeyboard
import app.common.loadImageDefault
import app.common.loadImageWithPlaceholder
import app.common.splitPlateNumber
import androidx.core.content.ContextCompat
import app.model.TransferCarOrder
import app.model.TransferCarTransit
import app.repository.ApiRequests
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.zennetix.R
import ru.zennetix.common.PopupView
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

/*
 * The cases of the R8-merged callbacks and clicks that belong to the transit list (app/news2/ActionCallback case 1, the
 * transits; app/ui/handlers2/TypedCallback case 2, the acts; app/ui/handlers2/ListCallback case 1, the requests) and
 * to its cards; the hubs stay out of the build (README). ApiCallbackWrapper calls onFinish as the request goes out and onStart as its answer comes in.
 */

/**
 * The filter row (app/callbacks/ViewClickHandler's last case): a popup over it offers the acts' filters or the requests'
 * statuses; the one chosen becomes the list's filter and the list reloads (feedback/EventHandler and
 * app/insurance/NavGraphHandler case 11).
 */
class FilterClick(private val fragment: TransitListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val filters = when (fragment.mode) {
            1 -> listOf(DefaultAllFilter.all, TodayFilter.today, MineFilter.mine)
            2 -> listOf(AllStatusFilter.allStatuses, InProgressFilter.inProgress, OverdueFilter.overdue, CompletedFilter.completed, FreeFilter.free)
            else -> return
        }
        PopupView.showRecyclerPopup(fragment.requireActivity(), filters, Point(location[0], location[1]), view.width) {
            fragment.filter = it as OrderFilter
            fragment.applyFilter()
        }
    }
}

/** A page of one list: appended to its adapter's rows; an error is shown while a query is typed. */
class TransitPageCallback<T>(
    private val fragment: TransitListFragment,
    private val adapter: RecyclerView.Adapter<*>?,
    private val items: MutableList<T>?
) : ApiCallback<List<T>>() {
    override fun onFinish() {
        fragment.binding.TextView.isRefreshing = true
    }

    override fun onStart() {
        fragment.binding.TextView.isRefreshing = false
    }

    override fun onError(error: String) {
        if (fragment.isAdded && fragment.binding.TextInputEditText.text?.isNotEmpty() == true)
            Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(t: List<T>) {
        if (items == null) return
        items.addAll(t)
        adapter?.notifyItemRangeInserted(items.size - t.size, t.size)
    }

    /** An empty query's answer, given without a request. */
    fun onResult(t: List<T>) = onSuccess(t)
}

/** A card's answer: its loader shows while it loads and its content once it has come; an error is shown. */
abstract class CardCallback<T>(private val fragment: Fragment, private val loader: View, private val content: View) : ApiCallback<T>() {
    override fun onFinish() {
        loader.visibility = View.VISIBLE
        content.visibility = View.GONE
    }

    override fun onStart() {
        loader.visibility = View.GONE
    }

    override fun onError(error: String) {
        if (fragment.isAdded) Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show()
    }
}

/**
 * A transit's card by its VIN (app/ride/ResponseCallback case 2): the car, where it stands, the employee, the date and
 * time of the request (the pickers of app/ui/handlers2/ClickHandler's last case and app/ui/handlers/DispatchClickListener's,
 * from now on) and its reason and comment; «Отправить заявку» files it (app/ui/handlers/ActionClickListener case 17).
 */
class TransitCardCallback(private val fragment: VinInputFragment) :
    CardCallback<List<TransferCarTransit>>(fragment, fragment.binding.loader, fragment.binding.content) {
    override fun onSuccess(t: List<TransferCarTransit>) {
        if (t.isEmpty()) return
        val car = t[0]
        fragment.presenter = car
        with(fragment.binding) {
            content.visibility = View.VISIBLE
            carTitle.text = "${car.marka} ${car.model}".trim()
            carLogo.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(car.marka))
            vinText.text = car.vin
            val (regionPart, numberPart) = car.gosNum.splitPlateNumber()
            plateFirst.text = regionPart
            plateSecond.text = numberPart
            skladText.text = car.skladNum
            skladLayout.visibility = if (car.skladNum.isNotEmpty()) View.VISIBLE else View.GONE
            parkingText.text = car.parkingNum
            parkingLayout.visibility = if (car.parkingNum.isNotEmpty()) View.VISIBLE else View.GONE
            zonaText.text = car.zona
            userText.text = ApiRequests.currentUser?.name
            dateText.text = formatDate(fragment.calendar.time)
            nowText.text = "Сейчас"
            editButton.setOnClickListener { pickDate() }
            cancelButton.setOnClickListener { pickTime() }
            actionButton.setOnClickListener { send(car) }
        }
    }

    private fun pickDate() {
        val calendar = fragment.calendar
        DatePickerDialog(fragment.requireContext(), R.style.PickerDialogTheme, { _, year, month, day ->
            calendar.set(year, month, day)
            fragment.binding.dateText.text = formatDate(calendar.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.minDate = System.currentTimeMillis()
        }.show()
    }

    private fun pickTime() {
        val calendar = fragment.calendar
        TimePickerDialog(fragment.requireContext(), R.style.PickerDialogTheme, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            fragment.binding.nowText.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    private fun send(car: TransferCarTransit) {
        val binding = fragment.binding
        binding.reasonInput.hideKeyboard(fragment.requireActivity())
        binding.commentInput.hideKeyboard(fragment.requireActivity())
        val reason = binding.reasonInput.text.toString()
        if (reason.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "Причина должна быть указана", Toast.LENGTH_SHORT).show()
            return
        }
        val time = fragment.calendar.time
        ApiRequests.getApi().sendRequest(ApiRequests.token!!, 1, car.vin.ifEmpty { null }, null, formatDate(time),
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(time) + ":00", reason, binding.commentInput.text.toString())
            .enqueue(ApiCallbackWrapper(TransitRequestSent(fragment), true))
    }
}

/** A request filed or taken into work: [text] shows, the lists are told ("UpdateTransitList") and the card closes. */
class TransitRequestSent(private val fragment: Fragment, private val text: String? = null) : ApiCallback<JsonObject>() {
    override fun onError(error: String) = Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show()

    override fun onSuccess(t: JsonObject) {
        text?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
        IntentUtils.sendBroadcastToSelf(fragment.requireActivity(), Intent("UpdateTransitList"))
        fragment.requireActivity().onBackPressed()
    }
}

/**
 * A demo zone request's card (app/orders/RequestCallback case 3): the car, its place, the zones, the two employees, the
 * reason, date and time, and its status; «Взять в работу» for the receiver while it runs (app/ui/click/SwitchClickListener
 * case 13, app/credit2/ResultCallback case 7).
 */
class RequestCardCallback(private val fragment: DemozoneRequestFragment) :
    CardCallback<TransferCarOrder>(fragment, fragment.binding.loader, fragment.binding.content) {
    override fun onSuccess(t: TransferCarOrder) {
        fragment.presenter = t
        with(fragment.binding) {
            content.visibility = View.VISIBLE
            carName.text = "%s %s".format(t.marka, t.model).trim()
            carLogo.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(t.marka))
            vinText.text = t.vin
            val (region, number) = t.gosNum.splitPlateNumber()
            plateRegion.text = region
            plateNumber.text = number
            parkingText.text = t.parkingNum
            parkingGroup.visibility = if (t.parkingNum.isNotEmpty()) View.VISIBLE else View.GONE
            skladText.text = t.skladNum
            skladGroup.visibility = if (t.skladNum.isNotEmpty()) View.VISIBLE else View.GONE
            placeHeader.visibility = if (t.parkingNum.isNotEmpty() || t.skladNum.isNotEmpty()) View.VISIBLE else View.GONE
            zoneOutText.text = t.zoneOut
            zoneInText.text = t.zoneIn
            managerFromAvatar.loadImageDefault(t.managerFromIcon)
            managerFromName.text = t.managerFrom
            managerFromPost.text = t.managerFromPost
            managerFromDate.text = t.managerFromStatusDate.split(" ").let { "${it[0]} ${it[1].substringBeforeLast(":")}" }
            managerToAvatar.loadImageDefault(t.managerToIcon)
            managerToName.text = t.managerTo
            managerToPost.text = t.managerToPost
            managerToDate.text = t.managerToStatusDate.split(" ").let { "${it[0]} в ${it[1].substringBeforeLast(":")}" }
            reasonText.text = t.requiredReason
            timeText.text = t.requiredTime
            dateText.text = t.requiredDate
            workButton.setOnClickListener {
                ApiRequests.getApi().sendRequest(ApiRequests.token!!, 2, t.vin.ifEmpty { null }, t.requestId)
                    .enqueue(ApiCallbackWrapper(TransitRequestSent(fragment, "Заявка взята в работу"), true))
            }
            val (status, color, icon) = when (t.managerToStatus) {
                0 -> Triple("Свободная", R.color.black, R.drawable.ic_dz_status_0)
                1 -> Triple("Выполняется", R.color.warning_text, R.drawable.ic_dz_status_1)
                2 -> Triple("Выполнена", R.color.green_text, R.drawable.ic_dz_status_2)
                else -> return
            }
            statusText.text = status
            statusText.setTextColor(ContextCompat.getColor(rootView.context, color))
            statusIcon.setImageResource(icon)
            workButton.visibility = if (t.managerToStatus == 1 && ApiRequests.currentUser?.name == t.managerTo) View.VISIBLE else View.GONE
            actButton.visibility = if (t.linkActId?.isBlank() == false) View.VISIBLE else View.GONE
            vinButton.visibility = if (t.vin.isNotBlank()) View.VISIBLE else View.GONE
        }
    }
}
