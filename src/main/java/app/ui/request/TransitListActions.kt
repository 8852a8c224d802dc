package app.ui.request

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ru.zennetix.data.network.ApiCallback

/*
 * The cases of the R8-merged callbacks that belong to the transit list (app/news2/ActionCallback case 1, the transits;
 * app/ui/handlers2/TypedCallback case 2, the acts; app/ui/handlers2/ListCallback case 1, the requests); the hubs stay
 * out of the build (README). ApiCallback2 calls onFinish as the request goes out and onStart as its answer comes in.
 */

/** A page of one list: appended to its adapter's rows; an error is shown while a query is typed. */
class TransitPageCallback<T>(
    private val fragment: TransitListFragment,
    private val adapter: RecyclerView.Adapter<*>?,
    private val items: MutableList<T>?
) : ApiCallback<List<T>>() {
    override fun onFinish() {
        fragment.binding.TextView.isRefreshing = true
    }

    override fun onStart() {
        fragment.binding.TextView.isRefreshing = false
    }

    override fun onError(error: String) {
        if (fragment.binding.TextInputEditText.text?.isNotEmpty() == true)
            Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(t: List<T>) {
        if (items == null) return
        items.addAll(t)
        adapter?.notifyItemRangeInserted(items.size - t.size, t.size)
    }

    /** An empty query's answer, given without a request. */
    fun onResult(t: List<T>) = onSuccess(t)
}
