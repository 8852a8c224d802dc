package app.repository

import app.common.AppPreferences
import app.common.networkSettings
import app.domain.Region
import app.domain.SettingsStateStore
import app.model.RegionRequestBody
import app.utils.unwrapBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class RegionSelectionStore : SettingsStateStore {
    private val preferences = AppPreferences.getInstance()
    private val regionCache = CachedValue<Region>()
    private val regionState = MutableStateFlow<Region?>(null)

    /**
     * An empty state is filled from preferences; a missing or unknown stored name falls back to
     * SPB. The lambda never yields null, so the !! cannot throw.
     */
    override fun getState(): Region = regionState.updateAndGet { prev: Region? ->
        prev
                ?: preferences.region?.let { name -> runCatching { Region.valueOf(name) }.getOrNull() }
                ?: Region.SPB
    }!!

    /**
     * Only from cache.
     *
     * For save region in remote storage and cache using [saveState]
     */
    override fun setState(region: Region) {
        val regionName = region.name
        preferences.region = regionName
        regionState.update { region }
    }

    override suspend fun saveState(region: Region) {
        // The reply is uppercased to match enum names; valueOf throws on an unknown name.
        val result = unwrapBody(
                networkSettings.setClientCity(RegionRequestBody(region.name.lowercase()))
        ).uppercase().let {
            Region.valueOf(it)
        }
        updateRegion(result)
    }


    override suspend fun toggle(getClientCityFromRemoteStorage: Boolean): Region {
        if (!getClientCityFromRemoteStorage) {
            // The cache is keyed by the session token, which is null without a session.
            val cachedRegion = regionCache.get(SessionHolder.session?.data?.token)
            if (cachedRegion != null) {
                return cachedRegion
            }
        }

        return unwrapBody(networkSettings.getClientCity())
                .uppercase()
                .let { Region.valueOf(it) }
                .also { updateRegion(it) }
    }

    override fun stateFlow(): MutableStateFlow<Region?> = regionState

    fun updateRegion(region: Region) {
        // Cache and preferences are written only on change; the flow is updated either way.
        if (region != regionState.value) {
            regionCache.set(region, SessionHolder.session?.data?.token)
            preferences.region = region.name
        }

        regionState.update { region }
    }

    companion object {
        @JvmField
        var instance: RegionSelectionStore? = null
    }
}
