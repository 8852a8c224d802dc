package app.ui.request

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.IntentUtils
import app.common.loadCircleImage
import app.common.loadImageWithPlaceholder
import app.common.splitPlateNumber
import app.holder.GsonUtils
import app.insurance.ActionClickListener
import app.model.Photo
import app.model.PhotoFileModel
import app.model.TransferCarAct
import app.repository.ApiRequests
import app.ui.adapter.ActPhotoAdapter
import app.ui.binding.SettingsBinding
import com.google.gson.JsonObject
import navigation.PlaceholderDialog
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.ui.ect.CameraActivity

/*
 * The cases of the R8-merged callbacks and clicks that belong to an act's card (VehicleActFragment): ui/service2/ViewCallback
 * case 3, the act; app/news2/KindCallback case 4, its photos, with app/ui/handlers/ScreenClickListener case 4 and
 * ui/listeners/ListItemClickListener, the photo list's taps; app/bonus/ResultCallback case 1, a part of the act sent, with
 * app/ui/handlers/MultiActionClickListener case 13, the receiver's. The hubs stay out of the build (README); the card's
 * loader is its layoutSecondary, its content the scrollContainer.
 */

/**
 * The act (ui/service2/ViewCallback case 3): the car, the zones and, by who the employee is, the sender's form while
 * the sender's part runs (the keys, immobiliser, stickers, a note, «Сдать акт»), the receiver's acceptance with a
 * comment once the sender's part is done, or both parts as they stand; its photos load by the car's VIN.
 */
class ActCardCallback(private val fragment: VehicleActFragment) :
    CardCallback<TransferCarAct>(fragment, fragment.binding.layoutSecondary, fragment.binding.scrollContainer) {
    override fun onSuccess(t: TransferCarAct) {
        if (!fragment.isAdded) return
        fragment.act = t
        ApiRequests.loadVehicle(t.vin, ActPhotosCallback(fragment))
        val binding = fragment.binding
        binding.scrollContainer.visibility = View.VISIBLE
        binding.textFourth.text = "${t.marka} ${t.model}".trim()
        binding.imageFourth.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(t.marka))
        binding.textTwentyEight.text = t.vin
        val (number, region) = t.gosNum.splitPlateNumber()
        binding.textTwelfth.text = number
        binding.textThirteenth.text = region
        binding.textSecond.text = t.actId
        val actDate = t.actDate.split(" ")
        binding.textThird.text = actDate[0] + " в " + actDate[1].substringBeforeLast(":")
        binding.textEighteenth.text = t.zoneOut
        binding.textNineteenth.text = t.zoneIn
        val manager = ApiRequests.currentUser?.name ?: return fragment.requireActivity().onBackPressed()
        if (manager == t.managerFrom && t.managerFromStatus == 1) {
            binding.imageNinth.setImageResource(R.drawable.ic_act_accepted)
            binding.cardThird.visibility = View.GONE
            binding.cardSecond.visibility = View.GONE
            binding.cardFirst.visibility = View.VISIBLE
            binding.textSecond.setBackgroundResource(R.drawable.bg_status_active)
            binding.imageSeventh.loadCircleImage(t.managerFromIcon, R.color.photo_placeholder)
            binding.textEighth.text = t.managerFrom
            binding.divider2.visibility = View.GONE
            binding.textFirst.visibility = View.GONE
            binding.textTenth.visibility = View.VISIBLE
            binding.textEleventh.visibility = if (t.managerToStatus == 1) View.VISIBLE else View.GONE
            binding.textSixteenth.setOnClickListener(ActionClickListener(2, binding, fragment))
            binding.textSeventeenth.setOnClickListener(CarActionListener(binding, fragment))
            binding.textTenth.setOnClickListener(fragment::finishAct)
            binding.textEleventh.setOnClickListener { fragment.openDrivePassDialog(it) }
            return
        }
        fragment.bindAct()
        // Anyone but the sender accepts the act, with a comment, while the receiver's part runs after the sender's.
        val accepting = manager != t.managerFrom && t.managerToStatus == 1 && t.managerFromStatus == 2
        binding.imageNinth.setImageResource(if (accepting) R.drawable.ic_act_accepted else R.drawable.ic_act_waiting)
        binding.cardThird.visibility = View.VISIBLE
        binding.cardSecond.visibility = View.VISIBLE
        binding.cardFirst.visibility = View.GONE
        binding.textSecond.setBackgroundResource(if (accepting) R.drawable.bg_status_waiting else R.drawable.bg_button_disabled)
        binding.textFirst.visibility = if (accepting) View.VISIBLE else View.GONE
        binding.inputFirst.visibility = if (accepting) View.VISIBLE else View.GONE
        binding.textNinth.visibility = if (accepting) View.GONE else View.VISIBLE
        binding.textNinth.text = t.managerToStatusNote.ifEmpty { "Отсутствует" }
        binding.divider2.visibility = View.VISIBLE
        binding.textFirst.setOnClickListener { fragment.acceptAct() }
    }
}

