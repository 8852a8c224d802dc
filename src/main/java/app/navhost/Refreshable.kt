/*
 * Declares a single no-argument refresh() operation for implementing types.
 */
package app.navhost

interface Refreshable {
    fun refresh()
}
