/*
 * Implements CatalogApi by calling the network service returned by getNetworkSettings and turning
 * its inventory responses into CoverModel domain objects. Each override builds a request body or
 * query parameters, sends the request and unwraps the response. Inventory and item data then pass
 * through the companion's mapTask or mapSummary, while the upload and CSV export calls return only
 * a url string. The companion holds the single lazily created instance and a shared UTC timestamp
 * formatter. It also holds the epoch date, which both mappers use through parseDate to treat that
 * date as absent.
 */
package app.repository

import api.response.handleResponse
import api.response.requireResponse
import api.response.unwrapBody
import app.common.DisplayedException
import app.common.Logger2
import common.getNetworkSettings
import app.common.nullIfBlank
import app.domain.CatalogApi
import app.domain.CoverModel
import app.domain.SearchNomenclatureResult
import app.inventory4.Comment
import app.inventory4.CsvModel
import app.inventory4.User
import app.inventory4.Inventory
import app.inventory4.ImageResponse
import app.inventory4.InventoryEnd
import app.inventory4.NomenclatureInfoModel
import app.inventory4.NomenclatureQuery
import app.inventory4.NomenclatureSaveData
import app.inventory4.SearchInventory
import app.inventory4.SearchNomenclature
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class TaskRemoteDataSource : CatalogApi {
    /**
     * Shared by every instance: the cached instance, the date helpers and the pure mapping
     * functions used by all the overrides below.
     */
    companion object Factory {
        private var instance: TaskRemoteDataSource? = null

        /**
         * The quoted 'Z' is matched as a literal character, not read as a zone, so timestamps are
         * parsed with this formatter's time zone set to UTC. The formatter is created on first use.
         */
        @JvmField val dateFormat = lazy {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }

        /**
         * Parsed timestamps equal to this Date(0) are dropped by parseDate.
         */
        val epochDate = lazy {
            Date(0L)
        }

        /**
         * The first call creates the instance and later calls return the same one.
         */
        fun getInstance(): CatalogApi {
            if (instance == null) {
                instance = TaskRemoteDataSource()
            }
            return instance ?: throw NullPointerException("Instance is null")
        }

        /**
         * Converts one inventory item into a CoverItem. With params [(Color, Red), (Size, L)], the
         * title is "Color Red" and sub is "Color Red, Size L". With no params, the title falls
         * back to nomenclature.type. Only photo strings starting with "http" are kept.
         */
        private fun mapSummary(item: Inventory.Item): CoverModel.CoverItem {
            val nomenclature = item.nomenclature
            val properties = nomenclature.params
            val properties_title = properties.firstOrNull()?.run {
                "$key $value"
            } ?: nomenclature.type

            return CoverModel.CoverItem(
                id = nomenclature.id,
                qrCode = nomenclature.qrcode,
                title = properties_title,
                photos = nomenclature.photo.filter { it.startsWith("http") },
                sub = properties.distinct().joinToString(", ") { "${it.key} ${it.value}" },
                uchQuantity = item.quantity_uch,
                factQuantity = item.quantity_fact,
                comment = item.comment?.nullIfBlank(),
                statusItem = when (item.status) {
                    0 -> CoverModel.CoverItem.TaskItemStatus.NOT_PROCESSED
                    1 -> CoverModel.CoverItem.TaskItemStatus.PROCESSED
                    2 -> CoverModel.CoverItem.TaskItemStatus.DEFICIT
                    3 -> CoverModel.CoverItem.TaskItemStatus.OVERFLOW
                    else -> throw IllegalArgumentException("Неизвестный статус ${item.status}")
                },
                user = item.user?.let {
                    CoverModel.CoverAuthor(
                        name = it.name,
                        img = it.picture,
                        position = null
                    )
                },
                date = item.date_record?.let(Factory::parseDate),
                quantityUnit = item.nomenclature.type.ifBlank { null },
                items = properties.map {
                    CoverModel.CoverItem.TaskItemValue(it.key, it.value)
                },
                needGeo = item.need_geo == true,
                needLocation = item.need_location == true,
                group = item.zone,
                location = item.locate
            )
        }

        /**
         * Converts a whole inventory, with its nested items mapped through mapSummary. A missing
         * items list becomes an empty list.
         */
        private fun mapTask(inventory: Inventory): CoverModel {
            return CoverModel(
                id = inventory.id_inv,
                type = inventory.type,
                dateStart = inventory.date_begin?.let(Factory::parseDate)
                    ?: throw NullPointerException("Begin date is null"),
                dateFinish = inventory.date_fact_end?.let(Factory::parseDate),
                dateEnd = inventory.date_plan_end?.let(Factory::parseDate),
                comment = inventory.comment?.nullIfBlank(),
                limits = CoverModel.TaskLimits(
                    done = inventory.progress_quantity,
                    total = inventory.quantity_items
                ),
                manager = inventory.manager?.nullIfBlank()?.let {
                    CoverModel.CoverAuthor(
                        name = it,
                        img = inventory.manager_icon?.nullIfBlank(),
                        position = inventory.manager_post?.nullIfBlank()
                    )
                },
                items = inventory.inventory_items?.map { mapSummary(it) } ?: emptyList(),
                status = when (inventory.status) {
                    0 -> CoverModel.TaskStatus.PLANNED
                    1 -> CoverModel.TaskStatus.IN_PROGRESS
                    2 -> CoverModel.TaskStatus.FINISHED
                    3 -> CoverModel.TaskStatus.OVERDUE
                    else -> CoverModel.TaskStatus.UNKNOWN
                },
                complete = inventory.can_finish,
                stats = inventory.counters?.let { counters ->
                    LinkedHashMap<CoverModel.CoverItem.TaskItemCounter, Int>().apply {
                        counters.verified?.let { put(CoverModel.CoverItem.TaskItemCounter.PROCESSED, it.toInt()) }
                        counters.notVerified?.let { put(CoverModel.CoverItem.TaskItemCounter.NOT_PROCESSED, it.toInt()) }
                        counters.superfluous?.let { put(CoverModel.CoverItem.TaskItemCounter.OVERFLOW, it.toInt()) }
                        counters.hasComments?.let { put(CoverModel.CoverItem.TaskItemCounter.HAS_COMMENT, it.toInt()) }
                    }
                } ?: emptyMap()
            )
        }

        // Returns null for unparsable values and for the epoch placeholder date.
        private fun parseDate(dateString: String): Date? {
            return try {
                dateFormat.value.parse(dateString)?.takeIf { it != epochDate.value }
            } catch (e: Exception) {
                // Failures are logged, so a bad timestamp does not stop the surrounding mapping.
                Logger2.logger.e(e)
                null
            }
        }
    }

    /**
     * Uploads a local image file and returns the url from the ImageResponse.
     */
    override suspend fun fetchCarSummary(
        filePath: String
    ): String {
        val file = File(filePath)
        // The file must exist before it is wrapped as a request body; otherwise the error is shown
        // to the user with the path.
        if (!file.exists()) {
            throw DisplayedException("Не найдено изображение ($filePath)")
        }
        return getNetworkSettings().uploadInventoryImage(
            image =
                MultipartBody.Part.createFormData(
                    "image",
                    file.name,
                    file.asRequestBody("image/jpeg".toMediaType())
                )
        ).unwrapBody<ImageResponse>().url
            ?: throw NullPointerException("url is null")
    }

    /**
     * Runs a text search against the items of one inventory, paged by offset and limit, and maps
     * each returned item.
     */
    override suspend fun fetchCarPage(
        value: String,
        typeAsString: String,
        offset: Int,
        limit: Int
    ): List<CoverModel.CoverItem> {
        return getNetworkSettings().searchNomenclatureText(
            body = SearchNomenclature(
                inventory = value,
                text = typeAsString
            ),
            offset = offset,
            limit = limit
        ).unwrapBody<List<Inventory.Item>>()
            .map {
                mapSummary(it)
            }
    }

    override suspend fun searchCars(
        value: String, data: CoverModel.CoverItem, fact: Boolean,
        zone: String?, latitude: Double?, longitude: Double?
    ) {
        // Saves a counted item, taking quantity, comment and photos from the CoverItem. Missing
        // coordinates are sent as 0.0, and fact is sent as the status flag.
        val response = getNetworkSettings().addNomenclature(
            body = NomenclatureSaveData(
                id = data.id,
                inventory = value,
                quantity = data.factQuantity,
                comment = data.comment,
                zone = zone,
                photo = data.photos,
                longitude = longitude ?: 0.0,
                latitude = latitude ?: 0.0,
                status = fact
            )
        ).requireResponse()
        // A non-null error in the returned response is turned into a DisplayedException carrying
        // its message.
        response.error?.let { throw DisplayedException(it.message) }
    }

    override suspend fun fetchCarDetail(value: String) {
        // Sends an InventoryEnd for the given inventory; the unwrapped body is not used, so only a
        // failure affects the caller.
        getNetworkSettings().addInventory(
            body = InventoryEnd(
                inventory = value
            )
        ).unwrapBody()
    }

    override suspend fun fetchCarsSince(
        value: String,
        billId: Long,
        text: String?
    ): CoverModel.CoverItem {
        // Sets an item's comment, sending a null text as an empty string, and returns the updated
        // item as the server sent it.
        return getNetworkSettings().addNomenclatureComment(
            body = Comment(
                id = billId,
                inventory = value,
                comment = text.orEmpty()
            )
        ).unwrapBody<Inventory.Item>().let(Factory::mapSummary)
    }

    override suspend fun saveCarFavorite(
        typeAsString: String,
        value: String
    ): SearchNomenclatureResult? {
        // Looks up an item by qrcode within an inventory. If handleResponse yields null, the
        // result is null, and getOrThrow rethrows a failed result. isInCurrentInventory is true
        // only when included is exactly true.
        return getNetworkSettings()
            .searchNomenclature(
                body = NomenclatureQuery(
                    qrcode = value,
                    inventory = typeAsString
                )
            )
            .handleResponse()
            ?.getOrThrow()
            ?.let {
                SearchNomenclatureResult(
                    nomenclature = Factory.mapSummary(it),
                    isInCurrentInventory = it.included == true
                )
            }
    }

    /**
     * Returns the users of the given inventory as delivered by the service, without mapping.
     */
    override suspend fun getFavoriteCars(
        typeAsString: String
    ): List<User> = getNetworkSettings()
        .getInventoryUsers(typeAsString)
        .unwrapBody()

    /**
     * Requests a CSV export and returns its url, throwing when the server gives none.
     */
    override suspend fun getCarCatalog(
        typeAsString: String
    ): String = getNetworkSettings()
        .exportInventoryCsv(typeAsString)
        .unwrapBody<CsvModel>()
        .url ?: throw NullPointerException("url is null")

    override suspend fun fetchCatalogPage(
        typeAsString: String,
        search: Int,
        offset: CoverModel.CoverItem.TaskItemCounter?,
        filter: Int?,
        billId: Long?
    ): CoverModel {
        // Arguments are passed on to differently named query parameters. search goes out as
        // offset, the page size is fixed at 20, the counter's ordinal is sent as filter, filter is
        // sent as sort and billId as user. A null counter sends a null filter.
        return getNetworkSettings().getInventoryItem(
            id = typeAsString,
            offset = search,
            limit = 20,
            filter = offset?.ordinal,
            sort = filter,
            user = billId
        ).unwrapBody<Inventory>().let(Factory::mapTask)
    }

    override suspend fun fetchCatalogCount(
        typeAsString: String,
        offset: Int,
        limit: Int
    ): List<CoverModel> {
        // Searches inventories by text with paging and maps each one through mapTask.
        return getNetworkSettings().searchInventory(
            body = SearchInventory(
                text = typeAsString
            ),
            offset = offset,
            limit = limit
        ).unwrapBody<List<Inventory>>().map(Factory::mapTask)
    }

    /**
     * Wraps the given string in NomenclatureInfoModel for the qrcode request. A null from
     * handleResponse yields null, and a failure is rethrown.
     */
    override suspend fun getProfile(
        phone: String
    ) = getNetworkSettings()
        .addInventoryByQrcode(
            NomenclatureInfoModel(phone)
        )
        .handleResponse()
        ?.getOrThrow()
        ?.let(Factory::mapSummary)

    /**
     * all is sent as offset and status as limit, and the optional TaskFilter is sent as its
     * ordinal.
     */
    override suspend fun fetchBrands(
        all: Int,
        status: Int,
        s: CoverModel.TaskFilter?
    ) = getNetworkSettings()
        .getInventory(
            offset = all,
            limit = status,
            filter = s?.ordinal
        )
        .unwrapBody<List<Inventory>>()
        .map(Factory::mapTask)

    /**
     * Returns the zone list straight from the response body without mapping.
     */
    override suspend fun fetchZones(): List<app.model.Zone> = getNetworkSettings().getInventoryZones().unwrapBody()
}
