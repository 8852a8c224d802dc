package app.credit2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import app.bonus.showMessage
import app.common.dpToPx
import app.common.hideKeyboard
import app.common.showToast
import app.model.CreditInfo
import app.repository.ApiRequests
import app.ui.binding.CreditInfoBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import navigation.AppNavigator
import ru.zennetix.R
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import ui.main.MainView

/*
 * The cases of the R8-merged hubs that belong to the credit request and its terms (app/bonus/RequestCallback case 2,
 * app/credit2/{ResponseCallback case 0, ResponseCallback2 case 0, ResultCallback case 0}, app/ui/handlers/
 * {OnClickDispatcher case 4, ActionClickListener2 case 1, MultiActionClickListener case 5, ClickListener case 2},
 * app/bottomsheet/SwitchedLambda case 8); the hubs stay out of the build (README). ApiCallbackWrapper calls onFinish as
 * the request goes out and onStart as its answer comes in.
 */

/** A list the request form needs: the form is dimmed while it loads; without it the screen closes. */
class CreditListCallback(private val fragment: CreditFragment, private val what: String, private val loaded: (JsonArray) -> Unit) : ApiCallback<JsonArray>() {
    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.scrollView.alpha = 0.2f
    }

    override fun onStart() {
        if (fragment.isVisible) fragment.binding.scrollView.alpha = 1.0f
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireContext(), "Не удалось загрузить список $what $error")
        fragment.binding.progressBar.visibility = View.GONE
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onSuccess(t: JsonArray) {
        if (fragment.isVisible) loaded(t)
    }
}

/** The targets (RequestCallback case 2): their names by id, then the brands are asked for. */
fun creditTargets(fragment: CreditFragment) = CreditListCallback(fragment, "целей") { targets ->
    for (element in targets) {
        fragment.itemsByKey[element.asJsonObject.get("id").asInt] = element.asJsonObject.get("name").asString
    }
    ApiRequests.api.getMainInfo(ApiRequests.token!!, "Test_drive_marka").enqueue(ApiCallbackWrapper(creditBrands(fragment), true))
}

/** The brands (ResponseCallback case 0): their names for the brand's list, and the form shows. */
fun creditBrands(fragment: CreditFragment) = CreditListCallback(fragment, "марок") { brands ->
    for (item in brands) fragment.items.add(item.asJsonObject.get("marka").asString)
    fragment.binding.progressBar.visibility = View.GONE
    fragment.binding.scrollView.visibility = View.VISIBLE
}

/**
 * A list under [view], at its width (OnClickDispatcher case 4): 50 dp a row and 70 px; a tap closes it and hands on
 * the row's index.
 */
fun showListPopup(view: View, items: List<Any?>, pick: (Int) -> Unit) {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val content = LayoutInflater.from(view.context).inflate(R.layout.dialog_list, null)
    val window = PopupWindow(view.context)
    window.contentView = content
    window.isFocusable = true
    window.width = view.width
    window.height = (dpToPx(50) * items.size + 70).toInt()
    val listView = content.requireViewById<ListView>(R.id.list_view_2)
    listView.adapter = ArrayAdapter(view.context, R.layout.popup_list_item, items)
    listView.setOnItemClickListener { _, _, position, _ ->
        window.dismiss()
        pick(position)
    }
    window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.height)
}

/** The target's row (OnClickDispatcher case 4): the chosen target is the request's; a car purchase (2) asks for the brand. */
class CreditTargetClick(private val fragment: CreditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A dimmed row takes no tap.
        if (view.alpha < 1f) return
        val keys = fragment.itemsByKey.keys.toList()
        showListPopup(view, fragment.itemsByKey.values.toList()) { index ->
            fragment.selectedType = keys[index] as Int
            fragment.plateNumber = fragment.itemsByKey[keys[index]].toString()
            fragment.binding.footerText.text = fragment.plateNumber
            val brandRow = if (fragment.selectedType == 2) View.VISIBLE else View.GONE
            fragment.binding.extraLayout.visibility = brandRow
            fragment.binding.extraDivider.visibility = brandRow
            fragment.updateButtonState()
        }
    }
}

