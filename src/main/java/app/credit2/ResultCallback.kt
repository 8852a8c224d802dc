/*
 * Applies the results of network calls to whichever of several fragments started them. The numeric
 * type given at construction chooses the fragment class and the views to change. onStart,
 * onFinish, onError and onSuccess each switch on that same type and cast target to the matching
 * fragment class, so a type paired with the wrong fragment throws ClassCastException. Most
 * branches act only while the fragment is visible, but types 7 and 8 change their views
 * unconditionally. Outcomes include toggling loaders and empty views, appending list results to
 * adapters, and showing dialogs or toasts. Some branches also send an UpdateTransitList broadcast
 * before leaving the screen.
 */
package app.credit2

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.bonus.ClickHandler
import app.common.IntentUtils
import app.common.showToast
import app.domain.MultiSupplier
import app.holder.GsonUtils
import app.insurance.NavGraphHandler
import app.model.DayItem
import app.model.NextOrder
import app.navhost.BaseFragment
import app.news2.DetailFragment
import app.orders.ServiceListFragment
import app.ride.CarColorFragment
import app.ride.CarLocationFragment
import app.ride.ServiceDetailFragment
import app.ui.adapter.CategoryAdapter
import app.ui.handlers.AlertInfoDialog
import app.ui.handlers.SimpleDialogFragment
import app.ui.request.DemozoneRequestFragment
import app.ui.request.VehicleDetailFragment
import app.util.BundleUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ru.zennetix.data.network.ApiCallback

/**
 * Response handler shared by several screens; [type] tells which screen [target] is.
 */
class ResultCallback(val target: BaseFragment, val type: Int): ApiCallback<Any?>() {

    /**
     * Types 0 and 4 have no branch here, so this does nothing for them, and any other unlisted
     * type is ignored as well.
     */
    override fun onStart() {
        when (type) {
            // binding is nullable on this fragment, so the !! throws if it has been cleared. The
            // isVisible check leaves a hidden fragment's views untouched.
            1 -> {
                val fragment = target as ServiceListFragment
                if (fragment.isVisible) {
                    fragment.binding!!.swipeRefresh.isRefreshing = false
                }
            }

            2 -> {val fragment = target as app.service2.ServiceListFragment
                if (fragment.isVisible) {
                    fragment.binding.swipeRefresh.isRefreshing = false
                }
            }

            3 -> {val fragment = target as DetailFragment
                if (fragment.isVisible) {
                    fragment.binding.userProgress.visibility = View.GONE
                }
            }

            // Type 5 shows the selected view here and hides it again in onFinish.
            5 -> {val fragment = target as CarColorFragment
                if (fragment.isVisible) {
                    fragment.binding.selected.visibility = View.VISIBLE
                }
            }

            6 -> {val fragment = target as ServiceDetailFragment
                if (fragment.isVisible) {
                    fragment.binding.progress.visibility = View.GONE
                }
            }

            // Types 7 and 8 are not guarded by isVisible, so their binding is read even when the
            // fragment is hidden.
            8 -> {val fragment = target as VehicleDetailFragment
                fragment.binding.loader.visibility = View.GONE
            }

            7 -> {val fragment = target as DemozoneRequestFragment
                fragment.binding.loader.visibility = View.GONE
            }
        }
    }

    /**
     * Puts each screen into its loading state by showing progress views and hiding content or
     * empty views; type 4 has no branch here.
     */
    override fun onFinish() {
        when (type) {
            0 -> {val fragment = target as CreditInfoFragment
                if (fragment.isVisible) {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    fragment.binding.contentView.visibility = View.GONE
                }
            }

            // Clears any earlier empty message and starts the refresh spinner, which is the
            // reverse of what onStart does for the same type.
            1 -> {val fragment = target as ServiceListFragment
                if (fragment.isVisible) {
                    fragment.binding!!.emptyView.visibility = View.GONE
                    fragment.binding!!.swipeRefresh.isRefreshing = true
                }
            }

            2 -> {val fragment = target as app.service2.ServiceListFragment
                if (fragment.isVisible) {
                    fragment.binding.emptyView.visibility = View.GONE
                    fragment.binding.swipeRefresh.isRefreshing = true
                }
            }

            3 -> {val fragment = target as DetailFragment
                if (fragment.isVisible) {
                    fragment.binding.contentView.visibility = View.GONE
                    fragment.binding.userProgress.visibility = View.VISIBLE
                }
            }

            5 -> {val fragment = target as CarColorFragment
                if (fragment.isVisible) {
                    fragment.binding.selected.visibility = View.GONE
                }
            }

            6 -> { val fragment = target as ServiceDetailFragment
                if (fragment.isVisible) {
                    fragment.binding.progress.visibility = View.VISIBLE
                }
            }

            7 -> {val fragment = target as DemozoneRequestFragment
                fragment.binding.loader.visibility = View.VISIBLE
                fragment.binding.infoView.visibility = View.GONE
            }

            8 -> {val fragment = target as VehicleDetailFragment
                fragment.binding.loader.visibility = View.VISIBLE
                fragment.binding.info.visibility = View.GONE
            }
        }
    }

