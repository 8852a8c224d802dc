/*
 * Routes the results of one API request to one of several fragments, with the integer type code
 * fixing both the fragment kind and the handling: 0 is ServiceListFragment, 1 DetailFragment, 2
 * CarLocationFragment, 3 DemozoneRequestFragment and 4 VehicleDetailFragment. Each callback casts
 * target, and in onSuccess also body, to the types expected for that code, so a mismatched code
 * and fragment throws ClassCastException. Branches other than code 3 check isVisible before
 * touching views. In onError and onFinish any unmatched code falls to the VehicleDetailFragment
 * branch, while onStart ignores it.
 */
package app.orders

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.blockpost.DispatchLambda
import app.common.loadImageDefault
import app.common.loadImageWithPlaceholder
import app.common.showToast
import app.common.splitPlateNumber
import app.holder.GsonUtils
import app.model.BlockPostUser
import app.model.NextOrder
import app.model.TransferCarOrder
import app.navhost.BaseFragment
import app.news2.DetailFragment
import app.repository.ApiRequests
import app.ride.CarLocationFragment
import app.ui.adapter.CategoryAdapter
import app.ui.click.SwitchClickListener
import app.ui.handlers.ClickListener
import app.ui.request.DemozoneRequestFragment
import app.ui.request.VehicleDetailFragment
import com.google.gson.e_2
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback

/**
 * The code given here must match the concrete class of target and the payload the request returns,
 * because every branch below casts both without checking.
 */
