/*
 * Handles one page of the insurance list for InsuranceListFragment. It appends the page to the
 * adapter and sets the fragment's loading and lastPage flags, which the fragment's endless scroll
 * listener reads.
 */
package app.insurance

import android.view.View
import app.common.showToast
import app.model.InsuranceHistory
import ru.zennetix.base.Analytics
import ru.zennetix.data.network.ApiCallback

class InsuranceListCallback(private val fragment: InsuranceListFragment) : ApiCallback<MutableList<InsuranceHistory>>()
{
    public override fun onStart()
    {
        if (fragment.isVisible)
        {
            fragment.loading = false
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }

    public override fun onFinish()
    {
        if (fragment.isVisible)
        {
            fragment.loading = true
            fragment.binding.refreshLayout.isRefreshing = true
        }
    }

    public override fun onSuccess(body: MutableList<InsuranceHistory>)
    {
        if (fragment.isVisible)
        {
            // An empty adapter means this is the first page after a refresh, so the archive event
            // is tracked once per load.
            if (fragment.adapter.items.isEmpty())
            {
                if (Analytics.instance == null)
                {
                    Analytics.instance = Analytics()
                }
                Analytics.track(Analytics.ArchiveEvent.MYSTRAH)
            }
            // A short page means there is nothing more to load
            if (body.size < 10)
            {
                // A page of 7 sets the flag. A page of exactly 10 does not, so one more request
                // follows, and it may come back empty.
                fragment.lastPage = true
            }
            if (body.isEmpty() && fragment.adapter.items.size == 0)
            {
                fragment.binding.textFirst.text = "Не найдено записей страхования"
                fragment.binding.textFirst.visibility = View.VISIBLE
            }
            else
            {
                fragment.adapter.items.addAll(body)
                // The start is the old size. For example, 20 items plus a page of 10 give 30, so
                // rows 20 to 29 are inserted. An empty later page also lands here and inserts
                // nothing.
                fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size - body.size, body.size)
            }
        }
    }

    public override fun onError(error: String)
    {
        if (fragment.isVisible)
        {
            // Errors also stop paging, so scrolling makes no further requests until a refresh
            // clears the flag.
            fragment.lastPage = true
            showToast(fragment.requireContext(), error)
        }
    }
}
