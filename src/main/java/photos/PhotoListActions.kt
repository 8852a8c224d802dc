package photos

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.loadPlainApiImage
import app.common.showToast
import app.model.BlockPostUser
import app.model.Photo
import app.model.ZnWork
import app.repository.ApiRequests
import app.ui.handlers.AlertInfoDialog
import app.util.bundle
import com.google.android.material.tabs.TabLayoutMediator
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import ui.main.MainView

/*
 * The cases of the R8-merged hubs that belong to a work order's photo list (PhotoListFragment); the hubs stay out of
 * the build (README): app/bonus/RequestCallback case 5 (the order's status), app/payments/PaymentStateCallback case 4
 * (the camera devices), app/ui/handlers/OnClickDispatcher case 14 (the device list), app/ui/handlers/ActionClickListener2
 * case 10 (the order's details), app/ui/handlers/MultiActionClickListener case 16 with app/credit2/ResponseCallback2
 * case 6 (the shot), ui/service2/ViewCallback case 4 (the photos), app/blockpost/ActionLambda case 12 (the loading
 * broadcast), app/ui/actions/LazyProvider case 7 and app/ui/handlers/ActionClickListener case 18 (back).
 * ApiCallbackWrapper calls onFinish as the request goes out and onStart as its answer comes in.
 */

/** Back, from the arrow or the error dialog. */
class PhotoListBack(private val fragment: PhotoListFragment) : View.OnClickListener, () -> Unit {
    override fun onClick(v: View?) = invoke()
    override fun invoke() = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** The loading broadcast: null reloads the photos, true or false shows or hides the progress. */
class PhotoLoadingChanged(private val fragment: PhotoListFragment) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading == null) fragment.loadPhotos()
        else if (fragment.isVisible) fragment.binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/** The order's status: number and date, master, reason; the device line when the order takes photos; then its photos. */
class PhotoListStatusCallback(private val fragment: PhotoListFragment) : ApiCallback<List<ZnWork>>() {
    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.progress.visibility = View.VISIBLE
    }

    override fun onStart() {
        if (fragment.isVisible) fragment.binding.progress.visibility = View.GONE
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireContext(), error)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onSuccess(t: List<ZnWork>) {
        if (!fragment.isVisible) return
        // An empty list closes the screen; only the first order is shown.
        val service = t.firstOrNull() ?: return fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        fragment.servicesInWorkList = service
        with(fragment.binding) {
            orderText.text = service.idzn + " от " + service.dateZn.ifEmpty { service.dateZapis }
            masterText.text = service.masterZn
            reasonText.text = HtmlCompat.fromHtml(service.why_zn, HtmlCompat.FROM_HTML_MODE_LEGACY)
            recyclerView.visibility = View.GONE
            if (service.gnZn == "1") {
                statusIcon.setImageResource(R.drawable.ic_add_photo)
                uploadButton.visibility = View.VISIBLE
                addPhotoButton.visibility = if (service.select_device == "0") View.GONE else View.VISIBLE
                // The devices are asked for while none is listed yet.
                if (service.select_device != "0" && fragment.items.isEmpty()) {
                    ApiRequests.api.getDeviceList(ApiRequests.requireToken(), 3)
                        .enqueue(ApiCallbackWrapper(PhotoDevicesCallback(fragment), true))
                }
            } else {
                statusIcon.setImageResource(R.drawable.ic_photo_19)
                addPhotoButton.visibility = View.GONE
                uploadButton.visibility = View.GONE
            }
        }
        fragment.loadPhotos()
    }
}

/** The camera devices: those with techTravel "1" are listed, the first one is chosen. */
class PhotoDevicesCallback(private val fragment: PhotoListFragment) : ApiCallback<List<BlockPostUser>>() {
    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.addPhotoButton.text = "Загрузка..."
    }

    override fun onError(error: String) {
        if (fragment.isVisible) fragment.binding.addPhotoButton.text = "Ошибка"
    }

    override fun onSuccess(t: List<BlockPostUser>) {
        if (!fragment.isVisible) return
        val devices = t.filter { it.techTravel == "1" }
        fragment.items.addAll(devices)
        if (devices.isEmpty()) return run { fragment.binding.addPhotoButton.text = "Ошибка" }
        fragment.adapter.setData(devices)
        fragment.photoStore = devices[0]
        fragment.binding.addPhotoButton.text = devices[0].name
    }
}

/** The device line: opens or closes the device list, when there is one. */
class PhotoDeviceListToggle(private val fragment: PhotoListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.items.isEmpty()) return
        val list = fragment.binding.recyclerView
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

/** «Подробнее»: the order, once its status has come, to the main screen. */
class PhotoListDetailsClick(private val fragment: PhotoListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val service = fragment.servicesInWorkList ?: throw UninitializedPropertyAccessException("service")
        (fragment.requireActivity() as MainView).onWorkUpdated(service)
    }
}

/** «Сделать фото»: with devices listed, one must be chosen; the request's answer says how it went. */
class PhotoShotClick(private val fragment: PhotoListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.items.isEmpty() || fragment.photoStore != null) {
            ApiRequests.loadServiceStatus(fragment.doc, PhotoShotCallback(fragment))
            return
        }
        AlertInfoDialog().apply { arguments = bundle("text", "Выберете шлагбаум", "button", "Ок") }
            .show(fragment.parentFragmentManager, "AlertInfoOk")
    }
}

class PhotoShotCallback(private val fragment: PhotoListFragment) : ApiCallback<List<ZnWork>>() {
    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.progress.visibility = View.GONE
    }

    override fun onError(error: String) = show(error)

    override fun onSuccess(t: List<ZnWork>) = show("Успешно")

    private fun show(text: String) {
        if (!fragment.isVisible) return
        AlertInfoDialog().apply { arguments = bundle("text", text, "button", "Ок") }
            .show(fragment.parentFragmentManager, "AlertInfoOkCallback")
    }
}

/** The order's photos: one page each, under tabs. */
class PhotoListImagesCallback(private val fragment: PhotoListFragment) : ApiCallback<List<Photo>>() {
    override fun onFinish() {
        if (!fragment.isVisible) return
        fragment.binding.photoGroup.visibility = View.GONE
        fragment.binding.progress.visibility = View.VISIBLE
    }

    override fun onStart() {
        if (!fragment.isVisible) return
        fragment.binding.photoGroup.visibility = View.VISIBLE
        fragment.binding.progress.visibility = View.GONE
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireContext(), "Не удается загрузить фотографии $error")
        fragment.binding.photoGroup.visibility = View.GONE
    }

    override fun onSuccess(t: List<Photo>) {
        if (!fragment.isVisible) return
        if (t.isEmpty()) fragment.binding.placeholderLayout.visibility = View.VISIBLE
        fragment.binding.viewPager.adapter = PhotoPages(t.mapNotNull { it.url })
        (fragment.binding.tabLayout.getTag(R.id.tabLayout) as? TabLayoutMediator)?.detach()
        TabLayoutMediator(fragment.binding.tabLayout, fragment.binding.viewPager) { tab, position ->
            tab.text = (position + 1).toString()
        }.also { fragment.binding.tabLayout.setTag(R.id.tabLayout, it) }.attach()
    }
}

/** A page a photo. */
class PhotoPages(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder.itemView as ImageView).loadPlainApiImage(urls[position])
}