class RequestCallback(val target: BaseFragment, val type: Int) : ApiCallback<Any>() {
    override fun onError(error: String) {
        when (type) {
            0 -> {
                target as ServiceListFragment
                if (target.isVisible) {
                    // An error with no rows loaded replaces the list with the empty view showing
                    // the error text; if rows are already shown they stay and the error goes to a
                    // toast.
                    if (target.adapter.orders.isEmpty()) {
                        target.binding!!.emptyView.visibility = View.VISIBLE
                        target.binding!!.emptyView.text = error
                    } else showToast(target.requireContext(), error)
                }
            }
            1 -> {
                target as DetailFragment
                if (target.isVisible) {
                    showToast(target.requireContext(), error)
                }
            }
            2 -> {
                target as CarLocationFragment
                if (target.isVisible) {
                    showToast(target.requireContext(), error)
                    target.binding.errorView.visibility = View.VISIBLE
                }
            }
            3 -> {
                target as DemozoneRequestFragment
                // Unlike the other branches, this one shows the message without a visibility check
                // and calls Toast directly rather than showToast.
                Toast.makeText(target.requireContext(), error, Toast.LENGTH_SHORT).show()
            }
            else -> {
                target as VehicleDetailFragment
                if (target.isVisible) {
                    // A fixed message is shown here instead of the error text passed in, and the
                    // screen is then closed through the activity's back handling.
                    showToast(target.requireContext(), "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0441\u043f\u0438\u0441\u043e\u043a \u043f\u0440\u043e\u0435\u0437\u043e\u0432")
                    target.requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun onStart() {
        // Only codes 0, 1, 3 and 4 act here; code 2 and any other code leave the views unchanged,
        // whereas onError and onFinish send unmatched codes to the VehicleDetailFragment branch.
        when (type) {
            0 -> {
                target as ServiceListFragment
                if (target.isVisible) {
                    target.binding!!.swipeRefresh.isRefreshing = false
                }
            }
            3 -> {
                target as DemozoneRequestFragment
                target.binding.loader.visibility = View.GONE
            }
            1 -> {
                target as DetailFragment
                if (target.isVisible) {
                    target.binding.progress.visibility = View.GONE
                }
            }
            4 -> {
                target as VehicleDetailFragment
                if (target.isVisible) {
                    target.binding.selected.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onFinish() {
        // Each branch sets the opposite state to its onStart counterpart on the same views, and
        // code 2 also hides the error view that onError shows.
        when (type) {
            0 -> {
                target as ServiceListFragment
                if (target.isVisible) {
                    target.binding!!.emptyView.visibility = View.GONE
                    target.binding!!.swipeRefresh.isRefreshing = true
                }
            }
            2 -> {
                target as CarLocationFragment
                if (target.isVisible) {
                    target.binding.errorView.visibility = View.GONE
                }
            }
            3 -> {
                target as DemozoneRequestFragment
                // Content stays hidden here; the code 3 branch of onSuccess makes it visible again
                // once the order has been bound.
                target.binding.loader.visibility = View.VISIBLE
                target.binding.content.visibility = View.GONE
            }
            1 -> {
                target as DetailFragment
                if (target.isVisible) target.binding.progress.visibility = View.VISIBLE
            }
            else -> {
                target as VehicleDetailFragment
                if (target.isVisible) target.binding.selected.visibility = View.GONE
            }
        }
    }

    override fun onSuccess(body: Any) {
        when (type) {
            0 -> {
                // The list cast is unchecked, so elements are only checked as NextOrder when they
                // are read.
                body as List<NextOrder>
                target as ServiceListFragment
                if (target.isVisible) {
                    // An empty result shows a fixed message in the empty view and leaves the
                    // adapter untouched.
                    if (body.isEmpty()) {
                        target.binding!!.emptyView.visibility = View.VISIBLE
                        target.binding!!.emptyView.text = "\u041d\u0435\u0442 \u0437\u0430\u043f\u0438\u0441\u0435\u0439 \u043d\u0430 \u0442\u0435\u0441\u0442 \u0434\u0440\u0430\u0439\u0432"
                    } else {
                        val dataset = target.adapter.orders
                        dataset.addAll(body)
                        // Rows are appended rather than replaced, so the inserted range starts at
                        // the old size: 3 existing rows plus 2 new give size 5, start 5 - 2 = 3
                        // and count 2.
                        target.adapter.notifyItemRangeInserted(dataset.size - body.size, body.size)
                    }
                }
            }
            1 -> {
                // The payload is cast but not read; only success matters for this branch.
                body as e_2
                target as DetailFragment
                if (target.isVisible) {
                    target.binding.messageInput.text = ""
                    // The input is cleared before GsonUtils.wrap runs on the fragment, and the
                    // screen is then left through back handling.
                    GsonUtils.wrap(target).process()
                    target.requireActivity().onBackPressed()
                }
            }
            2 -> {
                body as e_2
                target as CarLocationFragment
                if (target.isVisible) {
                    target.loadPhotos()
                }
            }
            3 -> {
                body as TransferCarOrder
                target as DemozoneRequestFragment
                // The parsed order is stored on the fragment as presenter, and the rest of this
                // branch reads it back from there with !!.
                target.presenter = body
                target.binding.content.visibility = View.VISIBLE
                with (target.presenter!!) {
                    // The trim drops the separating space when one part is empty, so marka "A"
                    // with an empty model gives "A".
                    target.binding.carName.text = "%s %s".format(marka, model).trim()
                    loadImageWithPlaceholder(target.binding.carLogo, ApiRequests.getCarLogoUrl(marka))
                    target.binding.vinText.text = vin
                    // splitPlateNumber returns a pair that is destructured into the region and
                    // number parts of the plate view.
                    val (region, number) = splitPlateNumber(gosNum)
                    target.binding.plateRegion.text = region
                    target.binding.plateNumber.text = number
                }
                // Each place group is shown only for a non-empty value and is hidden otherwise, so
                // state from an earlier bind does not linger.
                if (target.presenter!!.parkingNum.isNotEmpty()) {
                    target.binding.parkingGroup.visibility = View.VISIBLE
                    target.binding.parkingText.text = target.presenter!!.parkingNum
                } else {
                    target.binding.parkingGroup.visibility = View.GONE
                }
                if (target.presenter!!.skladNum.isNotEmpty()) {
                    target.binding.skladGroup.visibility = View.VISIBLE
                    target.binding.skladText.text = target.presenter!!.skladNum
                } else target.binding.skladGroup.visibility = View.GONE
                // The header depends on the two group visibilities just set, so it must be
                // computed after both; it shows if either group is visible.
                target.binding.placeHeader.visibility =
                    if (target.binding.parkingGroup.visibility == View.VISIBLE || target.binding.skladGroup.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                target.binding.zoneOutText.text = target.presenter!!.zoneOut
                target.binding.zoneInText.text = target.presenter!!.zoneIn
                loadImageDefault(target.binding.managerFromAvatar, target.presenter!!.managerFromIcon)
                target.binding.managerFromName.text = target.presenter!!.managerFrom
                target.binding.managerFromPost.text = target.presenter!!.managerFromPost
                // The value must contain a space, since the second token is indexed directly; the
                // first token is kept and the second loses its last colon field, so "d 09:15:40"
                // becomes "d 09:15".
                target.binding.managerFromDate.text = target.presenter!!.managerFromStatusDate.split(" ").let {
                    "${it[0]} ${it[1].substringBeforeLast(":")}"
                }
                loadImageDefault(target.binding.managerToAvatar, target.presenter!!.managerToIcon)
                target.binding.managerToName.text = target.presenter!!.managerTo
                target.binding.managerToPost.text = target.presenter!!.managerToPost
                // Same split and trimming as managerFromDate, but with an extra literal word
                // placed between the two parts.
                target.binding.managerToDate.text = target.presenter!!.managerToStatusDate.split(" ").let {
                    "${it[0]} \u0432 ${it[1].substringBeforeLast(":")}"
                }
                target.binding.reasonText.text = target.presenter!!.requiredReason
                target.binding.timeText.text = target.presenter!!.requiredTime
                target.binding.dateText.text = target.presenter!!.requiredDate
                // The listener is attached whatever the status; the visibility set below decides
                // whether the button can be pressed.
                target.binding.actionButton.setOnClickListener(SwitchClickListener(target, 13))
                // Statuses 0, 1 and 2 each set text, colour, icon and action button visibility;
                // any other value leaves these views as the layout or an earlier bind left them.
                when (target.presenter!!.managerToStatus) {
                    0 -> {
                        target.binding.statusText.text = "\u0421\u0432\u043e\u0431\u043e\u0434\u043d\u0430\u044f"
                        target.binding.statusText.setTextColor(ContextCompat.getColor(target.binding.rootView.context, R.color.black))
                        target.binding.statusIcon.setImageResource(R.drawable.ic_dz_status_0)
                        target.binding.actionButton.visibility = View.GONE
                    }
                    1 -> {
                        target.binding.statusText.text = "\u0412\u044b\u043f\u043e\u043b\u043d\u044f\u0435\u0442\u0441\u044f"
                        target.binding.statusText.setTextColor(ContextCompat.getColor(target.binding.rootView.context, R.color.warning_text))
                        target.binding.statusIcon.setImageResource(R.drawable.ic_dz_status_1)
                        // The button is offered only when the current user's name equals
                        // managerTo; currentUser can be null, in which case the name comparison
                        // uses null.
                        target.binding.actionButton.visibility = if (ApiRequests.currentUser?.name == target.presenter!!.managerTo) View.VISIBLE else View.GONE
                    }
                    2 -> {
                        target.binding.statusText.text = "\u0412\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0430"
                        target.binding.statusText.setTextColor(ContextCompat.getColor(target.binding.rootView.context, R.color.green_text))
                        target.binding.statusIcon.setImageResource(R.drawable.ic_dz_status_2)
                        target.binding.actionButton.visibility = View.GONE
                    }
                }
                // The ?.isBlank() == false test is true only for a non-null, non-blank value, so
                // both null and blank hide the button.
                target.binding.actButton.visibility = if (target.presenter?.linkActId?.isBlank() == false) View.VISIBLE else View.GONE
                target.binding.vinButton.visibility = if (target.presenter?.vin?.isBlank() == false) View.VISIBLE else View.GONE
            }
            else -> {
                body as List<BlockPostUser>
                target as VehicleDetailFragment
                if (target.isVisible) {
                    // Keeps only entries whose zoneIn or zoneOut equals the vehicle's zona, so
                    // vehicle must already be set when this runs.
                    val filtered = body.filter {
                        it.zoneIn == target.vehicle!!.zona || it.zoneOut == target.vehicle!!.zona
                    }
                    // When nothing matches, the passes block keeps its earlier visibility and the
                    // list is not rebound.
                    if (filtered.isNotEmpty()) {
                        target.binding.passesBlock.visibility = View.VISIBLE
                        // The adapter is created once and reused on later successes, with setData
                        // replacing its contents each time.
                        if (target.presenter == null)
                            target.presenter = CategoryAdapter(DispatchLambda(target, 11))
                        target.binding.selected.setOnClickListener(ClickListener(target, 10))
                        target.binding.passesList.layoutManager = LinearLayoutManager(target.requireContext())
                        target.binding.passesList.adapter = target.presenter
                        target.presenter?.setData(filtered)
                        target.resetPrompt()
                    }
                }
            }
        }
    }
}
