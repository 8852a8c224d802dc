/*
 * Handles the callbacks of an API request for one of several screens, choosing the screen by the
 * integer kind given at construction and casting the shared target fragment to the matching
 * fragment class. onError, onStart, onFinish and onSuccess all switch on the same kind values, so
 * each kind must be paired with its target type, or the first callback fails with a
 * ClassCastException. Most branches change views only while the fragment is visible. Success for
 * kind 3 also starts a follow-up car-details request. Success for kind 4, or any kind other than 0
 * to 3, fills a photo pager.
 */
package ui.service2

import adapters.PhotoPagerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.common.IntentUtils
import app.common.appendRubleSymbol
import app.common.loadCircleImage
import app.common.loadImageWithPlaceholder
import app.common.showToast
import app.common.splitPlateNumber
import app.insurance.ActionClickListener
import app.model.TransferCarAct
import app.navhost.BaseFragment
import app.news2.DetailFragment
import app.news2.KindCallback
import app.notification.ComposableErrors
import app.repository.ApiRequests
import app.ride.CarInfoFragment
import app.ui.handlers.AlertInfoDialog
import app.ui.handlers.MultiActionClickListener
import app.ui.request.CarActionListener
import app.ui.request.VehicleActFragment
import app.util.BundleUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import model.ElecDocDetail
import photos.PhotoListFragment
import ru.zennetix.R
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

