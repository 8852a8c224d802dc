package app.insurance

import android.view.View
import app.common.showToast
import app.logging.Logger
import app.navigation.getManager
import com.google.gson.e_2
import com.yandex.metrica.YandexMetrica
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

/**
 * Shows the outcome of submitting an application from ApproveFragment. Every handler checks
 * isVisible first, so a hidden or detached fragment's binding is never touched.
 */
class ApplicationSubmitCallback(private val fragment: ApproveFragment) : ApiCallback<e_2>()
{
    public override fun onFinish()
    {
        if (fragment.isVisible)
        {
            fragment.binding.progress.visibility = View.VISIBLE
        }
    }

    public override fun onSuccess(body: e_2) {
        if (fragment.isVisible) {
            if (Analytics.instance == null)
            {
                Analytics.instance = Analytics()
            }
            // Event name example: product "OSAGO" at time "10:00" gives "OSAGO-10:00-FINAL-OK".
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
            showToast(fragment.requireActivity(), error)
            fragment.binding.progress.visibility = View.GONE
        }
    }
}
