/*
 * The staff data over the two APIs: colleagues, ratings, the workday and the staff menu from the
 * old PHP API (ApiService), clients' managers and birthday greetings from the main API (BackendApi).
 * The first-commit repository/EmployeeRepositoryImpl.kt would need most of its lines rewritten to
 * compile (its member names are scrambled against its callers and it reads missing core.ApiClient,
 * LocalStorage and WorkStatus types) and stays out of the build (README).
 */
package repository

import android.app.Application
import api.response.DalionItem
import api.response.unwrapBody
import app.common.Contact
import app.common.DisplayedException
import app.domain.AgentRepository
import app.domain.BonusAgent
import app.domain.RatingResult
import app.domain.TimeRecord
import app.model.BirthdayCongratulation
import app.model.CongratulationRequest
import app.model.DayItem
import app.model.Employee
import app.model.Manager
import app.model.ManagerReview
import app.repository.ApiRequests
import app.repository.createVCardFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.getNetworkApi
import common.getNetworkSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class EmployeeRepositoryImpl(internal val app: Application) : AgentRepository {
    // Keyed by employee id
    private val cache = mutableMapOf<Int, DayItem>()
    // Keyed by manager id
    private val companies = mutableMapOf<String, Manager>()

    private fun token() = ApiRequests.requireToken()

    override suspend fun fetchBlocks(): List<DalionItem> = getNetworkApi().getAccessMenuItems(token())

    override suspend fun fetchItems(offset: Int, limit: Int, name: String?, favorite: Boolean): List<Employee> {
        val body = getNetworkApi().getPeopleAllNew(token(), offset, limit, if (favorite) 1 else 0, name.orEmpty())
        // The list comes as a bare JSON array; its items keep the PHP keys Employee reads.
        return Gson().fromJson(body.charStream(), object : TypeToken<List<Employee>>() {}.type)
    }

    override suspend fun getEmployee(id: Int, refresh: Boolean): DayItem {
        val cached = cache[id]
        if (!refresh && cached != null) return cached
        return getNetworkApi().getPeopleDetailByCode(token(), id).also { cache[id] = it }
    }

    override suspend fun setFavorite(key: String, favorite: Boolean) {
        val response = if (favorite) getNetworkApi().getManagerFavoritesAdd(token(), key)
        else getNetworkApi().removeManagerFavorite(token(), key)
        response.error?.let { throw DisplayedException(it) }
    }

    override suspend fun rate(id: Int): RatingResult {
        val response = getNetworkApi().getCardRating(token(), id, ApiRequests.currentUser?.name.orEmpty())
        response.error?.let { throw DisplayedException(it) }
        // A rating already given: the card asks before replacing it.
        val rating = response.data?.rating ?: 0f
        return RatingResult(rating, rating != 0f)
    }

    override suspend fun submitRating(id: Int, rating: Float, review: String?) {
        val response = getNetworkApi().setCardRating(token(), id, rating, ApiRequests.currentUser?.name.orEmpty(), review.orEmpty())
        response.error?.let { throw DisplayedException(it) }
        cache.remove(id)
    }

    /** Runs on the IO dispatcher, so the caller's thread is not blocked by the write. */
    override suspend fun shareContact(contact: Contact): File = withContext(Dispatchers.IO) { createVCardFile(contact) }

    override suspend fun fetchBirthday(id: Long): BirthdayCongratulation =
        getNetworkSettings().sendBirthdayCongratulation(CongratulationRequest(id)).requireData()

    override suspend fun getCompany(id: String, refresh: Boolean): Manager {
        val cached = companies[id]
        if (!refresh && cached != null) return cached
        return getNetworkSettings().getManagerClient(id).unwrapBody().also { companies[id] = it }
    }

    override suspend fun searchEmployees(offset: Int, limit: Int, inFavorite: Boolean, workedWithMe: Boolean, query: String?): List<Manager> =
        getNetworkSettings().getManagerClients(offset, limit, if (workedWithMe) 1 else null, if (inFavorite) 1 else null, query.orEmpty()).unwrapBody()

    override suspend fun setManagerFavorite(id: String, favorite: Boolean) {
        if (favorite) getNetworkSettings().getManagerFavorites(id).unwrapBody()
        else getNetworkSettings().removeManagerFavorite(id).unwrapBody()
        companies.remove(id)
    }

    override suspend fun sendFeedback(managerId: String, star: Int, text: String?) {
        getNetworkSettings().addManagerReview(managerId, ManagerReview(text, star)).unwrapBody()
    }

    override suspend fun fetchTime(): TimeRecord {
        val response = getNetworkApi().getManagerStatus(token())
        response.error?.let { throw DisplayedException(it) }
        val type = when (val status = response.status) {
            0 -> TimeRecord.Type.AT_HOME
            1 -> TimeRecord.Type.AT_WORK
            2 -> TimeRecord.Type.BREAK
            else -> throw IllegalArgumentException("Не известный статус $status")
        }
        return TimeRecord(type, response.timeIn?.takeIf { it.isNotBlank() }, response.timeOut?.takeIf { it.isNotBlank() })
    }

    override suspend fun startTime(time: String) {
        getNetworkApi().setManagerStatusType1(token(), time).error?.let { throw DisplayedException(it) }
    }

    override suspend fun endTime(time: String) {
        getNetworkApi().setManagerStatusType2(token(), time).error?.let { throw DisplayedException(it) }
    }

    override suspend fun findAgent(phone: String): BonusAgent {
        // The first character of the number is a prefix and is not sent
        val response = getNetworkApi().searchBonusAgent(token(), phone.substring(1))
        val id = response.id ?: throw DisplayedException(response.error ?: "Клиент не найден")
        return BonusAgent(id, response.name.orEmpty(), phone)
    }

    override suspend fun sendMessage(agent: BonusAgent, sum: Int) {
        getNetworkApi().updateBonusSumAgent(token(), agent.id, sum.toString()).error?.let { throw DisplayedException(it) }
    }

    override suspend fun sendMessage(manager: String, text: String) {
        getNetworkApi().sendManagerMessage(token(), manager, text).error?.let { throw DisplayedException(it) }
    }

    companion object {
        var instance: EmployeeRepositoryImpl? = null

        /** The vCard's REV time. */
        val cacheLazy = lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT) }

        /**
         * Throws until instance has been set.
         */
        fun requireInstance(): AgentRepository {
            return instance ?: throw NullPointerException("Нужно вызвать метод EmployeeRepositoryImpl.init")
        }

        fun getInstance(): AgentRepository = requireInstance()
    }
}
