/*
 * Routes the outcome of one API request into the UI of a target fragment, with `kind` choosing
 * both the expected response shape and the fragment type: 0 is PaymentDocumentsFragment, 1 is
 * ui.service2.ServiceDetailFragment, 2 is app.ride.ServiceDetailFragment, 3 is
 * ServiceDetailFragment2, and 4 or any other value is PhotoListFragment. onStart shows a loading
 * state, then onSuccess or onError fills in data or a message, and onFinish clears the progress
 * indicator. Each handler casts `target` to the type that `kind` implies. Each view update is
 * skipped while the target is not visible.
 */
package app.payments

import android.view.View
import app.bonus.FragmentClickListener
import app.common.showToast
import app.domain.BoundThunk
import app.model.BlockPostUser
import app.model.NextOrder
import app.model.PayOrder
import app.navhost.BaseFragment
import app.repository.ApiRequests
import app.ride.ServiceDetailFragment2
import app.ui.handlers.AlertInfoDialog
import app.ui.handlers.SimpleDialogFragment
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import format.MessageFormatter
import photos.PhotoListFragment
import ru.zennetix.data.network.ApiCallback
import ui.service2.ServiceDetailFragment
import ui.service2.ViewCallback
import util.BundleUtils

/**
 * Callback class for API responses
 * This class handles callbacks from various API calls,
 * updating UI components of the target fragment depending on the kind
 */