/**
 * The act's photos (app/news2/KindCallback case 4): listed, after the add tile while the employee's part of the act
 * runs (the sender's, or the receiver's after it); the card hides with neither photos nor the tile, or on an error.
 */
class ActPhotosCallback(private val fragment: VehicleActFragment) : ApiCallback<List<Photo>>() {
    override fun onError(error: String) {
        fragment.binding.cardFourth.visibility = View.GONE
    }

    override fun onSuccess(t: List<Photo>) {
        // An answer that comes after the card has closed has nothing to show.
        if (!fragment.isAdded) return
        val act = fragment.act!!
        val userName = ApiRequests.currentUser?.name
        val allowAdd = (userName == act.managerFrom && act.managerFromStatus == 1) ||
            (userName != act.managerFrom && act.managerToStatus == 1 && act.managerFromStatus == 2)
        val gallery = ActPhotoAdapter(allowAdd, ActPhotoClicks(fragment))
        fragment.photoGallery = gallery
        fragment.binding.listView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        fragment.binding.listView.adapter = gallery
        if (allowAdd) gallery.items.add(null)
        gallery.items.addAll(t.map { PhotoFileModel(it, null) })
        gallery.notifyDataSetChanged()
        fragment.binding.cardFourth.visibility = if (t.isEmpty() && !allowAdd) View.GONE else View.VISIBLE
    }
}

/**
 * The photo list's taps: the add tile takes a photo with the camera, whose path comes back with request code 244
 * (app/ui/handlers/ScreenClickListener case 4); a photo opens the photo viewer (app.bonus.PhotoListFragment) at it
 * (ui/listeners/ListItemClickListener).
 */
class ActPhotoClicks(private val fragment: VehicleActFragment) {
    fun addPhotoClick() = fragment.startActivityForResult(Intent(fragment.requireContext(), CameraActivity::class.java), 244)

    fun photoClick(item: PhotoFileModel) {
        val photos = fragment.photoGallery!!.items.filterNotNull()
        GsonUtils.navigator(fragment).openPhotos(photos.indexOf(item), ArrayList(photos))
    }
}

/** The keys counter's «+», beside the «−» of app.insurance.ActionClickListener's last case. */
class CarActionListener(private val binding: SettingsBinding, private val fragment: VehicleActFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.textFifteenth.text = (binding.textFifteenth.text.toString().toInt() + 1).toString()
        fragment.updateCounterBackground()
    }
}

/** «Сдать акт»: the sender's part, the keys counted, the immobiliser and stickers switched on or off, and a note. */
fun VehicleActFragment.finishAct(view: View) = with(binding) {
    ApiRequests.postTravelAct(act!!.actId, textFifteenth.text.toString().toInt(), if (toggleFirst.isChecked) 1 else 0,
        if (toggleSecond.isChecked) 1 else 0, inputSecond.text.toString(), ActSentCallback(this@finishAct))
}

/** «Принять акт»: the receiver's part, its comment alone (app/ui/handlers/MultiActionClickListener case 13). */
fun VehicleActFragment.acceptAct() =
    ApiRequests.postTravelAct(act!!.actId, null, null, null, binding.inputFirst.text.toString(), ActSentCallback(this))

/** The drive pass, which stands nowhere in the first commit: the placeholder. */
fun VehicleActFragment.openDrivePassDialog(view: View) = PlaceholderDialog().show(parentFragmentManager, "DrivePass")

/**
 * A part of the act sent (app/bonus/ResultCallback case 1): the lists are told ("UpdateTransitList"), the photos taken
 * upload, and the act reloads; an error shows the card again.
 */
class ActSentCallback(private val fragment: VehicleActFragment) :
    CardCallback<JsonObject>(fragment, fragment.binding.layoutSecondary, fragment.binding.scrollContainer) {
    override fun onError(error: String) {
        super.onError(error)
        fragment.binding.scrollContainer.visibility = View.VISIBLE
    }

    override fun onSuccess(t: JsonObject) {
        if (!fragment.isAdded) return
        IntentUtils.sendBroadcastToSelf(fragment.requireActivity(), Intent("UpdateTransitList"))
        fragment.savePhotoPaths(fragment)
    }
}
