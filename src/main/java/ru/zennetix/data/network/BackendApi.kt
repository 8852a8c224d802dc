/*
 * Declares the backend's HTTP endpoints for Retrofit as suspend functions, grouped by feature:
 * auth, vehicles, parking, inventory, clients, payments, catalog proxies, deal calculations and
 * services. Methods that return Response<AppBaseResponse<T>> hand a non-2xx status back for the
 * caller to inspect. Methods that return AppBaseResponse or a model directly throw HttpException
 * on such a status instead. Paths are relative to the client's base URL, and nullable @Query
 * arguments are omitted when null. The companion holds the path constants used by the annotations,
 * the auth-path regex, and getters for the service instances that NetworkClients owns.
 */
package ru.zennetix.data.network

import app.auth.AuthResponse
import app.navhost.NetworkClients
import app.auth.BaseCodeAuthResult
import app.auth.CodeData
import app.auth.LoginData
import app.auth.MtsIdAuthResult
import app.auth.PhoneData
import app.norvatix.model.DealCalculatorResponse
import app.norvatix.model.DealCalculatorSearch
import app.norvatix.model.EditDealCalculatorRequest
import app.inventory4.Comment
import app.inventory4.CsvModel
import app.inventory4.ImageResponse
import app.inventory4.Inventory
import app.inventory4.InventoryEnd
import app.inventory4.NomenclatureInfoModel
import app.inventory4.NomenclatureQuery
import app.inventory4.NomenclatureSaveData
import app.inventory4.SearchInventory
import app.inventory4.SearchNomenclature
import app.inventory4.User
import app.llc.BrandModel
import app.llc.CompanyModel
import app.llc.ServiceRequest
import app.llc.SparesRequest
import app.model.AppInfo
import app.model.AvailablePayment
import app.model.BirthdayCongratulation
import app.model.BonusLevelModel
import app.model.CatalogBanner
import app.model.CatalogFavoriteBody
import app.model.CatalogFavoriteResponse
import app.model.CatalogFilterParameters
import app.model.CatalogRequest
import app.model.CongratulationRequest
import app.model.CreateEmployeeParkingBody
import app.model.CreateParkingResult
import app.model.EasterBody
import app.model.EasterResult
import app.model.EditEmployeeParkingVehicle
import app.model.EmployeeParkingModel
import app.model.FeedbackModel
import app.model.InitPaymentBody
import app.model.InitPaymentResponse
import app.model.Manager
import app.model.ManagerReview
import app.model.MenuItem
import app.model.NewCar
import app.model.ParkingLocationModel
import app.model.PaymentStatusResponse
import app.model.RegionRequestBody
import app.model.SaveFirebaseTokenResponse
import app.model.SearchClientBody
import app.model.SearchClientModel
import app.model.SendTokenBody
import app.model.WebcamModel
import app.model.Zone
import okhttp3.MultipartBody
import api.response.AppBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import app.vehicle.AddByVinVehicleBody
import app.vehicle.AddVehicleBody
import app.vehicle.AddVehicleResponse
import app.vehicle.ArchiveVehicle
import app.vehicle.DecodeStsBody
import app.vehicle.DecodeVinBody
import app.vehicle.DocumentDecodingResult
import app.vehicle.SaveImagesBody
import app.vehicle.VehicleConfirmationBody
import app.vehicle.VehicleFullInfo
import app.vehicle.VehicleInfo
import app.vehicle.Vehicles

interface BackendApi {

    // Auth
    @POST(AUTH)
    suspend fun login(@Body data: PhoneData): Response<AppBaseResponse<AuthResponse>>

    /**
     * uid fills {UID} under AUTH, so with uid abc the CodeData body is posted to
     * api/v2/auth/abc/code.
     */
    @POST("$AUTH/{UID}/code")
    suspend fun confirmAuthCode(
            @Path("UID") uid: String,
            @Body data: CodeData
    ): Response<AppBaseResponse<MtsIdAuthResult>>

    /**
     * This uses the same {UID} segment as confirmAuthCode, but as a GET with no body to
     * api/v2/auth/{UID}/wait; both decode MtsIdAuthResult.
     */
    @GET("$AUTH/{UID}/wait")
    suspend fun waitAuthCode(@Path("UID") uid: String): Response<AppBaseResponse<MtsIdAuthResult>>

