/*
 * Replaces the store's text flow value with the given holder.
 */
package app.core

fun updateState(store: ElkRepository, config: TextHolder) {
    store.mutableTextFlow.value = config
}
