/*
 * Publishes the given stand name to the store's stand-name flow.
 */
package app.core

import sid.sdk.global.models.StandName

fun updateStandName(store: ElkRepository, standName: StandName) {
    store.standNameFlow.value = standName
}