    /**
     * Types 0 to 7 have explicit branches; 8 and any other value fall to else and are cast to
     * VehicleDetailFragment.
     */
    override fun onError(error: String) {
        when (type) {
            // Shows the error and swaps the progress view back to the content view.
            0 -> {val fragment = target as CreditInfoFragment
                if (fragment.isVisible) {
                    showToast(fragment.requireActivity(), error)
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.contentView.visibility = View.VISIBLE
                }
            }

            1 -> {val fragment = target as ServiceListFragment
                if (fragment.isVisible) {
                    // When rows are already shown, the error appears only as a toast and the list
                    // stays. With no rows, the error is written into the empty view instead.
                    if (fragment.adapter.orders.isNotEmpty()) {
                        showToast(fragment.requireContext(), error)
                    } else {
                        fragment.binding!!.emptyView.visibility = View.VISIBLE
                        fragment.binding!!.emptyView.text = error
                    }
                }
            }

            2 -> {val fragment = target as app.service2.ServiceListFragment
                if (fragment.isVisible) {
                    if (fragment.adapter.items.isNotEmpty()) {
                        showToast(fragment.requireContext(), error)
                    } else {
                        fragment.binding.emptyView.visibility = View.VISIBLE
                        fragment.binding.emptyView.text = error
                    }
                }
            }

            3 -> {val fragment = target as DetailFragment
                if (fragment.isVisible) {
                    // With no photoAdapter nothing happens; otherwise its list is emptied and
                    // redrawn.
                    fragment.photoAdapter?.run {
                        managers.clear()
                        refresh()
                    }
                }
            }

            5 -> {val fragment = target as CarColorFragment
                if (fragment.isVisible) {
                    // Shows a fixed message instead of the server error, then leaves the screen
                    // through the activity's back handling.
                    showToast(fragment.requireContext(), "Не удалось получить список проезов")
                    fragment.requireActivity().onBackPressed()
                }
            }

            4 -> {val fragment = target as CarLocationFragment
                if (fragment.isVisible) {
                    showToast(fragment.requireContext(), error)
                    // Inverts the toggle's current checked state.
                    fragment.binding.toggle.isChecked = !fragment.binding.toggle.isChecked
                }
            }

            6 -> {val fragment = target as ServiceDetailFragment
                if (fragment.isVisible) {
                    // The dialog receives the error text and a fixed button label through its
                    // arguments bundle.
                    val args = BundleUtils.createBundle("text", error, "button", "Ок")
                    SimpleDialogFragment().apply {
                        arguments = args
                    }.show(fragment.parentFragmentManager, "AlertInfoOk")
                }
            }

            7 -> {val fragment = target as DemozoneRequestFragment
                Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show()
                fragment.binding.infoView.visibility = View.VISIBLE
            }

            else -> {val fragment = target as VehicleDetailFragment
                Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show()
                fragment.binding.info.visibility = View.VISIBLE
            }
        }
    }

