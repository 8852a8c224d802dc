/*
 * Declares a single no-argument navigateToRoot() operation for implementing types.
 */
package app.navhost

interface RootNavigable {
    fun navigateToRoot()
}
