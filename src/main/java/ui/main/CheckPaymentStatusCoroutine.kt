/*
 * Polls a payment's status through the owner's pending actions up to three times, returning on the
 * first success; every failure is logged rather than passed to the caller.
 */
package ui.main

import app.logging.Logger2
import kotlinx.coroutines.delay

class CheckPaymentStatusCoroutine(val owner: MainViewModel, val key: String) {
  private val RETRIES = 3

  /**
   * Проверяет статус оплаты с повторами, ошибки только логируются
   */
  suspend fun run() {
    try {
      for (i in 1..RETRIES) {
        try {
          if (i > 1)
            // The first attempt runs at once; attempt 2 waits 2 s and attempt 3 waits 3 s.
            delay(i * 1000L)

          owner.pendingActions.pollStatus(key)

          return
        } catch (ex: Exception) {
          Logger2.instance.error(ex)

          if (i == RETRIES)
            throw ex
        }
      }

      throw IllegalStateException("must not be reached")
    } catch (ex: Exception) {
      Logger2.instance.error(ex)
    }
  }
}
