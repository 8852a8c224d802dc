/*
 * Keeps the signed-in session, its token and the current user in one shared object, and turns each
 * screen request into a call on the ApiService from NetworkClients. Every request method reads the
 * token through requireToken, passes it first to the service call, and enqueues the call with
 * ApiCallbackWrapper(callback, true), so results arrive through the caller's ApiCallback. Some
 * overloads wrap that callback to hand back an ApiResult or a single value instead. setSession has
 * to run before any request, and reset clears the session, token and user together.
 */
package app.repository

import app.auth.Session
import app.common.AppPreferences
import app.model.BlockPostUser
import app.model.Photo
import app.model.RideCarModel
import app.model.TransferCarTransit
import app.model.User
import app.model.ZnWork
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.navhost.NetworkClients
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallbackWrapper
import ru.zennetix.data.network.ApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.util.Locale
import network.ApiResult

object ApiRequests {
    /**
     * getInstance sets this to the object itself, and the init block calls getInstance, so it is
     * filled as soon as the object exists.
     */
    private var instance: ApiRequests? = null
    var session: Session? = null
        private set
    init {
        getInstance()
    }
    var token: String? = null
        private set
    var currentUser: User? = null
        private set
    /**
     * Stores the user and copies the first name and picture into AppPreferences. A blank value is
     * stored there as null, so a firstName of "  " gives userName null.
     */
    fun setUser(user: User) {
        this.currentUser = user
        val about = AppPreferences.getInstance()
        about.userName = user.nameNew?.firstName?.takeIf { !it.isBlank() }
        about.userIcon = user.picture?.takeIf { it.isNotBlank() }
    }
    /**
     * Always returns this same object; the instance field only records it.
     */
    fun getInstance(): ApiRequests {
        if (instance == null) instance = this
        return instance!!
    }
    /** Forgets the session, its token and the user, before another session is set. */
    fun reset() {
        session = null
        token = null
        currentUser = null
    }

    @JvmStatic
    fun setSession(session: Session?) {
        this.session = session
        this.token = session?.payload?.sub?.hash
    }

    /**
     * Every request method calls this before its call is built. With no token, the
     * NullPointerException goes to the request's caller and no callback runs.
     */
    fun requireToken(): String = token ?: throw NullPointerException("token is null")
    fun isUserMissing(): Boolean = currentUser == null
    /**
     * Read from NetworkClients.instance.authApi on each access, not kept here. The JVM name api
     * avoids a clash between this getter's default name getApi and the getApi function below.
     */
    val api: ApiService
        @JvmName("api") get() {
            return NetworkClients.instance.authApi
        }
    /** The old API's service (the same as api), under the name most callers use. */
    fun getApi(): ApiService = api
    /** The same service, under the name the credit's terms call it by. */
    fun service(): ApiService = api

    /**
     * Builds a logo address from the brand's first word, capitalised using the default locale. "
     * kia rio" trims to "kia rio", splits to [kia, rio] and gives Kia.png; "BMW" gives Bmw.png. A
     * null or empty brand returns an empty string without calling backendUrl.
     */
    fun getCarLogoUrl(brand: String?): String {
        if (brand.isNullOrEmpty()) return ""
        val trim = brand.trim()
        val parts = trim.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val base = if (parts.size > 1) parts[0] else trim
        val lower = base.lowercase(Locale.getDefault())
        val name = lower.replaceFirstChar { it.uppercaseChar() }
        return NetworkClients.backendUrl(String.format(
            Locale.getDefault(),
            "https://images.example/images_app/car_logo/%s.png",
            name
        ))
    }

    /** A model's picture from the shop, by its name ("Kia Rio" asks for model=Kia-Rio). */
    fun getCarImageUrl(model: String): String =
        NetworkClients.backendUrl("https://shop.example/api/v1/getModelImage?model=${model.trim().replace(" ", "-")}")

    /** Makes sure of the one instance before a request, as the screens call it. */
    fun prepareRequest() = getInstance()

