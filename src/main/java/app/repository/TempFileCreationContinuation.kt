/*
 * Creates an empty temp file in the given directory, named from the current time in milliseconds,
 * with the default ".tmp" suffix.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import java.io.File

class TempFileCreationContinuation(
    private val directory: File
) :
    suspend (CoroutineScope) -> File {

    override suspend operator fun invoke(scope: CoroutineScope): File {
        return File.createTempFile(System.currentTimeMillis().toString(), null, directory)
    }
}
