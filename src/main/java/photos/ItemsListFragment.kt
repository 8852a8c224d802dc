/*
 * Lists the ZnWork items passed in the "items" argument as a Parcelable array. It uses a full-size
 * vertical RecyclerView built in code, with WorkOrderAdapter as its adapter and WorkSelected(this)
 * given to that adapter.
 */
package photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ZnWork
import app.navhost.BaseFragment
import app.ui.adapter.WorkOrderAdapter
import app.ui.decoration.SpacingDecoration

class ItemsListFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        @Suppress("UNCHECKED_CAST")
        val parcels = (requireArguments().getParcelableArray("items") as Array<*>).map { it as ZnWork }.toTypedArray()
        val list = ArrayList(parcels.toList())
        val recycler = RecyclerView(requireContext(), null).also {
            // -1 is MATCH_PARENT, so the list fills the container in both directions.
            it.layoutParams = ViewGroup.LayoutParams(-1, -1)
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = WorkOrderAdapter(list, WorkSelected(this))
            it.addItemDecoration(SpacingDecoration(requireContext()))
        }

        return recycler
    }
}
