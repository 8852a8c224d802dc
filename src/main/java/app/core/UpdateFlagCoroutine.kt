/*
 * Publishes the enabled flag to the holder's flag flow.
 */
package app.core

fun updateFlag(holder: ConfigHolder4, enabled: Boolean) {
    holder.flagFlow.value = enabled
}
