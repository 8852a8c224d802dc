/*
 * Loads gate devices from the network API, groups them by route type into ServiceGroup lists, and
 * maps parking history records into DrivewayHistory. fetchAll fills an in-memory cache of group
 * items keyed by their key value. fetchByKey reads that cache, calls fetchAll once on a miss, and
 * then completes a travel through the API with the matched item. Every request needs
 * SessionHolder.token to be non-null, or it throws NullPointerException.
 */
package app.repository

import app.common.DisplayedException
import common.getNetworkApi
import app.domain.DataSource
import app.domain.DrivewayHistory
import domain.ServiceGroup
import app.model.ApiResponse
import util.ActionHandler
import java.text.SimpleDateFormat
import java.util.Locale

class CachedServiceRepository : DataSource {
    private val cache = mutableMapOf<String, ServiceGroup.GroupItem>()
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)

    override suspend fun fetchAll(): List<ServiceGroup> {
        val allItems = getNetworkApi().getDeviceZennetixList(
            SessionHolder.token ?: throw NullPointerException("Token is null")
        )
        // groupBy keeps first-appearance order, so groups are built in the order their route type
        // first occurs in the response.
        val groupsMap = allItems.groupBy { it.typeRoute }

        val result = mutableListOf<ServiceGroup>()
        groupsMap.forEach { (typeRoute, items) ->
            val type = when (typeRoute) {
                // A route type outside 0–3 reaches the else branch, which skips the whole group,
                // so its items are neither returned nor cached.
                0 -> ServiceGroup.GroupType.SERVICE
                1 -> ServiceGroup.GroupType.PARKING
                2 -> ServiceGroup.GroupType.KUDROVO
                3 -> ServiceGroup.GroupType.MEGA
                else -> return@forEach
            }

            val groupItems = items.map { item ->
                ServiceGroup.GroupItem(
                    name = item.name.orEmpty(),
                    value = item.ip,
                    gateId = item.code,
                    ctrlScreen = item.rele,
                    fillDirectionZone = item.zoneOut,
                    spendDirectionZone = item.zoneIn,
                    routeNumber = item.numRoute,
                    text = item.description?.takeIf { it.isNotBlank() }
                )
            }

            // One item whose free value matches this literal, ignoring case, disables the whole
            // group; null values never match.
            val isEnabled = items.none { it.free.equals("нет", ignoreCase = true) }

            result.add(
                ServiceGroup(
                    type = type,
                    items = groupItems,
                    isActionEnabled = isEnabled
                )
            )
        }

        // The sort is stable with two keys, so PARKING and KUDROVO move ahead of SERVICE and MEGA
        // and keep their relative order, e.g. [SERVICE, PARKING, MEGA] becomes [PARKING, SERVICE,
        // MEGA].
        val sortedResult = result.sortedBy {
            when (it.type) {
                ServiceGroup.GroupType.SERVICE, ServiceGroup.GroupType.MEGA -> 1
                else -> 0
            }
        }

        // Entries are only added or overwritten, never removed; if two items share a key, the
        // later one wins.
        cache.putAll(
            sortedResult
                .flatMap { it.items }
                .associateBy { it.key.value }
        )

        return sortedResult
    }

    override suspend fun fetchById(id: Int): List<DrivewayHistory> {
        return getNetworkApi().getParkingHistory(
            token = SessionHolder.token ?: throw NullPointerException("token is null"),
            num = id,
        ).map {
            // date_doc must match dd.MM.yyyy HH:mm or parse throws. Unlisted type_limit values map
            // to DAY, and any add_travel other than 1 maps to SPENDING.
            DrivewayHistory(
                operationDate = dateFormat.parse(it.date_doc)!!,
                fromDirection = it.from_zone,
                toDirection = it.to_zone,
                tariff = when (it.type_limit) {
                    "Бессрочный" -> DrivewayHistory.TariffType.PERPETUAL
                    "Бесплатный проезд" -> DrivewayHistory.TariffType.FREE
                    else -> DrivewayHistory.TariffType.DAY
                },
                transactionType = when (it.add_travel) {
                    1 -> DrivewayHistory.TransactionKind.FILLING
                    else -> DrivewayHistory.TransactionKind.SPENDING
                }
            )
        }
    }

    override suspend fun fetchByKey(key: String): ApiResponse {
        // After a cache miss, fetchAll is called once to refresh, and the lookup is retried before
        // failing with DisplayedException.
        var shlagbaumData = cache[key]
        if (shlagbaumData == null) {
            fetchAll()
            shlagbaumData = cache[key]
        }

        if (shlagbaumData == null) throw DisplayedException("Не найден шлагбаум")

        // The response goes to ActionHandler first, then checkNotNull throws IllegalStateException
        // if its response field is null.
        return getNetworkApi().completeTravel(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            shlagbaumData.value,
            shlagbaumData.gateId,
            shlagbaumData.ctrlScreen,
        ).also(ActionHandler::handleResponse).also { checkNotNull(it.response) }
    }

    companion object {
        @JvmField
        var instance: CachedServiceRepository? = null

        /**
         * Creates the instance lazily; the field is public and mutable, so callers can replace or
         * clear it.
         */
        fun getInstance(): CachedServiceRepository {
            if (instance == null) instance = CachedServiceRepository()
            return instance!!
        }
    }
}
