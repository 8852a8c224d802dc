package ui.splash

import androidx.lifecycle.ViewModel
import app.common.StateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SplashViewModel : ViewModel()
{
	/**
	 * Starts with a null destination, so collectors get no navigation until skipPromotion sets
	 * one.
	 */
	private val promotionsFlowState = MutableStateFlow(StateHolder<Destination>(null))

	val promotionsFlow = promotionsFlowState.asStateFlow()

	fun skipPromotion()
	{
		promotionsFlowState.update { StateHolder(Destination.ReturnToMain()) }
	}
}
