/*
 * Applies the instruction list reply to an InstructionsFragment, but only while that fragment is
 * visible; otherwise replies and errors are dropped. On success it creates the Analytics instance
 * if absent, logs an event and appends the items to the adapter.
 */
package app.instructions

import app.common.showToast
import app.model.VideoBonus
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

class InstructionsLoadCallback(private val fragment: InstructionsFragment) : ApiCallback<List<VideoBonus>>()
{
    override fun onSuccess(body: List<VideoBonus>) {

        if (fragment.isVisible)
        {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            Analytics.logEvent(Analytics.ArchiveEvent.INSTRUCT)
            val adapter = fragment.adapter
            val d = adapter.items
            d.addAll(body)
            // The insert start is the old size: with 3 rows and 5 received, size becomes 8, so
            // rows 3 to 7 are announced.
            adapter.notifyItemRangeInserted(d.size - body.size, body.size)
        }
    }

    override fun onError(error: String) {
        if (fragment.isVisible) showToast(fragment.requireContext(), error)
    }

    override fun onFinish() {
        if (fragment.isVisible) fragment.binding.refreshLayout.isRefreshing = true
    }

    override fun onStart() {
        if (fragment.isVisible) fragment.binding.refreshLayout.isRefreshing = false
    }
}