    /**
     * body is cast per type, so a wrong shape throws ClassCastException. A null body throws
     * wherever the code uses !! or casts to a non-null type.
     */
    override fun onSuccess(body: Any?) {
        when (type) {
            // Requires a JSON object with a string field responce. asJsonObject throws on any
            // other shape, and a missing field yields null, so asString throws
            // NullPointerException.
            0 -> {val json = (body as JsonElement?)!!
                val fragment = target as CreditInfoFragment
                if (fragment.isVisible) {
                    GsonUtils.mainViewOf(fragment)
                        .showMessage(json.asJsonObject["responce"].asString)
                }
            }

            // The cast is unchecked on the element type, so a list of other items fails only
            // later, when an element is used as NextOrder.
            1 -> {val list = body as List<NextOrder>
                val fragment = target as ServiceListFragment
                if (fragment.isVisible) {
                    // An empty result leaves the adapter unchanged and shows a fixed message in
                    // the empty view.
                    if (list.isEmpty()) {
                        fragment.binding!!.emptyView.visibility = View.VISIBLE
                        fragment.binding!!.emptyView.text = "Нет записей на сервис"
                    } else {
                        fragment.adapter.orders.apply {
                            addAll(list)
                            // After addAll, size already includes the new items, so the start
                            // index is the old size: 5 existing plus 3 new gives size 8, start 5
                            // and count 3.
                            fragment.adapter.notifyItemRangeInserted(size-list.size, list.size)
                        }
                    }
                }
            }

            2 -> {val list = body as List<NextOrder>
                val fragment = target as app.service2.ServiceListFragment
                if (fragment.isVisible) {
                    if (list.isEmpty()) {
                        fragment.binding.emptyView.visibility = View.VISIBLE
                        fragment.binding.emptyView.text = "Нет документов в работе"
                    } else {
                        fragment.adapter.items.apply {
                            addAll(list)
                            fragment.adapter.notifyItemRangeInserted(size-list.size, list.size)
                        }
                    }
                }
            }

            3 -> {var list = body as List<DayItem>
                val fragment = target as DetailFragment
                if (fragment.isVisible) {
                    // Only the first three items are kept; subList returns a view of the received
                    // list, so five items become items 0, 1 and 2.
                    if (list.size > 3) {
                        list = list.subList(0, 3)
                    }
                    fragment.photoAdapter?.run {
                        managers.clear()
                        // This local names the same list that was just cleared.
                        val managers = this.managers
                        managers.addAll(list)
                        // An empty result still gives the adapter one placeholder item from
                        // DayItem.empty().
                        if (list.isEmpty()) managers.add(DayItem.empty())
                        refresh()
                    }
                    fragment.binding.contentView.visibility = View.VISIBLE
                }
            }

            5 -> {val list = body as List<DayItem>
                val fragment = target as CarColorFragment
                if (fragment.isVisible) {
                    // Each success builds a new adapter and click handler, replacing those from
                    // any earlier response, and then hands the list to the adapter.
                    fragment.zoneAdapter = CategoryAdapter(NavGraphHandler(fragment, 10))
                    fragment.binding.selected.setOnClickListener(ClickHandler(fragment, 5))
                    fragment.binding.zoneList.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.binding.zoneList.adapter = fragment.zoneAdapter
                    fragment.zoneAdapter.setData(list)
                }
            }

            // Type 4 does nothing on success apart from this cast, which throws if body is null or
            // not a JsonElement.
            4 -> body as JsonElement

            6 -> {val json = (body as JsonElement?)!!
                // Kept when the body is not an object or has no responce field.
                var text = "Успешно"
                val fragment = target as ServiceDetailFragment
                if (fragment.isVisible) {
                    if (json is JsonObject) {
                        if (json.has("responce")) {
                            text = json.asJsonObject["responce"].asString
                        }
                    }
                    val args = BundleUtils.createBundle("text", text, "button", "Ок")
                    AlertInfoDialog().apply {
                        // The confirm handler is set before the dialog is shown.
                        onConfirm = MultiSupplier(fragment, 7)
                        arguments = args
                    }.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
                }
            }

            // The body content is not used; the cast only checks its type.
            7 -> {body as JsonElement
                val fragment = target as DemozoneRequestFragment
                Toast.makeText(fragment.requireContext(), "Заявка взята в работу", Toast.LENGTH_SHORT).show()
                // The broadcast is sent before the screen is left through back handling.
                IntentUtils.sendBroadcastToSelf(fragment.requireActivity(), Intent("UpdateTransitList"))
                fragment.requireActivity().onBackPressed()
            }

            else -> {val json = (body as JsonElement?)!!
                // Unlike type 6, this reads responce without checks, so it throws if the field is
                // missing or body is not an object.
                val text = json.asJsonObject["responce"].asString
                val fragment = target as VehicleDetailFragment
                IntentUtils.sendBroadcastToSelf(fragment.requireActivity(), Intent("UpdateTransitList"))
                // The content view is hidden before the main view shows the text as a result.
                fragment.binding.contentView.visibility = View.GONE
                GsonUtils.mainViewOf(fragment).showResult(text, true)
            }
        }
    }
}
