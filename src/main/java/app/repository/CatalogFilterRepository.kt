/*
 * Provides a vehicle catalog: banners, single vehicles, filtered vehicle pages, initial filter
 * parameters and favorites all come from the API returned by getNetworkSettings, and each response
 * is passed through unwrapBody or requireResponse. Vehicles returned by fetchSettings and
 * updateSettings are kept in an in-memory map keyed by uid, so later fetchSettings calls can skip
 * the network. The current CatalogFilter lives in a MutableStateFlow that is exposed read-only as
 * state. setType resets it, loadCatalog fills it with server parameters, and loadModels narrows
 * its brands and models. A separate selected vehicle is shared through sessionFlow and
 * saveSession.
 */
package app.repository

import api.response.MessageException
import api.response.requireResponse
import api.response.unwrapBody
import app.common.getNetworkSettings
import app.domain.CatalogFilter
import app.domain.FilterValue
import app.domain.toQueryValue
import app.model.CatalogBanner
import app.model.CatalogFavoriteBody
import app.model.CatalogFilterParameters
import app.model.CatalogRequest
import app.model.NewCar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.zennetix.domain.CatalogFilterType

internal class CatalogFilterRepository : RepositoryContract {

    /**
     * Keyed by uid. Entries are overwritten when a vehicle is fetched again or appears in a list,
     * and nothing in this class removes them.
     */
    private val itemCache = mutableMapOf<String, NewCar>()

    private val filterState = MutableStateFlow(CatalogFilter.EMPTY)
    private val selectedItemState = MutableStateFlow<NewCar?>(null)

    /**
     * This is the same flow object as selectedItemState, so values passed to saveSession reach
     * everyone who collects sessionFlow.
     */
    override val sessionFlow: MutableStateFlow<NewCar?> = selectedItemState

    companion object {
        /**
         * No code in this class assigns this field, so it holds whatever outside code stores in
         * it.
         */
        @JvmField
        var instance: CatalogFilterRepository? = null
    }

    override suspend fun getData(): List<CatalogBanner> {
        val api = getNetworkSettings()
        val list = api.getCarBanners().unwrapBody()
        return list
    }

    /**
     * Returns the cached vehicle unless forceUpdate is true or the uid has never been seen. A
     * successful network fetch refreshes the cache entry.
     */
    override suspend fun fetchSettings(uid: String, forceUpdate: Boolean): NewCar {
        val cached = itemCache[uid]

        if (!forceUpdate && cached != null) {
            return cached
        }

        val api = getNetworkSettings()
        val item = api.getCarVehicle(uid).unwrapBody()

        itemCache[uid] = item

        return item
    }

    override suspend fun updateSettings(
        page: Int,
        pageSize: Int,
        sort: CatalogFilterParameters.SortValue?,
        filter: CatalogFilter
    ): List<NewCar> {
        // A range is sent only when it has been narrowed. If current equals limit, takeUnless
        // yields null and the parameter becomes an empty string. For example, a limit of 0..100
        // with current 20..80 is sent as "20,80". List selections use getOrNull, so an index
        // outside the list, such as -1, sends an empty value, or null for seats, year and
        // ownerCount. The page argument is passed through as offset unchanged.
        val api = getNetworkSettings()
        val response = api.getCarVehicles(
            stockType = filter.type.toQueryValue(),
            offset = page,
            limit = pageSize,
            sort = sort?.value.orEmpty(),
            brand = filter.priceLabel.value,
            model = filter.powerLabel.value,
            price = filter.price?.takeUnless { it.current == it.limit }
                ?.let { range -> "${range.current.min},${range.current.max}" }.orEmpty(),
            engine = filter.params?.engineTypes?.getOrNull(index = filter.selectedEngineIndex)?.value.orEmpty(),
            drive = filter.params?.driveTypes?.getOrNull(index = filter.selectedDriveIndex)?.value.orEmpty(),
            gearbox = filter.params?.gearboxTypes?.getOrNull(index = filter.selectedTransmissionIndex)?.value.orEmpty(),
            body = filter.params?.bodyTypes?.getOrNull(index = filter.selectedBodyIndex)?.value.orEmpty(),
            power = filter.power?.takeUnless { it.current == it.limit }
                ?.let { range -> "${range.current.min},${range.current.max}" }.orEmpty(),
            color = filter.joinColors().orEmpty(),
            status = filter.joinStatuses().orEmpty(),
            volume = filter.volume?.takeUnless { it.current == it.limit }
                ?.let { range -> "${range.current.min},${range.current.max}" }.orEmpty(),
            batteryCapacity = filter.battery?.takeUnless { it.current == it.limit }
                ?.let { range -> "${range.current.min},${range.current.max}" }.orEmpty(),
            electricRange = filter.electricRange?.takeUnless { it.current == it.limit }
                ?.let { range -> "${range.current.min},${range.current.max}" }.orEmpty(),
            seats = filter.params?.seats?.getOrNull(index = filter.selectedSeatsIndex),
            mileage = filter.mileage?.takeUnless { it.current == it.limit }
                ?.let { range -> "${range.current.min},${range.current.max}" }.orEmpty(),
            year = filter.params?.year?.getOrNull(index = filter.selectedYearIndex),
            condition = filter.params?.bodyCondition?.getOrNull(index = filter.selectedConditionIndex)?.value.orEmpty(),
            ownerCount = filter.params?.ownersCount?.getOrNull(index = filter.selectedOwnerIndex),
            ptsType = filter.params?.ptsType?.getOrNull(index = filter.selectedPtsIndex)?.value.orEmpty(),
            vatType = filter.params?.vatType?.getOrNull(index = filter.selectedVatIndex)?.value.orEmpty()
        )
        val list = response.unwrapBody()

        // Caching every listed vehicle lets a later fetchSettings call for any of them return
        // without a request.
        itemCache.putAll(list.associateBy { it.uid })

        return list
    }

