/*
 * A contract for returning a DeepLink through getScope.
 */
package app.navhost

import app.domain.DeepLink

interface ScopeProvider {
    fun getScope(): DeepLink
}
