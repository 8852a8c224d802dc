/*
 * Reads and updates parking documents through getNetworkApi(), passing the token from ApiRequests
 * to each call and throwing NullPointerException when it is null. Raw string bodies are parsed
 * twice: first as a BaseResponse for handleBaseResponse, then as the real type. At construction, a
 * stored JSON parking doc from AppPreferences is parsed into cachedProfile.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.common.AppPreferences
import common.getNetworkApi
import handling.handleBaseResponse
import app.model.ApiResponse
import app.model.ParkingDoc
import api.response.BaseResponse
import java.io.IOException
import app.repository.ApiRequests.token

class ProfileRepositoryImpl(private val storage: AppPreferences) {
    companion object {
        var instance: ProfileRepositoryImpl? = null
    }

    /**
     * Set only in init; stays null when nothing is stored or the JSON fails to parse.
     */
    private var cachedProfile: ParkingDoc? = null
    private val gson: Gson = Gson()
    /**
     * The TypeToken keeps the generic List type, which a plain class literal would lose to
     * erasure.
     */
    private val profileListType = object : TypeToken<List<ParkingDoc?>?>() {}

    init{
        cachedProfile = storage.lastSavedParking?.let {
            try { gson.fromJson(it, ParkingDoc::class.java) } catch (e: Exception) { null }
        }
    }

    suspend fun fetchProfiles(): List<ParkingDoc> {
        val responseBody: String = getNetworkApi().getParkingInfo(token
            ?: throw NullPointerException("Token is null")).string()
        // Parse errors are swallowed, so a body that is not a BaseResponse skips
        // handleBaseResponse and goes straight to list parsing.
        try { gson.fromJson(responseBody, BaseResponse::class.java) } catch (e: Exception) { null }?.let { handleBaseResponse(it) }
        return gson.fromJson<List<ParkingDoc>>(responseBody, profileListType.type)
    }

    suspend fun createProfile(profile: ParkingDoc): ApiResponse{
        val response: ApiResponse = getNetworkApi().prolongParkingPaid(
            token
                ?: throw NullPointerException("Token is null"),
            profile.idDoc,
            profile.needPay,
            profile.docStart
        )
        handleBaseResponse(response)
        checkNotNull(response.response)
        return response
    }

    suspend fun updateProfile(profile: ParkingDoc): ApiResponse {
        val response: ApiResponse = getNetworkApi().insertDocPaymentWithDate(
            token
                ?: throw NullPointerException("Token is null"),
            profile.idDoc,
            profile.needPay,
            profile.docStart
        )
        handleBaseResponse(response)
        checkNotNull(response.response)
        return response
    }

    @Throws(IOException::class)
    suspend fun getProfile(uid: String): ParkingDoc {
        val responseBody: String = getNetworkApi().prolongParkingFree(
            token
                ?: throw NullPointerException("Token is null"), uid
        ).string()
        // Same two-step parse as fetchProfiles, ending in a single ParkingDoc.
        try { gson.fromJson(responseBody, BaseResponse::class.java) } catch (e: Exception) { null }?.let { handleBaseResponse(it) }
        return gson.fromJson(responseBody, ParkingDoc::class.java)
    }

}
