package app.core

/**
 * Publishes [screen] to the screen id flow of the repository.
 *
 * @param bag repository that exposes the screen id flow.
 * @param screen screen id to publish.
 */
internal tailrec suspend fun setScreen(bag: ElkRepository, screen: String) {
    // Only the flow is set here; nothing is written to preferences.
    bag.screenIdFlow.value = screen
}