    /**
     * Posts LoginData to the fixed path api/v2/auth/code, which has no {UID}, and decodes
     * BaseCodeAuthResult rather than MtsIdAuthResult.
     */
    @POST("$AUTH/code")
    suspend fun requestAuthCode(@Body body: LoginData): Response<AppBaseResponse<BaseCodeAuthResult>>

    //Webcam
    @GET("api/v1/webcam")
    suspend fun getWebcams(@Query("type") type: String): AppBaseResponse<List<WebcamModel>>

    // Birthday
    @POST("api/v1/clients/congratulation/birthday")
    suspend fun sendBirthdayCongratulation(@Body body: CongratulationRequest): AppBaseResponse<BirthdayCongratulation>

    /**
     * Unlike the webcam and birthday calls above it, this call is wrapped in Response, so a
     * failing status is returned rather than thrown.
     */
    @POST("api/v1/easters")
    suspend fun sendEaster(@Body body: EasterBody): Response<AppBaseResponse<EasterResult>>

    //Vehicle
    @GET("api/v2/transport")
    suspend fun getTransports(): Response<AppBaseResponse<Vehicles>>

    /**
     * Archived vehicles arrive as a plain list, while getTransports decodes a single Vehicles
     * object.
     */
    @GET("api/v2/transport/archive")
    suspend fun getArchivedTransports(): Response<AppBaseResponse<List<ArchiveVehicle>>>

    @POST("api/v2/transport/add")
    suspend fun addTransport(@Body body: AddVehicleBody): Response<AppBaseResponse<AddVehicleResponse>>

    /**
     * The transport id goes into the path and the VIN data into the body; this call and
     * addTransport both decode AddVehicleResponse.
     */
    @POST("api/v2/transport/{id}/add/vin")
    suspend fun addVinToTransport(@Path("id") id: String, @Body body: AddByVinVehicleBody): Response<AppBaseResponse<AddVehicleResponse>>

    @POST("api/v2/transport/double")
    suspend fun findDoubleTransport(@Body body: VehicleConfirmationBody): Response<AppBaseResponse<String>>

    @POST("api/v2/transport/decoding")
    suspend fun decodeTransport(@Body body: DecodeStsBody): Response<AppBaseResponse<DocumentDecodingResult>>

    /**
     * decodeTransport sends DecodeStsBody to .../decoding, while this call sends DecodeVinBody to
     * .../decoding/vin; both decode DocumentDecodingResult.
     */
    @POST("api/v2/transport/decoding/vin")
    suspend fun decodeVin(@Body body: DecodeVinBody): Response<AppBaseResponse<DocumentDecodingResult>>

    @GET("api/v2/transport/{id}")
    suspend fun getTransport(@Path("id") id: String): Response<AppBaseResponse<VehicleInfo>>

    /**
     * Uses the same id as getTransport with /full appended, and decodes VehicleFullInfo instead of
     * VehicleInfo.
     */
    @GET("api/v2/transport/{id}/full")
    suspend fun getTransportFull(@Path("id") id: String): Response<AppBaseResponse<VehicleFullInfo>>

    /**
     * restoreArchivedTransport and deleteArchivedTransport share the path
     * api/v2/transport/archive/{id}; only POST versus DELETE tells them apart.
     */
    @POST("api/v2/transport/archive/{id}")
    suspend fun restoreArchivedTransport(@Path("id") id: String): Response<AppBaseResponse<String>>

    @DELETE("api/v2/transport/archive/{id}")
    suspend fun deleteArchivedTransport(@Path("id") id: String): Response<AppBaseResponse<String>>

    /**
     * The PATCH sends SaveImagesBody and decodes a single Vehicles.Item, not the whole Vehicles
     * object.
     */
    @PATCH("api/v2/transport/{id}/image/eq")
    suspend fun updateTransportImage(@Path("id") id: String, @Body body: SaveImagesBody): Response<AppBaseResponse<Vehicles.Item>>

    // Parkings Manager
    @POST("api/v1/manager/parking")
    suspend fun createParking(@Body body: CreateEmployeeParkingBody): Response<AppBaseResponse<CreateParkingResult>>

    /**
     * offset, limit and search are always sent, and filter is dropped when null. For example,
     * offset 0, limit 20, filter null and search abc give ?offset=0&limit=20&search=abc.
     */
    @GET("api/v1/manager/parking")
    suspend fun searchParking(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("filter") filter: Int?,
            @Query("search") query: String
    ): Response<AppBaseResponse<List<EmployeeParkingModel>>>

