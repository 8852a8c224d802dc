/*
 * Shows a pull-to-refresh list of video instructions. onViewCreated wires the back click, the
 * refresh listener and a VideoAdapter, then starts the first load. Each load sends
 * getInstructionMenu with the stored token and hands the reply to InstructionsLoadCallback, which
 * appends rows to this fragment's adapter. Because of that, the adapter must exist before any load
 * or refresh runs.
 */
package app.instructions

import app.navhost.BaseFragment
import app.ui.adapter.VideoAdapter
import app.repository.ApiRequests
import app.ui.binding.RefreshListBinding
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.decoration.SpacingDecoration
import ru.zennetix.data.network.ApiCallbackWrapper

class InstructionsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The binding is created once per fragment instance, so its views are reused if the fragment's
     * view is created again.
     */
    val binding: RefreshListBinding by lazy(LazyThreadSafetyMode.NONE) { RefreshListBinding.inflate(layoutInflater) }
    lateinit var adapter: VideoAdapter

    override fun onRefresh() {
        // Rows are cleared first because the load callback appends; without this a refresh would
        // duplicate every row.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        loadInstructions()
    }

    private fun loadInstructions() {

        val callback = InstructionsLoadCallback(this)
        val api = ApiRequests.getApi()
        // Throws NullPointerException when no token is stored.
        val token = ApiRequests.token!!
        api.getInstructionMenu(token, 0).enqueue(ApiCallbackWrapper(callback, true))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.textSecond.text = "Видео-инструкции"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener(InstructionsBackClick(this))
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
        adapter = VideoAdapter(OpenInstructionAction(this))
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Because the binding is reused, a second onViewCreated would otherwise stack another
        // spacing decoration on the same list.
        if (binding.listView.itemDecorationCount == 0) {
            binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        }
        binding.listView.adapter = adapter
        loadInstructions()
    }
}
