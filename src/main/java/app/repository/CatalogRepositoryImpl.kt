/*
 * Serves a vehicle catalog from a network service and keeps the user's current catalog filter in a
 * state flow. loadCatalog fetches the filter parameters for the current type, resets the range and
 * selection fields, and resolves brand, model and category slugs. updateSettings turns the filter
 * into query arguments, fetches a page of vehicles and caches them by uid. fetchSettings reads
 * that cache unless a reload is asked for. loadBrands and loadModels build on the loaded
 * parameters, and the favorite calls turn a "ForbiddenError" into MessageException.
 */
package app.repository

import api.response.MessageException
import api.response.requireResponse
import api.response.unwrapBody
import app.common.getNetworkSettings
import app.domain.CatalogFilter
import app.domain.FilterValue
import app.model.CatalogBanner
import app.domain.toQueryValue
import app.model.CatalogFavoriteBody
import app.model.CatalogFilterParameters
import app.model.CatalogRequest
import app.model.NewCar
import ru.zennetix.domain.CatalogFilterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.regex.Pattern

class CatalogRepositoryImpl(

) : RepositoryContract {
    companion object {
        @JvmField
        var instance: CatalogRepositoryImpl? = null
    }

    /**
     * Vehicles keyed by uid, filled by both updateSettings and fetchSettings; a later fetch of the
     * same id overwrites the entry, and nothing here removes entries.
     */
    private val itemCache = mutableMapOf<String, NewCar>()
    /**
     * Single source of filter state, read-only outside through state; starts as
     * CatalogFilter.EMPTY.
     */
    private val filterState = MutableStateFlow(CatalogFilter.EMPTY)

    override fun setFilter(filter: CatalogFilter) = filterState.update { filter }

    /**
     * Changing the type starts again from EMPTY, so every earlier selection, range and loaded
     * parameter set is dropped.
     */
    override fun setType(type: CatalogFilterType) = filterState.update { CatalogFilter.EMPTY.copy(type = type) }

    override suspend fun updateSettings(
        page: Int,
        size: Int,
        sortValue: CatalogFilterParameters.SortValue?,
        filter: CatalogFilter
    ): List<NewCar> {
        // A range is sent as "min,max" only when its current value differs from its limit: a price
        // limit 100..500 with current 100..500 sends "", while current 200..400 sends "200,400".
        // Index selections go through getOrNull, so -1 or an out-of-range index sends an empty
        // string. Seats, year and owners count are passed as the list element itself, which may be
        // null.
        val vehicles = getNetworkSettings().getBikeVehicles(
            filter.type.toQueryValue(),
            page,
            size,
            sortValue?.value.orEmpty(),
            filter.priceLabel.value,
            filter.powerLabel.value,
            filter.price?.let { range -> range.takeIf { it.current != it.limit }?.let { "${it.current.min},${it.current.max}" } }.orEmpty(),
            filter.params?.engineTypes?.getOrNull(filter.selectedEngineIndex)?.value.orEmpty(),
            filter.params?.driveTypes?.getOrNull(filter.selectedDriveIndex)?.value.orEmpty(),
            filter.params?.gearboxTypes?.getOrNull(filter.selectedTransmissionIndex)?.value.orEmpty(),
            filter.params?.bodyTypes?.getOrNull(filter.selectedBodyIndex)?.value.orEmpty(),
            filter.power?.let { range -> range.takeIf { it.current != it.limit }?.let { "${it.current.min},${it.current.max}" } }.orEmpty(),
            filter.joinColors().orEmpty(),
            filter.joinStatuses().orEmpty(),
            filter.volume?.let { range -> range.takeIf { it.current != it.limit }?.let { "${it.current.min},${it.current.max}" } }.orEmpty(),
            filter.battery?.let { range -> range.takeIf { it.current != it.limit }?.let { "${it.current.min},${it.current.max}" } }.orEmpty(),
            filter.electricRange?.let { range -> range.takeIf { it.current != it.limit }?.let { "${it.current.min},${it.current.max}" } }.orEmpty(),
            filter.params?.seats?.getOrNull(filter.selectedSeatsIndex),
            filter.mileage?.let { range -> range.takeIf { it.current != it.limit }?.let { "${it.current.min},${it.current.max}" } }.orEmpty(),
            filter.params?.year?.getOrNull(filter.selectedYearIndex),
            filter.params?.bodyCondition?.getOrNull(filter.selectedConditionIndex)?.value.orEmpty(),
            filter.params?.ownersCount?.getOrNull(filter.selectedOwnerIndex),
            filter.params?.ptsType?.getOrNull(filter.selectedPtsIndex)?.value.orEmpty(),
            filter.params?.vatType?.getOrNull(filter.selectedVatIndex)?.value.orEmpty(),
            filter.params?.categories?.getOrNull(filter.selectedCategoryIndex)?.slug.orEmpty(),
            filter.params?.motoTypes?.getOrNull(filter.selectedMotoTypeIndex)?.value.orEmpty(),
        ).unwrapBody()

        itemCache.putAll(vehicles.associateBy { it.uid })

        return vehicles
    }

    override suspend fun fetchSettings(
        id: String,
        reload: Boolean
    ): NewCar {
        // With reload true the cache is skipped; either way a fetched vehicle is stored under the
        // requested id.
        if (!reload) {
            itemCache[id]?.let { return it }
        }

        return getNetworkSettings().getBikeVehicle(
            id
        ).unwrapBody().also {
            itemCache[id] = it
        }
    }

    override suspend fun getData(): List<CatalogBanner> =
        getNetworkSettings().getBikeBanners().unwrapBody()

    override suspend fun loadCatalog(brand: String?, model: String?, category: String?): CatalogFilterParameters {
        // Parameters are requested for the type already held in state, so setType has to come
        // first to load another type's options.
        val params = getNetworkSettings().getBikeInitFilter(filterState.value.type.toQueryValue()).unwrapBody()

        // Example: brand "BMW" and model null select all of that brand's models; model "x5"
        // matching none gives an empty list, and then commBrands is null, so brands and models are
        // both cleared. An unknown brand clears both as well.
        filterState.update { state ->
            val selectedBrand = brand?.let { brandSlug ->
                params.brands?.firstOrNull { b ->
                    b.slug.equals(brandSlug, ignoreCase = true)
                }
            }

            val selectedModels = model?.let { modelSlug ->
                selectedBrand?.models?.firstOrNull { m ->
                    m.slug.equals(modelSlug, ignoreCase = true)
                }?.let {
                    listOf(it)
                } ?: emptyList()
            } ?: selectedBrand?.models ?: emptyList()

            val commBrands = selectedBrand?.takeIf { selectedModels.isNotEmpty() }?.let { listOf(it) }

            state.copy(
                params = params,
                brands = commBrands ?: emptyList(),
                models = if (commBrands != null) selectedModels else emptyList(),
                price = params.price?.let {
                    FilterValue(it, it)
                },
                power = params.enginePower?.let {
                    FilterValue(it, it)
                },
                volume = params.engineVolume?.let {
                    FilterValue(it, it)
                },
                sort = params.sorting?.firstOrNull(),
                battery = params.batteryCapacity?.let {
                    FilterValue(it, it)
                },
                electricRange = params.electricRange?.let {
                    FilterValue(it, it)
                },
                mileage = params.mileage?.let {
                    FilterValue(it, it)
                },
                selectedCategoryIndex = category?.let { slug ->
                    (params.categories ?: emptyList()).indexOfFirst { c -> c.slug == slug }
                } ?: -1
            )
        }

        return params
    }

    override suspend fun loadBrands(vararg slug: String): List<CatalogFilterParameters.Brand> {
        // Reuses parameters already in state and only calls loadCatalog when none are loaded.
        val brands = filterState.value.params?.brands ?: loadCatalog().brands ?: emptyList()
        // With no slugs every brand is returned; otherwise only brands whose slug is in the given
        // set, with duplicates collapsed.
        return slug.takeIf { it.isNotEmpty() }?.toSet()?.let { filter ->
            brands.filter { it.slug in filter }
        } ?: brands
    }

    override suspend fun loadModels(model: String?) {
        // A null input, an empty string and "()" all clear the brand and model selection.
        if (model == null || model.trim('(', ')').isBlank()) {
            filterState.update { state ->
                state.copy(
                    brands = emptyList(),
                    models = emptyList()
                )
            }
            return
        }

        // Input looks like "(brand{model,model};brand{model})": pair each brand slug with its model slugs
        val mappings = mutableListOf<Pair<String, List<String>>>()
        model.trim('(', ')').split(";").forEach { item ->
            val pattern = Pattern.compile("(?=[^,])(.+?)(\\{.+?\\})")
            val matcher = pattern.matcher(item)
            while (matcher.find()) {
                val parentSlug = matcher.group(1)
                val childrenSlug = matcher.group(2)?.trim('{', '}')?.split(",")
                if (parentSlug != null && !childrenSlug.isNullOrEmpty()) {
                    mappings += parentSlug to childrenSlug
                }
            }
        }

        // Only the brands named in the input are loaded, so an unknown slug just drops out.
        val allBrands = loadBrands(*mappings.map { it.first }.toTypedArray())

        // Each brand keeps only its listed models, and brands left with none are removed. If a
        // slug is repeated, find uses its first mapping.
        val filteredBrands = allBrands.mapNotNull { brand ->
            mappings.find { it.first == brand.slug }?.let { (_, modelSlugs) ->
                val filteredModels = brand.models.filter { it.slug in modelSlugs }
                CatalogFilterParameters.Brand.withModels(brand, ArrayList(filteredModels))
            }
        }.filter { it.models.isNotEmpty() }

        // The selected models are rebuilt from the filtered brands, so both lists stay consistent.
        filterState.update { state ->
            state.copy(
                brands = filteredBrands,
                models = filteredBrands.flatMap { it.models }
            )
        }
    }

    @Throws(MessageException::class)
    override suspend fun requestCode(id: String) {
        getNetworkSettings().addBikeFavorite(CatalogFavoriteBody(id)).requireResponse().let {
            // A forbidden reply is reported with the server's message instead of the status check.
            if (it.error?.code == "ForbiddenError") {
                throw MessageException(
                    it.error!!.message
                )
            } else {
                // check throws IllegalStateException when the status is not "add", including when
                // data is null.
                check(it.data?.status == "add")
            }
        }
    }

    @Throws(MessageException::class)
    override suspend fun checkCode(id: String) {
        getNetworkSettings().removeBikeFavorite(CatalogFavoriteBody(id)).requireResponse().let {
            if (it.error?.code == "ForbiddenError") {
                throw MessageException(it.error!!.message)
            } else {
                // As in requestCode, but the expected status is "delete".
                check(it.data?.status == "delete")
            }
        }
    }

    /**
     * Price and credit years are sent as strings inside the deposit; the unwrapped response is
     * discarded.
     */
    suspend fun sendView(
        id: String,
        price: Int,
        city: String,
        creditDefaultYears: Int,
        casco: Boolean?, lifeInsurance: Boolean?
    ) {
        getNetworkSettings().proxyBikeRequest(
            CatalogRequest(
                id,
                CatalogRequest.Deposit(
                    price.toString(),
                    city,
                    creditDefaultYears.toString(),
                    CatalogRequest.Insurance(
                        casco,
                        lifeInsurance
                    )
                )
            )
        ).unwrapBody()
    }

    /**
     * Each read wraps the same flow, so all collectors see the same filter updates.
     */
    override val state: StateFlow<CatalogFilter>
        get() = filterState.asStateFlow()
    private val selectedItem = MutableStateFlow<NewCar?>(null)

    override fun saveSession(item: NewCar?) {
       selectedItem.update { item }
    }

    /**
     * The same mutable flow as selectedItem, so callers can also set it directly instead of
     * through saveSession.
     */
    override val sessionFlow: MutableStateFlow<NewCar?> = selectedItem

    /**
     * Sends the proxy request with no deposit part and discards the unwrapped response.
     */
    override suspend fun fetchVehicleInfo(code: String) {
        getNetworkSettings().proxyBikeRequest(
            CatalogRequest(
                code,
                null
            )
        ).unwrapBody()
    }

    /**
     * Offset and limit go unchanged to the favorites request.
     */
    override suspend fun loadRegions(offset: Int, limit: Int) =
        getNetworkSettings().getBikeFavorites(
            offset, limit
        ).unwrapBody()
}
