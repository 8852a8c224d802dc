package app.domain

import app.repository.SessionRepository
import kotlinx.coroutines.coroutineScope

/**
 * The send-bonus screen's balance and limit, as SendBonusViewModel asks for them under the name
 * AppQualityAdapter (that file is an R8 merge of unrelated library classes and stays out): its
 * no-argument form holds the session repository, which SendBonusDataLoader reads.
 */
class SendBonusSource(
    val value: Any? = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check SessionRepository init method calls before using it"),
) {
    /** Values already in [cached] are kept; the missing ones are fetched side by side. */
    suspend fun loadSendBonusData(cached: SendBonusData?): SendBonusData =
        coroutineScope { SendBonusDataLoader(cached, this@SendBonusSource).load(this) }
}
