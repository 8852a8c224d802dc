/*
 * Dispatches a response by action number to one of three fragment types, and the container's real
 * type must match the action or the casts throw. Action 1 drives a DetailFragment: it toggles its
 * progress view, and on success clears the message input and navigates back. Action 2 drives a
 * TransitListFragment: it toggles swipe-refresh, shows a toast on error and appends
 * TransferCarActItem rows to routeAdapter. Any other action fills an OrderDetailFragment's
 * services list, grouped into titled sections, and hides the services title on error.
 */
package app.ui.handlers2

import android.view.View
import android.widget.Toast
import app.common.showToast
import app.model.ServiceInfo
import app.model.TransferCarActItem
import app.navhost.BaseFragment
import app.navigation.MultiUtils
import app.news2.DetailFragment
import app.ui.adapter.SectionAdapter
import app.ui.request.TransitListFragment
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.ui.service.ServiceFullInitAdapter

class TypedCallback(
    val container: BaseFragment,
    val action: Int
) : ApiCallback<Any>() {
    override fun onError(error: String) {
        when (action) {
            1 -> {
                // The toast is skipped while the fragment is hidden.
                if (container.isVisible) {
                    showToast(
                        context = container.requireContext(),
                        message = error
                    )
                }
            }

            // The toast is shown only while the fragment is attached.
            2 -> {
                if (container.isAdded) {
                    Toast.makeText(
                        (container as TransitListFragment).requireContext(),
                        error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // In the default case an error only hides the services title; the list itself is
                // left unchanged.
                if (container.isVisible) {
                    val container = container as OrderDetailFragment
                    container.binding.servicesTitle.visibility = View.GONE
                }
            }
        }
    }

    override fun onStart() {
        when (action) {
            1 -> {
                if (container.isVisible) {
                    val container = container as DetailFragment
                    container.binding.progress.visibility = View.GONE
                }
            }

            // There is no visibility check here, so the binding is touched whatever state the
            // fragment is in.
            2 -> {
                val container = container as TransitListFragment
                container.binding.swipeRefresh.isRefreshing = false
            }

            else -> {}
        }
    }

    override fun onFinish() {
        when (action) {
            1 -> {
                if (container.isVisible) {
                    val container = container as DetailFragment
                    container.binding.progress.visibility = View.VISIBLE
                }
            }

            2 -> {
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
                if (container.isVisible) {
                    val container = container as DetailFragment
                    container.binding.messageInput.text = ""
                    MultiUtils.findNavController(container).navigateUp()
                    container.requireActivity().onBackPressed()
                }
            }

            2 -> {
                val value = body as List<TransferCarActItem>
                val adapter = (container as TransitListFragment).routeAdapter
                if (adapter != null) {
                    adapter.items.addAll(value)
                    // The inserted range is computed after addAll. For example, 10 rows plus 4 new
                    // ones report positions 10 to 13.
                    adapter.notifyItemRangeInserted(adapter.items.size - value.size, value.size)
                }
            }

            else -> {
                val value = body as List<ServiceInfo>
                if (container.isVisible) {
                    val container = container as OrderDetailFragment
                    // Each success installs a new SectionAdapter, which replaces any earlier
                    // adapter and its rows.
                    container.adapter = SectionAdapter(0)
                    // The title is shown when any service has type 1, 2 or 3. For example, types
                    // [0, 4] hide it.
                    container.binding.servicesTitle.visibility = if (value.none { it.type in 1..3 }) View.GONE else View.VISIBLE
                    container.binding.servicesList.visibility = View.VISIBLE
                    // Fails fast when the fragment is no longer attached
                    container.requireContext()
                    container.binding.servicesList.layoutManager =
                        ServiceFullInitAdapter(1)
                    container.binding.servicesList.adapter = container.adapter
                    // Each section maps to a type by its position plus one: Запчасти is type 1,
                    // Услуги type 2 and Рекомендации type 3. Each non-empty group gets a header
                    // ServiceInfo with only the name set. Types outside 1..3 are dropped. For
                    // example, types [2, 1, 2, 5] give: header Запчасти, the type-1 item, header
                    // Услуги, then both type-2 items.
                    val sections = listOf("Запчасти", "Услуги", "Рекомендации")
                    val sectionItems =
                        sections.flatMap { section ->
                            val sectionServices = value.filter {
                                it.type == sections.indexOf(section) + 1
                            }
                            if (sectionServices.isNotEmpty()) {
                                listOf(ServiceInfo(name = section)) + sectionServices
                            } else {
                                emptyList()
                            }
                        }
                    // The rows are replaced as a whole, so a full data-set change is reported.
                    container.adapter.items.clear()
                    container.adapter.items.addAll(sectionItems)
                    container.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
