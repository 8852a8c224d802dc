package app.domain

import app.repository.PaymentCardRepositoryImpl
import app.repository.SessionRepository
import kotlinx.coroutines.coroutineScope

/**
 * What the bonus top-up screen loads: the ways to pay (main API) and the client with the bonus
 * balance (old API, through the session repository).
 */
class BonusRepository() {
    /** The catalog's favorites screen builds one with a variant it does not read. */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    val paymentRepository: PaymentApi = PaymentCardRepositoryImpl.instance
        ?: PaymentCardRepositoryImpl().also { PaymentCardRepositoryImpl.instance = it }

    val sessionRepository: SessionRepository get() = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check SessionRepository init method calls before using it")

    suspend fun fetchAddBonusData(): AddBonusData = coroutineScope {
        with(AddBonusDataFetcher(this@BonusRepository)) { getAddBonusData() }
    }
}