    fun postTravelAct(act: String, section: Int?, objectRespCode: Int?, typeAct: Int?, serviceContract: String?, callback: ApiCallback<JsonObject>) {
        api!!.updateActInfo(
            requireToken(), 2,
            act, section, objectRespCode, typeAct, serviceContract, "inner_travel_demozone_act_item"
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    fun loadTravelList(callback: ApiCallback<JsonArray>) {
        api!!.getTravelList(
            requireToken()
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    /** The vendors as a result (app.ride.CarColorFragment). */
    fun loadTravelList(onResult: (ApiResult<List<BlockPostUser>>) -> Unit) = loadTravelList(object : ApiCallback<JsonArray>() {
        // Parses the array into BlockPostUser items with a new Gson; the error text is passed on
        // unchanged as ApiResult.Error.
        override fun onSuccess(t: JsonArray) = onResult(ApiResult.Success(Gson().fromJson(t, Array<BlockPostUser>::class.java).toList()))
        override fun onError(error: String) = onResult(ApiResult.Error(error))
    })

    /** A vendor's model names as a result (app.ride.CarColorFragment). */
    fun getOtherCarModels(carid: String, onResult: (ApiResult<List<String>>) -> Unit) =
        api.getOtherCarModels(requireToken(), carid).enqueue(ApiCallbackWrapper(object : ApiCallback<List<JsonObject>>() {
            // Keeps each object's name_ru value, in the order the server sent them. Every object
            // has to carry that field for asString to succeed.
            override fun onSuccess(t: List<JsonObject>) = onResult(ApiResult.Success(t.map { it.get("name_ru").asString }))
            override fun onError(error: String) = onResult(ApiResult.Error(error))
        }, true))

    /**
     * An empty query answers at once with an empty list on the calling thread, with no token check
     * and no request. A query of spaces is not empty, so it is sent.
     */
    fun searchTravel(query: String, callback: ApiCallback<List<TransferCarTransit>>) {
        if (query.isEmpty()) {
            callback.onSuccess(emptyList())
            return
        }
        api!!.getCarList(
            requireToken(), 0, query, "inner_travel_demozone_travel"
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    /**
     * addDocNote gets the fixed value 1 here, while confirmDocument in sendPermission gets 2; both
     * use the inner_travel_permission tag.
     */
    fun sendTravelPermission(doc: String, note: String, callback: ApiCallback<JsonObject>) {
        api!!.addDocNote(
            requireToken(), doc, note, 1, "inner_travel_permission"
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    fun sendPermission(doc: String, typeService: Int, callback: ApiCallback<JsonObject>) {
        api!!.confirmDocument(
            requireToken(), doc, typeService, 2, "inner_travel_permission"
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    /**
     * reqNumber goes before vin in the service call, followed by the fixed 0 and the
     * inner_travel_allround tag.
     */
    fun loadAllRound(vin: String, reqNumber: Int, callback: ApiCallback<List<RideCarModel>>) {
        api!!.searchListByCar(
            requireToken(), reqNumber, vin, 0, "inner_travel_allround"
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    fun getImageList(doc: String, vin: String, callback: ApiCallback<List<Photo>>) {
        api!!.getDocListByCar(
            requireToken(), doc, vin, 2, "GetImageList"
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    fun loadServiceStatus(num: String, callback: ApiCallback<List<ZnWork>>) {
        api!!.getDocsByDoc(
            requireToken(), num, "Service_in_work"
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    fun loadVehicle(vin: String, callback: ApiCallback<List<Photo>>) {
        api!!.getDocList(
            requireToken(), vin
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    fun loadVehicleByVin(vin: String, callback: ApiCallback<List<RideCarModel>>) {
        api!!.getPapperList(
            requireToken(), vin
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    fun findByName(name: String, callback: ApiCallback<JsonObject>) {
        api!!.getPeopleDetailByName(
            requireToken(), name
        ).enqueue(ApiCallbackWrapper(callback, true))
    }

    /** The same, for a caller that only wants the found colleague (app.ride.ServiceDetailFragment). */
    fun findByName(name: String, onFound: (JsonObject) -> Unit) = findByName(name, object : ApiCallback<JsonObject>() {
        // Only a success reaches onFound; this overload gives its caller no error path.
        override fun onSuccess(t: JsonObject) = onFound(t)
    })

    /**
     * Sends the file as an image/jpeg multipart part named file, whatever its real content. The
     * part's file name is the VIN plus .jpg, so vin X1 gives X1.jpg.
     */
    fun uploadVehicleImage(vin: String, file: File, callback: ApiCallback<JsonObject>) {
        val body = file.asRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData(
            "file",
            "$vin.jpg",
            body
        )
        api!!.setCarImage(
            requireToken(), part, 1
        ).enqueue(ApiCallbackWrapper(callback, true))
    }
}
