/*
 * Holds the splash flow's pending destination as a StateFlow. Each method replaces the value with
 * a new StateHolder wrapping one Destination, which SplashFragment collects and navigates to.
 */
package ui.splash

import androidx.lifecycle.ViewModel
import app.common.StateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SplashViewModel : ViewModel()
{
	/**
	 * Starts with a null destination, which causes no navigation.
	 */
	private val promotionsFlowState = MutableStateFlow(StateHolder<Destination>(null))

	val promotionsFlow = promotionsFlowState.asStateFlow()

	fun skipPromotion()
	{
		// Same effect as navigateToMain, because ReturnToMain defaults showPromotions to true.
		promotionsFlowState.update { StateHolder(Destination.ReturnToMain()) }
	}

	// The splash graph's steps (SplashNavGraph, SplashRouteGraph): each hands AppActivity's container on.
	fun navigateToAuthorization() = promotionsFlowState.update { StateHolder(Destination.Authorization) }

	fun navigateToNext() = promotionsFlowState.update { StateHolder(Destination.Main) }

	fun navigateToMain() = promotionsFlowState.update { StateHolder(Destination.ReturnToMain(true)) }

	/**
	 * false suppresses promotions; StartPromotion's back handler calls this.
	 */
	fun returnToMainSkipPromotion() = promotionsFlowState.update { StateHolder(Destination.ReturnToMain(false)) }

	fun exit() = promotionsFlowState.update { StateHolder(Destination.Exit) }
}