    /**
     * Sends the URL with no deposit part. The unwrapped body is discarded.
     */
    override suspend fun fetchVehicleInfo(url: String) {
        val api = getNetworkSettings()
        val response = api.proxyCarRequest(CatalogRequest(url, null))
        response.unwrapBody()
    }

    override fun setFilter(filter: CatalogFilter) {
        filterState.update { filter }
    }

    override val state: StateFlow<CatalogFilter>
        get() = filterState.asStateFlow()

    /**
     * Replaces the whole filter, so all selections and loaded params are dropped, and only the new
     * type survives.
     */
    override fun setType(type: CatalogFilterType) {
        filterState.update { CatalogFilter.EMPTY.copy(type = type) }
    }

    override fun saveSession(item: NewCar?) {
        selectedItemState.update { item }
    }

    override suspend fun loadCatalog(
        brand: String?,
        model: String?,
        filter: String?
    ): CatalogFilterParameters {
        val api = getNetworkSettings()
        // The request uses the type currently in the state, so setType must be called first to
        // load parameters for a different type.
        val response = api.getCarInitFilter(filterState.value.type.toQueryValue())
        val params = response.unwrapBody()

        // The brand slug is matched without regard to case. With a model slug, only that model is
        // kept; otherwise all of the brand's models are kept. An unknown brand or unknown model
        // leaves both lists empty. For example, brand "BMW" and model "x5" against slugs "bmw" and
        // "X5" give one brand and one model.
        filterState.update { x ->
            val (brands, models) = brand?.let { slug ->
                val b = params.brandList?.firstOrNull { it.slug.equals(slug, true) }

                b?.let {
                    val m = if (model != null) {
                        val selectedModel = it.models.firstOrNull { half ->
                            half.slug.equals(model, true)
                        }?.let { half -> listOf(half) } ?: emptyList()

                        selectedModel
                    } else {
                        it.models
                    }

                    if (m.isNotEmpty()) {
                        listOf(it) to m
                    } else {
                        null
                    }
                }
            } ?: (emptyList<CatalogFilterParameters.Brand>() to emptyList<CatalogFilterParameters.Model>())

            x.copy(
                params = params,
                brands = brands,
                models = models,

                price = params.price?.let { FilterValue(it, it) },
                power = params.enginePower?.let { FilterValue(it, it) },
                volume = params.engineVolume?.let { FilterValue(it, it) },
                sort = params.sorting?.first(),
                battery = params.batteryCapacity?.let { FilterValue(it, it) },
                electricRange = params.electricRange?.let { FilterValue(it, it) },
                mileage = params.mileage?.let { FilterValue(it, it) }
            )
        }

        return params
    }

