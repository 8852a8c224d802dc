/*
 * Handles the response to sending feedback. It shows the progress overlay when the call finishes.
 * On success it logs an analytics event and shows the server's "responce" text, and on failure it
 * toasts the error and hides the overlay. View work runs only while the fragment is visible, so a
 * late result leaves a hidden fragment alone.
 */
package app.bonus

import android.view.View
import app.common.showToast
import app.navigation.getMainView
import com.google.gson.JsonObject
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

class FeedbackCallback(private val fragment: FeedbackFragment) : ApiCallback<JsonObject>() {

    override fun onFinish() {
        if (fragment.isVisible) {
            fragment.binding.progressLayout.setVisibility(View.VISIBLE)
        }
    }

    override fun onSuccess(data: JsonObject) {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.logEvent(Analytics.ArchiveEvent.FEEDBACK_MP_SEND)
        if (fragment.isVisible) {
            fragment.getMainView().showMessage(data.get("responce").asString)
        }
    }

    override fun onError(error: String) {
        if (fragment.isVisible) {
            fragment.requireActivity().showToast(error)
            fragment.binding.progressLayout.setVisibility(View.GONE)
        }
    }
}
