/*
 * Applies the list request's result to CallOrderFragment: it toggles the spinner and the first
 * text view around the call, puts sorted items into the fragment's adapter on success, and shows
 * the error text on failure. The fragment's adapter must be set before the request is enqueued.
 */
package app.bonus

import android.view.View
import api.response.RequestCall
import app.sorting.ItemComparator
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

class AdapterCallback(private val fragment: CallOrderFragment) : ApiCallback<List<RequestCall>>() {

    override fun onStart() {
        fragment.binding.refreshLayout.setRefreshing(false)
    }

    override fun onFinish() {
        fragment.binding.textFirst.setVisibility(View.GONE)
        fragment.binding.refreshLayout.setRefreshing(true)
    }

    override fun onSuccess(body: List<RequestCall>) {
        val currentFragment = fragment
        // Logs only when the adapter held no items before this result arrived, which is a load
        // into an empty list.
        if (currentFragment.adapter.items.isEmpty()) {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            Analytics.logEvent(Analytics.ArchiveEvent.ZZ)
        }
        val sorted = body.sortedWith(ItemComparator(1))
        val items = currentFragment.adapter.items
        // The adapter's own list is refilled in place, then one full notify redraws all rows.
        items.clear()
        items.addAll(sorted)
        currentFragment.adapter.notifyDataSetChanged()
    }

    override fun onError(error: String) {
        fragment.binding.textFirst.setText(error)
        fragment.binding.textFirst.setVisibility(View.VISIBLE)
    }
}
