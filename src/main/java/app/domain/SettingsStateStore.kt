/*
 * Holds a Region as a property and as a nullable flow, with suspend save and load.
 */
package app.domain

import kotlinx.coroutines.flow.MutableStateFlow

interface SettingsStateStore {
    var state: Region
    suspend fun saveState(region: Region)
    suspend fun loadState(refresh: Boolean): Region
    val stateFlow: MutableStateFlow<Region?>
}
