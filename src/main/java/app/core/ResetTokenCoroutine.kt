/*
 * Clears the stored token by setting the value flow to an empty string.
 */
package app.core

fun resetToken(store: ElkRepository) {
    store.valueFlow.value = ""
}
