/*
 * Routes a network response to one of two screens, chosen by the action number passed in. Action 1
 * casts the container to TransitListFragment: an error shows a toast, onStart sets the
 * swipe-refresh spinner off, onFinish sets it on, and a successful body is appended to zoneAdapter
 * as TransferCarOrder rows. Every other action treats the body as a photo list for an
 * OrderDetailFragment and sets up its photos button.
 */
package app.ui.handlers2

import android.widget.Toast
import app.model.TransferCarOrder
import app.navhost.BaseFragment
import app.ui.handlers.ActionClickListener
import app.ui.request.TransitListFragment
import android.view.View
import ru.zennetix.data.network.ApiCallback

class ListCallback(
    val container: BaseFragment,
    val action: Int
) : ApiCallback<Any>() {
    /**
     * For action 1 the container must be a TransitListFragment, or the cast throws
     * ClassCastException. Other actions fall back to the base ApiCallback handling.
     */
    override fun onError(error: String) {
        when (action) {
            1 -> {
                Toast.makeText(
                    (container as TransitListFragment).requireContext(),
                    error,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> super.onError(error)
        }
    }

    override fun onStart() {
        when (action) {
            1 -> {
                val container = container as TransitListFragment
                container.binding.swipeRefresh.isRefreshing = false
            }

            else -> {}
        }
    }

    override fun onFinish() {
        when (action) {
            1 -> {
                val container = container as TransitListFragment
                container.binding.swipeRefresh.isRefreshing = true
            }

            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(body: Any) {
        when (action) {
            1 -> {
                // The cast is unchecked, so a wrong element type only fails later, when a row is
                // read.
                val value = body as List<TransferCarOrder>
                val adapter = (container as TransitListFragment).zoneAdapter
                // A null adapter drops the response without any effect.
                if (adapter != null) {
                    adapter.items.addAll(value)
                    // The start position is computed after addAll. For example, 5 existing rows
                    // plus 3 new ones gives size 8, so positions 5 to 7 are reported as inserted.
                    adapter.notifyItemRangeInserted(adapter.items.size - value.size, value.size)
                }
            }

            else -> {
                val value = body as List<*>
                // Visibility is checked before the cast, so a hidden container of any type is
                // skipped.
                if (container.isVisible) {
                    val container = container as OrderDetailFragment
                    // A non-empty list makes the button visible and hands the list to ClickAction.
                    // An empty list leaves the visibility as it is and binds ActionClickListener
                    // with event 1.
                    if (value.isNotEmpty()) {
                        container.binding.photosButton.visibility = View.VISIBLE
                        container.binding.photosButton.setOnClickListener(
                            ClickAction(0, value, container)
                        )
                    } else {
                        container.binding.photosButton.setOnClickListener(
                            ActionClickListener(context = container, event = 1)
                        )
                    }
                }
            }
        }
    }

}
