/*
 * Shows parking documents in a pull-to-refresh list and handles the pay and prolong actions from
 * each row. onViewCreated builds the adapter with a listener that forwards to pay and prolong,
 * then starts the first load through onRefresh. loadPage clears the list, cancels any earlier load
 * and appends what fetchProfiles returns. prolong calls getProfile and then reloads the whole
 * list. pay caches the chosen document in the repository and storage, then hands it to the hosting
 * MainView.
 */
package app.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.NoOpClickListener
import app.common.errorMessage
import app.common.showToast
import app.logging.Logger
import app.model.ParkingDoc
import app.navhost.BaseFragment
import app.repository.ParkingRepositoryImpl
import app.ui.adapter.DocumentAdapter
import app.ui.binding.RefreshListBinding
import app.ui.decoration.SpacingDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ru.zennetix.base.Analytics
import ui.main.MainView

class ParkingDocsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Resolved at construction, so ParkingRepositoryImpl must be initialised before this fragment
     * is created, or creating the fragment throws.
     */
    private val repository: ParkingRepositoryImpl = ParkingRepositoryImpl.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ParkingRepositoryImpl init method calls before using it")
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RefreshListBinding.inflate(layoutInflater) }
    private lateinit var adapter: DocumentAdapter
    /**
     * Holds the running list load so that a new refresh or onDestroy can cancel it.
     */
    private var loadJob: Job? = null

    private fun pay(doc: ParkingDoc) {
        lifecycleScope.launch {
            repository.cachedProfile = doc
            // If serialisation fails, the stored last parking becomes null; caching the document
            // and navigating still go ahead.
            val json = try {
                repository.gson.toJson(doc)
            } catch (ex: Exception) {
                Logger.e(ex)
                null
            }
            repository.storage.lastSavedParking = json
            (requireActivity() as MainView).onParkingDocClick(doc)
        }
    }

    private fun prolong(doc: ParkingDoc) {
        lifecycleScope.launch {
            binding.refreshLayout.isRefreshing = true
            // The list stays hidden while the request runs. On success, onRefresh reloads and
            // shows it; on failure, the catch block restores it.
            binding.listView.isGone = true
            try {
                repository.getProfile(doc.idDoc)
                onRefresh()
            } catch (ex: CancellationException) {
                Logger.d(ex)
            } catch (ex: Exception) {
                Logger.e(ex)
                showToast(requireContext(), errorMessage(ex))
                binding.refreshLayout.isRefreshing = false
                binding.listView.isVisible = true
            }
        }
    }

    override fun onRefresh() {
        loadPage()
    }

    private fun loadPage() {
        // Rows are cleared before the old load is cancelled, so the list stays empty until the new
        // fetch appends.
        adapter.documents.clear()
        adapter.notifyDataSetChanged()
        loadJob?.cancel()
        binding.refreshLayout.isRefreshing = true
        loadJob = lifecycleScope.launch {
            try {
                adapter.appendDocuments(repository.fetchProfiles())
                binding.listView.isVisible = true
            } catch (ex: CancellationException) {
                Logger.d(ex)
                // Rethrown so this coroutine ends as cancelled and skips the spinner reset below;
                // the load that replaced it now owns the spinner.
                throw ex
            } catch (ex: Exception) {
                showToast(requireContext(), errorMessage(ex))
                Logger.e(ex)
            }
            // Reached after success or a reported failure, so the spinner stops in both cases.
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the root a click listener makes it clickable, so touches stop here instead of
        // reaching views underneath.
        binding.root.setOnClickListener(NoOpClickListener())
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.track(Analytics.Event.PARKING_DOCS)
        binding.imageView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.refreshLayout.setOnRefreshListener(this@ParkingDocsFragment)
        adapter = DocumentAdapter(object : ParkingListener {
            override fun pay(doc: ParkingDoc) = this@ParkingDocsFragment.pay(doc)
            override fun prolong(doc: ParkingDoc) = this@ParkingDocsFragment.prolong(doc)
        })
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        // The lazy binding survives view recreation, so without this check each new view would
        // stack another spacing decoration.
        if (binding.listView.itemDecorationCount == 0) {
            binding.listView.addItemDecoration(SpacingDecoration(requireContext()))
        }
        binding.listView.adapter = adapter
        onRefresh()
    }
}
