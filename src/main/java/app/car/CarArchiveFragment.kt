/*
 * Shows archived vehicles in a pull-to-refresh list. The list loads from the remote repository
 * when the view is created and on every swipe. loadArchive runs in the view's lifecycle scope,
 * maps each archived vehicle to a Car, hands the list to the adapter grouped by type, and then
 * stops the spinner. The adapter has to be created in onViewCreated before the first loadArchive
 * call. Tapping a card swaps in the vehicle card screen on the back stack.
 */
package app.car

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.parking.screen.VehicleItemFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import util.errorMessage
import app.common.showToast
import app.logging.Logger
import app.model.Car
import app.navhost.BaseFragment
import app.ui.adapter.CarArchiveAdapter
import app.ui.binding.SearchListBinding2
import app.ui.decoration.SpacingDecoration
import app.repository.RemoteRepository
import app.vehicle.ArchiveVehicle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import java.util.concurrent.CancellationException

class CarArchiveFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

	/**
	 * The binding is inflated on first access and kept for the fragment's lifetime, so a recreated
	 * view reuses the same binding and its views.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) { SearchListBinding2.inflate(layoutInflater) }

	/**
	 * Uses the shared repository instance, creating and storing one if none exists yet.
	 */
	private val repository: RemoteRepository =
		RemoteRepository.instance ?: RemoteRepository().also { RemoteRepository.instance = it }

	private lateinit var adapter: CarArchiveAdapter

	/**
	 * Kept so that onDestroyView can cancel a load that is still running.
	 */
	private var loadJob: Job? = null

	/**
	 * A null number or icon becomes an empty string.
	 */
	private fun ArchiveVehicle.toItem() =
		Car(id, model, vin, number.orEmpty(), icon.orEmpty(), type)

	override fun onRefresh() {
		loadArchive()
	}

	fun loadArchive() {
		binding.refreshLayout.isRefreshing = true
		// Each call replaces the stored job reference with the newly launched load.
		loadJob = viewLifecycleOwner.lifecycleScope.launch {
			try {
				val containers = repository.loadAll()

				// отмечаем экран архива, пока список ещё пуст
				if (adapter.items.isEmpty()) {
					if (Analytics.instance == null) {
						Analytics.instance = Analytics()
					}
					Analytics.logScreen(Analytics.Screen.ARCHIVE)
				}

				adapter.groupByType(containers.map { it.toItem() })
			} catch (e: CancellationException) {
				// Cancellation is only logged, with no toast, and execution still reaches the
				// spinner reset below.
				Logger.e(e)
			}
			catch (e: Exception) {
				Logger.e(e)
				// Any other failure is logged and its message is shown to the user.
				requireContext().showToast(e.errorMessage())
			}
			// Runs after a success or a caught failure, so the spinner stops either way.
			binding.refreshLayout.isRefreshing = false
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View = binding.run {
		searchView.visibility = View.GONE
		root
	}

	override fun onDestroyView() {
		loadJob?.cancel()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		adapter = CarArchiveAdapter { car -> openVehicle(car.id) }

		binding.refreshLayout.setOnRefreshListener(this)
		binding.refreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN)
		binding.iconImage.setOnClickListener { onBackPressed() }

		binding.itemsList.run {
			setLayoutManager(LinearLayoutManager(requireContext()))
			setAdapter(this@CarArchiveFragment.adapter)
			// The binding outlives the view, so this guard stops a second spacing decoration from
			// stacking up when the view is rebuilt.
			if (itemDecorationCount == 0) addItemDecoration(SpacingDecoration(requireContext()))
		}
		binding.statusText.text = "Архив транспорта"
		loadArchive()
	}

	/** An archived vehicle's card, where it can be taken out of the archive; back returns here. */
	private fun openVehicle(id: String) = parentFragmentManager.commit {
		// Uses this fragment's own id as the container, and passes the car id to the card under
		// "vehicle_id".
		replace(this@CarArchiveFragment.id, VehicleItemFragment().apply { arguments = bundleOf("vehicle_id" to id) }, "VehicleItemFragment")
		addToBackStack("VehicleItemFragment")
	}
}
