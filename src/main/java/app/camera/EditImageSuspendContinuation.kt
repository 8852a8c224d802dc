package app.camera

/**
 * Returns at once without suspending, and offset is never read.
 */
suspend fun editImageSuspendContinuation(offset: Long) {
    // Intentionally does nothing.
}
