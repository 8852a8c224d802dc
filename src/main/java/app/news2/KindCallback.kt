/*
 * Routes the stages of one API call to one of six screens, chosen by kind: 0 DetailFragment, 1
 * CarColorFragment, 2 ServiceDetailFragment, 3 VinSearchFragment, 4 VehicleActFragment, and any
 * other value OrdersFragment in onSuccess and onError. onStart and onFinish handle OrdersFragment
 * only for kind 5, so any other unmatched kind gets no progress updates. Each branch casts target
 * to its screen type, which throws ClassCastException on a mismatch, and each acts only while the
 * fragment is visible, so late answers are dropped. Successes fill lists or show confirmation
 * dialogs; errors show toasts or dialogs, or hide parts of the screen.
 */
package app.news2

import A9.M_2
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BundleUtils
import app.common.showToast
import app.domain.DismissCallback
import app.holder.GsonUtils
import app.model.Car
import app.model.Photo
import app.model.PhotoFileModel
import app.model.ZnWork
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ride.CarColorFragment
import app.ride.ServiceDetailFragment
import app.ride.VinSearchFragment
import app.ui.adapter.ActPhotoAdapter
import app.ui.handlers.ActionLambda
import app.ui.handlers.AlertInfoDialog
import app.ui.handlers.SimpleDialogFragment
import app.ui.request.VehicleActFragment
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import photos.OrdersFragment
import ru.zennetix.data.network.ApiCallback