class PaymentStateCallback(val target: BaseFragment, val kind: Int) :
    ApiCallback<Any>() {

    /**
     * Kinds 0 to 3 each stop their own progress indicator. Kind 4 and other values change nothing
     * here, so their loading text stays until onSuccess or onError replaces it.
     */
    override fun onFinish() {
        when (kind) {
            0, 1, 2, 3 -> {
                // Hide progress indicators when request finishes
                if (target.isVisible) {
                    // Different progress indicators depending on fragment type
                    when (kind) {
                        // This stops the swipe spinner that onStart turned on for kind 0.
                        0 -> (target as PaymentDocumentsFragment).binding.refreshLayout.isRefreshing = false
                        1 -> (target as ServiceDetailFragment).binding.progress.visibility = View.GONE
                        // Kind 2 has no onStart branch, but its progress view is still hidden
                        // here, and onError hides it too.
                        2 -> (target as app.ride.ServiceDetailFragment).binding.progress.visibility = View.GONE
                        3 -> (target as ServiceDetailFragment2).binding.progress.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Kind 2 and any kind above 4 show no loading state.
     */
    override fun onStart() {
        when (kind) {
            0 -> {
                // The cast runs before the visibility check. A target whose type does not match
                // `kind` throws ClassCastException even when the fragment is hidden.
                val frag: PaymentDocumentsFragment = target as PaymentDocumentsFragment
                if (frag.isVisible) {
                    // Hiding the empty or error text stops an old message from showing while the
                    // reload runs.
                    frag.binding.textFirst.visibility = View.GONE
                    frag.binding.refreshLayout.isRefreshing = true
                }
            }
            1 -> {
                val frag: ServiceDetailFragment = target as ServiceDetailFragment
                if (frag.isVisible) {
                    frag.binding.progress.visibility = View.VISIBLE
                }
            }
            3 -> {
                val frag: ServiceDetailFragment2 = target as ServiceDetailFragment2
                if (frag.isVisible) {
                    frag.binding.progress.visibility = View.VISIBLE
                }
            }
            4 -> {
                val frag: PhotoListFragment = target as PhotoListFragment
                if (frag.isVisible) {
                    // This text stays until onSuccess or onError sets the photo name or "Ошибка".
                    frag.binding.nameText.text = "Загрузка..."
                }
            }
        }
    }

    /**
     * The response arrives as Any, and each branch casts it to the shape its request returns: a
     * List, NextOrder or JsonElement.
     */
    override fun onSuccess(response: Any) {
        when (kind) {
            0 -> {
                //Список документов для оплаты
                @Suppress("UNCHECKED_CAST")
                val res = response as List<PayOrder>
                val frag: PaymentDocumentsFragment = target as PaymentDocumentsFragment
                if (frag.isVisible) {
                    // An empty result only shows the message, so any orders already in the adapter
                    // stay listed.
                    if (res.isEmpty()) {
                        frag.binding.textFirst.visibility = View.VISIBLE
                        frag.binding.textFirst.text = "Нет документов для оплаты"
                    } else {
                        // The list is rebuilt as groups in the order each docType first appears.
                        // For docTypes [A, B, A], the result is [header A, A1, A3, header B, B2].
                        with(frag.adapter) {
                            // Формируем список в нужном порядке
                            val arrayReformat = ArrayList<PayOrder>()
                            // Получить уникальные docType
                            val uniqueDocTypes = res.map { it.docType }.distinct()

                            // Создать новый ArrayList в нужном порядке
                            uniqueDocTypes.forEach { docType ->
                                // Добавить заголовок с docType
                                arrayReformat.add(
                                    PayOrder(
                                        "", "", "", "", docType, "", "", "", "",
                                        "", "", "", "", "", "", "", ""
                                    )
                                )
                                // Добавить все объекты с этим docType
                                arrayReformat.addAll(res.filter { it.docType == docType })
                            }
                            //обновляем список
                            orders.clear()
                            // Header rows are PayOrder objects in which only docType is set and
                            // every other field is an empty string.
                            orders.addAll(arrayReformat)
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            /** Показываем заказ-наряд **/
            1 -> {
                val res: NextOrder = response as NextOrder
                val frag = target as ServiceDetailFragment
                if (frag.isVisible) {
                    with(res) {
                        // The whole NextOrder is kept on the fragment before its fields are copied
                        // into the views.
                        frag.order = this
                        frag.binding.status.text =
                            "Документ в работе"//статус заказ-наряда
                        frag.binding.orderNumber.text =
                            "Заказ-наряд №" + this.numb //номер заказ-наряда
                        frag.binding.model.text =
                            this.model//модель техники
                        frag.binding.manager.text =
                            this.manager//фио менеджера
                        frag.binding.note.text =
                            this.note
                        // Подписи
                        frag.binding.signs.showSigns(gn, true)
                        // Обработчик нажатия кнопки
                        frag.binding.actionButton.setOnClickListener(
                            FragmentClickListener(
                                frag,
                                2
                            )
                        )
                        // A second request is chained once the order is known, using its numb and
                        // vin. Its result goes to ViewCallback with kind 0.
                        ApiRequests.getImageList(this.numb, this.vin, ViewCallback(frag, 0))
                    }
                }
            }
            2 -> {
                val res: JsonElement = response as JsonElement
                val frag: app.ride.ServiceDetailFragment =
                    target as app.ride.ServiceDetailFragment
                if (frag.isVisible) {
                    // Gson's JsonObject.get returns null for a missing key, so a response without
                    // "phone" or "mobile" throws at asString.
                    frag.title = res.asJsonObject.get("phone").asString
                    // The subtitle is built from the "+7" prefix and the "mobile" field through
                    // MessageFormatter.concat.
                    frag.subtitle = MessageFormatter.concat("+7", res.asJsonObject.get("mobile").asString)
                    with(frag) {
                        // Title and subtitle are kept in fragment fields as well as shown, so the
                        // fragment can read them again later.
                        binding.titleText.text = title
                        binding.subtitleText.text = subtitle
                    }
                }
            }
            3 -> {
                val res = response as JsonElement
                val frag: ServiceDetailFragment2 = target as ServiceDetailFragment2
                // The dialog text is the string under the "responce" key when the body is a JSON
                // object that has that key. Otherwise it is "Успешно".
                if (frag.isVisible) {
                    // Извлекаем сообщение из ответа
                    val msg = res.takeIf { it is JsonObject && it.asJsonObject.has("responce") }
                        ?.let { it.asJsonObject.get("responce").asString } ?: "Успешно"

                    // Лямбда для callback
                    val callback = BoundThunk(frag, 8)

                    // Аргументы для диалога
                    val args = BundleUtils.bundleOf(
                        "text", msg,
                        "button", "Ок"
                    )

                    // Pressing OK runs BoundThunk(frag, 8). The dialog is shown under the tag
                    // "AlertInfoOkCallback".
                    AlertInfoDialog().let {
                        it.onConfirm = callback
                        it.arguments = args
                        it.show(frag.parentFragmentManager, "AlertInfoOkCallback")
                    }
                }
            }
            else -> {
                // This branch serves kind 4 and every kind not matched above.
                @Suppress("UNCHECKED_CAST")
                val listTemp = response as List<BlockPostUser>
                val frag: PhotoListFragment = target as PhotoListFragment
                if (frag.isVisible) {
                    // Only entries whose techTravel is exactly "1" are appended. frag.photos is
                    // not cleared here, so the non-empty check below looks at everything collected
                    // so far, not only this response.
                    if (listTemp.isNotEmpty()) {
                        //Добавить все записи с techTravel == "1"
                        frag.photos.addAll(listTemp.filter { it.techTravel == "1" })
                        //Если после добавления список не пустой
                        if (frag.photos.isNotEmpty()) {
                            // photoStore is set to the first photo in frag.photos. After an
                            // earlier load, that entry may come from a previous response.
                            with(frag.adapter) {
                                //добавляем данные на list фото
                                setData(frag.photos)
                                //получаем фото на 0 индексе
                                frag.photoStore = frag.photos[0]
                                //Установить название фото
                                frag.binding.nameText.text = frag.photoStore!!.name
                                // The placeholder is hidden only when a photo name could be shown.
                                frag.binding.placeholder.visibility = View.GONE
                            }
                        } else {
                            // A response with no matching entry, like an empty one, shows "Ошибка".
                            frag.binding.nameText.text = "Ошибка"
                        }
                    } else frag.binding.nameText.text = "Ошибка"
                }
            }
        }
    }

    /**
     * The failure message is shown in a way that suits each kind. The progress views for kinds 1
     * and 2 are hidden here as well as in onFinish.
     */
    override fun onError(message: String) {
        when (kind) {
            0 -> {
                val frag: PaymentDocumentsFragment = target as PaymentDocumentsFragment
                // If the list already holds orders, the message goes to a toast so they stay in
                // view. An empty list shows it in the empty-state text instead.
                if (frag.isVisible) {
                    //Отображаем тост если адаптер в фрагменте не пустой
                    if (frag.adapter.orders.isNotEmpty()) {
                        showToast(frag.requireContext(), message)
                    } else {
                        frag.binding.textFirst.visibility = View.VISIBLE
                        frag.binding.textFirst.text = message
                    }
                }
            }
            1 -> {
                val frag: ServiceDetailFragment = target as ServiceDetailFragment
                if (frag.isVisible) {
                    frag.binding.progress.visibility = View.GONE
                }
            }
            2 -> {
                val frag: app.ride.ServiceDetailFragment =
                    target as app.ride.ServiceDetailFragment
                if (frag.isVisible) {
                    // The message is shown as a toast and the progress view is hidden.
                    showToast(frag.requireContext(), message)
                    frag.binding.progress.visibility = View.GONE
                }
            }
            3 -> {
                val frag = target as ServiceDetailFragment2
                if (frag.isVisible) {
                    // Аргументы для диалога
                    val args = BundleUtils.bundleOf(
                        "text", message,
                        "button", "Ок"
                    )
                    // Unlike the success dialog, this one has no confirm callback, and it uses the
                    // tag "AlertInfoOk".
                    SimpleDialogFragment().let {
                        it.arguments = args
                        it.show(frag.parentFragmentManager, "AlertInfoOk")
                    }
                }
            }

            else -> {
                val frag: PhotoListFragment = target as PhotoListFragment
                if (frag.isVisible) {
                    // Any failure shows the same fixed text, and the server message is not
                    // displayed.
                    frag.binding.nameText.text = "Ошибка"
                }
            }
        }
    }
}
