/*
 * Declares the Retrofit contract between the app and its server. Each method turns into one HTTP
 * request: its @Query parameters become query keys, and the reply is parsed into the declared
 * return type. Most methods call api/getData.php and differ only in main_type and a numeric type.
 * Those two values come from the caller, from a Kotlin default in the signature, or are fixed in
 * the annotation URL. Other scripts under local/, service/ and api/ handle documents, people,
 * news, credit, parking and uploads. A Call result must be executed or enqueued by the caller,
 * while suspend methods run inside a coroutine and return the parsed body directly.
 */
package ru.zennetix.data.network

import app.model.ApiResponse
import app.model.BlockPostUser
import app.model.BonusAgentModel
import app.model.BonusHistory
import app.model.BonusLimitModel
import app.model.BonusesResponse
import app.model.BrandModel
import app.model.CarFull
import app.model.CarModel
import app.model.CreateServiceResult
import app.model.DateModel
import app.model.DayItem
import app.model.DrivewayModel
import app.model.EmployeeReviewResponse
import app.model.EmployeeTimeStatus
import app.model.Insurance
import app.model.InsuranceHistory
import app.model.Notification
import app.model.NotificationCount
import app.model.NotificationDeep
import app.model.NextOrder
import app.model.OtherCar
import app.model.ParkingHistoryItem
import app.model.PayOrder
import app.model.Photo
import app.model.RideCarModel
import app.model.ServiceInfo
import app.model.SurveyData
import app.model.SurveyResponse
import app.model.TransferCarAct
import app.model.TransferCarActItem
import app.model.TransferCarOrder
import app.model.TransferCarTransit
import app.model.UpcomingTestDrive
import app.model.User
import app.model.VideoBonus
import app.model.ZnWork
import app.model.ZoneOutModel
import app.vehicle.VehicleDrivewayStatus
import api.response.AddressResponse
import api.response.RequestCall
import api.response.DalionItem
import api.response.ItemResponse
import api.response.StatusResponse
import api.response.TimeResponse
import api.response.ZoneResponse
import model.ElecDoc
import model.ElecDocDetail
import model.LocalDocAttach
import model.LocalDocItem
import model.LocalNews
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import okhttp3.ResponseBody
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonElement

/**
 * Retrofit-интерфейс серверного API.
 *
 * Тип данных для api/getData.php передаётся параметром main_type
 * либо вшит прямо в URL ("api/getData.php?main_type=ClientCard").
 */
interface ApiService {