    override suspend fun loadBrands(vararg query: String): List<CatalogFilterParameters.Brand> {
        // Uses the brand list already in the state. loadCatalog runs only when no params are
        // loaded yet, and this also updates the filter state as a side effect.
        val fromCache = filterState.value.params
            ?.brandList
            ?: loadCatalog()
                .brandList
            ?: emptyList()
        val brands = if (query.isEmpty()) {
            fromCache
        } else {
            // Here slugs are compared exactly, with case counting, unlike the case-insensitive
            // match in loadCatalog.
            fromCache.filter { it.slug in query.toSet() }
        }

        return brands
    }

    override suspend fun loadModels(query: String?) {
        // A null, empty or "()" query clears both the brand and the model selections.
        if (query == null || query.trim('(', ')').isBlank()) {
            filterState.update {
                it.copy(brands = emptyList(), models = emptyList())
            }
        } else {
            val brands = query.trim('(', ')').split(";")
                .flatMap {
                    // Each entry is a brand slug followed by its model slugs in braces
                    val matcher = "(?=[^,])(.+?)(\\{.+?\\})".toPattern().matcher(it);
                    val result = mutableListOf<Pair<String, List<String>>>()

                    // The lazy groups split "bmw{x5,x3}" into the key "bmw" and the braces
                    // "{x5,x3}". Because of the lookahead, a key cannot start with a comma. So
                    // "(bmw{x5,x3};audi{a4})" yields bmw with [x5, x3] and audi with [a4].
                    while (matcher.find()) {
                        val key = matcher.group(1)
                        val bounds = matcher.group(2)?.trim('{', '}')

                        if (key != null && bounds != null) {
                            result.add(key to bounds.split(","))
                        }
                    }

                    result
                }.let { l ->
                    val brands = loadBrands(*l.map { it.first }.toTypedArray())

                    // Each known brand named in the query keeps only the model slugs listed for
                    // it. When a slug is listed twice, find uses its first entry. Brands left with
                    // no models are dropped.
                    brands.mapNotNull {
                        val matched = l.find { x -> x.first == it.slug }

                        if (matched != null) {
                            CatalogFilterParameters.Brand.withModels(it, ArrayList(it.models.filter { model -> model.slug in matched.second }))
                        } else {
                            null
                        }
                    }.filter { it.models.isNotEmpty() }
                }

            // The models list is the flattened models of all selected brands, so it always matches
            // the brands list.
            filterState.update {
                it.copy(
                    brands = brands,
                    models = brands.flatMap { x -> x.models }
                )
            }
        }
    }

    suspend fun createSession(
        url: String,
        amount: Int,
        deposit: String,
        period: Int,
        accidentPayment: Boolean?,
        obstacleCoverage: Boolean?
    ) {
        val api = getNetworkSettings()
        // Amount and period are sent as strings, so an amount of 500000 becomes "500000". The
        // insurance flags are passed through, and they may be null.
        val body = CatalogRequest(
            url,
            CatalogRequest.Deposit(
                amount.toString(),
                deposit,
                period.toString(),
                CatalogRequest.Insurance(
                    accidentPayment,
                    obstacleCoverage
                )
            )
        )
        val response = api.proxyCarRequest(body)
        response.unwrapBody()
    }

    override suspend fun requestCode(vehicleId: String) {
        val api = getNetworkSettings()
        val response = api.addCarFavorite(CatalogFavoriteBody(vehicleId)).requireResponse()

        // A ForbiddenError is turned into a MessageException with the server's message. Any other
        // response whose status is not "add", including a missing data field, fails with
        // IllegalStateException.
        if (response.error?.code == "ForbiddenError") {
            throw MessageException(message = response.error!!.message)
        } else if (response.data?.status != "add") {
            throw IllegalStateException("Check failed.")
        }
    }

    override suspend fun checkCode(vehicleId: String) {
        val api = getNetworkSettings()
        val response = api.removeCarFavorite(CatalogFavoriteBody(vehicleId)).requireResponse()

        // This mirrors requestCode, but here success requires the status "delete".
        if (response.error?.code == "ForbiddenError") {
            throw MessageException(message = response.error!!.message)
        } else if (response.data?.status != "delete") {
            throw IllegalStateException("Check failed.")
        }
    }

    override suspend fun loadRegions(offset: Int, limit: Int): List<NewCar> {
        val api = getNetworkSettings()
        // Returns one page of favorites, selected by offset and limit.
        val response = api.getCarFavorites(offset, limit).unwrapBody()

        return response
    }
}
