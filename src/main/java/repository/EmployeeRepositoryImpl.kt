/*
 * Implements AgentRepository over the two remote APIs in ApiClient, covering employee search and
 * details, company lookup, work status, ratings, bonus agents and favourites. Most methods take a
 * token from ApiService, call one endpoint, run handle() on the response and then checkNotNull a
 * field, so a response without that field ends in IllegalStateException. Employee details and
 * companies are kept in in-memory maps that answer repeat lookups unless forceRefresh is passed.
 * The companion's instance must be assigned before requireInstance is called.
 */
package repository

import api.handle
import com.google.gson.reflect.TypeToken
import core.ApiClient
import core.LocalStorage
import core.fromJsonBody
import core.sanitize
import app.domain.AgentRepository
import app.domain.BonusAgent
import domain.RatingResult
import domain.WorkStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.CongratulationRequest
import model.EmployeeItem
import app.model.Manager
import app.model.ManagerReview
import android.app.Application
import util.safeBody

/**
 * The Application is used only by saveLocally, which hands it to LocalStorage.save.
 */
class EmployeeRepositoryImpl(private val app: Application) : AgentRepository {
    // Keyed by employee id
    private val cache = mutableMapOf<String, EmployeeItem>()
    // Keyed by company INN; a cached null value counts as a miss
    private val companies = mutableMapOf<String, Manager?>()

    /**
     * The anonymous TypeToken subclass captures the generic ArrayList<EmployeeItem> type so the
     * list can be deserialized; it is built once, on the first fetchItems call.
     */
    private val typeToken by lazy { object : TypeToken<ArrayList<EmployeeItem>>() {} }

    override suspend fun fetchItems(limit: Int, offset: Int, search: String?, showAll: Boolean): List<EmployeeItem> {
        // A missing token throws NullPointerException before any request is made.
        val token = ApiService.token ?: throw NullPointerException("Token is null")
        val response = ApiClient.zennetixApi
            .searchPeopleNew(token, limit, offset, if (showAll) 1 else 0, search)
        return response.fromJsonBody(typeToken.type)
    }

    override suspend fun getEmployee(id: Int, forceRefresh: Boolean): EmployeeItem {
        // Ids are cached under their string form, so id 42 is stored as "42"; the !! on the next
        // line relies on this containsKey check.
        return if (!forceRefresh && cache.containsKey(id.toString())) {
            cache[id.toString()]!!
        } else {
            val response = ApiClient.zennetixApi
                .getPeopleDetailByCode(ApiService.requireToken(), id)
            response.handle()
            // A response whose data is null throws here, so it is never cached.
            checkNotNull(response.data)
            // The whole response is stored, replacing any earlier entry for the same id.
            cache[id.toString()] = response
            response
        }
    }

    override suspend fun sendMessage(agent: BonusAgent, sum: Int) {
        // The sum goes out as its decimal string, so 150 is sent as "150"; the response is not
        // inspected.
        ApiClient.zennetixApi.updateBonusSumAgent(ApiService.requireToken(), agent.id, sum.toString())
    }

    override suspend fun finishWork(reason: String) {
        val token = ApiService.token ?: throw NullPointerException("Token is null")
        val response = ApiClient.zennetixApi
            .sendManagerStatusStop(token, reason)
        response.handle()
        checkNotNull(response.response)
    }

    override suspend fun searchEmployees(
        start: Int, years: Int, read: Boolean, inn: Boolean, search: String?
    ): Any? {
        // True flags become 1 and false flags become null, whereas fetchItems sends 0 for a false
        // showAll.
        return ApiClient.managerApi.getManagerClients(
            start, years, if (inn) 1 else null, if (read) 1 else null, search
        ).safeBody()
    }

    override suspend fun getCompany(inn: String, forceRefresh: Boolean): Manager? {
        // A cached null fails this check, so companies that came back null are requested again on
        // every call.
        return if (!forceRefresh && companies[inn] != null) {
            companies[inn]
        } else {
            val response = ApiClient.managerApi
                .getManagerClient(
                    inn
                ).safeBody<Manager?>()
            // The result is stored even when null, overwriting any earlier entry.
            companies[inn] = response
            response
        }
    }

    override suspend fun logout(refreshToken: String) {
        ApiClient.managerApi.logout(refreshToken).safeBody()
    }

