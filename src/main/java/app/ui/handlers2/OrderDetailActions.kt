package app.ui.handlers2

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Photo
import app.model.ServiceInfo
import app.ui.adapter.SectionAdapter
import app.ui.handlers.AlertInfoDialog
import app.ui.handlers.PhotoSheetDialog
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback
import ui.main.MainView

/*
 * The cases of the R8-merged hubs that belong to a past work order's card (OrderDetailFragment): app/ui/click/
 * SwitchClickListener case 2, ClickHandler case 0, app/ui/handlers/ActionClickListener case 1, ClickAction case 0 and
 * the order cases of TypedCallback and ListCallback; the hubs stay out of the build (README).
 */

/** The card's clicks: 0 pays the order (ClickHandler 0), 1 tells it has no photos (ActionClickListener 1), 2 goes back (SwitchClickListener 2). */
class OrderDetailClick(private val fragment: OrderDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (Analytics.instance == null) Analytics.instance = Analytics()
                Analytics.logEvent(Analytics.ArchiveEvent.MYSTO_DOCS_PAY_CLICK)
                (fragment.requireActivity() as MainView).openPayOrder(fragment.order)
            }
            1 -> AlertInfoDialog().apply { arguments = bundleOf("text" to "Нет прикрепленных фотографий", "button" to "Ок") }
                .show(fragment.parentFragmentManager, "AlertInfoOk")
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}

/** The photos button of an order with photos (ClickAction case 0): the sheet of its photos. */
class OrderPhotosClick(private val fragment: OrderDetailFragment, private val photos: List<Photo>) : View.OnClickListener {
    override fun onClick(v: View?) {
        PhotoSheetDialog().apply { arguments = bundleOf("photos" to photos.toTypedArray()) }
            .show(fragment.parentFragmentManager, "Photos Shower")
    }
}

/** The order's parts, services and recommendations (TypedCallback's order case), each kind (type 1, 2, 3) under its section's title; none, or an error, hides the title. */
class OrderServicesCallback(private val fragment: OrderDetailFragment) : ApiCallback<List<ServiceInfo>>() {
    override fun onError(error: String) {
        if (fragment.isVisible) fragment.binding.servicesTitle.visibility = View.GONE
    }

    override fun onSuccess(t: List<ServiceInfo>) {
        if (!fragment.isVisible) return
        fragment.adapter = SectionAdapter(0)
        fragment.binding.servicesTitle.visibility = if (t.none { it.type in 1..3 }) View.GONE else View.VISIBLE
        fragment.binding.servicesList.visibility = View.VISIBLE
        fragment.binding.servicesList.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.binding.servicesList.adapter = fragment.adapter
        fragment.adapter.items += listOf("Запчасти", "Услуги", "Рекомендации").flatMapIndexed { index, section ->
            val rows = t.filter { it.type == index + 1 }
            if (rows.isEmpty()) emptyList() else listOf(ServiceInfo(section)) + rows
        }
        fragment.adapter.notifyDataSetChanged()
    }
}

/** The order's photos (ListCallback's order case): the photos button shows them, or says that there are none. */
class OrderPhotosCallback(private val fragment: OrderDetailFragment) : ApiCallback<List<Photo>>() {
    override fun onSuccess(t: List<Photo>) {
        if (!fragment.isVisible) return
        if (t.isNotEmpty()) {
            fragment.binding.photosButton.visibility = View.VISIBLE
            fragment.binding.photosButton.setOnClickListener(OrderPhotosClick(fragment, t))
        } else {
            fragment.binding.photosButton.setOnClickListener(OrderDetailClick(fragment, 1))
        }
    }
}
