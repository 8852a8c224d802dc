/*
 * Hosts a Compose NavHost that starts at the Splash route and records whether the current route is
 * a promotion screen. On the first start with no API token, it records a new-user analytics event.
 * While the view is resumed, it collects the view model's destination state and hands each new
 * destination to navigate, marking the state as consumed through its loading flag.
 */
package ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.common.AppPreferences
import app.common.isSameClass
import app.lambdas.PromotionItem
import app.common.StateHolder
import app.repository.ApiRequests
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

class SplashFragment : Fragment()
{
	/**
	 * requireArguments throws if the fragment has no arguments, and a bundle without the key
	 * yields false.
	 */
	private val stateProvider by lazy { requireArguments().getBoolean("skip_promotions", false) }
	val viewModel by lazy { ViewModelProvider(this)[SplashViewModel::class.java] }
	/**
	 * Updated on each back stack change; it is true when the route matches StartPromotion or
	 * PromotionItem.Companion through isSameClass.
	 */
	var promotionsChecked = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View =
		ComposeView(requireContext()).apply {

			// The composition is disposed when the fragment's view lifecycle is destroyed, not when the
			// view detaches.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

			setContent {
				val navController = rememberNavController()
				val splash = Splash(stateProvider)
				NavHost(navController, splash) { splashGraph(navController, this@SplashFragment) }

				val navEntry = navController.currentBackStackEntryAsState().value

				// Keyed on the entry, so it runs again after every navigation; a null entry is
				// treated as an empty route.
				LaunchedEffect(navEntry) {

					val route = navEntry?.destination?.route ?: ""

					promotionsChecked = StartPromotion isSameClass route || PromotionItem.Companion isSameClass route
				}
			}
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		with (AppPreferences.instance)
		{
			// isFirstStart is cleared before the token check, so later views skip this block even
			// when the event was not tracked.
			if (isFirstStart)
			{
				isFirstStart = false

				if (ApiRequests.token == null)
				{
					// Creates the Analytics instance if none exists, so the event below has one to
					// track with.
					if (Analytics.instance == null)
					{
						Analytics.instance = Analytics()
					}
					Analytics.track(Analytics.ArchiveEvent.AUTH_USER_NEW)
				}
			}
		}

		with (viewLifecycleOwner)
		{
			val flow = viewModel.promotionsFlow
			// loading works as a consumed flag: the first delivery of a holder sets it and
			// navigates, and a repeated delivery of the same holder is ignored; a null source sets
			// the flag but navigates nowhere.
			val onState = { it: StateHolder<Destination> -> if (!it.loading) { it.loading = true; it.source?.let { d -> navigate(d) } } }

			// Collects the view model's state while the view is resumed
			lifecycleScope.launch {
				// Collection stops on pause and restarts on resume, when the StateFlow replays its
				// current holder; the loading flag keeps that replay from navigating twice.
				repeatOnLifecycle(Lifecycle.State.RESUMED)
				{
					flow.collect { onState(it) }
				}
			}
		}
	}
}
