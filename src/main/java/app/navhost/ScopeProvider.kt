package app.navhost

import app.domain.TextResult

interface ScopeProvider {
    fun getScope(): TextResult
}
