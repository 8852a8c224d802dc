package ui.service2

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.common.showToast
import app.gallery.GalleryFragment
import app.model.NextOrder
import app.model.Photo
import app.repository.ApiRequests
import app.ui.handlers.AlertInfoDialog
import ru.zennetix.data.network.ApiCallback

/*
 * The cases of the R8-merged hubs (app/credit2/ResultCallback case 2, app/payments/PaymentStateCallback case 1,
 * ui/service2/ViewCallback case 0, app/bonus/FragmentClickListener case 2) that belong to the documents in work; the
 * hubs stay out of the build (README). ApiCallbackWrapper calls onFinish as the request goes out and onStart as its answer
 * comes in: the loaders show in the first and hide in the second.
 */

/** The documents in work (ResultCallback case 2): appended to the list; none, or an error on an empty list, in its text. */
class DocumentsInWorkCallback(private val fragment: ServiceListFragment) : ApiCallback<List<NextOrder>>() {
    override fun onFinish() {
        if (!fragment.isVisible) return
        fragment.binding.textFirst.visibility = View.GONE
        fragment.binding.refreshLayout.isRefreshing = true
    }

    override fun onStart() {
        if (fragment.isVisible) fragment.binding.refreshLayout.isRefreshing = false
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        if (fragment.adapter.items.isNotEmpty()) showToast(fragment.requireContext(), error) else showText(error)
    }

    override fun onSuccess(t: List<NextOrder>) {
        if (!fragment.isVisible) return
        if (t.isEmpty()) return showText("Нет документов в работе")
        fragment.adapter.items.addAll(t)
        fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size - t.size, t.size)
    }

    private fun showText(text: String) {
        fragment.binding.textFirst.visibility = View.VISIBLE
        fragment.binding.textFirst.text = text
    }
}

/** A work order in work (PaymentStateCallback case 1): its number, car, plate, manager and note, then its photos. */
class WorkOrderDetailCallback(private val fragment: ServiceDetailFragment) : ApiCallback<NextOrder>() {
    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.progress.visibility = View.VISIBLE
    }

    override fun onStart() {
        if (fragment.isVisible) fragment.binding.progress.visibility = View.GONE
    }

    override fun onError(error: String) {
        if (fragment.isVisible) showToast(fragment.requireContext(), error)
    }

    override fun onSuccess(t: NextOrder) {
        if (!fragment.isVisible) return
        with(fragment.binding) {
            status.text = "Документ в работе"
            orderNumber.text = "Заказ-наряд №" + t.numb
            model.text = t.model
            manager.text = t.manager
            note.text = t.note
            signs.setSign(t.gn, true)
            actionButton.setOnClickListener(WorkOrderPhotosClick(fragment))
        }
        // ViewCallback case 0: the order's photos are kept for the photos button.
        ApiRequests.getImageList(t.numb, t.vin, object : ApiCallback<List<Photo>>() {
            override fun onSuccess(t: List<Photo>) {
                if (fragment.isVisible) fragment.items = t
            }
        })
    }
}

/** The photos button (FragmentClickListener case 2): the gallery of the order's photos, or a notice that it has none. */
class WorkOrderPhotosClick(private val fragment: ServiceDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val urls = fragment.items.orEmpty().mapNotNull { it.url }
        if (urls.isEmpty()) {
            AlertInfoDialog().apply { arguments = bundleOf("text" to "Нет прикрепленных фотографий", "button" to "Ок") }
                .show(fragment.parentFragmentManager, "AlertInfoOk")
            return
        }
        fragment.parentFragmentManager.commit {
            replace(fragment.id, GalleryFragment().apply { arguments = bundleOf("images" to urls.toTypedArray(), "index" to 0) }, "Photos Shower")
            addToBackStack("Photos Shower")
        }
    }
}