    @GET("api/v1/manager/parking/{id}")
    suspend fun getParking(@Path("id") id: String): Response<AppBaseResponse<EmployeeParkingModel>>

    /**
     * Decodes a list of the nested EmployeeParkingModel.VehicleForChanging type rather than
     * parking models.
     */
    @GET("api/v1/manager/parking/{id}/transport")
    suspend fun getParkingTransport(@Path("id") id: String): Response<AppBaseResponse<List<EmployeeParkingModel.VehicleForChanging>>>

    @POST("api/v1/manager/parking/replace")
    suspend fun replaceParking(@Body body: EditEmployeeParkingVehicle): Response<AppBaseResponse<String>>

    /**
     * Although named as an action, this is a GET with no body, and it decodes an
     * EmployeeParkingModel.
     */
    @GET("api/v1/manager/parking/{id}/prolongation")
    suspend fun prolongParking(@Path("id") id: String): Response<AppBaseResponse<EmployeeParkingModel>>

    /**
     * Here the id follows the vehicle segment: api/v1/manager/parking/vehicle/{id}/parking-list.
     */
    @GET("api/v1/manager/parking/vehicle/{id}/parking-list")
    suspend fun getParkingList(@Path("id") id: String): Response<AppBaseResponse<List<ParkingLocationModel>>>

    // Inventory
    @GET("api/v1/inventory/zone")
    suspend fun getInventoryZones(): Response<AppBaseResponse<List<Zone>>>

    @GET("api/v1/inventory/{id}/users")
    suspend fun getInventoryUsers(@Path("id") id: String): Response<AppBaseResponse<List<User>>>

    /**
     * filter is the only optional query; offset and limit are always sent.
     */
    @GET("api/v1/inventory")
    suspend fun getInventory(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("filter") filter: Int?
    ): Response<AppBaseResponse<List<Inventory>>>

    /**
     * filter, sort and user are each dropped when null. For example, id 7, offset 0, limit 20 and
     * all three null give api/v1/inventory/7?offset=0&limit=20.
     */
    @GET("api/v1/inventory/{id}")
    suspend fun getInventoryItem(
            @Path("id") id: String,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("filter") filter: Int?,
            @Query("sort") sort: Int?,
            @Query("user") user: Long?
    ): Response<AppBaseResponse<Inventory>>

