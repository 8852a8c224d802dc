/*
 * Wraps the network API for service requests, payment documents and service history, with one
 * suspend method per endpoint. Each method reads the session token from the aliased ApiRequests,
 * either through requireToken or by throwing NullPointerException when token is null. Many methods
 * pass the response through throwIfError. The three refresh methods store the fetched list in a
 * CachedValue together with the token, read after the request returns.
 */
package app.repository

import api.response.BaseResponse
import app.common.fromJsonBody
import common.getNetworkApi
import app.repository.ApiRequests as UserSession
import app.model.DateModel
import app.domain.CreatedService
import app.model.ApiResponse
import app.model.NextOrder
import app.model.PayOrder
import app.model.UpcomingCarServiceResponse
import app.response.throwIfError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.zennetix.domain.ServiceType
import java.text.SimpleDateFormat

class OrderRepository {

    companion object {
        var instance: OrderRepository? = null
    }

    private val gson = Gson()
    /**
     * These type tokens keep the generic type at runtime, which Gson needs to build a List of
     * PayOrder despite erasure.
     */
    private val orderListType = object : TypeToken<List<PayOrder>>() {}
    private val resultType = object : TypeToken<UpcomingCarServiceResponse>() {}
    private val itemCache = CachedValue<List<PayOrder>>()
    private val orderCache = CachedValue<List<NextOrder>>()
    private val invoiceCache = CachedValue<List<NextOrder>>()
    /**
     * This formatter belongs to the instance and is used without synchronization. It parses the
     * yyyy-MM-dd dates of created requests.
     */
    private val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd") }

    /**
     * Sends deleteServiceRequest for carId with note and returns the whole response. It throws on
     * an error or when the response field is null.
     */
    suspend fun authenticate(carId: String, note: String): ApiResponse {
        val api = getNetworkApi()
        val token = UserSession.token ?: throw NullPointerException("Token is null")
        val resp = api.deleteServiceRequest(token, carId, note)
        resp.throwIfError()
        checkNotNull(resp.response)
        return resp
    }

    suspend fun createPayment(eventName: String, type: ServiceType, arg1: String, arg2: String, arg3: String, arg4: String): CreatedService {
        val resp = getNetworkApi().createServiceRequest(
            UserSession.requireToken(),
            type.value,
            eventName,
            arg1,
            arg2,
            arg3,
            arg4
        )
        resp.throwIfError()
        val id = checkNotNull(resp.id)
        val date = checkNotNull(resp.date)
        // A date that doesn't match yyyy-MM-dd throws ParseException. A missing id or date throws
        // IllegalStateException first.
        return CreatedService(id, dateFormat.value.parse(date)!!)
    }

    suspend fun createServiceOrder(eventName: String, arg1: String, arg2: String, arg3: String, arg4: String): CreatedService {
        // arg4 is sent right after eventName, ahead of arg1 to arg3, and no service type is sent.
        val resp = getNetworkApi().editServiceRequest(
            UserSession.requireToken(),
            eventName,
            arg4,
            arg1,
            arg2,
            arg3
        )
        resp.throwIfError()
        val id = checkNotNull(resp.id)
        val date = checkNotNull(resp.date)
        return CreatedService(id, dateFormat.value.parse(date)!!)
    }

    suspend fun getServiceCost(serviceId: String, clientName: String, type: ServiceType): List<DateModel> {
        return getNetworkApi().getServiceAvailableDates(
            UserSession.requireToken(),
            type.value,
            serviceId,
            clientName,
        )
    }

    /** The service's free times of a day (dd.MM.yyyy) for the car and type, with [manager] when one is set. */
    suspend fun getServiceTimes(vin: String, type: ServiceType, date: String, manager: String) =
        getNetworkApi().getServiceAvailableTimes(UserSession.requireToken(), type.value, vin, date, manager)

    /** The masters free at a day's time for the car and type. */
    suspend fun getServiceManagers(vin: String, type: ServiceType, date: String, time: String) =
        getNetworkApi().getServiceManagers(UserSession.requireToken(), type.value, vin, date, time)

    suspend fun submitOrder(order: PayOrder): ApiResponse {
        val api = getNetworkApi()
        val token = UserSession.token ?: throw NullPointerException("Token is null")
        // A null idzn or needPay is sent as an empty string rather than failing. The full response
        // is returned only when it is not an error and its response field is set.
        val resp = api.getDocPayTotal(token, order.idzn.orEmpty(), order.needPay.orEmpty())
        resp.throwIfError()
        checkNotNull(resp.response)
        return resp
    }

    suspend fun payOrder(order: PayOrder): ApiResponse {
        val api = getNetworkApi()
        val token = UserSession.token ?: throw NullPointerException("Token is null")
        // Same checks as submitOrder, but the document goes through insertDocPayment.
        val resp = api.insertDocPayment(token, order.idzn.orEmpty(), order.needPay.orEmpty())
        resp.throwIfError()
        checkNotNull(resp.response)
        return resp
    }

    suspend fun refreshInvoices(): List<NextOrder> {
        val resp = getNetworkApi().getServiceNextList(UserSession.requireToken())
        // The cache is updated only when the request returns. An exception from the request leaves
        // the cache as it was.
        invoiceCache.set(resp, UserSession.token)
        return resp
    }

    suspend fun refreshOrders(): List<PayOrder> {
        val orders = getNetworkApi().getServiceHistory(UserSession.requireToken())
        itemCache.set(orders, UserSession.token)
        return orders
    }

    suspend fun findOrderById(id: String): PayOrder? {
        val api = getNetworkApi()
        val token = UserSession.token ?: throw NullPointerException("Token is null")
        // The body is read once as text so it can be parsed twice below.
        val respStr = api.getServiceHistoryDetail(token, id)
            .string()
        val resp = try {
            // A body that Gson can't read as BaseResponse gives null here, so the error check is
            // skipped.
            gson.fromJson(respStr, BaseResponse::class.java)
        } catch (ex: Exception) {
            null
        }
        resp?.throwIfError()

        @Suppress("UNCHECKED_CAST")
        val list = gson.fromJson<Any>(respStr.reader(), orderListType.type) as List<PayOrder>
        return when {
            list.isEmpty() -> null
            // For example, two matches throw IllegalStateException with a message holding the
            // count 2 and the id.
            list.size != 1 -> error("Найдено ${list.size} документа по id $id")
            else -> list[0]
        }
    }

    suspend fun fetchDocument(id: String): UpcomingCarServiceResponse {
        val api = getNetworkApi()
        val token = UserSession.token ?: throw NullPointerException("Token is null")
        // A null parse result throws DisplayedException. A parsed response that carries an error
        // throws through throwIfError.
        return api.getServiceNextDetail(token, id).fromJsonBody<UpcomingCarServiceResponse>(resultType.type)?.also { it.throwIfError() }
            ?: throw app.common.DisplayedException("Запись не найдена")
    }

    suspend fun refreshReceipts(): List<NextOrder> {
        val resp = getNetworkApi().getServiceNextListOne(UserSession.requireToken())
        // orderCache holds this list, and invoiceCache holds the getServiceNextList result.
        orderCache.set(resp, UserSession.token)
        return resp
    }
}