// Routes API callback events to the fragment selected by [kind].
class ViewCallback(
    val target: BaseFragment,
    val kind: Int,
) : ApiCallback<Any>() {
    /**
     * Kind 0 and any unlisted kind use the base error handling. The other kinds show the error on
     * their own screen.
     */
    override fun onError(error: String) {
        when (kind) {
            0 -> super.onError(error)
            1 -> {
                // The error is shown first, then back navigation leaves the screen, so a failed
                // document load does not leave an empty detail view open.
                val fragment = target as DetailFragment
                if (fragment.isVisible) {
                    fragment.requireActivity().showToast(error)
                    fragment.requireActivity().onBackPressed()
                }
            }

            2 -> {
                val fragment = target as CarInfoFragment
                // The error text follows a fixed message on a new line.
                if (fragment.isVisible) fragment.requireContext().showToast("Не удалось открыть шлагбаум\n$error")
            }

            3 -> {
                val fragment = target as VehicleActFragment
                // This branch shows a long toast directly and has no visibility check.
                // requireContext still needs the fragment to be attached, or it throws.
                if (fragment.isVisible) Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_LONG).show()
            }

            4 -> {
                val fragment = target as PhotoListFragment
                if (fragment.isVisible) {
                    fragment.requireActivity().showToast("Не удается загрузить фотографии $error")
                    // The photo group is hidden so no gallery stays on screen after the failure.
                    fragment.binding.photoGroup.visibility = View.GONE
                }
            }

            else -> super.onError(error)
        }
    }

    /**
     * Kinds other than 0 to 4 match no branch and do nothing.
     */
    override fun onStart() {
        when (kind) {
            0 -> return
            1 -> {
                val fragment = target as DetailFragment
                // textEleventh is hidden here, and onFinish for the same kind shows it again.
                if (fragment.isVisible) fragment.binding.textEleventh.visibility = View.GONE
            }

            2 -> {
                val fragment = target as CarInfoFragment
                if (fragment.isVisible) {
                    // The content group is shown and the progress view hidden; onFinish for kind 2
                    // swaps them back.
                    fragment.binding.group.visibility = View.VISIBLE
                    fragment.binding.progress.visibility = View.GONE
                }
            }

            3 -> {
                val fragment = target as VehicleActFragment
                // Unlike the other kinds, this branch has no visibility check, so the binding must
                // still exist when it runs.
                fragment.binding.loader.visibility = View.GONE
            }

            4 -> {
                val fragment = target as PhotoListFragment
                if (fragment.isVisible) {
                    // As with kind 2, the photo group becomes visible and its progress view is
                    // hidden; onFinish reverses both.
                    fragment.binding.photoGroup.visibility = View.VISIBLE
                    fragment.binding.photoProgress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each branch sets the opposite visibility to the one onStart sets for the same kind. Kind 3
     * also hides the scroll container, which only onSuccess for kind 3 makes visible again.
     */
    override fun onFinish() {
        when (kind) {
            0 -> return
            1 -> {
                val fragment = target as DetailFragment
                if (fragment.isVisible) fragment.binding.textEleventh.visibility = View.VISIBLE
            }

            2 -> {
                val fragment = target as CarInfoFragment
                if (fragment.isVisible) {
                    fragment.binding.group.visibility = View.GONE
                    fragment.binding.progress.visibility = View.VISIBLE
                }
            }

            3 -> {
                val fragment = target as VehicleActFragment
                // The loader is shown and the content hidden together, so the act screen shows
                // only the loader until a success response binds it.
                fragment.binding.loader.visibility = View.VISIBLE
                fragment.binding.scrollContainer.visibility = View.GONE
            }

            4 -> {
                val fragment = target as PhotoListFragment
                if (fragment.isVisible) {
                    fragment.binding.photoGroup.visibility = View.GONE
                    fragment.binding.photoProgress.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The body type depends on the kind: a list of strings for kind 0 and the default branch, an
     * ElecDocDetail for kind 1, a JsonElement for kind 2 and a TransferCarAct for kind 3. The
     * unchecked casts fail if the body has another type.
     */
    override fun onSuccess(body: Any) {
        when (kind) {
            0 -> {
                val items = body as List<String>
                // For kind 0 the target must be an EmployeeParkingCallback, and the received list
                // is assigned to its items property.
                val fragment = target as EmployeeParkingCallback
                if (fragment.isVisible) fragment.items = items
            }

            1 -> {
                val item = body as ElecDocDetail
                val fragment = target as DetailFragment
                if (fragment.isVisible) {
                    // The document is stored on the fragment before the views are bound, so the
                    // fragment keeps it after this callback returns.
                    fragment.doc = item
                    fragment.binding.inputSecond.text = item.stype
                    // The number and the trimmed date are joined with a fixed separator. A null
                    // date becomes the text null in the string.
                    fragment.binding.imageSeventh.text = item.snumb + " от " + item.ddate?.trim()
                    fragment.binding.imageFourth.text = item.sautor
                    fragment.binding.imageSixth.text = item.spsdivision
                    fragment.binding.textSeventh.text = item.spsnote
                    // Color.parseColor throws IllegalArgumentException for an unrecognized color
                    // string, so docTypeBgColor must hold a parseable color such as a hex value.
                    fragment.binding.inputFirst.setBackgroundColor(Color.parseColor(item.docTypeBgColor))
                    // The three sender views are shown only when sagentFrom is non-empty. The
                    // recipient views below follow the same rule with sagentTo.
                    if (!item.sagentFrom.isNullOrEmpty()) {
                        fragment.binding.textFirst.visibility = View.VISIBLE
                        fragment.binding.textThird.visibility = View.VISIBLE
                        fragment.binding.textSecond.visibility = View.VISIBLE
                        fragment.binding.textFirst.text = item.sagentFrom
                    } else {
                        fragment.binding.textFirst.visibility = View.GONE
                        fragment.binding.textThird.visibility = View.GONE
                        fragment.binding.textSecond.visibility = View.GONE
                    }
                    if (!item.sagentTo.isNullOrEmpty()) {
                        fragment.binding.imageFirst.visibility = View.VISIBLE
                        fragment.binding.imageThird.visibility = View.VISIBLE
                        fragment.binding.imageSecond.visibility = View.VISIBLE
                        fragment.binding.imageFirst.text = item.sagentTo
                    } else {
                        fragment.binding.imageFirst.visibility = View.GONE
                        fragment.binding.imageThird.visibility = View.GONE
                        fragment.binding.imageSecond.visibility = View.GONE
                    }
                    // A sum of exactly "0" is shown only for ntype 1, and any other sum is always
                    // shown. For example, nsummDoc "0" with ntype 1 shows the card with 0 and the
                    // ruble symbol, "0" with ntype 5 hides it, and "1500" shows it whatever ntype
                    // is.
                    if (item.nsummDoc == "0") {
                        if (item.ntype != null && item.ntype == 1) {
                            fragment.binding.cardFirst.visibility = View.VISIBLE
                            fragment.binding.textNinth.visibility = View.VISIBLE
                            fragment.binding.textTenth.visibility = View.VISIBLE
                            fragment.binding.textNinth.text = item.nsummDoc?.appendRubleSymbol()
                        } else {
                            fragment.binding.cardFirst.visibility = View.GONE
                            fragment.binding.textNinth.visibility = View.GONE
                            fragment.binding.textTenth.visibility = View.GONE
                        }
                    } else {
                        fragment.binding.cardFirst.visibility = View.VISIBLE
                        fragment.binding.textNinth.visibility = View.VISIBLE
                        fragment.binding.textTenth.visibility = View.VISIBLE
                        fragment.binding.textNinth.text = item.nsummDoc?.appendRubleSymbol()
                    }
                    // For ntype 22 or 23, a period built from payDate and payDate2 is shown. Other
                    // types hide textSixth and leave textFifth unchanged.
                    if (item.ntype != null && (item.ntype == 22 || item.ntype == 23)) {
                        fragment.binding.textSixth.visibility = View.VISIBLE
                        fragment.binding.textFifth.text = "с " + item.payDate + " по " + item.payDate2
                    } else {
                        fragment.binding.textSixth.visibility = View.GONE
                    }
                    // A tap anywhere on the scroll container asks the fragment to open the
                    // downloaded document.
                    fragment.binding.scrollContainer.setOnClickListener {
                        fragment.openDownloadedDocument()
                    }
                }
            }

            2 -> {
                // The body can be any JSON element; only a JSON object with a responce key
                // supplies its own message.
                val initialCarFromExtra = body as JsonElement
                val fragment = target as CarInfoFragment
                if (fragment.isVisible) {
                    // The fragment's car goes under the key item into a broadcast with the action
                    // UpdateOtherRideCarModel, sent before the dialog appears.
                    val bundle = Bundle().apply {
                        putParcelable("item", fragment.car)
                    }
                    IntentUtils.sendBroadcast(
                        fragment.requireActivity(),
                        Intent("UpdateOtherRideCarModel").putExtras(bundle)
                    )
                    // Both branches show the same dialog, whose button runs back navigation. Only
                    // the text differs: it comes from responce when present, otherwise it is a
                    // fixed success text.
                    if (initialCarFromExtra is JsonObject && initialCarFromExtra.has("responce")) {
                        val text = initialCarFromExtra["responce"].asString
                        val dialog = AlertInfoDialog()
                        dialog.action = { fragment.activity?.onBackPressed() }
                        dialog.arguments = BundleUtils.bundleArgs("text", text, "button", "Ок")
                        dialog.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
                    } else {
                        val dialog = AlertInfoDialog()
                        dialog.action = { fragment.activity?.onBackPressed() }
                        dialog.arguments = BundleUtils.bundleArgs("text", "Успешно", "button", "Ок")
                        dialog.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
                    }
                }
            }

            3 -> {
                val act = body as TransferCarAct
                val fragment = target as VehicleActFragment
                // The method returns before storing the act when the fragment is hidden, so a
                // hidden screen is left unchanged.
                if (!fragment.isVisible) return
                fragment.act = act
                // ApiRequests.prepare is called before getService. The token must be non-null, or
                // the !! throws.
                ApiRequests.prepare()
                val vin = fragment.act!!.vin
                // A second request for the car details by the act's VIN is enqueued with a
                // KindCallback of kind 4. This method then goes on binding the act.
                val callback = KindCallback(fragment, 4)
                ApiRequests.getService()
                    .getCarDetails(ApiRequests.token!!, vin)
                    .enqueue(ApiCallbackWrapper(callback, true))
                if (fragment.act == null) {
                    fragment.requireActivity().onBackPressed()
                    return
                }
                val binding = fragment.binding
                binding.scrollContainer.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
                // trim removes the stray space when marka or model is empty.
                binding.textFourth.text = "${act.marka} ${act.model}".trim()
                binding.imageFourth.loadImageWithPlaceholder(ApiRequests.getCarLogoUrl(act.marka))
                binding.textTwentyEight.text = act.vin
                // splitPlateNumber returns a pair, destructured into the number part and the
                // region part.
                val (number, reg) = act.gosNum.splitPlateNumber()
                binding.textTwelfth.text = number
                binding.textThirteenth.text = reg
                binding.textSecond.text = act.actId
                // actDate must contain a space followed by a time, or actDate[1] throws. The time
                // loses its last colon part, so a second token of 14:30:00 becomes 14:30, placed
                // after the date with a fixed joiner.
                val actDate = act.actDate.split(" ")
                binding.textThird.text =
                    actDate[0] + " в " + actDate[1].substringBeforeLast(":")
                binding.textEighteenth.text = act.zoneOut
                binding.textNineteenth.text = act.zoneIn
                // Without a current manager name the screen is left, because the branches below
                // compare that name with the act's managers.
                val manager = ApiRequests.manager?.name
                if (manager == null) {
                    fragment.requireActivity().onBackPressed()
                    return
                }
                when {
                    // The first branch runs when the current manager is managerFrom with
                    // managerFromStatus 1. The last runs only when the manager is not managerFrom,
                    // managerToStatus is 1 and managerFromStatus is 2. All other cases take the
                    // middle branch. For example, a user who is not managerFrom, with from status
                    // 2 and to status 1, gets the last branch; with to status 0, the same user
                    // gets the middle one.
                    manager == act.managerFrom && act.managerFromStatus == 1 -> {
                        binding.imageNinth.setImageResource(2131231332)
                        binding.cardThird.visibility = View.GONE
                        binding.cardSecond.visibility = View.GONE
                        binding.cardFirst.visibility = View.VISIBLE
                        binding.textSecond.setBackgroundResource(2131230898)
                        binding.imageSeventh.loadCircleImage(
                            act.managerFromIcon,
                            2131099781
                        )
                        binding.textEighth.text = act.managerFrom
                        binding.divider2.visibility = View.GONE
                        binding.textFirst.visibility = View.GONE
                        binding.textTenth.visibility = View.VISIBLE
                        // This branch requires managerFromStatus 1, so the outer test is always
                        // true here, and textEleventh is visible exactly when managerToStatus is
                        // 1.
                        binding.textEleventh.visibility =
                            if (act.managerFromStatus == 1 || act.managerFromStatus == 2) {
                                if (act.managerToStatus == 1) View.VISIBLE else View.GONE
                            } else {
                                View.GONE
                            }
                        // This branch attaches four click handlers. The middle branch attaches
                        // none, and the last attaches one, to textFirst.
                        binding.textSixteenth.setOnClickListener(ActionClickListener(2, binding, fragment))
                        binding.textSeventeenth.setOnClickListener(CarActionListener(binding, fragment))
                        binding.textTenth.setOnClickListener(fragment::finishAct)
                        binding.textEleventh.setOnClickListener { fragment.openDrivePassDialog(it) }
                    }
                    manager == act.managerFrom || act.managerToStatus != 1 || act.managerFromStatus != 2 -> {
                        fragment.bindAct()
                        binding.imageNinth.setImageResource(2131231331)
                        binding.cardThird.visibility = View.VISIBLE
                        binding.cardSecond.visibility = View.VISIBLE
                        binding.cardFirst.visibility = View.GONE
                        binding.textSecond.setBackgroundResource(2131230889)
                        binding.textFirst.visibility = View.GONE
                        binding.textNinth.visibility = View.VISIBLE
                        binding.inputFirst.visibility = View.GONE
                        binding.textNinth.text =
                            fragment.act!!.managerToStatusNote.ifEmpty { "Отсутствует" }
                        binding.divider2.visibility = View.VISIBLE
                        binding.textFirst.visibility = View.GONE
                        binding.textTenth.visibility = View.GONE
                        binding.textEleventh.visibility = View.GONE
                    }
                    else -> {
                        fragment.bindAct()
                        binding.imageNinth.setImageResource(2131231332)
                        binding.cardThird.visibility = View.VISIBLE
                        binding.cardSecond.visibility = View.VISIBLE
                        binding.cardFirst.visibility = View.GONE
                        binding.textSecond.setBackgroundResource(2131230892)
                        binding.textFirst.visibility = View.VISIBLE
                        binding.textNinth.visibility = View.GONE
                        binding.inputFirst.visibility = View.VISIBLE
                        binding.divider2.visibility = View.VISIBLE
                        binding.textFirst.visibility = View.VISIBLE
                        binding.textTenth.visibility = View.GONE
                        binding.textEleventh.visibility = View.GONE
                        // Taps on textFirst, which this branch makes visible, go to a
                        // MultiActionClickListener created with 13.
                        binding.textFirst.setOnClickListener(MultiActionClickListener(fragment, 13))
                    }
                }
            }

            else -> {
                // The default branch serves kind 4 and any kind not handled above, and expects a
                // list of strings.
                val items = body as List<String>
                val fragment = target as PhotoListFragment
                if (fragment.isVisible) {
                    // Each success creates a new adapter, tied to the view lifecycle and given the
                    // list and the service's idzn.
                    fragment.binding.viewPager.adapter = PhotoPagerAdapter(
                        fragment.childFragmentManager,
                        fragment.viewLifecycleOwner.lifecycle,
                        items,
                        fragment.service.idzn
                    )
                    (fragment.binding.tabLayout.getTag(R.id.tabLayout) as? TabLayoutMediator)?.detach()
                    // The mediator detached just above was stored by an earlier success. The new
                    // one goes into the same tag, so at most one mediator links the tabs and
                    // pager. ComposableErrors(16) is passed as the tab configuration strategy.
                    TabLayoutMediator(
                        fragment.binding.tabLayout,
                        fragment.binding.viewPager,
                        ComposableErrors(16)
                    ).also { fragment.binding.tabLayout.setTag(R.id.tabLayout, it) }.attach()
                }
            }
        }
    }
}
