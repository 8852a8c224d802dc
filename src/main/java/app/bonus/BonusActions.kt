package app.bonus

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import api.response.RequestCall
import app.common.formatPriceTruncated
import app.common.hideKeyboard
import app.common.showToast
import app.model.BonusHistory
import app.repository.ApiRequests
import app.ui.handlers.AlertInfoDialog
import com.google.gson.JsonObject
import com.yandex.metrica.YandexMetrica
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback
import navigation.DialogNavigator
import ru.zennetix.data.network.ApiCallbackWrapper
import ui.main.MainView

/*
 * The cases of the R8-merged click hubs (app/bonus/{ClickHandler,DispatchingClickListener,FragmentClickListener,
 * SwitchLambda,RunnableAction}, app/blockpost/ActionLambda, app/ui/handlers/{DispatchClickListener2,
 * MultiActionClickListener,ScreenClickListener,ClickListener,RequestCallback}, app/ui/click/SwitchClickListener,
 * app/callbacks/ViewClickHandler) that belong to the legacy bonus screens; the hubs stay out of the build (README).
 */

/** MainView.showMessage as FeedbackCallback calls it: the activity's alert (DialogNavigator.showAlert). */
fun MainView.showMessage(text: String) = (this as DialogNavigator).showAlert(text)

/**
 * The back arrow of the bonus history, its detail, the call order, feedback and accident memo screens, and of the photo
 * viewer PhotoListFragment (app/ui/handlers/ActionClickListener case 2).
 */
class BonusBackClick(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** The history's filter (ClickHandler case 0): switches incoming operations / all operations and reloads. */
class BonusFilterClick(private val fragment: BonusHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.page == 0) {
            if (Analytics.instance == null) Analytics.instance = Analytics()
            Analytics.report(Analytics.Event.BONUS_HISTORY_DETAIL_CLICK)
            fragment.page = 1
        } else {
            fragment.page = 0
        }
        fragment.reload()
    }
}

/** «Пополнить» (ScreenClickListener case 1, MainView.openBonusAdd): reports the click and opens the top-up over the history. */
class BonusAddClick(private val fragment: BonusHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.track(Analytics.ArchiveEvent.BONUS_HISTORY_ADD_CLICK)
        fragment.parentFragmentManager.commit {
            replace(fragment.id, ui.bonus.adding.AddBonusFragment(), "AddBonusFragment")
            addToBackStack("AddBonusFragment")
        }
    }
}

/** A tapped operation (SwitchLambda case 0, MainView.openBonusHistoryDetail): its detail over the list, by pay_id. */
class OpenBonusDetail(private val fragment: BonusHistoryFragment) : (BonusHistory) -> Unit {
    override fun invoke(item: BonusHistory) {
        fragment.parentFragmentManager.commit {
            replace(fragment.id, BonusDetailFragment().apply { arguments = bundleOf("id" to item.pay_id) }, "BonusDetailFragment")
            addToBackStack("BonusDetailFragment")
        }
    }
}

/** The balances over the history (RequestCallback screen 0): active and passive bonuses; passive ones only when > 0. */
class BonusBalanceCallback(private val fragment: BonusHistoryFragment) : ApiCallback<JsonObject>() {
    override fun onError(error: String) {
        if (fragment.isVisible) showToast(fragment.requireActivity(), error)
    }

    override fun onSuccess(body: JsonObject) {
        if (!fragment.isVisible) return
        try {
            val active = body.get("bonus_active").asString.formatPriceTruncated()
            val passive = body.get("bonus_passive").asString.formatPriceTruncated()
            fragment.binding.activeBonus.text = active
            fragment.binding.passiveBonus.text = passive
            fragment.binding.passiveGroup.visibility = if ((passive.toIntOrNull() ?: 0) <= 0) View.GONE else View.VISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

/** The detail's document and receipt links (ViewClickHandler case 2, ClickListener case 1): opened outside the app. */
class BonusLinkClick(private val fragment: BonusDetailFragment, private val receipt: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.log(if (receipt) Analytics.ArchiveEvent.BONUS_DETAIL_BILLDOWNLOAD_CLICK else Analytics.ArchiveEvent.BONUS_DETAIL_DOCDOWNLOAD_CLICK)
        val bonus = fragment.bonus!!
        val link = if (receipt) bonus.link_receipt!! else bonus.link_doc!!
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}

/**
 * A tapped call-back topic (app/blockpost/ActionLambda case 1): reports "ZZ-<type>-CLICK" and asks to confirm
 * «Запрос на обратный звонок по теме "<type>"»; «Ок» reports "-YES" and sends the request (RunnableAction case 0),
 * closing the dialog otherwise reports "-NO" (SupplierAction case 0).
 */
class CallOrderPick(private val fragment: CallOrderFragment) : (RequestCall) -> Unit {
    override fun invoke(call: RequestCall) {
        val type = call.type
        report("ZZ-$type-CLICK")
        var sent = false
        val dialog = AlertInfoDialog()
        dialog.arguments = bundleOf("text" to "Запрос на обратный звонок по теме \"$type\"", "button" to "Ок")
        dialog.setOnConfirmListener {
            sent = true
            report("ZZ-$type-YES")
            ApiRequests.api.requestCallBack(ApiRequests.token!!, type, 1, "CallBack")
                .enqueue(ApiCallbackWrapper(CallRequestCallback(fragment), true))
        }
        dialog.listenerOnDismiss = { if (!sent) report("ZZ-$type-NO") }
        dialog.show(fragment.parentFragmentManager, "AlertInfoOkCallback")
    }

    private fun report(event: String) {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        YandexMetrica.reportEvent(event)
    }
}

/** The call-back request's answer: the server's text, or its error, as a toast over the call order. */
class CallRequestCallback(private val fragment: CallOrderFragment) : ApiCallback<JsonObject>() {
    override fun onSuccess(body: JsonObject) {
        val text = body.get("responce")?.asString ?: return
        if (fragment.isAdded) showToast(fragment.requireContext(), text)
    }

    override fun onError(error: String) {
        if (fragment.isAdded) showToast(fragment.requireContext(), error)
    }
}

/** «Отправить» of the feedback (FragmentClickListener case 0): an empty message asks for one, else it is sent. */
class FeedbackSendClick(private val fragment: FeedbackFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = fragment.binding.messageInput
        input.hideKeyboard(fragment.requireActivity())
        val text = input.text
        if (text.isNullOrEmpty()) {
            showToast(fragment.requireActivity(), "Введите сообщение")
            return
        }
        ApiRequests.api.addNote(ApiRequests.token!!, text.toString(), 1, "Message_new")
            .enqueue(ApiCallbackWrapper(FeedbackCallback(fragment), true))
    }
}