    /**
     * Only id and main_type are sent. getMainInfo, getListMain and getListOfMain send the same two
     * keys and differ only in how the reply is parsed, so the main_type passed must name a server
     * type whose reply has the matching JSON shape.
     */
    @GET("api/getData.php")
    fun getMainData(@Query("id") token: String,
                    @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * The reply stays a raw JsonArray, so the caller picks fields out by hand; a reply that is a
     * JSON object rather than an array cannot be read into this type.
     */
    @GET("api/getData.php")
    fun getMainInfo(@Query("id") token: String,
                    @Query("main_type") main_type: String): Call<JsonArray>

    /**
     * Gson maps each array element to a ZoneResponse; an empty JSON array becomes an empty list,
     * not null.
     */
    @GET("api/getData.php")
    fun getListMain(@Query("id") token: String,
                    @Query("main_type") main_type: String): Call<List<ZoneResponse>>

    /**
     * getDocsByDoc parses into the same List<ZnWork> but also sends a doc key; this one sends
     * none.
     */
    @GET("api/getData.php")
    fun getListOfMain(@Query("id") token: String,
                      @Query("main_type") main_type: String): Call<List<ZnWork>>

    @Multipart
    @POST("service/upload_image.php")
    fun uploadImage(@Query("id") token: String,
                    @Query("itype") subtype: String,
                    @Part photo: okhttp3.MultipartBody.Part): Call<JsonObject>

    /**
     * Returns DalionItem rows for any main_type the caller passes; getAccessMenuItems parses the
     * same type with main_type fixed to AccessMenuItems.
     */
    @GET("api/getData.php")
    fun getDalionItemList(@Query("id")  token: String,
                          @Query("main_type") main_type: String): Call<List<DalionItem>>

    @GET("api/getData.php")
    fun getListByNumCarType(@Query("id")  token: String,
                            @Query("num") num: Int?,
                            @Query("car") car: String,
                            @Query("type")  subtype: Int,
                            @Query("main_type") main_type: String): Call<List<PayOrder>>

    /**
     * car is nullable and omitted when null; the rows parse as TransferCarActItem.
     */
    @GET("api/getData.php")
    fun getListByCar(@Query("id") token: String,
                     @Query("type") subtype: Int,
                     @Query("car") car: String?,
                     @Query("main_type") main_type: String): Call<List<TransferCarActItem>>

    /**
     * stype and type are separate keys here: stype carries a string and type an Int.
     */
    @GET("api/getData.php")
    fun getStypeData(@Query("id") token: String,
                     @Query("stype") stype: String,
                     @Query("type") subtype: Int,
                     @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * The argument named stype is sent under type, unlike getStypeData, where stype has its own
     * key.
     */
    @GET("api/getData.php")
    fun getTypedInfo(@Query("id") token: String,
                     @Query("type") stype: Int,
                     @Query("main_type") main_type: String): Call<List<ItemResponse>>

    /**
     * Sends no type key. getSubtypeList and getTypedList2 add type and parse into the same
     * List<NextOrder>, so the three differ only in whether type is sent.
     */
    @GET("api/getData.php")
    fun getTypedList(@Query("id") token: String,
                     @Query("main_type") main_type: String): Call<List<NextOrder>>

    /**
     * The rows parse as ZoneOutModel, selected by type and main_type.
     */
    @GET("api/getData.php")
    fun getItemsByType(@Query("id") token: String,
                       @Query("type") stype: Int,
                       @Query("main_type") main_type: String): Call<List<ZoneOutModel>>

    /**
     * search_by is an Int flag, and the argument named token_dl is sent under the key car, not as
     * a second token.
     */
    @GET("api/getData.php")
    fun searchListByCar(@Query("id") token: String,
                        @Query("search_by") search: Int,
                        @Query("car") token_dl: String,
                        @Query("type") subtype: Int,
                        @Query("main_type") main_type: String): Call<List<RideCarModel>>

    /**
     * Sends the same keys as getListByCar, but car is non-null here, so it is always sent; the
     * rows parse as TransferCarTransit.
     */
    @GET("api/getData.php")
    fun getCarList(@Query("id") token: String,
                   @Query("type") subtype: Int,
                   @Query("car") car: String,
                   @Query("main_type") main_type: String): Call<List<TransferCarTransit>>

    /**
     * Filters by doc and type; getDocListByCar adds car, and both parse as Photo lists.
     */
    @GET("api/getData.php")
    fun getDocListOfType(@Query("id") token: String,
                         @Query("doc") doc: String,
                         @Query("type") subtype: Int,
                         @Query("main_type") main_type: String): Call<List<Photo>>

    /**
     * Sends doc, car and type together; all three plus main_type are required strings or Ints
     * here.
     */
    @GET("api/getData.php")
    fun getDocListByCar(@Query("id") token: String,
                        @Query("doc") doc: String,
                        @Query("car") car: String,
                        @Query("type") subtype: Int,
                        @Query("main_type") main_type: String): Call<List<Photo>>

    /**
     * Besides id, type, act_id and main_type, every field is nullable. keys_count, immo, secrets
     * and note are each dropped from the query when null, so a partial update sends only the
     * fields given.
     */
    @GET("api/getData.php")
    fun updateActInfo(@Query("id") token: String,
                      @Query("type") subtype: Int,
                      @Query("act_id") act_id: String,
                      @Query("keys_count") keys: Int?,
                      @Query("immo") immo: Int?,
                      @Query("secrets") secrets: Int?,
                      @Query("note") note: String?,
                      @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * Reads an act by the same id, type, act_id and main_type keys that updateActInfo sends, and
     * returns it as an untyped JsonObject.
     */
    @GET("api/getData.php")
    fun getActInfo(@Query("id") token: String,
                   @Query("type") subtype: Int,
                   @Query("act_id") act_id: String,
                   @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * Returns one InsuranceHistory object for doc; getListByNumCar returns a mutable list of the
     * same type.
     */
    @GET("api/getData.php")
    fun getDocInfo(@Query("id") token: String,
                   @Query("doc") doc: String,
                   @Query("main_type") main_type: String): Call<InsuranceHistory>

    /**
     * Sends the doc key, unlike getListOfMain, which parses the same List<ZnWork> without it.
     */
    @GET("api/getData.php")
    fun getDocsByDoc(@Query("id") token: String,
                     @Query("doc") doc: String,
                     @Query("main_type") main_type: String): Call<List<ZnWork>>

    /**
     * getTypedList2 sends exactly the same keys and parses into the same List<NextOrder>.
     */
    @GET("api/getData.php")
    fun getSubtypeList(@Query("id") token: String,
                        @Query("type") subtype: Int,
                        @Query("main_type") main_type: String): Call<List<NextOrder>>

    @GET("api/getData.php")
    fun getTypedList2(@Query("id") token: String,
                      @Query("type") subtype: Int,
                      @Query("main_type") main_type: String): Call<List<NextOrder>>

    /**
     * Returns a single NextOrder for doc rather than a list; getServiceNextDetail fetches a detail
     * for doc as unparsed ResponseBody.
     */
    @GET("api/getData.php")
    fun getDocDetails(@Query("id") token: String,
                      @Query("doc") doc: String,
                      @Query("main_type") main_type: String): Call<NextOrder>

    /**
     * The services of one doc, parsed as ServiceInfo rows.
     */
    @GET("api/getData.php")
    fun getDocumentServices(@Query("id") token: String,
                      @Query("doc") doc: String,
                      @Query("main_type") main_type: String): Call<List<ServiceInfo>>

    /**
     * Lists PayOrder rows by type; getDocListByType narrows the same reply type to one doc.
     */
    @GET("api/getData.php")
    fun getPayOrderList(@Query("id") token: String,
                        @Query("type") subtype: Int,
                        @Query("main_type") main_type: String): Call<List<PayOrder>>

    /**
     * Kotlin fills the defaults at the call site, so type=1 and main_type=Service_history are
     * always sent when the caller omits them. getServiceHistoryDetail sends the same keys and
     * reads the reply into ResponseBody.
     */
    @GET("api/getData.php")
    fun getDocListByType(@Query("id") token: String,
                         @Query("doc") doc: String,
                         @Query("type") subtype: Int = 1,
                         @Query("main_type") main_type: String = "Service_history"): Call<List<PayOrder>>

    /**
     * The companion is plain Kotlin that Retrofit never sees, so getOrderDocs needs an ApiService
     * instance passed in. The infix `and` binds tighter than `!=`, so the test reads (defaults and
     * 4) != 0. For example, defaults = 5 gives 5 and 4 = 4, so type 1 is sent; defaults = 3 gives
     * 0, so type 0 is sent. With only three arguments passed, main_type keeps its default.
     */
    companion object {
        /**
         * A work order by its number (OrderDetailFragment's "doc"): getDocListByType as its callers' default mask leaves
         * it, 12 with the type's default (1, a document to pay), 8 with the type given (0, a past order).
         */
        fun getOrderDocs(api: ApiService, token: String, doc: String, defaults: Int): Call<List<PayOrder>> =
            api.getDocListByType(token, doc, if (defaults and 4 != 0) 1 else 0)
    }

    /**
     * The argument named fulter is sent as type; num is nullable and left out when null.
     */
    @GET("api/getData.php")
    fun getListByNum(@Query("id") token: String,
                     @Query("type") fulter: Int,
                     @Query("num") num: Int?,
                     @Query("main_type") main_type: String): Call<List<BonusHistory>>

    /**
     * A single BonusHistory, looked up by pay_id.
     */
    @GET("api/getData.php")
    fun getPaymentInfo(@Query("id") token: String,
                        @Query("pay_id") pay_id: String,
                        @Query("main_type") main_type: String): Call<BonusHistory>

    /**
     * One TransferCarOrder, looked up by request_id together with type and main_type.
     */
    @GET("api/getData.php")
    fun getRequestById(@Query("id") token: String,
                       @Query("request_id") request_id: String,
                       @Query("type") subtype: Int,
                       @Query("main_type") main_type: String): Call<TransferCarOrder>

    /**
     * Passing only token and car sends type=0 and main_type=inner_travel_newTech; a caller may
     * override either and still get RideCarModel rows.
     */
    @GET("api/getData.php")
    fun getCarItems(@Query("id")  token: String,
                    @Query("car") car: String,
                    @Query("type") subtype: Int = 0,
                    @Query("main_type") main_type: String = "inner_travel_newTech"): Call<List<RideCarModel>>

    /**
     * Kotlin supplies type 1 and main_type "DeviceZennetix_Tech" when they are omitted, so both
     * keys are always sent.
     */
    @GET("api/getData.php")
    fun getDeviceList(@Query("id")  token: String,
                      @Query("type") subtype: Int = 1,
                      @Query("main_type") main_type: String = "DeviceZennetix_Tech"): Call<List<BlockPostUser>>

    /**
     * Argument names differ from the keys: point is sent as color and number as note. Every
     * parameter is required, so all eight keys are always sent.
     */
    @GET("api/getData.php")
    fun addCar(@Query("id")  token: String,
               @Query("code") code: String,
               @Query("car_num") num: String,
               @Query("car_name") car: String,
               @Query("color") point: String,
               @Query("note")  number: String,
               @Query("type")  subtype: Int,
               @Query("main_type") main_type: String,
    ): Call<JsonObject>

    /**
     * qr is sent as code and bs as car_num, the same two keys addCar uses.
     */
    @GET("api/getData.php")
    fun updateCarCode(@Query("id")  token: String,
                      @Query("code") qr: String,
                      @Query("car_num") bs: String,
                      @Query("type") subtype: Int,
                      @Query("main_type") main_type: String,
    ): Call<JsonObject>

    /**
     * Sends the car under car rather than car_num, with the code under code.
     */
    @GET("api/getData.php")
    fun linkCarCode(@Query("id")  token: String,
                    @Query("car") car: String,
                    @Query("code") qr: String,
                    @Query("type") subtype: Int,
                    @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * completeTravel sends the same ip, code and rele trio, but with main_type fixed to
     * TravelComplete and the reply parsed as ApiResponse.
     */
    @GET("api/getData.php")
    fun getDocByIp(@Query("id")  token: String,
                   @Query("ip") ip: String,
                   @Query("code") code: String,
                   @Query("rele") rele: String,
                   @Query("doc") doc: String,
                   @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * The zone argument goes out under zone_out, and qr under code.
     */
    @GET("api/getData.php")
    fun updateZoneOut(@Query("id")  token: String,
                      @Query("car") car: String,
                      @Query("code") qr: String,
                      @Query("zone_out") zone: String,
                      @Query("type") subtype: Int,
                      @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * The argument named car is sent as zone_code.
     */
    @GET("api/getData.php")
    fun getZoneList(@Query("id")  token: String,
                    @Query("zone_code") car: String,
                    @Query("type") subtype: Int,
                    @Query("main_type") main_type: String): Call<List<BlockPostUser>>

    /**
     * zone_code is sent as given, while the argument named car goes out as travelStartItem.
     */
    @GET("api/getData.php")
    fun getZoneTravelStart(@Query("id")  token: String,
                          @Query("zone_code") zone_code: String,
                          @Query("travelStartItem") car: String,
                          @Query("type") subtype: Int,
                          @Query("main_type") main_type: String): Call<List<BlockPostUser>>

    /**
     * Only token, type and car must be given. Kotlin fills main_type with
     * inner_travel_demozone_travel, and code and parking default to null, so code and parking_num
     * are omitted unless passed.
     */
    @GET("api/getData.php")
    fun createParkingRequest(@Query("id")  token: String,
                          @Query("type") subtype: Int,
                             @Query("car") car: String,
                             @Query("code") code: String? = null,
                          @Query("parking_num") parking: String? = null,
                          @Query("main_type") main_type: String = "inner_travel_demozone_travel"):
            Call<JsonObject>

    /** The call-back topics (CallOrderFragment, type 0) and a request on one (type 1): main_type "CallBack". */
    @GET("api/getData.php") fun getListByType(@Query("id") token: String, @Query("type") subtype: Int, @Query("main_type") main_type: String): Call<List<RequestCall>>
    /**
     * Pairs with getListByType: it sends the same type and main_type keys, puts the request text
     * in note, and parses the reply as JsonObject.
     */
    @GET("api/getData.php") fun requestCallBack(@Query("id") token: String, @Query("note") note: String, @Query("type") subtype: Int, @Query("main_type") main_type: String): Call<JsonObject>

    /** The bonus balances (BonusHistoryFragment): type 1, main_type "Bonus". */
    @GET("api/getData.php") fun getBonusInfo(@Query("id") token: String, @Query("type") subtype: Int, @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * A note sent with a caller-chosen type and main_type; the reply is a raw JsonObject.
     */
    @GET("api/getData.php")
    fun addNote(@Query("id")  token: String,
                @Query("note") note: String,
                @Query("type") subtype: Int,
                @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * The value is sent under car. getCarByVin sends a vin key instead and parses into CarFull.
     */
    @GET("api/getData.php")
    fun getCarDetailsByVin(@Query("id")  token: String,
                           @Query("type") subtype: Int,
                           @Query("car") car: String,
                           @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * The argument named note carries the document number as doc_num, and confirm is an Int flag.
     */
    @GET("api/getData.php")
    fun confirmDocument(@Query("id")  token: String,
                        @Query("doc_num") note: String,
                        @Query("confirm") confirm: Int,
                        @Query("type") subtype: Int,
                        @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * Same shape as confirmDocument, but the car number goes under car instead of doc_num.
     */
    @GET("api/getData.php")
    fun confirmCarDocument(@Query("id")  token: String,
                        @Query("car") car_num: String,
                        @Query("confirm") confirm: Int,
                        @Query("type") subtype: Int,
                        @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * note is sent as doc_num and note2 as note, so the first string must be the document number
     * and the second the text.
     */
    @GET("api/getData.php")
    fun addDocNote(@Query("id")  token: String,
                   @Query("doc_num") note: String,
                   @Query("note") note2: String,
                   @Query("type") subtype: Int,
                   @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * The argument named token2 goes out as push_id and stype as os.
     */
    @GET("api/getData.php")
    fun registerPush(@Query("id") token: String,
                     @Query("push_id") token2: String,
                     @Query("os") stype: String,
                     @Query("main_type") main_type: String): Call<JsonObject>


    // ─── КЛИЕНТ ─────────────────────────────────────────────────────────

    @GET("api/getData.php?main_type=ClientCard")
    suspend fun getClientCard(@Query("id") token: String): User

    /**
     * main_type is fixed in the URL, so the caller supplies only id. As a suspend method it
     * returns StatusResponse directly, and Retrofit throws HttpException on a non-2xx reply
     * instead of handing it back.
     */
    @GET("api/getData.php?main_type=ClientStatus")
    suspend fun getClientStatus(@Query("id") token: String): StatusResponse

    /**
     * Fixed to ClientBlockRegistration; the reply parses into the shared ApiResponse type.
     */
    @GET("api/getData.php?main_type=ClientBlockRegistration")
    suspend fun getClientBlockRegistration(@Query("id") token: String): ApiResponse

    /**
     * Goes to cl_edit.php with type=5 fixed; addr is URL-encoded by Retrofit like every query
     * value.
     */
    @GET("api/cl_edit.php?type=5")
    suspend fun updateClientAddress(@Query("id") token: String,
                                    @Query("addr") addr: String): ApiResponse

    /**
     * Overloads the Call-based getBonusInfo: Kotlin picks this one when only token is passed. The
     * URL fixes the same type=1 and main_type=Bonus that the other version takes as arguments, but
     * the reply parses into BonusesResponse.
     */
    @GET("api/getData.php?type=1&main_type=Bonus")
    suspend fun getBonusInfo(@Query("id") token: String): BonusesResponse

    /**
     * The bonus limit as a BonusLimitModel, with no keys besides id.
     */
    @GET("api/getData.php?main_type=BonusLimit")
    suspend fun getBonusLimit(@Query("id") token: String): BonusLimitModel

    /**
     * The phone number is sent under sphone.
     */
    @GET("api/getData.php?main_type=BonusSearchAgent")
    suspend fun searchBonusAgent(@Query("id") token: String,
                                 @Query("sphone") number: String): BonusAgentModel

    /**
     * The agent id goes as sagent and the amount as ssumm, both strings, so the caller formats the
     * number.
     */
    @GET("api/getData.php?main_type=BonusSummAgent")
    suspend fun updateBonusSumAgent(@Query("id") token: String,
                                    @Query("sagent") id_agent: String,
                                    @Query("ssumm") sum: String): ApiResponse

    /**
     * Returns Insurance rows for any main_type; getInsuranceTypes parses the same type with
     * main_type fixed to Insurance_Type.
     */
    @GET("api/getData.php")
    fun getInsuranceCarList(@Query("id") token: String,
                            @Query("main_type") main_type: String):
            Call<List<Insurance>>

    /**
     * A suspend lookup with main_type fixed; the reply is read straight into List<Insurance>.
     */
    @GET("api/getData.php?main_type=Insurance_Type")
    suspend fun getInsuranceTypes(@Query("id") token: String): List<Insurance>

    /** An insurance request (main_type "Insurance_new"): the type, the car (none without one), the period and the comment. */
    @GET("api/getData.php")
    fun submitApplication(@Query("id") token: String,
                          @Query("type") type: String,
                          @Query("car") car: String?,
                          @Query("time") time: String,
                          @Query("note") comment: String?,
                          @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * Sends car, type and search_by, and returns the raw JsonArray for the caller to read.
     */
    @GET("api/getData.php")
    fun getCarSearch(@Query("id") token: String,
                     @Query("car") car: String,
                     @Query("type") subtype: Int,
                     @Query("search_by") search_by: Int,
                     @Query("main_type") main_type: String):
            Call<JsonArray>

    /**
     * Uses local/people_all.php. Both search and fio_author are required, and the reply parses
     * into DayItem rows; getPeopleAllNew is the paged variant that returns ResponseBody.
     */
    @GET("local/people_all.php")
    fun searchPeople(@Query("id") token: String,
                     @Query("search") search: String,
                     @Query("fio_author") fio_author: String):
            Call<List<DayItem>>


    /**
     * car and status are nullable and each omitted when null, so one method serves both filtered
     * and unfiltered order lists.
     */
    @GET("api/getData.php")
    fun getListByStatus(@Query("id") token: String,
                        @Query("type") subtype: Int,
                        @Query("car") car: String?,
                        @Query("status") status: Int?,
                        @Query("main_type") main_type: String):
            Call<List<TransferCarOrder>>

    /**
     * OtherCar rows, selected by type and main_type.
     */
    @GET("api/getData.php")
    fun getOtherCarList(@Query("id") token: String,
                        @Query("type") subtype: Int,
                        @Query("main_type") main_type: String):
            Call<List<OtherCar>>

    /**
     * num and car are nullable and dropped when null. The reply is declared as MutableList, so the
     * caller gets a list it can add to or clear in place.
     */
    @GET("api/getData.php")
    fun getListByNumCar(@Query("id") token: String,
                   @Query("num") num: Int?,
                   @Query("car") car: String?,
                   @Query("main_type") main_type: String):
            Call<MutableList<InsuranceHistory>>

    /**
     * Fixes main_type=Service_history and type=1 and sends no doc, so it lists every PayOrder of
     * that type.
     */
    @GET("api/getData.php?main_type=Service_history&type=1")
    suspend fun getServiceHistory(@Query("id") token: String): List<PayOrder>

    @Multipart
    @POST("service/upload_image_priv.php")
    fun uploadPrivateImage(@Query("id") token: String,
                           @Query("message_id") doc: String,
                           @Query("photo_num") photo: Int,
                           @Part thumbnail: okhttp3.MultipartBody.Part,
                           @Query("photo_type") subtype: Int): Call<JsonObject>

    /**
     * Here card carries a String and the reply stays a JsonObject; getPeopleDetailByCode sends
     * card as an Int and parses into DayItem.
     */
    @GET("local/people_detail.php")
    fun getPeopleDetailByName(@Query("id") token: String,
                              @Query("card") String: String): Call<JsonObject>

    // ─── docs / docs_detail / docs_history / docs_visa ──────────────────
    @GET("local/docs.php")
    fun getDocs(@Query("id") token: String): Call<List<ElecDoc>>

    /**
     * idd identifies the document. The same key is sent by docs_history, docs_attach, docs_visa,
     * docs_dop_sogl and docs_return_author.
     */
    @GET("local/docs_detail.php")
    fun getDocDetail(@Query("id") token: String,
                     @Query("idd") idd: String): Call<ElecDocDetail>

    /**
     * The history of one document, parsed as LocalDocItem rows.
     */
    @GET("local/docs_history.php")
    fun getDocsHistory(@Query("id") token: String,
                       @Query("idd") idd: String): Call<List<LocalDocItem>>

    // ─── docs_dop_sogl / docs_return_author / attach ────────────────────
    @GET("local/docs_dop_sogl.php")
    fun addDopSogl(@Query("id") token: String,
                   @Query("idd") idd: String,
                   @Query("name") name: String,
                   @Query("user_dop_sogl") user_dop_sogl: Int,
                   @Query("doc_comment") doc_comment: String): Call<JsonObject>

    /**
     * Sends the same idd, name and doc_comment as addDopSogl, minus user_dop_sogl.
     */
    @GET("local/docs_return_author.php")
    fun returnDocAuthor(@Query("id") token: String,
                        @Query("idd") idd: String,
                        @Query("name") name: String,
                        @Query("doc_comment") doc_comment: String): Call<JsonObject>

    /**
     * The attachments of document idd, parsed as LocalDocAttach rows.
     */
    @GET("local/docs_attach.php")
    fun getDocAttachments(@Query("id") token: String,
                          @Query("idd") idd: String): Call<List<LocalDocAttach>>

    /**
     * Only idd and doc_comment are sent with the token.
     */
    @GET("local/docs_visa.php")
    fun addDocVisa(@Query("id") token: String,
                   @Query("idd") idd: String,
                   @Query("doc_comment") doc_comment: String): Call<JsonObject>

    // ─── people_detail ──────────────────────────────────────────────────
    @GET("local/people_detail.php")
    suspend fun getPeopleDetailByCode(@Query("id") token: String,
                                      @Query("card") card: Int): DayItem

    // ─── messageLocal / news ────────────────────────────────────────────
    @GET("local/messageLocal.php")
    fun saveLocalMessage(@Query("id") token: String,
                         @Query("message") message: String,
                         @Query("message_id") message_id: String,
                         @Query("type") manager: Int): Call<JsonElement>

    /**
     * news_type goes out as type; getNewsDetail takes one item's id under news.
     */
    @GET("local/news.php")
    fun getNewsList(@Query("id") token: String,
                    @Query("type") news_type: Int): Call<List<LocalNews>>

    /**
     * A single LocalNews for the given news id.
     */
    @GET("local/news_detail.php")
    fun getNewsDetail(@Query("id") token: String,
                      @Query("news") news_id: String): Call<LocalNews>


    /**
     * Both the document number (snumb) and the sum (ssumm) are strings, so the amount is sent
     * exactly as the caller formats it.
     */
    @GET("api/doc_pay_total.php")
    suspend fun getDocPayTotal(@Query("id") token: String,
                               @Query("snumb") doc: String,
                               @Query("ssumm") sum: String): ApiResponse

    /**
     * The targets come back as a raw JsonArray; calculateCredit and createCredit take one of them
     * as the Int target.
     */
    @GET("api/credit_target.php")
    fun getCreditTarget(@Query("id") token: String): Call<JsonArray>

    /**
     * target and period are Ints, while summ is sent as the caller's string.
     */
    @GET("api/credit_calc.php")
    fun calculateCredit(@Query("id") token: String,
                        @Query("target") target: Int,
                        @Query("period") period: Int,
                        @Query("summ") summ: String
    ): Call<JsonObject>

    /**
     * summCalc is a Float, turned into text with toString, so 1500.0f is sent as 1500.0.
     * client_marka goes out as marka.
     */
    @GET("api/credit_new.php")
    fun createCredit(@Query("id") token: String,
                        @Query("target") target: Int,
                        @Query("period") period: Int,
                        @Query("summ") summ: String,
                        @Query("summCalc") summCalc: Float,
                        @Query("marka") client_marka: String
    ): Call<JsonObject>

    /**
     * Unlike most getData calls, type here is a String, and every key is required.
     */
    @GET("api/getData.php")
    fun createPeriodRequest(@Query("id") token: String,
                            @Query("type") type: String,
                            @Query("car") car: String,
                            @Query("period") period: String,
                            @Query("note") note: String,
                            @Query("main_type") main_type: String): Call<JsonObject>

    /**
     * Sends the type, car, date, time and manager keys that the Service_new_date, Service_new_time
     * and Service_new_manager lookups below also take, plus note. The reply is a
     * CreateServiceResult, the same type editServiceRequest returns.
     */
    @GET("api/getData.php?main_type=Service_new")
    suspend fun createServiceRequest(@Query("id") token: String,
                                     @Query("type") type: Int,
                                     @Query("car") car: String,
                                     @Query("date") date: String,
                                     @Query("time") time: String,
                                     @Query("manager") manager: String,
                                     @Query("note") note: String): CreateServiceResult

    /**
     * Same main_type as getServiceNextListOne; only the fixed type differs (2 here, 1 there).
     */
    @GET("api/getData.php?main_type=Service_next&type=2")
    suspend fun getServiceNextList(@Query("id") token: String): List<NextOrder>

    @GET("api/getData.php?main_type=Service_next&type=1")
    suspend fun getServiceNextListOne(@Query("id") token: String): List<NextOrder>

    /**
     * Returned unparsed, so the caller reads the JSON text itself.
     */
    @GET("api/getData.php?main_type=Service_next_detail")
    suspend fun getServiceNextDetail(@Query("id") token: String,
                                     @Query("doc") doc: String): ResponseBody

    /**
     * Sends id, doc, type=1 and main_type=Service_history. These are exactly the keys
     * getDocListByType sends with its defaults, but this reply is read into ResponseBody and that one into
     * List<PayOrder>.
     */
    @GET("api/getData.php?main_type=Service_history&type=1")
    suspend fun getServiceHistoryDetail(@Query("id") token: String,
                                        @Query("doc") doc: String): ResponseBody

    /**
     * The available times for a date, given type, car and manager.
     */
    @GET("api/getData.php?main_type=Service_new_time")
    suspend fun getServiceAvailableTimes(@Query("id") token: String,
                                         @Query("type") type: Int,
                                         @Query("car") car: String,
                                         @Query("date") date: String,
                                         @Query("manager") manager: String): List<TimeResponse>

    /**
     * Same keys as the times lookup without date; the reply parses into DateModel rows.
     */
    @GET("api/getData.php?main_type=Service_new_date")
    suspend fun getServiceAvailableDates(@Query("id") token: String,
                                         @Query("type") type: Int,
                                         @Query("car") car: String,
                                         @Query("manager") manager: String): List<DateModel>

    /**
     * Takes date and time instead of manager, and returns the managers as DayItem rows.
     */
    @GET("api/getData.php?main_type=Service_new_manager")
    suspend fun getServiceManagers(@Query("id") token: String,
                                   @Query("type") type: Int,
                                   @Query("car") car: String,
                                   @Query("date") date: String,
                                   @Query("time") time: String): List<DayItem>

    /**
     * The argument named id is sent as doc, together with the new manager, date, time and note.
     */
    @GET("api/getData.php?main_type=Service_new_edit")
    suspend fun editServiceRequest(@Query("id") token: String,
                                   @Query("doc") id: String,
                                   @Query("manager") manager: String,
                                   @Query("date") date: String,
                                   @Query("time") time: String,
                                   @Query("note") note: String): CreateServiceResult

    /**
     * The note is required and travels with the deletion of doc.
     */
    @GET("api/getData.php?main_type=Service_new_delete")
    suspend fun deleteServiceRequest(@Query("id") token: String,
                                     @Query("doc") doc: String,
                                     @Query("note") note: String): ApiResponse

    /**
     * The upcoming test drives as NextOrder rows, the same type the Service_next lists use.
     */
    @GET("api/getData.php?main_type=Test_drive_next")
    suspend fun getTestDriveNext(@Query("id") token: String): List<NextOrder>

    /**
     * The detail of one test drive, parsed as UpcomingTestDrive.
     */
    @GET("api/getData.php?main_type=Test_drive_next_detail")
    suspend fun getTestDriveNextDetail(@Query("id") token: String,
                                       @Query("doc") doc: String): UpcomingTestDrive

    /**
     * The brands for a test drive as BrandModel rows.
     */
    @GET("api/getData.php?main_type=Test_drive_marka")
    suspend fun getTestDriveMarks(@Query("id") token: String): List<BrandModel>

    /**
     * marka from the brand list narrows the models.
     */
    @GET("api/getData.php?main_type=Test_drive_model")
    suspend fun getTestDriveModels(@Query("id") token: String,
                                   @Query("marka") marka: String): List<CarModel>

    /**
     * marka, model, car, date, time and note are all required strings.
     */
    @GET("api/getData.php?main_type=Test_drive_new")
    suspend fun createTestDrive(@Query("id") token: String,
                                @Query("marka") marka: String,
                                @Query("model") model: String,
                                @Query("car") car: String,
                                @Query("date") date: String,
                                @Query("time") time: String,
                                @Query("note") note: String): ApiResponse

    /**
     * main_type is Test_new_edit here while creation uses Test_drive_new; the edit sends car and
     * doc but no marka or model.
     */
    @GET("api/getData.php?main_type=Test_new_edit")
    suspend fun editTestDrive(@Query("id") token: String,
                                @Query("car") car: String,
                                @Query("doc") doc: String,
                                @Query("date") date: String,
                                @Query("time") time: String,
                                @Query("note") note: String): ApiResponse

    /**
     * Like deleteServiceRequest, it needs doc and a note.
     */
    @GET("api/getData.php?main_type=Test_new_delete")
    suspend fun deleteTestDrive(@Query("id") token: String,
                              @Query("doc") doc: String,
                              @Query("note") note: String): ApiResponse

    /**
     * Fixed to DeviceZennetix, whereas getDeviceList defaults to DeviceZennetix_Tech; both parse
     * into BlockPostUser.
     */
    @GET("api/getData.php?main_type=DeviceZennetix")
    suspend fun getDeviceZennetixList(@Query("id") token: String): List<BlockPostUser>

    /**
     * Only type and car are required; each nullable field is dropped when null. It shares its
     * default main_type with sendRequest, but its keys are date, time and reason, where
     * sendRequest sends required_date, required_time and required_reason.
     */
    @GET("api/getData.php")
    fun updateCarRequestDZ(@Query("id")  token: String,
                      @Query("type") subtype: Int,
                      @Query("car") car: String,
                      @Query("status") status: Int? = null,
                      @Query("request_id") request_id: String? = null,
                      @Query("date") date: String? = null,
                      @Query("time") time: String? = null,
                      @Query("reason") reason: String? = null,
                      @Query("note") note: String? = null,
                      @Query("main_type") main_type: String = "inner_travel_demozone_request"): Call<JsonObject>

    /**
     * num is a non-null Int here, so it is always sent.
     */
    @GET("api/getData.php?main_type=ParkingHistory")
    suspend fun getParkingHistory(@Query("id") token: String,
                                  @Query("num") num: Int): List<ParkingHistoryItem>

    /**
     * The parking info is returned as raw ResponseBody for the caller to parse.
     */
    @GET("api/getData.php?main_type=Parking")
    suspend fun getParkingInfo(@Query("id") token: String): ResponseBody

    /**
     * With type=0 fixed, only doc is sent. The type=1 call below also sends summ and date_from and
     * parses the reply as ApiResponse rather than ResponseBody.
     */
    @GET("api/parking_prolongation.php?type=0")
    suspend fun prolongParkingFree(@Query("id") token: String,
                                   @Query("doc") doc: String): ResponseBody

    /**
     * summ and date_from are strings, so the amount and date reach the server as formatted by the
     * caller.
     */
    @GET("api/parking_prolongation.php?type=1")
    suspend fun prolongParkingPaid(@Query("id") token: String,
                                   @Query("doc") doc: String,
                                   @Query("summ") sum: String,
                                   @Query("date_from") date: String): ApiResponse

    /**
     * The argument named type_menu_id is sent as menu_id, and the items parse as VideoBonus.
     */
    @GET("api/instruction_menu.php")
    fun getInstructionMenu(@Query("id") token: String,
                           @Query("menu_id") type_menu_id: Int): Call<List<VideoBonus>>

    /**
     * Fixed to AccessMenuItems, and the reply parses into DalionItem.
     */
    @GET("api/getData.php?main_type=AccessMenuItems")
    suspend fun getAccessMenuItems(@Query("id") token: String): List<DalionItem>

    /**
     * push_id comes before id in the signature; the order of parameters does not change the query.
     */
    @GET("api/getData.php?main_type=NPS_new&type=1")
    suspend fun getNpsPushInfo(@Query("push_id") pushId: String,
                               @Query("id") token: String): SurveyResponse

    /**
     * A POST whose SurveyData is serialized into the request body by the converter, while push_id
     * and id stay in the query; type=2 here versus type=1 in getNpsPushInfo.
     */
    @POST("api/getData.php?main_type=NPS_new&type=2")
    suspend fun postNpsData(@Query("push_id") pushId: String,
                            @Query("id") token: String,
                            @Body data: SurveyData): ApiResponse

    /**
     * Fixed to photo_type=5 and sends no itype, unlike uploadPrivatePhoto1.
     */
    @Multipart
    @POST("service/upload_image_priv.php?photo_type=5")
    suspend fun uploadPrivatePhoto5(@Query("id") token: String,
                                    @Part file: okhttp3.MultipartBody.Part): ApiResponse

    /**
     * photoNum is sent as itype, with photo_type=1 fixed in the URL.
     */
    @Multipart
    @POST("service/upload_image_priv.php?photo_type=1")
    suspend fun uploadPrivatePhoto1(@Query("id") token: String,
                                    @Query("itype") photoNum: Int,
                                    @Part file: okhttp3.MultipartBody.Part): ApiResponse

    /**
     * num is nullable and omitted when null.
     */
    @GET("api/getData.php?main_type=PushList")
    suspend fun getPushList(@Query("id") token: String,
                            @Query("num") num: Int?): List<Notification>

    /**
     * Returns only the counter, as NotificationCount.
     */
    @GET("api/getData.php?main_type=PushCount")
    suspend fun getPushCount(@Query("id") token: String): NotificationCount

    /**
     * Takes no arguments besides the token.
     */
    @GET("api/getData.php?main_type=PushReadAll")
    suspend fun markAllPushRead(@Query("id") token: String): ApiResponse

    // ─── FOR REGISTRATION ────────────────────────────────────────────────
    @GET("api/cl_registration.php?type=0")
    suspend fun registerClientBasic(@Query("id") token: String,
                                    @Query("name1") surname: String,
                                    @Query("name2") name: String,
                                    @Query("name3") patronymic: String,
                                    @Query("birth") birthday: String,
                                    @Query("sex") type: Int): ApiResponse

    /**
     * Sends the same keys as registerClientBasic; only the fixed type differs (2 versus 0). The
     * Int named type is sent as sex.
     */
    @GET("api/cl_registration.php?type=2")
    suspend fun registerClientPerson(@Query("id") token: String,
                                     @Query("name1") surname: String,
                                     @Query("name2") name: String,
                                     @Query("name3") patronymic: String,
                                     @Query("birth") birthday: String,
                                     @Query("sex") type: Int): ApiResponse

    /**
     * The image is sent as a query string, not as a multipart part.
     */
    @GET("api/cl_registration.php?type=4")
    suspend fun registerClientImage(@Query("id") token: String,
                                    @Query("image") image: String): ApiResponse

    /**
     * The email goes under main_type User_info_edit.
     */
    @GET("api/getData.php?main_type=User_info_edit")
    suspend fun updateUserEmail(@Query("id") token: String,
                                @Query("email") email: String): ApiResponse

    /**
     * Adds with type=1, while removeManagerFavorite sends the same manager key with type=2.
     */
    @GET("api/getData.php?main_type=ManagerFavoritesList&type=1")
    suspend fun getManagerFavoritesAdd(@Query("id") token: String,
                                       @Query("manager") manager_id: String): ApiResponse

    /**
     * The only difference from the add call is the fixed type=2.
     */
    @GET("api/getData.php?main_type=ManagerFavoritesList&type=2")
    suspend fun removeManagerFavorite(@Query("id") token: String,
                                      @Query("manager") manager_id: String): ApiResponse


    // ─── Трансферы ────────────────────────────────────────────────────────

    @Multipart
    @POST("service/set_image_car.php")
    fun setCarImage(@Query("id") token: String,
                         @Part thumbnail: okhttp3.MultipartBody.Part,
                    @Query("itype") subtype: Int): Call<JsonObject>

    /**
     * Defaults to type 3 and GetImageList, whereas getDocList fixes the same main_type with
     * type=1, so the two calls ask for different type values.
     */
    @GET("api/getData.php")
    fun getImageList(@Query("id") token: String,
                     @Query("car") car: String,
                     @Query("type") subtype: Int = 3,
                     @Query("main_type") main_type: String = "GetImageList"): Call<List<Photo>>

    /**
     * type is chosen by the caller; getTravelAccessInfo fixes type=0 and parses into
     * VehicleDrivewayStatus.
     */
    @GET("api/getData.php?main_type=TravelAccess")
    suspend fun getTravelAccess(@Query("id") token: String,
                                @Query("car") car: String,
                                @Query("type") type: Int): ApiResponse

    /**
     * Returns DrivewayModel rows, with no keys besides id.
     */
    @GET("api/getData.php?main_type=TravelCount")
    suspend fun getTravelCount(@Query("id") token: String): List<DrivewayModel>

    @GET("api/getData.php?main_type=TravelAccess&type=0")
    suspend fun getTravelAccessInfo(@Query("id") token: String,
                                    @Query("car") car: String): VehicleDrivewayStatus

    /**
     * Sends ip, code and rele like getDocByIp, but with main_type fixed to TravelComplete.
     */
    @GET("api/getData.php?main_type=TravelComplete")
    suspend fun completeTravel(@Query("id") token: String,
                                    @Query("ip") ip: String,
                                    @Query("code") code: String,
                                    @Query("rele") rele: String): ApiResponse

    /**
     * Sends the key vin, not car, and parses into CarFull.
     */
    @GET("api/getData.php?main_type=Car")
    suspend fun getCarByVin(@Query("id") token: String,
                            @Query("vin") vin: String): CarFull

    /**
     * Each element is a JsonElement, so it may be an object, an array or a primitive, and the
     * caller must check its kind.
     */
    @GET("api/inner_travel_specTechCar.php")
    fun getSpecTechCar(@Query("id") token: String,
                       @Query("car") car: String): Call<List<JsonElement>>

    /**
     * Sends the same keys as updateActInfo plus car, but parses the reply as TransferCarAct
     * instead of JsonObject.
     */
    @GET("api/getData.php")
    fun createTransferAct(@Query("id") token: String,
                          @Query("type") subtype: Int,
                          @Query("act_id") act_id: String,
                          @Query("car") car: String?,
                          @Query("keys_count") keys: Int?,
                          @Query("immo") immo: Int?,
                          @Query("secrets") secrets: Int?,
                          @Query("note") note: String?,
                          @Query("main_type") main_type: String): Call<TransferCarAct>

    /**
     * getTypedInfo sends the same keys, but this one parses the reply into a JsonObject rather
     * than ItemResponse rows.
     */
    @GET("api/getData.php")
    fun getTypeData(@Query("id") token: String,
                    @Query("type") type: Int,
                    @Query("main_type") main_type: String): Call<JsonObject>

    // ─── Адреса, сотрудники, оплаты ───────────────────────────────────────

    @GET("service/search_addr.php")
    suspend fun searchAddress(@Query("id") token: String,
                              @Query("search") query: String): AddressResponse

    /**
     * The parameter here is named id rather than token. type=0 reads the status, while types 1 and
     * 2 below also send time.
     */
    @GET("api/manager_status.php?type=0")
    suspend fun getManagerStatus(@Query("id") id: String): EmployeeTimeStatus

    /**
     * The time string is sent as given, with type=1 fixed.
     */
    @GET("api/manager_status.php?type=1")
    suspend fun setManagerStatusType1(@Query("id") id: String,
                                      @Query("time") time: String): ApiResponse

    /**
     * Same as the type 1 call except for type=2.
     */
    @GET("api/manager_status.php?type=2")
    suspend fun setManagerStatusType2(@Query("id") id: String,
                                      @Query("time") time: String): ApiResponse

    /**
     * card carries a String here, and the reply parses into DayItem.
     */
    @GET("api/manager_detail.php")
    suspend fun getManagerDetail(@Query("id") token: String,
                                 @Query("card") id: String): DayItem

    /**
     * The message text goes under note and the recipient under manager.
     */
    @GET("api/getData.php?main_type=Message_new&type=4")
    suspend fun sendManagerMessage(@Query("id") token: String,
                                   @Query("manager") manager: String,
                                   @Query("note") text: String): ApiResponse

    /**
     * One push notification by push_id, parsed as NotificationDeep.
     */
    @GET("api/pushGetInfo.php")
    suspend fun getPushInfo(@Query("id") token: String,
                            @Query("push_id") id: String): NotificationDeep

    /**
     * card is an Int, and rating is a Float sent with toString, so 4.5f is sent as 4.5.
     */
    @GET("local/card_rating_set.php")
    suspend fun setCardRating(@Query("id") token: String,
                              @Query("card") code: Int,
                              @Query("rating") rating: Float,
                              @Query("fio_author") author: String,
                              @Query("note") note: String): ApiResponse

    /**
     * Reads ratings by the same card and fio_author keys that setCardRating sends.
     */
    @GET("local/card_rating_get.php")
    suspend fun getCardRating(@Query("id") token: String,
                              @Query("card") id: Int,
                              @Query("fio_author") author: String): EmployeeReviewResponse

    /**
     * offset, limit and favorite are Ints sent as given, and the reply stays an unparsed
     * ResponseBody.
     */
    @GET("local/people_all_new.php")
    suspend fun getPeopleAllNew(@Query("id") token: String,
                                @Query("offset") offset: Int,
                                @Query("limit") limit: Int,
                                @Query("favorite") favorite: Int,
                                @Query("search") search: String): ResponseBody

    /**
     * doc_type=1 sends only the number and sum; the doc_type=2 call also sends doc_date_from.
     */
    @GET("api/doc_pay_insert.php?doc_type=1")
    suspend fun insertDocPayment(@Query("id") token: String,
                                 @Query("doc_numb") doc: String,
                                 @Query("doc_summ") summ: String): ApiResponse

    /**
     * All three document fields are strings, with doc_type=2 fixed in the URL.
     */
    @GET("api/doc_pay_insert.php?doc_type=2")
    suspend fun insertDocPaymentWithDate(@Query("id") token: String,
                                         @Query("doc_numb") doc: String,
                                         @Query("doc_summ") summ: String,
                                         @Query("doc_date_from") doc_from: String): ApiResponse

    /**
     * A demo zone request: type 1 files one for the car (its date, time, reason and comment), type 2 takes request_id
     * into work.
     */
    @GET("api/getData.php")
    fun sendRequest(@Query("id") token: String,
                    @Query("type") subtype: Int,
                    @Query("car") car: String?,
                    @Query("request_id") request_id: String? = null,
                    @Query("required_date") date: String? = null,
                    @Query("required_time") time: String? = null,
                    @Query("required_reason") reason: String? = null,
                    @Query("note") note: String? = null,
                    @Query("main_type") main_type: String = "inner_travel_demozone_request"): Call<JsonObject>

    /** Vendors a staff member may pick for a ride (ApiRequests.loadTravelList). */
    @GET("api/getData.php?main_type=OtherRideCarList")
    fun getTravelList(@Query("id") token: String): Call<JsonArray>

    /** A vendor's models for a new other car (ApiRequests.getOtherCarModels): each with its name_ru. */
    @GET("api/getData.php?main_type=OtherRideCarModelList")
    fun getOtherCarModels(@Query("id") token: String,
                          @Query("car") carid: String): Call<List<JsonObject>>

    /** Photos of a car by its VIN (ApiRequests.loadVehicle). */
    @GET("api/getData.php?main_type=GetImageList&type=1")
    fun getDocList(@Query("id") token: String,
                   @Query("car") vin: String): Call<List<Photo>>

    /** The stock cars whose VIN holds the text (ApiRequests.loadVehicleByVin), as getCarItems finds them. */
    @GET("api/getData.php?main_type=inner_travel_newTech&type=0")
    fun getPapperList(@Query("id") token: String,
                      @Query("car") vin: String): Call<List<RideCarModel>>

    /** An event of the client's session for the old API (SessionRepository sends "ClientLogout"). */
    @GET("api/getData.php")
    fun sendEvent(@Query("id") token: String,
                  @Query("main_type") main_type: String): Call<JsonObject>
}
