/*
 * Builds the data for the add-bonus screen. It reads the payment methods, drops SberPay when the
 * SDK says the app is not ready, and throws a displayed error if no method is left. It then
 * fetches the auth token and prices and combines them into one result. AppHolder must be
 * initialised before this is called.
 */
package app.domain

import app.common.AppHolder
import app.common.DisplayedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import spay.sdk.SPaySdkApp

class AddBonusDataFetcher(private val useCase: BonusRepository) {

	suspend fun CoroutineScope.getAddBonusData(): AddBonusData {
		val paymentMethods = useCase.paymentRepository.getPaymentMethods()
		val app = (AppHolder.instance
			?: throw NullPointerException("Сначала нужно вызвать метод инициализации init")).app
		val ready = SPaySdkApp.getInstance().isReadyForSPaySdk(app)
		// SberPay is offered only when its SDK is ready
		val payMethods =
			if (!ready) paymentMethods.filter { it.type != PaymentMethod.Type.SBER_PAY } else paymentMethods
		if (payMethods.isEmpty())
			throw DisplayedException("Сервис временно недоступен")
		// Both requests start before either is awaited, so they run at the same time in the
		// receiver's scope.
		val userDeferred = async { useCase.sessionRepository.fetchAuthToken(false) }
		val bonusesDeferred = async { useCase.sessionRepository.fetchPrices() }
		val user = userDeferred.await()
		val bonuses = bonusesDeferred.await()
		return AddBonusData(
			user = user,
			availablePayments = payMethods,
			bonuses = bonuses
		)
	}
}