class KindCallback(
    val target: BaseFragment,
    val kind: Int,
) : ApiCallback<Any?>() {

    override fun onSuccess(body: Any?) {
        when (kind) {
            0 -> {
                // Any list passes, and its elements go to addAttachments unchecked. onError sends
                // an empty list the same way, so the screen gets one call either way.
                val brands = body as List<Any?>
                val fragment = target as DetailFragment
                if (fragment.isVisible) {
                    fragment.addAttachments(brands)
                }
            }

            1 -> {
                body as JsonElement
                val fragment = target as CarColorFragment
                if (fragment.isVisible) {
                    // The confirm action is a DismissCallback bound to this fragment. The dialog
                    // goes on parentFragmentManager under the tag "AlertInfoOkCallback", which
                    // kinds 2 and 5 reuse.
                    val callback = DismissCallback(fragment, 14)
                    val args = BundleUtils.createBundle("text", "Успешно создано", "button", "Ок")
                    val dialog = AlertInfoDialog().apply {
                        onConfirm = callback
                        arguments = args
                    }
                    dialog.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
                }
            }

            2 -> {
                body as JsonElement
                val fragment = target as ServiceDetailFragment
                if (fragment.isVisible) {
                    // Takes the server text from the "responce" key when it is present.
                    // {"responce":"Done"} shows "Done", while a JsonArray or an object without
                    // that key shows the default. asString throws if that value is a JSON object
                    // or null.
                    val text = if (
                        body is JsonObject &&
                        body.asJsonObject.has("responce")
                    ) {
                        body.asJsonObject.get("responce").asString
                    } else {
                        "Успешно"
                    }
                    val callback = DismissCallback(fragment, 15)
                    val args = BundleUtils.createBundle("text", text, "button", "Ок")
                    val dialog = AlertInfoDialog().apply {
                        onConfirm = callback
                        arguments = args
                    }
                    dialog.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
                }
            }

            3 -> {
                body as List<Car>
                val fragment = target as VinSearchFragment
                if (fragment.isVisible) {
                    with(fragment.adapter) {
                        // Old results are removed first. onError clears the same way, so a failed
                        // search leaves an empty list.
                        clear()
                        setData(body)
                    }
                }
            }

            4 -> {
                val photoItems = body as List<Photo>
                val fragment = target as VehicleActFragment
                // An answer that arrives after the screen is gone has nothing to show. act!!
                // throws if act is null.
                if (!fragment.isVisible) return
                // The card is shown before the gallery is built, and its visibility is decided
                // again at the end.
                fragment.binding.photoCard.visibility = View.VISIBLE
                val userName = ApiRequests.currentUser?.name
                // The act's manager may add photos at status 1, another user with role 1 at status 2
                val allowAdd =
                    (userName == fragment.act!!.managerName && fragment.act!!.status == 1) ||
                        (userName != fragment.act!!.managerName &&
                            fragment.act!!.role == 1 &&
                            fragment.act!!.status == 2)
                // The adapter is stored on the fragment and then read back below, where its
                // allowAdd decides the leading slot. For example, the manager at status 2 gets
                // false.
                fragment.photoGallery = ActPhotoAdapter(allowAdd, M_2(fragment))
                with(fragment.binding) {
                    photoList.layoutManager = LinearLayoutManager(
                        fragment.requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    photoList.adapter = fragment.photoGallery
                }
                val gallery = fragment.photoGallery
                if (gallery != null) {
                    val files = photoItems.map { PhotoFileModel(it, null) }
                    val list = gallery.items
                    list.clear()
                    if (gallery.allowAdd) {
                        // When adding is allowed, a null first entry is the add slot. Three photos
                        // give four items with null first; without the slot they give three.
                        list.add(null)
                    }
                    list.addAll(files)
                    gallery.notifyDataSetChanged()
                }
                // The card hides only when there is nothing to show and nothing to add. An empty
                // list with allowAdd still shows the lone add slot.
                fragment.binding.photoCard.visibility =
                    if (photoItems.isEmpty() && !allowAdd) View.GONE else View.VISIBLE
            }

            else -> {
                body as List<ZnWork>
                val fragment = target as OrdersFragment
                if (fragment.isVisible) {
                    with(fragment.adapter) {
                        val list = items
                        // Orders are cleared and redrawn before the answer is inspected, so every
                        // outcome starts from an empty list and insertions start at index 0.
                        list.clear()
                        notifyDataSetChanged()
                    }
                    if (body.isEmpty()) {
                        val callback = DismissCallback(fragment, 16)
                        val args = BundleUtils.createBundle(
                            "text",
                            "Не найдено заказ-нарядов",
                            "button",
                            "Ок"
                        )
                        val dialog = AlertInfoDialog().apply {
                            onConfirm = callback
                            arguments = args
                        }
                        // With no orders the user gets a dialog whose confirm runs a
                        // DismissCallback for this fragment.
                        dialog.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
                    } else if (body.size == 1) {
                        with(fragment.adapter) {
                            val list = items
                            list.addAll(body)
                            notifyItemRangeInserted(list.size - body.size, body.size)
                        }
                        // A single order is both listed and opened at once through the router.
                        // With two or more, the list is shown and nothing is opened.
                        GsonUtils.getRouter(fragment).openDetails(body[0])
                    } else {
                        with(fragment.adapter) {
                            val list = items
                            list.addAll(body)
                            // For example, after the clear, five orders insert rows 0 to 4.
                            notifyItemRangeInserted(list.size - body.size, body.size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only kinds 2, 3 and 5 act here; kinds 0, 1 and 4 change nothing at this stage.
     */
    override fun onStart() {

        val fragment = target
        when (kind) {
            2 -> {
                val detailFragment = fragment as ServiceDetailFragment
                if (detailFragment.isVisible) {
                    with(detailFragment.binding) {
                        progress.visibility = View.GONE
                    }
                }
            }

            3 -> {
                val vinSearchFragment = fragment as VinSearchFragment
                if (vinSearchFragment.isVisible) {
                    with(vinSearchFragment.binding) {
                        refreshLayout.isRefreshing = false
                        // isEnabled stays false until onFinish for the same kind sets it to true
                        // again.
                        refreshLayout.isEnabled = false
                    }
                }
            }

            5 -> {
                val ordersFragment = fragment as OrdersFragment
                if (ordersFragment.isVisible) {
                    with(ordersFragment.binding) {
                        refreshLayout.isRefreshing = false
                        refreshLayout.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Only kinds 1, 2, 3 and 5 act here.
     */
    override fun onFinish() {
        val fragment = target
        when (kind) {
            1 -> {
                val carColorFragment = fragment as CarColorFragment
                if (carColorFragment.isVisible) {
                    // For kind 1, only onError hides this progress again.
                    carColorFragment.binding.progress.visibility = View.VISIBLE
                }
            }

            2 -> {
                val serviceDetailFragment = fragment as ServiceDetailFragment
                if (serviceDetailFragment.isVisible) {
                    serviceDetailFragment.binding.progress.visibility = View.VISIBLE
                }
            }

            3 -> {
                val vinSearchFragment = fragment as VinSearchFragment
                if (vinSearchFragment.isVisible) {
                    with(vinSearchFragment.binding) {
                        refreshLayout.isEnabled = true
                        refreshLayout.isRefreshing = true
                    }
                }
            }

            5 -> {
                val ordersFragment = fragment as OrdersFragment
                if (ordersFragment.isVisible) with(ordersFragment.binding) {
                    refreshLayout.isEnabled = true
                    refreshLayout.isRefreshing = true
                }
            }
        }
    }

    override fun onError(message: String) {
        val fragment = target
        when (kind) {
            0 -> {
                val detailFragment = fragment as DetailFragment
                if (detailFragment.isVisible) {
                    detailFragment.addAttachments(arrayListOf())
                }
            }

            1 -> {
                val carColorFragment = fragment as CarColorFragment
                if (carColorFragment.isVisible) {
                    with(carColorFragment.binding) {
                        progress.visibility = View.GONE
                    }
                    // The message is appended after a fixed first line, separated by a newline.
                    showToast(
                        carColorFragment.requireContext(),
                        "Не удалось добавить транспорт\n$message"
                    )
                }
            }

            2 -> {
                val serviceDetailFragment = fragment as ServiceDetailFragment
                if (serviceDetailFragment.isVisible) {
                    val args = BundleUtils.createBundle(
                        "text",
                        message,
                        "button",
                        "Ок"
                    )
                    // Unlike the success path, the error dialog is a SimpleDialogFragment with no
                    // confirm action.
                    val fragmentDialog = SimpleDialogFragment().apply {
                        arguments = args
                    }
                    fragmentDialog.show(serviceDetailFragment.parentFragmentManager, "AlertInfoOk")
                }
            }

            3 -> {
                val vinSearchFragment = fragment as VinSearchFragment
                if (vinSearchFragment.isVisible) {
                    showToast(vinSearchFragment.requireContext(), message)
                    with(vinSearchFragment.adapter) {
                        clear()
                    }
                }
            }

            4 -> {
                val vehicleActFragment = fragment as VehicleActFragment
                if (!vehicleActFragment.isVisible) return
                with(vehicleActFragment.binding) {
                    // An error hides the photo card entirely, so no add slot is offered either.
                    photoCard.visibility = View.GONE
                }
            }

            else -> {
                val ordersFragment = fragment as OrdersFragment
                if (ordersFragment.isVisible) {
                    // The confirm action here is an ActionLambda bound to the orders screen, not
                    // the DismissCallback used when the search finds nothing.
                    val action = ActionLambda(ordersFragment, 7)
                    val args = BundleUtils.createBundle(
                        "text",
                        message,
                        "button",
                        "Ок"
                    )
                    val dialog = AlertInfoDialog().apply {
                        onConfirm = action
                        arguments = args
                    }
                    dialog.show(ordersFragment.parentFragmentManager, "AlertInfoOkCallback")
                }
            }
        }
    }
}
