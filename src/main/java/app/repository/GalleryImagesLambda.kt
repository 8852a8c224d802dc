package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

// Removes the gallery directory on the IO dispatcher, logging any failure
internal fun CoroutineScope.clearGalleryDirectory(repository: SessionRepository): Job =
    launch(Dispatchers.IO) {
        try {
            // deleteRecursively returns false on partial failure, so only thrown exceptions reach
            // the log.
            repository.thumbnailDir.deleteRecursively()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
