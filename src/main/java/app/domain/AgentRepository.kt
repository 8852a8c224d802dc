package app.domain

import api.response.DalionItem
import app.common.Contact
import app.model.BirthdayCongratulation
import app.model.DayItem
import app.model.Employee
import app.model.Manager
import java.io.File

/**
 * The staff data the employee screens read and change (colleagues, ratings, the workday, the
 * managers of clients, bonus agents); repository.EmployeeRepositoryImpl implements it.
 */
interface AgentRepository {
    /** The staff menu entries the signed-in employee may open (their ids, as "1.1", "3.1", "4"). */
    suspend fun fetchBlocks(): List<DalionItem>

    /** A page of colleagues, searched by [name] (null: all), only the favourites when [favorite]. */
    suspend fun fetchItems(offset: Int, limit: Int, name: String?, favorite: Boolean): List<Employee>

    /** A colleague's card; kept once loaded unless [refresh]. */
    suspend fun getEmployee(id: Int, refresh: Boolean): DayItem

    /** Adds a colleague to the favourites or takes them out. */
    suspend fun setFavorite(key: String, favorite: Boolean)

    /** The rating the signed-in employee gave [id], and whether they may rate now. */
    suspend fun rate(id: Int): RatingResult

    suspend fun submitRating(id: Int, rating: Float, review: String?)

    /** Writes the contact as a vCard file to share. */
    suspend fun shareContact(contact: Contact): File

    /** A birthday greeting written for the colleague with card [id]. */
    suspend fun fetchBirthday(id: Long): BirthdayCongratulation

    /** A client's manager; kept once loaded unless [refresh]. */
    suspend fun getCompany(id: String, refresh: Boolean): Manager

    /** A page of the client's managers: all, the favourites, or those who worked with the client. */
    suspend fun searchEmployees(offset: Int, limit: Int, inFavorite: Boolean, workedWithMe: Boolean, query: String?): List<Manager>

    suspend fun setManagerFavorite(id: String, favorite: Boolean)

    /** The manager card's favourite star (app.contact2.FavoriteClickHandler): [setManagerFavorite] on and off. */
    suspend fun addToFavorites(id: String?) = setManagerFavorite(id.orEmpty(), true)

    suspend fun removeFromFavorites(id: String?) = setManagerFavorite(id.orEmpty(), false)

    suspend fun sendFeedback(managerId: String, star: Int, text: String?)

    /** The signed-in employee's workday: at work or not, and the start and end times. */
    suspend fun fetchTime(): TimeRecord

    /** Starts the workday at [time] ("HH:mm:ss"). */
    suspend fun startTime(time: String)

    /** Ends the workday at [time] ("HH:mm:ss"). */
    suspend fun endTime(time: String)

    /** The bonus agent with this phone number (the bonus transfer). */
    suspend fun findAgent(phone: String): BonusAgent

    suspend fun sendMessage(agent: BonusAgent, sum: Int)

    /** A message from the signed-in client to the manager [manager] (app.lambda.toPhone of the manager). */
    suspend fun sendMessage(manager: String, text: String)
}
