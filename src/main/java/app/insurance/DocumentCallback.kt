/*
 * Receives the insurance document that InsuranceDetailFragment loads by id. On success the result
 * becomes the fragment's insurance and its views are filled. On failure the user gets a toast and
 * is sent back, since the screen has nothing to show.
 */
package app.insurance

import android.view.View
import app.common.showToast
import app.model.InsuranceHistory
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

class DocumentCallback(private val fragment: InsuranceDetailFragment) : ApiCallback<InsuranceHistory>()
{
    public override fun onStart()
    {
        // The visibility checks keep these handlers from touching the binding after the user has
        // left the screen.
        if (fragment.isVisible)
        {
            fragment.binding.progress.visibility = View.GONE
        }
    }

    public override fun onFinish()
    {
        if (fragment.isVisible)
        {
            fragment.binding.progress.visibility = View.VISIBLE
        }
    }

    public override fun onSuccess(body: InsuranceHistory)
    {
        if (fragment.isVisible)
        {
            if (Analytics.instance == null)
            {
                Analytics.instance = Analytics()
            }
            Analytics.track(Analytics.ArchiveEvent.MYSTRAH_DOCS)
            // insurance must be set before fillInsurance runs, because fillInsurance reads every
            // field from it.
            fragment.insurance = body
            fragment.fillInsurance()
        }
    }

    public override fun onError(error: String) {
        if (fragment.isVisible) {
            showToast(
                fragment.requireContext(),
                "Не удалось загрузить документ"
            )
            fragment
                .requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
        }
    }
}
