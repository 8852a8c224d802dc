/*
 * Sends the confirmed insurance application and handles the server's reply.
 * ApplicationSubmitClick, set on ApproveFragment's action button, reports a click event, reads the
 * comment field and enqueues the submit request. ApiCallbackWrapper passes the reply to
 * ApplicationSubmitCallback. The callback reads the product, period and binding straight from the
 * fragment, so each handler first checks that the fragment is still visible.
 */
package app.insurance

import android.view.View
import app.bonus.showMessage
import app.repository.ApiRequests
import app.common.showToast
import app.logging.Logger
import app.navigation.getManager
import com.google.gson.JsonObject
import com.yandex.metrica.YandexMetrica
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper

class ApplicationSubmitCallback(private val fragment: ApproveFragment) : ApiCallback<JsonObject>()
{
    public override fun onFinish()
    {
        if (fragment.isVisible)
        {
            fragment.binding.progress.visibility = View.VISIBLE
        }
    }

    public override fun onSuccess(body: JsonObject) {
        if (fragment.isVisible) {
            fragment.binding.progress.visibility = View.GONE
            if (Analytics.instance == null)
            {
                Analytics.instance = Analytics()
            }
            // The event name joins the product name, the period and a fixed suffix. For example,
            // name "Kasko" and time "1 year" give "Kasko-1 year-FINAL-OK", matching the "-APPROVE"
            // and "-APPROVE-NEXT-CLICK" events of the same flow.
            val str = fragment.product.name + "-" + fragment.time + "-FINAL-OK"
            Logger.log("Analitycs: log - $str")
            YandexMetrica.reportEvent(str)
            getManager(
                fragment
            )
                .showMessage("Заявка отправлена")
        }
    }

    public override fun onError(error: String) {
        if (fragment.isVisible) {
            // The server's error text is shown as is, and the screen stays open for another try.
            showToast(fragment.requireActivity(), error)
            fragment.binding.progress.visibility = View.GONE
        }
    }
}

/**
 * The confirmation's send (case 1 of the R8-merged `app.ui.handlers2.ClickHandler`): the request for the type's id,
 * the car (none without one), the period and the comment (none when empty), main_type "Insurance_new".
 */
class ApplicationSubmitClick(private val fragment: ApproveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val event = fragment.product.name + "-" + fragment.time + "-APPROVE-NEXT-CLICK"
        Logger.log("Analitycs: log - $event")
        YandexMetrica.reportEvent(event)
        val comment = fragment.binding.commentInput.text.toString()
        ApiRequests.getApi().submitApplication(ApiRequests.token!!, fragment.product.id, fragment.car?.id, fragment.time, comment.ifEmpty { null }, "Insurance_new")
            .enqueue(ApiCallbackWrapper(ApplicationSubmitCallback(fragment), true))
    }
}