    /**
     * SearchInventory travels as the body, while paging stays in the query string.
     */
    @POST("api/v1/inventory/search")
    suspend fun searchInventory(
            @Body body: SearchInventory,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Response<AppBaseResponse<List<Inventory>>>

    /**
     * The export comes back as a CsvModel inside the wrapper, decoded like any other response.
     */
    @GET("api/v1/inventory/{id}/csv")
    suspend fun exportInventoryCsv(@Path("id") id: String): Response<AppBaseResponse<CsvModel>>

    @POST("api/v1/inventory/nomenclature/comment")
    suspend fun addNomenclatureComment(@Body body: Comment): Response<AppBaseResponse<Inventory.Item>>

    /**
     * Posts NomenclatureQuery and decodes a single Inventory.Item, whereas searchNomenclatureText
     * returns a list of them.
     */
    @POST("api/v1/inventory/nomenclature/search")
    suspend fun searchNomenclature(@Body body: NomenclatureQuery): Response<AppBaseResponse<Inventory.Item>>

    /**
     * Retrofit keeps the fixed inventory=0 and appends the dynamic parameters, giving
     * .../search/text?inventory=0&offset=0&limit=20 for offset 0 and limit 20.
     */
    @POST("api/v1/inventory/nomenclature/search/text?inventory=0")
    suspend fun searchNomenclatureText(@Body body: SearchNomenclature, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<AppBaseResponse<List<Inventory.Item>>>

    @POST("api/v1/inventory")
    suspend fun addInventory(@Body body: InventoryEnd): Response<AppBaseResponse<Boolean>>

    /**
     * This call and addNomenclature each decode one Inventory.Item, built from
     * NomenclatureInfoModel and NomenclatureSaveData respectively.
     */
    @POST("api/v1/inventory/qrcode")
    suspend fun addInventoryByQrcode(@Body body: NomenclatureInfoModel): Response<AppBaseResponse<Inventory.Item>>

    @POST("api/v1/inventory/nomenclature")
    suspend fun addNomenclature(@Body body: NomenclatureSaveData): Response<AppBaseResponse<Inventory.Item>>

    @Multipart
    @POST("api/v1/inventory/upload")
    suspend fun uploadInventoryImage(@Part image: MultipartBody.Part): Response<AppBaseResponse<ImageResponse>>

    /**
     * The two prebuilt parts go in one multipart request in declaration order: image first, then
     * type.
     */
    @Multipart
    @POST("api/v1/upload")
    suspend fun uploadImage(
            @Part image: MultipartBody.Part,
            @Part type: MultipartBody.Part
    ): Response<AppBaseResponse<ImageResponse>>

    //Clients
    @POST("api/v1/clients/search")
    suspend fun searchClients(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Body body: SearchClientBody
    ): Response<AppBaseResponse<List<SearchClientModel>>>

    /**
     * work_user and favorites are dropped when null, while search is always sent.
     */
    @GET("api/v1/clients/manager")
    suspend fun getManagerClients(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("work_user") workWith: Int?,
            @Query("favorites") favorite: Int?,
            @Query("search") query: String
    ): Response<AppBaseResponse<List<Manager>>>

    @GET("api/v1/clients/manager/{id}")
    suspend fun getManagerClient(@Path("id") id: String): Response<AppBaseResponse<Manager>>

    /**
     * This POST and the DELETE in removeManagerFavorite hit the same URL; only the HTTP method
     * differs.
     */
    @POST("api/v1/clients/manager/{id}/favorites")
    suspend fun getManagerFavorites(@Path("id") id: String): Response<AppBaseResponse<String>>

    @DELETE("api/v1/clients/manager/{id}/favorites")
    suspend fun removeManagerFavorite(@Path("id") id: String): Response<AppBaseResponse<String>>

    /**
     * The manager id goes into the path and the ManagerReview into the body.
     */
    @POST("api/v1/clients/manager/{id}/reviews")
    suspend fun addManagerReview(@Path("id") id: String, @Body body: ManagerReview): Response<AppBaseResponse<String>>

    //Payment
    @GET("api/v2/payments/{orderNumber}/status")
    suspend fun getPaymentStatus(@Path("orderNumber") orderNumber: String): Response<AppBaseResponse<PaymentStatusResponse>>

    @POST("api/v2/payments/init")
    suspend fun initPayment(@Body body: InitPaymentBody): Response<AppBaseResponse<InitPaymentResponse>>

    @GET("api/v2/payments/available")
    suspend fun getAvailablePayments(): Response<AppBaseResponse<List<AvailablePayment>>>

    //Catalog
    @POST("api/v2/proxy/carshop/request")
    suspend fun proxyCarRequest(@Body body: CatalogRequest): Response<AppBaseResponse<String>>

    /**
     * This POST and the GET in getClientCity share api/v1/clients/city; the city is sent as a
     * RegionRequestBody and read back as a String.
     */
    @POST("api/v1/clients/city")
    suspend fun setClientCity(@Body body: RegionRequestBody): Response<AppBaseResponse<String>>

    @GET("api/v1/clients/city")
    suspend fun getClientCity(): Response<AppBaseResponse<String>>

    /**
     * stockType is the only input and is always sent; getBikeInitFilter mirrors this on the
     * bikeshop path.
     */
    @GET("api/v2/proxy/carshop/init-filter")
    suspend fun getCarInitFilter(@Query("stockType") stockType: String): Response<AppBaseResponse<CatalogFilterParameters>>

    /**
     * Every String filter is non-null and so always appears in the query, while seats, year and
     * ownersCount are omitted when null. The query order follows the parameter order, starting
     * with stockType, offset and limit.
     */
    @GET("api/v2/proxy/carshop/vehicles")
    suspend fun getCarVehicles(
            @Query("stockType") stockType: String,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("sort") sort: String,
            @Query("brand") brand: String,
            @Query("model") model: String,
            @Query("price") price: String,
            @Query("engineType") engine: String,
            @Query("driveType") drive: String,
            @Query("gearboxType") gearbox: String,
            @Query("bodyType") body: String,
            @Query("enginePower") power: String,
            @Query("bodyColor") color: String,
            @Query("availability") status: String,
            @Query("engineVolume") volume: String,
            @Query("batteryCapacity") batteryCapacity: String,
            @Query("electricRange") electricRange: String,
            @Query("seats") seats: Int?,
            @Query("mileage") mileage: String,
            @Query("year") year: Int?,
            @Query("bodyCondition") condition: String,
            @Query("ownersCount") ownerCount: Int?,
            @Query("ptsType") ptsType: String,
            @Query("vatType") vatType: String
    ): Response<AppBaseResponse<List<NewCar>>>

    /**
     * Takes the same parameters in the same order as getCarVehicles against the bikeshop path,
     * with category and motoType appended at the end.
     */
    @GET("api/v2/proxy/bikeshop/vehicles")
    suspend fun getBikeVehicles(
            @Query("stockType") stockType: String,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("sort") sort: String,
            @Query("brand") brand: String,
            @Query("model") model: String,
            @Query("price") price: String,
            @Query("engineType") engine: String,
            @Query("driveType") drive: String,
            @Query("gearboxType") gearbox: String,
            @Query("bodyType") body: String,
            @Query("enginePower") power: String,
            @Query("bodyColor") color: String,
            @Query("availability") status: String,
            @Query("engineVolume") volume: String,
            @Query("batteryCapacity") batteryCapacity: String,
            @Query("electricRange") electricRange: String,
            @Query("seats") seats: Int?,
            @Query("mileage") mileage: String,
            @Query("year") year: Int?,
            @Query("bodyCondition") condition: String,
            @Query("ownersCount") ownerCount: Int?,
            @Query("ptsType") ptsType: String,
            @Query("vatType") vatType: String,
            @Query("category") category: String,
            @Query("motoType") motoType: String
    ): Response<AppBaseResponse<List<NewCar>>>

    /**
     * uid fills the path, so the vehicle is looked up by that string.
     */
    @GET("api/v2/proxy/carshop/vehicles/{uid}")
    suspend fun getCarVehicle(@Path("uid") uid: String): Response<AppBaseResponse<NewCar>>

    @POST("api/v2/proxy/carshop/favorites")
    suspend fun addCarFavorite(@Body body: CatalogFavoriteBody): Response<AppBaseResponse<CatalogFavoriteResponse>>

    @HTTP(method = "DELETE", path = "api/v2/proxy/carshop/favorites", hasBody = true)
    suspend fun removeCarFavorite(@Body body: CatalogFavoriteBody): Response<AppBaseResponse<CatalogFavoriteResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path. With a base that ends at the host, as URL below does, both give
     * the same address.
     */
    @GET("/api/v2/proxy/carshop/favorites")
    suspend fun getCarFavorites(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Response<AppBaseResponse<List<NewCar>>>

    @GET("api/v2/proxy/bikeshop/init-filter")
    suspend fun getBikeInitFilter(@Query("stockType") stockType: String): Response<AppBaseResponse<CatalogFilterParameters>>

    @GET("api/v2/proxy/bikeshop/vehicles/{uid}")
    suspend fun getBikeVehicle(@Path("uid") uid: String): Response<AppBaseResponse<NewCar>>

    /**
     * Like getCarFavorites, the leading slash resolves this path from the host root.
     */
    @GET("/api/v2/proxy/bikeshop/favorites")
    suspend fun getBikeFavorites(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Response<AppBaseResponse<List<NewCar>>>

    @POST("api/v2/proxy/bikeshop/favorites")
    suspend fun addBikeFavorite(@Body body: CatalogFavoriteBody): Response<AppBaseResponse<CatalogFavoriteResponse>>

    @HTTP(method = "DELETE", path = "api/v2/proxy/bikeshop/favorites", hasBody = true)
    suspend fun removeBikeFavorite(@Body body: CatalogFavoriteBody): Response<AppBaseResponse<CatalogFavoriteResponse>>

    @GET("api/v2/proxy/bikeshop/banners")
    suspend fun getBikeBanners(): Response<AppBaseResponse<List<CatalogBanner>>>

    @GET("api/v2/proxy/carshop/banners")
    suspend fun getCarBanners(): Response<AppBaseResponse<List<CatalogBanner>>>

    /**
     * The bike counterpart of proxyCarRequest, sending the same CatalogRequest type to the
     * bikeshop proxy.
     */
    @POST("api/v2/proxy/bikeshop/request")
    suspend fun proxyBikeRequest(@Body body: CatalogRequest): Response<AppBaseResponse<String>>

    //Menu
    @GET("api/v1/menu/{id}")
    suspend fun getMenu(@Path("id") id: Int): Response<AppBaseResponse<MenuItem>>

    //Deal Calculator
    @GET("api/v1/calculate/zhok/{id}")
    suspend fun getZhokCalculation(@Path("id") id: String): AppBaseResponse<DealCalculatorResponse>

    /**
     * limit is declared before offset, so the query reads ?limit=20&offset=0, and filter is added
     * only when not null. With a bare AppBaseResponse return, a failing status throws.
     */
    @GET("api/v1/calculate/zhok")
    suspend fun getZhokCalculations(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filter") type: Int?): AppBaseResponse<List<DealCalculatorResponse>>

    /**
     * Paging goes in the query string and DealCalculatorSearch in the body.
     */
    @POST("api/v1/calculate/zhok/search")
    suspend fun searchZhokCalculations(@Query("limit") limit: Int, @Query("offset") offset: Int, @Body body: DealCalculatorSearch): AppBaseResponse<List<DealCalculatorResponse>>

    /**
     * A POST to the same path that getZhokCalculations reads with GET.
     */
    @POST("api/v1/calculate/zhok")
    suspend fun calculateZhok(@Body body: EditDealCalculatorRequest): AppBaseResponse<Boolean>

    /**
     * AppInfo is decoded bare, with no AppBaseResponse wrapper, and INFO is the path that
     * authRegex's first group matches.
     */
    @GET(INFO)
    suspend fun getVersion(): AppInfo

    /**
     * Although this path starts with api/v2/auth, the /device lookahead in authRegex stops it from
     * matching.
     */
    @POST("api/v2/auth/device/save")
    suspend fun saveDevice(@Body body: SendTokenBody): AppBaseResponse<SaveFirebaseTokenResponse>

    // Services
    @POST("api/v1/service/organization")
    suspend fun addServiceOrganization(@Body body: ServiceRequest): AppBaseResponse<Boolean>

    /**
     * query is the only input and is always sent as ?query=.
     */
    @GET("api/v1/organization")
    suspend fun searchOrganizations(@Query("query") query: String): AppBaseResponse<List<CompanyModel>>

    @GET("api/v1/service/organization/brands")
    suspend fun getServiceOrganizationBrands(): AppBaseResponse<List<BrandModel>>

    @POST("api/v1/service/spares")
    suspend fun addServiceSpares(@Body body: SparesRequest): AppBaseResponse<Boolean>

    // Error reports
    @POST("api/v1/service/errors")
    suspend fun sendErrorReport(@Body feedbackModel: FeedbackModel): Response<AppBaseResponse<String>>

    //Bonuses
    @GET("api/v1/bonus/level")
    suspend fun getBonusLevels(): Response<AppBaseResponse<List<BonusLevelModel>>>

    /**
     * Each constant wraps a string returned by getValue; for example, STS gives decoded_cars and
     * FEEDBACK gives requests.
     */
    enum class InventorySection constructor(private val value: String) {
        INVENTORY("inventory"),
        STS("decoded_cars"),
        CARS("cars"),
        SPARES("spares"),
        FEEDBACK("requests");

        fun getValue(): String {
            return value
        }
    }

    companion object {
        /** The services NetworkClients built, read where callers name this API as an object. */
        val networkApi: ApiService get() = NetworkClients.instance!!.authApi
        /**
         * These getters run on every access, so they reflect whatever NetworkClients.instance
         * holds at that moment; the !! throws NullPointerException if it has not been set yet.
         */
        val networkSettings: BackendApi get() = NetworkClients.instance!!.mpApi

        /**
         * This is the base address for this interface; the article endpoints use the separate
         * constant ArticlesApi.URL.
         */
        const val URL = "https://api.dealer.example/"

        /**
         * api/v2/auth/refresh fits authRegex: after api/v2/auth comes /refresh, not /device, so
         * the lookahead passes.
         */
        const val REFRESH = "api/v2/auth/refresh"

        /**
         * Changing AUTH moves login and every {UID} auth path together, and it must stay in step
         * with the literal api/v2/auth inside authRegex.
         */
        const val AUTH = "api/v2/auth"

        const val INFO = "api/v2/version"

        // Matches the version and auth endpoints, except device registration
        val authRegex = Regex("(api/v2/version)|(api/v2/auth(?!/device))")
    }
}