/** The brand's row (ActionClickListener2 case 1, SwitchedLambda case 8): the chosen brand is the request's comment. */
class CreditBrandClick(private val fragment: CreditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.alpha < 1f) return
        showListPopup(view, fragment.items) { index ->
            val text = fragment.items[index].toString()
            fragment.binding.detailsText.text = text
            // The comment is stored before updateButtonState, which reads it.
            fragment.comment = text
            fragment.updateButtonState()
        }
    }
}

/** «Рассчитать» (MultiActionClickListener case 5): the client's data and the request's choices open the credit's terms. */
class CreditCalcClick(private val fragment: CreditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.track(Analytics.ArchiveEvent.CREDIT_CALC_CLICK)
        fragment.binding.amountInput.hideKeyboard(fragment.requireActivity())
        val user = ApiRequests.currentUser!!
        (fragment.requireActivity() as AppNavigator).openCreditOffer(
            CreditInfo(user.name, user.dateB, user.sex, user.addrReg, user.email, fragment.selectedType, fragment.plateNumber,
                fragment.sliderValue, fragment.comment, fragment.amountText, null)
        )
    }
}

/** The terms' progress in place of their content, or the content again. */
private fun CreditInfoBinding.loading(on: Boolean) {
    progressView.visibility = if (on) View.VISIBLE else View.GONE
    contentView.visibility = if (on) View.GONE else View.VISIBLE
}

/** The monthly payment (ResponseCallback2 case 0): the terms show with it; an error closes the screen. */
class CreditTermsCallback(private val fragment: CreditInfoFragment) : ApiCallback<JsonObject>() {
    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.loading(true)
    }

    override fun onStart() {
        if (fragment.isVisible) fragment.binding.loading(false)
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireActivity(), error)
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onSuccess(t: JsonObject) {
        if (!fragment.isVisible) return
        val creditInfo = fragment.creditInfo
        // Spaces are removed before parsing, so "12 345.50" becomes 12345.5.
        creditInfo.pricePerMonth = t.get("payment").asString.replace(" ", "").toFloat()
        val binding = fragment.binding
        binding.nameText.text = creditInfo.name
        binding.birthdayText.text = creditInfo.birthday
        binding.genderText.text = creditInfo.gender
        binding.addressText.text = creditInfo.address
        binding.emailText.text = creditInfo.email
        binding.typeText.text = creditInfo.type
        binding.modelText.text = creditInfo.model
        binding.durationText.text = creditInfo.durationString
        binding.priceText.text = creditInfo.formattedPrice
        binding.monthlyPaymentText.text = creditInfo.pricePerMonthText
    }
}

/** «Отправить заявку» (ClickListener case 2): the request goes out with the term, the sum, the payment and the brand. */
class CreditSendClick(private val fragment: CreditInfoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.log(Analytics.ArchiveEvent.CREDIT_FINAL_CLICK)
        val credit = fragment.creditInfo
        // Spaces are stripped before sending, e.g. "1 250 000" becomes "1250000".
        ApiRequests.getApi().createCredit(ApiRequests.token!!, credit.typeId, credit.duration, credit.price.replace(" ", ""),
            credit.pricePerMonth!!, credit.model.orEmpty()).enqueue(ApiCallbackWrapper(CreditSentCallback(fragment), true))
    }
}

/** The request's answer (ResultCallback case 0): its text in the app's alert; an error shows the terms again. */
class CreditSentCallback(private val fragment: CreditInfoFragment) : ApiCallback<JsonObject>() {
    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.loading(true)
    }

    override fun onError(error: String) {
        if (!fragment.isVisible) return
        showToast(fragment.requireActivity(), error)
        fragment.binding.loading(false)
    }

    override fun onSuccess(t: JsonObject) {
        if (fragment.isVisible) (fragment.requireActivity() as MainView).showMessage(t["responce"].asString)
    }
}
