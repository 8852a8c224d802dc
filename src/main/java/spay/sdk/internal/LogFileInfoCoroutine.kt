/*
 * Loads the log file content on the IO dispatcher and stores the result in logFileInfo.
 */
package spay.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoggerViewModel.logFileInfoCoroutine() {

        logFileInfo.value = withContext(Dispatchers.IO) {
            logFileRepository.getLogFileContent()
        }

}
