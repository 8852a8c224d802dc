/*
 * Passes each callback of one network request to one of several screens, chosen by the integer
 * kind given at construction: 0 brand list, 1 news, 2 barrier selection, 3 submit, 4 car update, 5
 * act, and any other value the travel screen. Each callback casts target to the fragment type for
 * that kind without a check, so a kind paired with the wrong fragment throws ClassCastException at
 * the first callback. Nearly every branch acts only while the fragment isVisible, so a response
 * that arrives after the user leaves is dropped. onSuccess and onError use the response body or
 * error text, while onStart and onFinish only change views.
 */
package app.credit2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dialog.AlertCallbackDialog
import dialog.AlertDialogFragment
import feed.News
import kotlinx.coroutines.launch
import model.Barrier
import model.CarModel
import model.Service
import news.NewsFragment
import org.jsoup.Jsoup
import ride.BarrierSelectFragment
import ride.CarUpdateFragment
import ride.SubmitFragment
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.RequestListener
import transit.ActFragment
import travel.TravelFragment
import app.navhost.BaseFragment
import util.Broadcasts
import util.Messages

/**
 * Shared request listener for several screens; [kind] selects which screen [target] is.
 */
class ResponseCallback(val target: BaseFragment, val kind: Int) : RequestListener<Any>() {
    /**
     * In onStart only kinds 0, 2, 3, 4 and 5 do anything; kind 1 and any other value reach the
     * empty else, unlike the other three callbacks, where else means the travel screen.
     */
    override fun onStart() {
        val self = this
        when (kind) {
            0 -> {
                val home = self.target as BrandListFragment
                // isVisible is false once the fragment is hidden or detached, so updates aimed at
                // a screen the user has left are skipped.
                if (home.isVisible) {
                    home.binding.container.alpha = 1f
                }
            }
            2 -> {
                val pick = self.target as BarrierSelectFragment
                if (pick.isVisible) {
                    pick.binding.selected.visibility = View.VISIBLE
                    pick.binding.open.visibility = View.VISIBLE
                }
            }
            3 -> {
                val update = self.target as SubmitFragment
                if (update.isVisible) {
                    update.binding.progress.visibility = View.GONE
                }
            }
            4 -> {
                val confirm = self.target as CarUpdateFragment
                if (confirm.isVisible) {
                    confirm.binding.group.visibility = View.VISIBLE
                    confirm.binding.progress.visibility = View.GONE
                }
            }
            // Kind 5 has no isVisible guard in onStart and onFinish, so `binding` is used even on
            // a detached fragment.
            5 -> {
                val finish = self.target as ActFragment
                finish.binding.loader.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * body is typed Any, and each branch casts it to the shape that kind's request returns. The
     * JsonArray and JsonElement casts fail at once on a wrong type, but the List casts check only
     * the list type, so a wrong element type surfaces later, when an element is read.
     */
    override fun onSuccess(body: Any) {
        val self = this
        when (kind) {
            0 -> {
                val jsonArray = body as JsonArray
                val home = self.target as BrandListFragment
                if (home.isVisible) {
                    // Brands are appended to whatever the list already holds. Each element must be
                    // an object with a string "marka" field, or asJsonObject or asString throws.
                    for (item in jsonArray) {
                        home.brands.add(item.asJsonObject.get("marka").asString)
                    }
                    home.binding.progress.visibility = View.GONE
                    home.binding.list.visibility = View.VISIBLE
                }
            }
            1 -> {
                val news = body as News
                val local = self.target as NewsFragment
                if (local.isVisible) {
                    local.news = news
                    local.binding.title.text = local.news.title
                    local.binding.date.text = local.news.date
                    local.binding.content.width
                    val paddingStart = local.binding.content.paddingStart
                    // Jsoup parses the article HTML into a document so its img tags can be walked.
                    val document = Jsoup.parse(news.content)
                    // Collect absolute image URLs from the news HTML
                    val images = ArrayList<String>()
                    // allElements walks every descendant of body in document order, so images keep
                    // the order they have in the article. A src beginning with https also passes
                    // the prefix test, but a relative src, such as one starting with a slash, or
                    // an empty src is dropped.
                    for (node in document.body().allElements) {
                        var src: String? = null
                        if (node.tagName() == "img") {
                            val text = node.attr("src")
                            if (text.startsWith("http")) {
                                src = text
                            }
                        }
                        if (src != null) {
                            images.add(src)
                        }
                    }
                    val imageList = n9.v_2.j0(images)
                    // Image loading runs in the fragment's lifecycleScope, so it is cancelled when
                    // the fragment's lifecycle is destroyed. paddingStart is read before the
                    // coroutine is launched.
                    local.lifecycleScope.launch { local.loadImages(imageList, paddingStart) }
                }
            }
            2 -> {
                val list = body as List<Barrier>
                val pick = self.target as BarrierSelectFragment
                if (pick.isVisible) {
                    // Only barriers whose code equals the car's barrierCode are kept. pLists is
                    // empty when the car has no matching barrier.
                    val pLists = list.filter { it.code == pick.car.barrierCode }
                    pick.selectedBarrier = n9.v_2.M0(pLists)
                    // selectedBarrier is nullable; when it is null, the label shows a fixed
                    // prompt. The full list goes to the adapter in both cases.
                    if (pick.selectedBarrier != null) {
                        pick.binding.selected.text = pick.selectedBarrier!!.name
                    } else {
                        pick.binding.selected.text = "Выберете шлагбаум"
                    }
                    pick.adapter.setItems(list)
                }
            }
            3 -> {
                val model = body as JsonElement
                val update = self.target as SubmitFragment
                if (update.isVisible) {
                    // A JSON object with a "responce" key supplies the dialog text. Any other
                    // shape (an array, a primitive, or an object without that exact key) gets a
                    // fixed text instead.
                    val status = if (model is JsonObject && model.asJsonObject.has("responce")) {
                        model.asJsonObject.get("responce").asString
                    } else {
                        "Успешно"
                    }
                    // handler becomes the dialog's callback; it sends a back press through the
                    // activity's dispatcher rather than popping this fragment directly.
                    val handler = { update.requireActivity().onBackPressedDispatcher.onBackPressed() }
                    val bundle = Bundle()
                    bundle.putString("text", status)
                    bundle.putString("button", "Ок")
                    val dialog = AlertCallbackDialog()
                    dialog.callback = handler
                    dialog.arguments = bundle
                    dialog.show(update.parentFragmentManager, "AlertInfoOkCallback")
                }
            }
            4 -> {
                val models = body as List<CarModel>
                val confirm = self.target as CarUpdateFragment
                if (confirm.isVisible) {
                    // Only the first model is used. It replaces confirm.car and is broadcast as a
                    // Parcelable under "item" with action UpdateRideCarModel before the screen
                    // closes.
                    if (models.isNotEmpty()) {
                        confirm.car = models[0]
                        val bundle = Bundle()
                        bundle.putParcelable("item", confirm.car)
                        val intent = Intent("UpdateRideCarModel").putExtras(bundle)
                        Broadcasts.send(confirm.requireActivity(), intent)
                        confirm.close()
                    } else {
                        val handler = { confirm.requireActivity().onBackPressedDispatcher.onBackPressed() }
                        val bundle = Bundle()
                        bundle.putString("text", "Не удалось обновить авто")
                        bundle.putString("button", "Ок")
                        val dialog = AlertCallbackDialog()
                        dialog.callback = handler
                        dialog.arguments = bundle
                        dialog.show(confirm.parentFragmentManager, "AlertInfoOk")
                    }
                }
            }
            5 -> {
                val activity = self.target as ActFragment
                if (activity.isVisible) {
                    // The UpdateTransitList intent carries no extras; the toast is shown and then
                    // the fragment is closed through the companion close.
                    Broadcasts.send(activity.requireActivity(), Intent("UpdateTransitList"))
                    Toast.makeText(activity.requireContext(), "Акт успешно создан", Toast.LENGTH_SHORT).show()
                    ActFragment.close(activity)
                }
            }
            else -> {
                // Any kind outside 0 to 5 is treated as the travel screen, whose body is a list of
                // services. Only the first entry's status is examined.
                val models = body as List<Service>
                val start = self.target as TravelFragment
                if (start.isVisible) {
                    if (models.isNotEmpty()) {
                        // Status "1" leads to a follow-up request. Any other status hides the
                        // progress bar and shows an alert without a callback.
                        if (models[0].status == "1") {
                            val table = start.barrier
                            val guid: String
                            val split: String
                            val date: String
                            // With no barrier, the three command fields are sent as empty strings
                            // instead of the request being skipped.
                            if (table != null) {
                                guid = table.ip
                                split = table.code
                                date = table.rele
                            } else {
                                guid = ""
                                split = ""
                                date = ""
                            }
                            val doc = start.service.doc
                            // The result of the follow-up request goes to a separate
                            // ResultCallback with kind 6, not to this listener.
                            val callback = ResultCallback(start, 6)
                            // ApiClient.token!! throws NullPointerException when no token is set,
                            // before anything is enqueued.
                            ApiClient.service().sendCommand(ApiClient.token!!, guid, split, date, doc, "TravelComplete")
                                .enqueue(ApiCallback(callback, true))
                        } else {
                            start.binding.progress.visibility = View.GONE
                            val bundle = Bundle()
                            bundle.putString("text", "Выезд запрещен!")
                            bundle.putString("button", "Ок")
                            val dlg = AlertDialogFragment()
                            dlg.arguments = bundle
                            dlg.show(start.parentFragmentManager, "AlertInfoOk")
                        }
                    } else {
                        // An empty service list is reported through Messages, and the progress bar
                        // is hidden.
                        Messages.show(start.requireActivity(), "Не удалось открыть шлагбаум")
                        start.binding.progress.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * error is shown as is by kinds 1, 3, 4, 5 and the travel screen. Kinds 0 and 2 append it to a
     * fixed message.
     */
    override fun onError(error: String) {
        val self = this
        when (kind) {
            0 -> {
                val home = self.target as BrandListFragment
                if (home.isVisible) {
                    Messages.show(home.requireContext(), "Не удалось загрузить список марок $error")
                    home.binding.progress.visibility = View.GONE
                    // After the message, a back press leaves the brand screen instead of leaving
                    // it with an empty list.
                    home.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> {
                val d = self.target as NewsFragment
                if (d.isVisible) {
                    val bundle = Bundle()
                    bundle.putString("text", error)
                    bundle.putString("button", "Ок")
                    val dialog = AlertDialogFragment()
                    dialog.arguments = bundle
                    dialog.show(d.parentFragmentManager, "AlertLocalNews")
                    // The alert goes to the parent fragment manager, and the back press is sent at
                    // once, without waiting for the user to dismiss it.
                    d.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> {
                val pick = self.target as BarrierSelectFragment
                if (pick.isVisible) {
                    Messages.show(pick.requireContext(), "Не удалось получить список шлагбаумов\n$error")
                    // Both views are hidden, so neither the selection label nor the open view
                    // stays on screen after a failed load.
                    pick.binding.open.visibility = View.GONE
                    pick.binding.selected.visibility = View.GONE
                }
            }
            3 -> {
                val d = self.target as SubmitFragment
                if (d.isVisible) {
                    val bundle = Bundle()
                    bundle.putString("text", error)
                    bundle.putString("button", "Ок")
                    val dialog = AlertDialogFragment()
                    dialog.arguments = bundle
                    dialog.show(d.parentFragmentManager, "AlertInfoOk")
                }
            }
            4 -> {
                val d = self.target as CarUpdateFragment
                if (d.isVisible) {
                    // Unlike the submit screen's error path, this alert has a callback, which
                    // sends a back press.
                    val handler = { d.requireActivity().onBackPressedDispatcher.onBackPressed() }
                    val bundle = Bundle()
                    bundle.putString("text", error)
                    bundle.putString("button", "Ок")
                    val dialog = AlertCallbackDialog()
                    dialog.callback = handler
                    dialog.arguments = bundle
                    dialog.show(d.parentFragmentManager, "AlertInfoOk")
                }
            }
            5 -> {
                val start = self.target as ActFragment
                if (start.isVisible) {
                    Toast.makeText(start.requireContext(), error, Toast.LENGTH_LONG).show()
                    // onFinish for kind 5 sets info back to GONE, so whether info stays visible
                    // depends on the order in which these two methods are called.
                    start.binding.info.visibility = View.VISIBLE
                }
            }
            else -> {
                val start = self.target as TravelFragment
                if (start.isVisible) {
                    Messages.show(start.requireContext(), error)
                    start.binding.progress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Per kind, onFinish sets the opposite visibility or alpha to onStart on the same views. Kind
     * 1 and the travel screen change views here only, since onStart does nothing for them.
     */
    override fun onFinish() {
        val self = this
        when (kind) {
            0 -> {
                val home = self.target as BrandListFragment
                if (home.isVisible) {
                    home.binding.container.alpha = 0.2f
                }
            }
            1 -> {
                val d = self.target as NewsFragment
                if (d.isVisible) {
                    d.binding.progress.visibility = View.VISIBLE
                    d.binding.scroll.visibility = View.INVISIBLE
                }
            }
            2 -> {
                val pick = self.target as BarrierSelectFragment
                if (pick.isVisible) {
                    pick.binding.open.visibility = View.GONE
                    pick.binding.selected.visibility = View.GONE
                }
            }
            3 -> {
                val update = self.target as SubmitFragment
                if (update.isVisible) {
                    update.binding.progress.visibility = View.VISIBLE
                }
            }
            4 -> {
                val confirm = self.target as CarUpdateFragment
                if (confirm.isVisible) {
                    confirm.binding.group.visibility = View.GONE
                    confirm.binding.progress.visibility = View.VISIBLE
                }
            }
            5 -> {
                val finish = self.target as ActFragment
                finish.binding.loader.visibility = View.VISIBLE
                finish.binding.info.visibility = View.GONE
            }
            else -> {
                val start = self.target as TravelFragment
                if (start.isVisible){
                start.binding.progress.visibility = View.VISIBLE
                }
            }
        }
    }
}
