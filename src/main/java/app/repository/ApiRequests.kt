package app.repository

import app.auth.Session
import app.common.AppPreferences
import app.model.User
import app.navhost.NetworkClients
import ru.zennetix.data.network.ApiCallback
import ru.zennetix.data.network.ApiCallback2
import ru.zennetix.data.network.ApiService
import java.io.File
import java.util.Locale

/**
 * Singleton holding the session token and current user for every request helper.
 */
object ApiRequests {
    private var instance: ApiRequests? = null
    private var session: Session? = null
    /**
     * getInstance only ever stores this object itself.
     */
    init {
        getInstance()
    }
    private var token: String? = null
    private var currentUser: User? = null
    fun setUser(user: User) {
        this.currentUser = user
        val about = AppPreferences.getInstance()
        // Blank names and icons are stored as null.
        about.userName = user.nameNew?.firstName?.takeIf { !it.isBlank() }
        about.userIcon = user.picture?.takeIf { it.isNotBlank() }
    }
    fun getInstance(): ApiRequests {
        if (instance == null) instance = this
        return instance!!
    }
    fun setSession(session: Session?) {
        this.session = session
        // A null session clears the token, so later requests fail in requireToken.
        this.token = session?.payload?.sub?.hash
    }

    /**
     * Every request helper calls this first, so nothing is sent before setSession supplies a
     * token.
     */
    fun requireToken(): String = token ?: throw NullPointerException("token is null")
    fun isUserMissing(): Boolean = currentUser == null
    private val api: ApiService?
        get() {
            // Read on every call; throws if NetworkClients.instance is not set yet.
            return NetworkClients.instance!!.authApi
        }
    /**
     * Uses the first space-separated word, lowercased then capitalised: " land rover " gives
     * ".../Land.png" and "BMW" gives ".../Bmw.png"; null or empty gives "".
     */
    fun getCarLogoUrl(brand: String?): String {
        if (brand.isNullOrEmpty()) return ""
        val trim = brand.trim()
        val parts = trim.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val base = if (parts.size > 1) parts[0] else trim
        val lower = base.lowercase(Locale.getDefault())
        val name = lower.replaceFirstChar { it.uppercaseChar() }
        return String.format(
            Locale.getDefault(),
            "https://images.example/images_app/car_logo/%s.png",
            name
        )
    }

    fun postTravelAct(act: String, section: Int?, objectRespCode: Int?, typeAct: Int?, serviceContract: String?, callback: ApiCallback) {
        api!!.updateActInfo(
            requireToken(), 2,
            act, section, objectRespCode, typeAct, serviceContract, "inner_travel_demozone_act_item"
        ).w(ApiCallback2(callback, true))
    }

    fun loadTravelList(callback: ApiCallback) {
        api!!.getTravelList(
            requireToken()
        ).w(ApiCallback2(callback, true))
    }

    fun searchTravel(query: String, callback: ApiCallback) {
        // An empty query is answered at once with an empty list, with no token or network call.
        if (query.isEmpty()) {
            callback.onSuccess(emptyList<Any>())
            return
        }
        api!!.getCarList(
            requireToken(), 0, query, "inner_travel_demozone_travel"
        ).w(ApiCallback2(callback, true))
    }

    fun sendTravelPermission(doc: String, note: String, callback: ApiCallback) {
        api!!.addDocNote(
            requireToken(), doc, note, 1, "inner_travel_permission"
        ).w(ApiCallback2(callback, true))
    }

    fun sendPermission(doc: String, typeService: Int, callback: ApiCallback) {
        api!!.confirmDocument(
            requireToken(), doc, typeService, 2, "inner_travel_permission"
        ).w(ApiCallback2(callback, true))
    }

    fun loadAllRound(vin: String, reqNumber: Int, callback: ApiCallback) {
        api!!.searchListByCar(
            requireToken(), reqNumber, vin, 0, "inner_travel_allround"
        ).w(ApiCallback2(callback, true))
    }

    fun getImageList(doc: String, vin: String, callback: ApiCallback) {
        api!!.getDocListByCar(
            requireToken(), doc, vin, 2, "GetImageList"
        ).w(ApiCallback2(callback, true))
    }

    fun loadServiceStatus(num: String, callback: ApiCallback) {
        api!!.getDocsByDoc(
            requireToken(), num, "Service_in_work"
        ).w(ApiCallback2(callback, true))
    }

    fun loadVehicle(vin: String, callback: ApiCallback) {
        api!!.getDocList(
            requireToken(), vin
        ).w(ApiCallback2(callback, true))
    }

    fun loadVehicleByVin(vin: String, callback: ApiCallback) {
        api!!.getPapperList(
            requireToken(), vin
        ).w(ApiCallback2(callback, true))
    }

    fun findByName(name: String, callback: ApiCallback) {
        api!!.getPeopleDetailByName(
            requireToken(), name
        ).w(ApiCallback2(callback, true))
    }

    fun uploadVehicleImage(vin: String, file: File, callback: ApiCallback) {
        // Sent as an image/jpeg part in form field "file", named after the VIN, as in "<vin>.jpg".
        val body = pb.x_2(pb.s_2.a_2.b("image/jpeg"), file)
        val part = pb.t_2.c_2.a_2.b(
            "file",
            "$vin.jpg",
            body
        )
        api!!.setCarImage(
            requireToken(), part, 1
        ).w(ApiCallback2(callback, true))
    }
}
