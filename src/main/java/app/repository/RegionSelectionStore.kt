package app.repository

import app.common.AppPreferences
import common.getNetworkSettings
import app.domain.Region
import app.domain.SettingsStateStore
import app.model.RegionRequestBody
import api.response.unwrapBody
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
    override var state: Region
        get() = regionState.updateAndGet { prev: Region? ->
        prev
                ?: preferences.region?.let { name -> runCatching { Region.valueOf(name) }.getOrNull() }
                ?: Region.SPB
    }!!

    /**
     * Only from cache.
     *
     * For save region in remote storage and cache using [saveState]
     */
        set(region) {
        preferences.region = region.name
        regionState.update { region }
    }

    override suspend fun saveState(region: Region) {
        // The reply is uppercased to match enum names; valueOf throws on an unknown name.
        val result = getNetworkSettings().setClientCity(RegionRequestBody(region.name.lowercase()))
                .unwrapBody().uppercase().let {
            Region.valueOf(it)
        }
        updateRegion(result)
    }


    override suspend fun loadState(refresh: Boolean): Region {
        if (!refresh) {
            // The cache is keyed by the session token, which is null without a session.
            val cachedRegion = regionCache.get(SessionHolder.session?.data?.token)
            if (cachedRegion != null) {
                return cachedRegion
            }
        }

        return getNetworkSettings().getClientCity().unwrapBody()
                .uppercase()
                .let { Region.valueOf(it) }
                .also { updateRegion(it) }
    }

    override val stateFlow: MutableStateFlow<Region?> get() = regionState

    fun updateRegion(region: Region) {
        // Preferences are written only on change; the cache and the flow are updated either way,
        // since the state setter may already hold the region while the cache keeps an older one.
        regionCache.set(region, SessionHolder.session?.data?.token)
        if (region != regionState.value) {
            preferences.region = region.name
        }

        regionState.update { region }
    }

    companion object {
        @JvmField
        var instance: RegionSelectionStore? = null
    }
}
