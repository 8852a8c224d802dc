/*
 * Routes the stages of one API call to one of three screens, chosen by kind: 0 for DetailFragment,
 * 1 for TransitListFragment, and any other value for VehicleDetailFragment. Each of onStart,
 * onFinish, onSuccess and onError branches on kind and casts target to that screen's type, so
 * target must match kind or the cast throws ClassCastException. Kind 0 acts only while its
 * fragment is visible. Kind 1 appends a page of transits to the list adapter, and the remaining
 * kinds reload or reset their screen after a success.
 */
package app.news2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.common.IntentUtils
import app.common.showToast
import app.holder.GsonUtils
import app.model.TransferCarTransit
import app.navhost.BaseFragment
import app.ui.handlers.SimpleDialogFragment
import app.ui.request.TransitListFragment
import app.ui.request.VehicleDetailFragment
import com.google.gson.JsonElement
import ru.zennetix.data.network.ApiCallback

class ActionCallback(
    val target: BaseFragment,
    val kind: Int,
) : ApiCallback<Any?>() {
    override fun onSuccess(body: Any?) {
        val fragment = target
        when (kind) {
            0 -> {
                // Only the type is checked; this branch does not use the body's content.
                body as JsonElement
                val detailFragment = fragment as DetailFragment
                if (detailFragment.isVisible) {
                    detailFragment.binding.textInput.setText("")
                    // Clears the input, asks the router to reload, then leaves the screen; all
                    // three steps are skipped once the fragment is hidden or detached.
                    GsonUtils.getRouter(detailFragment).reload()
                    detailFragment.requireActivity().onBackPressed()
                }
            }

            1 -> {
                // The cast checks only that body is a List. The element type is erased, so a wrong
                // element type fails later, where the items are read.
                body as List<TransferCarTransit>
                val transitListFragment = fragment as TransitListFragment
                transitListFragment.defaultAdapter?.run {
                    val list = items
                    list.addAll(body)
                    // The start index is taken after addAll. With 10 rows and a page of 5, the
                    // list grows to 15 and rows 10 to 14 are announced. Nothing happens if
                    // defaultAdapter is null.
                    notifyItemRangeInserted(
                        list.size - body.size,
                        body.size
                    )
                }
            }

            else -> {
                body as JsonElement
                val vehicleDetailFragment = fragment as VehicleDetailFragment
                vehicleDetailFragment.run {
                    resetPrompt()
                    loadVehicle()
                    IntentUtils.sendBroadcastToSelf(requireActivity(), Intent("UpdateTransitList"))
                    val args = Bundle().apply {
                        putString("text", "Шлагбаум открыт")
                        putString("button", "Ок")
                    }
                    val fragmentDialog = SimpleDialogFragment().apply {
                        arguments = args
                    }
                    // The dialog is added to this fragment's childFragmentManager, so it belongs
                    // to the vehicle screen and is removed with it.
                    fragmentDialog.show(childFragmentManager, "AlertInfoOk")
                }
            }
        }
    }

    override fun onStart() {
        val fragment = target
        when (kind) {
            0 -> {
                val detailFragment = fragment as DetailFragment
                if (detailFragment.isVisible) {
                    detailFragment.binding.progress.visibility = View.GONE
                }
            }

            1 -> {
                val transitListFragment = fragment as TransitListFragment
                with(transitListFragment.binding) {
                    this.refreshLayout.isRefreshing = false
                }
            }

            else -> {
                val vehicleDetailFragment = fragment as VehicleDetailFragment
                with(vehicleDetailFragment.binding) {
                    loader.visibility = View.GONE
                }
            }
        }
    }

    override fun onFinish() {
        val fragment = target
        when (kind) {
            1 -> {
                val transitListFragment = fragment as TransitListFragment
                with(transitListFragment.binding) {
                    this.refreshLayout.isRefreshing = true
                }
            }

            0 -> {
                val detailFragment = fragment as DetailFragment
                // Unlike the other branches, this one returns early. The effect is the same, since
                // nothing follows the when.
                if (!detailFragment.isVisible) return
                with(detailFragment.binding) {
                    this.progress.visibility = View.VISIBLE
                }
            }

            else -> {
                val vehicleDetailFragment = fragment as VehicleDetailFragment
                with(vehicleDetailFragment.binding) {
                    loader.visibility = View.VISIBLE
                    // The info block stays hidden while the loader shows. onError turns it back
                    // on; the success path here does not.
                    info.visibility = View.GONE
                }
            }
        }
    }

    override fun onError(message: String) {
        val fragment = target
        when (kind) {
            1 -> {
                val transitListFragment = fragment as TransitListFragment
                with(transitListFragment.binding) {
                    // An error is toasted only while the search field holds text. With null or
                    // empty text the error is dropped.
                    if (searchInput.text?.isNotEmpty() == true) {
                        Toast.makeText(
                            transitListFragment.requireContext(),
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            0 -> {
                val detailFragment = fragment as DetailFragment
                if (detailFragment.isVisible) {
                    // Toasts only while visible, so requireContext is not reached for a hidden or
                    // detached fragment.
                    showToast(detailFragment.requireContext(), message)
                }
            }

            else -> {
                // No visibility check here. Nothing is shown if the fragment is no longer
                // attached.
                val vehicleDetailFragment = fragment as VehicleDetailFragment
                val context = vehicleDetailFragment.context ?: return
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
                with(vehicleDetailFragment.binding) {
                    // Brings the info block back after onFinish hid it, and only when a context
                    // was found above.
                    info.visibility = View.VISIBLE
                }
            }
        }

    }
}
