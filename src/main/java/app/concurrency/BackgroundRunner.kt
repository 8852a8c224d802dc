package app.concurrency

import app.common.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a load off the main thread and wraps its outcome as a [RequestResult]. */
object BackgroundRunner {
    suspend fun <T> execute(block: suspend () -> T): RequestResult<T> = withContext(Dispatchers.IO) { app.common.execute(block) }
}