    override suspend fun fetchWorkStatus(): WorkStatus {
        val token = ApiService.token ?: throw NullPointerException("Token is null")
        val response = ApiClient.zennetixApi
            .getManagerStatus(token)
        response.handle()
        // Status codes 0, 1 and 2 map to the three WorkState values, and any other code throws
        // IllegalArgumentException.
        val status = checkNotNull(response.status)
        return WorkStatus(
            when(status) {
                0 -> WorkStatus.WorkState.NOT_AT_WORK
                1 -> WorkStatus.WorkState.AT_WORK
                2 -> WorkStatus.WorkState.ABSENCE
                else -> throw IllegalArgumentException("Не известный статус $status")
            },
            response.timeIn?.sanitize(),
            response.timeOut?.sanitize()
        )
    }
    override suspend fun fetchServerTime(server: Long): Any? {
        val network = ApiClient.managerApi
        val request = CongratulationRequest(server)
        return network.sendBirthdayCongratulation(request).requireData()
    }

    override suspend fun unregisterToken(token: String) {
        val response = ApiClient.zennetixApi
            .removeManagerFavorite(
                ApiService.requireToken(),
                token
            )
        response.handle()
    }

    override suspend fun sendFeedback(link: String, dfa: Int, status1: String?): Any? {
        val network = ApiClient.managerApi
        // A null status1 is sent as an empty string.
        val model = ManagerReview(status1 ?: "", dfa)
        return network.addManagerReview(link, model).safeBody()
    }

    override suspend fun registerToken(token: String) {
        val response = ApiClient.zennetixApi
            .getManagerFavoritesAdd(ApiService.requireToken(), token)
        response.handle()
    }

    override suspend fun cancelRequest(link: String) {
        val response = ApiClient.zennetixApi
            .sendManagerStatusStart(
                ApiService.token ?: throw NullPointerException("Token is null"),
                link
            )
        response.handle()
        checkNotNull(response.response)
    }

    override suspend fun uploadDocument(): Any? {
        val network = ApiClient.zennetixApi
        // The raw result is returned without handle() or a null check.
        return network.getAccessMenuItems(ApiService.requireToken())
    }

    override suspend fun cancelOrder(orderId: String) {
        val network = ApiClient.managerApi
        network.getManagerFavorites(orderId).safeBody()
    }

    /**
     * withContext(Dispatchers.IO) moves the storage write off the caller's dispatcher, and the
     * call returns once the save finishes.
     */
    override suspend fun saveLocally(storage: LocalStorage): Unit = withContext(Dispatchers.IO) {
        storage.save(app)
    }

    override suspend fun fetchRating(dfs: Int): RatingResult {
        val token = ApiService.requireToken()
        // Without a current user this throws NullPointerException, after the token has already
        // been required.
        val currentUser = ApiService.currentUser!!
        val id = dfs
        val response = ApiClient.zennetixApi
            .getCardRating(
                token, id, currentUser.name
            )
        response.handle()
        val dsa = checkNotNull(response.status)
        // Only the exact status "RATING_OK" counts as success, with a missing rating becoming 0F;
        // any other status gives RatingResult(0F, false).
        return if (dsa == "RATING_OK")
            RatingResult(response.data?.rating ?: 0F, true)
        else
            RatingResult(0F,false)
    }

    override suspend fun getTimeGrid(dsa: String): Any? {
        return ApiClient.zennetixApi
            .getTimeGrid(ApiService.requireToken(), dsa)
    }

    override suspend fun markComplete(idReport: String, status: String) {
        val sdf = ApiService.requireToken()
        val response = ApiClient.zennetixApi
            .sendManagerMessage(sdf, idReport, status)
        response.handle()
        checkNotNull(response.response)
    }

    override suspend fun submitRating(id: Int, value: Float, comment: String): Any {
        val sdf = ApiService.requireToken()
        val response = ApiClient.zennetixApi
            .setCardRating(
                sdf,
                id,
                value,
                ApiService.currentUser?.name ?: "",
                comment
            )
        response.handle()
        return checkNotNull(response.response)
    }

    override suspend fun resolveUser(userName: String): BonusAgent {
        val hello = ApiService.requireToken()
        // The first character of the user name is a prefix and is not sent
        val response = ApiClient.zennetixApi
            .searchBonusAgent(hello, userName.substring(1, userName.length))
        response.handle()
        val id = response.id ?: throw NullPointerException("id is null")
        val name = response.name ?: throw NullPointerException("name is null")
        // The returned agent keeps the full userName, prefix included.
        return BonusAgent(id, name, userName)
    }

    companion object {
        /**
         * Stays null until it is assigned outside this class.
         */
        var instance: EmployeeRepositoryImpl? = null

        fun requireInstance(): AgentRepository {
            // Throws NullPointerException with a message when instance has not been set.
            return instance ?: throw NullPointerException("Нужно вызвать метод EmployeeRepositoryImpl.init")
        }

    }
}
