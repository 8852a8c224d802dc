/*
 * Cancels the wrapped coroutine job when the disposable effect is disposed.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class JobDisposable(private val job: Job) : DisposableEffectResult {
    override fun dispose() {
        job.cancel()
    }
}
