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
import retrofit2.Call as b_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2
import retrofit2.http.Query as t_2
import okhttp3.ResponseBody as C_2
import com.google.gson.JsonArray as c_2
import com.google.gson.JsonObject as e_2
import com.google.gson.JsonElement as h_2

/**
 * Retrofit-интерфейс серверного API.
 *
 * Тип данных для api/getData.php передаётся параметром main_type
 * либо вшит прямо в URL ("api/getData.php?main_type=ClientCard").
 */
interface ApiService {

    /**
     * All methods on this path share one URL and main_type selects the data, so each method's
     * return type must match what the server answers for that main_type. The same path appears
     * below with many different result types.
     */
    @f_2("api/getData.php")
    fun getMainData(@t_2("id") token: String,
                    @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun getMainInfo(@t_2("id") token: String,
                    @t_2("main_type") main_type: String): b_2<c_2>

    @f_2("api/getData.php")
    fun getListMain(@t_2("id") token: String,
                    @t_2("main_type") main_type: String): b_2<List<ZoneResponse>>

    @f_2("api/getData.php")
    fun getListOfMain(@t_2("id") token: String,
                      @t_2("main_type") main_type: String): b_2<List<ZnWork>>

    @l_2
    @o_2("service/upload_image.php")
    fun uploadImage(@t_2("id") token: String,
                    @t_2("itype") subtype: String,
                    @q_2 photo: okhttp3.MultipartBody.Part): b_2<e_2>

    @f_2("api/getData.php")
    fun getDalionItemList(@t_2("id")  token: String,
                          @t_2("main_type") main_type: String): b_2<List<DalionItem>>

    @f_2("api/getData.php")
    fun getListByNumCarType(@t_2("id")  token: String,
                            @t_2("num") num: Int?,
                            @t_2("car") car: String,
                            @t_2("type")  subtype: Int,
                            @t_2("main_type") main_type: String): b_2<List<PayOrder>>

    @f_2("api/getData.php")
    fun getListByCar(@t_2("id") token: String,
                     @t_2("type") subtype: Int,
                     @t_2("car") car: String?,
                     @t_2("main_type") main_type: String): b_2<List<TransferCarActItem>>

    @f_2("api/getData.php")
    fun getStypeData(@t_2("id") token: String,
                     @t_2("stype") stype: String,
                     @t_2("type") subtype: Int,
                     @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun getTypedInfo(@t_2("id") token: String,
                     @t_2("type") stype: Int,
                     @t_2("main_type") main_type: String): b_2<List<ItemResponse>>

    @f_2("api/getData.php")
    fun getTypedList(@t_2("id") token: String,
                     @t_2("main_type") main_type: String): b_2<List<NextOrder>>

    @f_2("api/getData.php")
    fun getItemsByType(@t_2("id") token: String,
                       @t_2("type") stype: Int,
                       @t_2("main_type") main_type: String): b_2<List<ZoneOutModel>>

    /**
     * token_dl is sent under the "car" key; only the "id" key carries token.
     */
    @f_2("api/getData.php")
    fun searchListByCar(@t_2("id") token: String,
                        @t_2("search_by") search: Int,
                        @t_2("car") token_dl: String,
                        @t_2("type") subtype: Int,
                        @t_2("main_type") main_type: String): b_2<List<RideCarModel>>

    @f_2("api/getData.php")
    fun getCarList(@t_2("id") token: String,
                   @t_2("type") subtype: Int,
                   @t_2("car") car: String,
                   @t_2("main_type") main_type: String): b_2<List<TransferCarTransit>>

    @f_2("api/getData.php")
    fun getDocListOfType(@t_2("id") token: String,
                         @t_2("doc") doc: String,
                         @t_2("type") subtype: Int,
                         @t_2("main_type") main_type: String): b_2<List<Photo>>

    @f_2("api/getData.php")
    fun getDocListByCar(@t_2("id") token: String,
                        @t_2("doc") doc: String,
                        @t_2("car") car: String,
                        @t_2("type") subtype: Int,
                        @t_2("main_type") main_type: String): b_2<List<Photo>>

    @f_2("api/getData.php")
    fun updateActInfo(@t_2("id") token: String,
                      @t_2("type") subtype: Int,
                      @t_2("act_id") act_id: String,
                      @t_2("keys_count") keys: Int?,
                      @t_2("immo") immo: Int?,
                      @t_2("secrets") secrets: Int?,
                      @t_2("note") note: String?,
                      @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun getActInfo(@t_2("id") token: String,
                   @t_2("type") subtype: Int,
                   @t_2("act_id") act_id: String,
                   @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun getDocInfo(@t_2("id") token: String,
                   @t_2("doc") doc: String,
                   @t_2("main_type") main_type: String): b_2<InsuranceHistory>

    @f_2("api/getData.php")
    fun getDocsByDoc(@t_2("id") token: String,
                     @t_2("doc") doc: String,
                     @t_2("main_type") main_type: String): b_2<List<ZnWork>>

    @f_2("api/getData.php")
    fun getSubtypeList(@t_2("id") token: String,
                        @t_2("type") subtype: Int,
                        @t_2("main_type") main_type: String): b_2<List<NextOrder>>

    /**
     * Sends the same keys and expects the same result type as getSubtypeList.
     */
    @f_2("api/getData.php")
    fun getTypedList2(@t_2("id") token: String,
                      @t_2("type") subtype: Int,
                      @t_2("main_type") main_type: String): b_2<List<NextOrder>>

    @f_2("api/getData.php")
    fun getDocDetails(@t_2("id") token: String,
                      @t_2("doc") doc: String,
                      @t_2("main_type") main_type: String): b_2<NextOrder>

    @f_2("api/getData.php")
    fun getDocumentServices(@t_2("id") token: String,
                      @t_2("doc") doc: String,
                      @t_2("main_type") main_type: String): b_2<List<ServiceInfo>>

    @f_2("api/getData.php")
    fun getPayOrderList(@t_2("id") token: String,
                        @t_2("type") subtype: Int,
                        @t_2("main_type") main_type: String): b_2<List<PayOrder>>

    /**
     * Kotlin fills the defaults at the call site, so type=1 and main_type=Service_history are
     * always sent when the caller omits them. getServiceHistoryDetail sends the same keys and
     * reads the reply into C_2.
     */
    @f_2("api/getData.php")
    fun getDocListByType(@t_2("id") token: String,
                         @t_2("doc") doc: String,
                         @t_2("type") subtype: Int = 1,
                         @t_2("main_type") main_type: String = "Service_history"): b_2<List<PayOrder>>

    companion object {
        /**
         * A work order by its number (OrderDetailFragment's "doc"): getDocListByType as its callers' default mask leaves
         * it, 12 with the type's default (1, a document to pay), 8 with the type given (0, a past order).
         */
        fun getOrderDocs(api: ApiService, token: String, doc: String, defaults: Int): b_2<List<PayOrder>> =
            api.getDocListByType(token, doc, if (defaults and 4 != 0) 1 else 0)
    }

    /**
     * fulter is sent as "type".
     */
    @f_2("api/getData.php")
    fun getListByNum(@t_2("id") token: String,
                     @t_2("type") fulter: Int,
                     @t_2("num") num: Int?,
                     @t_2("main_type") main_type: String): b_2<List<BonusHistory>>

    @f_2("api/getData.php")
    fun getPaymentInfo(@t_2("id") token: String,
                        @t_2("pay_id") pay_id: String,
                        @t_2("main_type") main_type: String): b_2<BonusHistory>

    @f_2("api/getData.php")
    fun getRequestById(@t_2("id") token: String,
                       @t_2("request_id") request_id: String,
                       @t_2("type") subtype: Int,
                       @t_2("main_type") main_type: String): b_2<TransferCarOrder>

    /**
     * Kotlin supplies type 0 and main_type "inner_travel_newTech" when they are omitted, so both
     * keys are always sent.
     */
    @f_2("api/getData.php")
    fun getCarItems(@t_2("id")  token: String,
                    @t_2("car") car: String,
                    @t_2("type") subtype: Int = 0,
                    @t_2("main_type") main_type: String = "inner_travel_newTech"): b_2<List<RideCarModel>>

    /**
     * Kotlin supplies type 1 and main_type "DeviceZennetix_Tech" when they are omitted, so both
     * keys are always sent.
     */
    @f_2("api/getData.php")
    fun getDeviceList(@t_2("id")  token: String,
                      @t_2("type") subtype: Int = 1,
                      @t_2("main_type") main_type: String = "DeviceZennetix_Tech"): b_2<List<BlockPostUser>>

    /**
     * Kotlin names do not match the keys: point is sent as "color" and number as "note".
     * Parameters can be renamed freely, but the annotation strings must stay as they are.
     */
    @f_2("api/getData.php")
    fun addCar(@t_2("id")  token: String,
               @t_2("code") code: String,
               @t_2("car_num") num: String,
               @t_2("car_name") car: String,
               @t_2("color") point: String,
               @t_2("note")  number: String,
               @t_2("type")  subtype: Int,
               @t_2("main_type") main_type: String,
    ): b_2<e_2>

    /**
     * qr is sent as "code" and bs as "car_num".
     */
    @f_2("api/getData.php")
    fun updateCarCode(@t_2("id")  token: String,
                      @t_2("code") qr: String,
                      @t_2("car_num") bs: String,
                      @t_2("type") subtype: Int,
                      @t_2("main_type") main_type: String,
    ): b_2<e_2>

    @f_2("api/getData.php")
    fun linkCarCode(@t_2("id")  token: String,
                    @t_2("car") car: String,
                    @t_2("code") qr: String,
                    @t_2("type") subtype: Int,
                    @t_2("main_type") main_type: String): b_2<e_2>

    /**
     * Sends ip, code and rele like completeTravel, plus doc and a main_type chosen by the caller.
     */
    @f_2("api/getData.php")
    fun getDocByIp(@t_2("id")  token: String,
                   @t_2("ip") ip: String,
                   @t_2("code") code: String,
                   @t_2("rele") rele: String,
                   @t_2("doc") doc: String,
                   @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun updateZoneOut(@t_2("id")  token: String,
                      @t_2("car") car: String,
                      @t_2("code") qr: String,
                      @t_2("zone_out") zone: String,
                      @t_2("type") subtype: Int,
                      @t_2("main_type") main_type: String): b_2<e_2>

    /**
     * car is sent as "zone_code".
     */
    @f_2("api/getData.php")
    fun getZoneList(@t_2("id")  token: String,
                    @t_2("zone_code") car: String,
                    @t_2("type") subtype: Int,
                    @t_2("main_type") main_type: String): b_2<List<BlockPostUser>>

    /**
     * car is sent as "travelStartItem", while zone_code keeps its own name.
     */
    @f_2("api/getData.php")
    fun getZoneTravelStart(@t_2("id")  token: String,
                          @t_2("zone_code") zone_code: String,
                          @t_2("travelStartItem") car: String,
                          @t_2("type") subtype: Int,
                          @t_2("main_type") main_type: String): b_2<List<BlockPostUser>>

    /**
     * type comes before car in the argument list. code and parking default to null, and main_type
     * defaults to "inner_travel_demozone_travel".
     */
    @f_2("api/getData.php")
    fun createParkingRequest(@t_2("id")  token: String,
                          @t_2("type") subtype: Int,
                             @t_2("car") car: String,
                             @t_2("code") code: String? = null,
                          @t_2("parking_num") parking: String? = null,
                          @t_2("main_type") main_type: String = "inner_travel_demozone_travel"):
            b_2<e_2>

    /** The call-back topics (CallOrderFragment, type 0) and a request on one (type 1): main_type "CallBack". */
    @f_2("api/getData.php") fun getListByType(@t_2("id") token: String, @t_2("type") subtype: Int, @t_2("main_type") main_type: String): b_2<List<RequestCall>>
    @f_2("api/getData.php") fun requestCallBack(@t_2("id") token: String, @t_2("note") note: String, @t_2("type") subtype: Int, @t_2("main_type") main_type: String): b_2<e_2>

    /** The bonus balances (BonusHistoryFragment): type 1, main_type "Bonus". */
    @f_2("api/getData.php") fun getBonusInfo(@t_2("id") token: String, @t_2("type") subtype: Int, @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun addNote(@t_2("id")  token: String,
                @t_2("note") note: String,
                @t_2("type") subtype: Int,
                @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun getCarDetailsByVin(@t_2("id")  token: String,
                           @t_2("type") subtype: Int,
                           @t_2("car") car: String,
                           @t_2("main_type") main_type: String): b_2<e_2>

    /**
     * note holds the document number and is sent as "doc_num".
     */
    @f_2("api/getData.php")
    fun confirmDocument(@t_2("id")  token: String,
                        @t_2("doc_num") note: String,
                        @t_2("confirm") confirm: Int,
                        @t_2("type") subtype: Int,
                        @t_2("main_type") main_type: String): b_2<e_2>

    /**
     * Same shape as confirmDocument, but the target goes under "car" instead of "doc_num".
     */
    @f_2("api/getData.php")
    fun confirmCarDocument(@t_2("id")  token: String,
                        @t_2("car") car_num: String,
                        @t_2("confirm") confirm: Int,
                        @t_2("type") subtype: Int,
                        @t_2("main_type") main_type: String): b_2<e_2>

    /**
     * note is sent as "doc_num" and note2 as the "note" text, so swapping the two arguments swaps
     * their meaning on the server.
     */
    @f_2("api/getData.php")
    fun addDocNote(@t_2("id")  token: String,
                   @t_2("doc_num") note: String,
                   @t_2("note") note2: String,
                   @t_2("type") subtype: Int,
                   @t_2("main_type") main_type: String): b_2<e_2>

    /**
     * token2 is sent as "push_id" and stype as "os".
     */
    @f_2("api/getData.php")
    fun registerPush(@t_2("id") token: String,
                     @t_2("push_id") token2: String,
                     @t_2("os") stype: String,
                     @t_2("main_type") main_type: String): b_2<e_2>


    // ─── КЛИЕНТ ─────────────────────────────────────────────────────────

    @f_2("api/getData.php?main_type=ClientCard")
    suspend fun getClientCard(@t_2("id") token: String): User

    @f_2("api/getData.php?main_type=ClientStatus")
    suspend fun getClientStatus(@t_2("id") token: String): StatusResponse

    @f_2("api/getData.php?main_type=ClientBlockRegistration")
    suspend fun getClientBlockRegistration(@t_2("id") token: String): ApiResponse

    /**
     * type=5 is fixed in the path, and only addr is added to it.
     */
    @f_2("api/cl_edit.php?type=5")
    suspend fun updateClientAddress(@t_2("id") token: String,
                                    @t_2("addr") addr: String): ApiResponse

    @f_2("api/getData.php?type=1&main_type=Bonus")
    suspend fun getBonusInfo(@t_2("id") token: String): BonusesResponse

    @f_2("api/getData.php?main_type=BonusLimit")
    suspend fun getBonusLimit(@t_2("id") token: String): BonusLimitModel

    /**
     * number is sent as "sphone".
     */
    @f_2("api/getData.php?main_type=BonusSearchAgent")
    suspend fun searchBonusAgent(@t_2("id") token: String,
                                 @t_2("sphone") number: String): BonusAgentModel

    /**
     * id_agent is sent as "sagent" and sum as "ssumm".
     */
    @f_2("api/getData.php?main_type=BonusSummAgent")
    suspend fun updateBonusSumAgent(@t_2("id") token: String,
                                    @t_2("sagent") id_agent: String,
                                    @t_2("ssumm") sum: String): ApiResponse

    @f_2("api/getData.php")
    fun getInsuranceCarList(@t_2("id") token: String,
                            @t_2("main_type") main_type: String):
            b_2<List<Insurance>>

    @f_2("api/getData.php?main_type=Insurance_Type")
    suspend fun getInsuranceTypes(@t_2("id") token: String): List<Insurance>

    /** An insurance request (main_type "Insurance_new"): the type, the car (none without one), the period and the comment. */
    @f_2("api/getData.php")
    fun submitApplication(@t_2("id") token: String,
                          @t_2("type") type: String,
                          @t_2("car") car: String?,
                          @t_2("time") time: String,
                          @t_2("note") comment: String?,
                          @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php")
    fun getCarSearch(@t_2("id") token: String,
                     @t_2("car") car: String,
                     @t_2("type") subtype: Int,
                     @t_2("search_by") search_by: Int,
                     @t_2("main_type") main_type: String):
            b_2<c_2>

    @f_2("local/people_all.php")
    fun searchPeople(@t_2("id") token: String,
                     @t_2("search") search: String,
                     @t_2("fio_author") fio_author: String):
            b_2<List<DayItem>>


    @f_2("api/getData.php")
    fun getListByStatus(@t_2("id") token: String,
                        @t_2("type") subtype: Int,
                        @t_2("car") car: String?,
                        @t_2("status") status: Int?,
                        @t_2("main_type") main_type: String):
            b_2<List<TransferCarOrder>>

    @f_2("api/getData.php")
    fun getOtherCarList(@t_2("id") token: String,
                        @t_2("type") subtype: Int,
                        @t_2("main_type") main_type: String):
            b_2<List<OtherCar>>

    @f_2("api/getData.php")
    fun getListByNumCar(@t_2("id") token: String,
                   @t_2("num") num: Int?,
                   @t_2("car") car: String?,
                   @t_2("main_type") main_type: String):
            b_2<MutableList<InsuranceHistory>>

    /**
     * Same fixed path as getServiceHistoryDetail; the absence of a doc key is the only thing that
     * tells the two requests apart.
     */
    @f_2("api/getData.php?main_type=Service_history&type=1")
    suspend fun getServiceHistory(@t_2("id") token: String): List<PayOrder>

    /**
     * Unlike uploadPrivatePhoto1 and uploadPrivatePhoto5, photo_type is a caller argument here and
     * the photo number goes under "photo_num". The value in doc is sent as "message_id".
     */
    @l_2
    @o_2("service/upload_image_priv.php")
    fun uploadPrivateImage(@t_2("id") token: String,
                           @t_2("message_id") doc: String,
                           @t_2("photo_num") photo: Int,
                           @q_2 thumbnail: okhttp3.MultipartBody.Part,
                           @t_2("photo_type") subtype: Int): b_2<e_2>

    /**
     * The parameter named String is sent as "card" as text. getPeopleDetailByCode calls the same
     * path with card as an Int and parses the reply as DayItem.
     */
    @f_2("local/people_detail.php")
    fun getPeopleDetailByName(@t_2("id") token: String,
                              @t_2("card") String: String): b_2<e_2>

    // ─── docs / docs_detail / docs_history / docs_visa ──────────────────
    @f_2("local/docs.php")
    fun getDocs(@t_2("id") token: String): b_2<List<ElecDoc>>

    @f_2("local/docs_detail.php")
    fun getDocDetail(@t_2("id") token: String,
                     @t_2("idd") idd: String): b_2<ElecDocDetail>

    @f_2("local/docs_history.php")
    fun getDocsHistory(@t_2("id") token: String,
                       @t_2("idd") idd: String): b_2<List<LocalDocItem>>

    // ─── docs_dop_sogl / docs_return_author / attach ────────────────────
    @f_2("local/docs_dop_sogl.php")
    fun addDopSogl(@t_2("id") token: String,
                   @t_2("idd") idd: String,
                   @t_2("name") name: String,
                   @t_2("user_dop_sogl") user_dop_sogl: Int,
                   @t_2("doc_comment") doc_comment: String): b_2<e_2>

    @f_2("local/docs_return_author.php")
    fun returnDocAuthor(@t_2("id") token: String,
                        @t_2("idd") idd: String,
                        @t_2("name") name: String,
                        @t_2("doc_comment") doc_comment: String): b_2<e_2>

    @f_2("local/docs_attach.php")
    fun getDocAttachments(@t_2("id") token: String,
                          @t_2("idd") idd: String): b_2<List<LocalDocAttach>>

    @f_2("local/docs_visa.php")
    fun addDocVisa(@t_2("id") token: String,
                   @t_2("idd") idd: String,
                   @t_2("doc_comment") doc_comment: String): b_2<e_2>

    // ─── people_detail ──────────────────────────────────────────────────
    @f_2("local/people_detail.php")
    suspend fun getPeopleDetailByCode(@t_2("id") token: String,
                                      @t_2("card") card: Int): DayItem

    // ─── messageLocal / news ────────────────────────────────────────────
    @f_2("local/messageLocal.php")
    fun saveLocalMessage(@t_2("id") token: String,
                         @t_2("message") message: String,
                         @t_2("message_id") message_id: String,
                         @t_2("type") manager: Int): b_2<h_2>

    /**
     * news_type is sent as "type".
     */
    @f_2("local/news.php")
    fun getNewsList(@t_2("id") token: String,
                    @t_2("type") news_type: Int): b_2<List<LocalNews>>

    /**
     * news_id is sent as "news".
     */
    @f_2("local/news_detail.php")
    fun getNewsDetail(@t_2("id") token: String,
                      @t_2("news") news_id: String): b_2<LocalNews>


    /**
     * doc is sent as "snumb" and sum as "ssumm".
     */
    @f_2("api/doc_pay_total.php")
    suspend fun getDocPayTotal(@t_2("id") token: String,
                               @t_2("snumb") doc: String,
                               @t_2("ssumm") sum: String): ApiResponse

    @f_2("api/credit_target.php")
    fun getCreditTarget(@t_2("id") token: String): b_2<c_2>

    @f_2("api/credit_calc.php")
    fun calculateCredit(@t_2("id") token: String,
                        @t_2("target") target: Int,
                        @t_2("period") period: Int,
                        @t_2("summ") summ: String
    ): b_2<e_2>

    /**
     * summ is sent as text while summCalc is a Float. client_marka is sent as "marka".
     */
    @f_2("api/credit_new.php")
    fun createCredit(@t_2("id") token: String,
                        @t_2("target") target: Int,
                        @t_2("period") period: Int,
                        @t_2("summ") summ: String,
                        @t_2("summCalc") summCalc: Float,
                        @t_2("marka") client_marka: String
    ): b_2<e_2>

    /**
     * type is a String here, while the other methods on this path send it as an Int.
     */
    @f_2("api/getData.php")
    fun createPeriodRequest(@t_2("id") token: String,
                            @t_2("type") type: String,
                            @t_2("car") car: String,
                            @t_2("period") period: String,
                            @t_2("note") note: String,
                            @t_2("main_type") main_type: String): b_2<e_2>

    @f_2("api/getData.php?main_type=Service_new")
    suspend fun createServiceRequest(@t_2("id") token: String,
                                     @t_2("type") type: Int,
                                     @t_2("car") car: String,
                                     @t_2("date") date: String,
                                     @t_2("time") time: String,
                                     @t_2("manager") manager: String,
                                     @t_2("note") note: String): CreateServiceResult

    /**
     * Differs from getServiceNextListOne only in the fixed type, 2 here and 1 there.
     */
    @f_2("api/getData.php?main_type=Service_next&type=2")
    suspend fun getServiceNextList(@t_2("id") token: String): List<NextOrder>

    @f_2("api/getData.php?main_type=Service_next&type=1")
    suspend fun getServiceNextListOne(@t_2("id") token: String): List<NextOrder>

    @f_2("api/getData.php?main_type=Service_next_detail")
    suspend fun getServiceNextDetail(@t_2("id") token: String,
                                     @t_2("doc") doc: String): C_2

    /**
     * Sends id, doc, type=1 and main_type=Service_history. These are exactly the keys
     * getDocListByType sends with its defaults, but this reply is read into C_2 and that one into
     * List<PayOrder>.
     */
    @f_2("api/getData.php?main_type=Service_history&type=1")
    suspend fun getServiceHistoryDetail(@t_2("id") token: String,
                                        @t_2("doc") doc: String): C_2

    @f_2("api/getData.php?main_type=Service_new_time")
    suspend fun getServiceAvailableTimes(@t_2("id") token: String,
                                         @t_2("type") type: Int,
                                         @t_2("car") car: String,
                                         @t_2("date") date: String,
                                         @t_2("manager") manager: String): List<TimeResponse>

    @f_2("api/getData.php?main_type=Service_new_date")
    suspend fun getServiceAvailableDates(@t_2("id") token: String,
                                         @t_2("type") type: Int,
                                         @t_2("car") car: String,
                                         @t_2("manager") manager: String): List<DateModel>

    @f_2("api/getData.php?main_type=Service_new_manager")
    suspend fun getServiceManagers(@t_2("id") token: String,
                                   @t_2("type") type: Int,
                                   @t_2("car") car: String,
                                   @t_2("date") date: String,
                                   @t_2("time") time: String): List<DayItem>

    /**
     * id is sent as "doc"; the token still goes as "id".
     */
    @f_2("api/getData.php?main_type=Service_new_edit")
    suspend fun editServiceRequest(@t_2("id") token: String,
                                   @t_2("doc") id: String,
                                   @t_2("manager") manager: String,
                                   @t_2("date") date: String,
                                   @t_2("time") time: String,
                                   @t_2("note") note: String): CreateServiceResult

    @f_2("api/getData.php?main_type=Service_new_delete")
    suspend fun deleteServiceRequest(@t_2("id") token: String,
                                     @t_2("doc") doc: String,
                                     @t_2("note") note: String): ApiResponse

    @f_2("api/getData.php?main_type=Test_drive_next")
    suspend fun getTestDriveNext(@t_2("id") token: String): List<NextOrder>

    @f_2("api/getData.php?main_type=Test_drive_next_detail")
    suspend fun getTestDriveNextDetail(@t_2("id") token: String,
                                       @t_2("doc") doc: String): UpcomingTestDrive

    @f_2("api/getData.php?main_type=Test_drive_marka")
    suspend fun getTestDriveMarks(@t_2("id") token: String): List<BrandModel>

    @f_2("api/getData.php?main_type=Test_drive_model")
    suspend fun getTestDriveModels(@t_2("id") token: String,
                                   @t_2("marka") marka: String): List<CarModel>

    @f_2("api/getData.php?main_type=Test_drive_new")
    suspend fun createTestDrive(@t_2("id") token: String,
                                @t_2("marka") marka: String,
                                @t_2("model") model: String,
                                @t_2("car") car: String,
                                @t_2("date") date: String,
                                @t_2("time") time: String,
                                @t_2("note") note: String): ApiResponse

    @f_2("api/getData.php?main_type=Test_new_edit")
    suspend fun editTestDrive(@t_2("id") token: String,
                                @t_2("car") car: String,
                                @t_2("doc") doc: String,
                                @t_2("date") date: String,
                                @t_2("time") time: String,
                                @t_2("note") note: String): ApiResponse

    @f_2("api/getData.php?main_type=Test_new_delete")
    suspend fun deleteTestDrive(@t_2("id") token: String,
                              @t_2("doc") doc: String,
                              @t_2("note") note: String): ApiResponse

    @f_2("api/getData.php?main_type=DeviceZennetix")
    suspend fun getDeviceZennetixList(@t_2("id") token: String): List<BlockPostUser>

    /**
     * Kotlin fills the defaults at the call site. Every key after car defaults to null, and
     * main_type defaults to "inner_travel_demozone_request", so callers that omit it still send
     * that value.
     */
    @f_2("api/getData.php")
    fun updateCarRequestDZ(@t_2("id")  token: String,
                      @t_2("type") subtype: Int,
                      @t_2("car") car: String,
                      @t_2("status") status: Int? = null,
                      @t_2("request_id") request_id: String? = null,
                      @t_2("date") date: String? = null,
                      @t_2("time") time: String? = null,
                      @t_2("reason") reason: String? = null,
                      @t_2("note") note: String? = null,
                      @t_2("main_type") main_type: String = "inner_travel_demozone_request"): b_2<e_2>

    @f_2("api/getData.php?main_type=ParkingHistory")
    suspend fun getParkingHistory(@t_2("id") token: String,
                                  @t_2("num") num: Int): List<ParkingHistoryItem>

    @f_2("api/getData.php?main_type=Parking")
    suspend fun getParkingInfo(@t_2("id") token: String): C_2

    /**
     * With type=0 fixed, only doc is sent. The type=1 call below also sends summ and date_from and
     * parses the reply as ApiResponse rather than C_2.
     */
    @f_2("api/parking_prolongation.php?type=0")
    suspend fun prolongParkingFree(@t_2("id") token: String,
                                   @t_2("doc") doc: String): C_2

    @f_2("api/parking_prolongation.php?type=1")
    suspend fun prolongParkingPaid(@t_2("id") token: String,
                                   @t_2("doc") doc: String,
                                   @t_2("summ") sum: String,
                                   @t_2("date_from") date: String): ApiResponse

    /**
     * type_menu_id is sent as "menu_id".
     */
    @f_2("api/instruction_menu.php")
    fun getInstructionMenu(@t_2("id") token: String,
                           @t_2("menu_id") type_menu_id: Int): b_2<List<VideoBonus>>

    @f_2("api/getData.php?main_type=AccessMenuItems")
    suspend fun getAccessMenuItems(@t_2("id") token: String): List<DalionItem>

    /**
     * Argument order here is push_id first, then id. Every other method puts the "id" key first,
     * so positional callers must pass the push id before the token.
     */
    @f_2("api/getData.php?main_type=NPS_new&type=1")
    suspend fun getNpsPushInfo(@t_2("push_id") pushId: String,
                               @t_2("id") token: String): SurveyResponse

    /**
     * Same push_id-then-id order as getNpsPushInfo. main_type and type=2 are fixed in the path,
     * and data goes through its own annotation rather than under a key.
     */
    @o_2("api/getData.php?main_type=NPS_new&type=2")
    suspend fun postNpsData(@t_2("push_id") pushId: String,
                            @t_2("id") token: String,
                            @a_2 data: SurveyData): ApiResponse

    /**
     * photo_type is fixed at 5 in the path, and no photo number key is sent.
     */
    @l_2
    @o_2("service/upload_image_priv.php?photo_type=5")
    suspend fun uploadPrivatePhoto5(@t_2("id") token: String,
                                    @q_2 file: okhttp3.MultipartBody.Part): ApiResponse

    /**
     * The photo number goes out under "itype", not under "photo_num" as in uploadPrivateImage.
     * photo_type is fixed at 1 in the path.
     */
    @l_2
    @o_2("service/upload_image_priv.php?photo_type=1")
    suspend fun uploadPrivatePhoto1(@t_2("id") token: String,
                                    @t_2("itype") photoNum: Int,
                                    @q_2 file: okhttp3.MultipartBody.Part): ApiResponse

    @f_2("api/getData.php?main_type=PushList")
    suspend fun getPushList(@t_2("id") token: String,
                            @t_2("num") num: Int?): List<Notification>

    @f_2("api/getData.php?main_type=PushCount")
    suspend fun getPushCount(@t_2("id") token: String): NotificationCount

    @f_2("api/getData.php?main_type=PushReadAll")
    suspend fun markAllPushRead(@t_2("id") token: String): ApiResponse

    // ─── FOR REGISTRATION ────────────────────────────────────────────────
    @f_2("api/cl_registration.php?type=0")
    suspend fun registerClientBasic(@t_2("id") token: String,
                                    @t_2("name1") surname: String,
                                    @t_2("name2") name: String,
                                    @t_2("name3") patronymic: String,
                                    @t_2("birth") birthday: String,
                                    @t_2("sex") type: Int): ApiResponse

    /**
     * Sends the same keys as registerClientBasic; only the type in the path differs, 2 versus 0.
     * name1, name2 and name3 carry surname, name and patronymic in that order, and the Int type is
     * sent as "sex".
     */
    @f_2("api/cl_registration.php?type=2")
    suspend fun registerClientPerson(@t_2("id") token: String,
                                     @t_2("name1") surname: String,
                                     @t_2("name2") name: String,
                                     @t_2("name3") patronymic: String,
                                     @t_2("birth") birthday: String,
                                     @t_2("sex") type: Int): ApiResponse

    @f_2("api/cl_registration.php?type=4")
    suspend fun registerClientImage(@t_2("id") token: String,
                                    @t_2("image") image: String): ApiResponse

    @f_2("api/getData.php?main_type=User_info_edit")
    suspend fun updateUserEmail(@t_2("id") token: String,
                                @t_2("email") email: String): ApiResponse

    /**
     * Differs from removeManagerFavorite only in the fixed type, 1 here and 2 there.
     */
    @f_2("api/getData.php?main_type=ManagerFavoritesList&type=1")
    suspend fun getManagerFavoritesAdd(@t_2("id") token: String,
                                       @t_2("manager") manager_id: String): ApiResponse

    @f_2("api/getData.php?main_type=ManagerFavoritesList&type=2")
    suspend fun removeManagerFavorite(@t_2("id") token: String,
                                      @t_2("manager") manager_id: String): ApiResponse


    // ─── Трансферы ────────────────────────────────────────────────────────

    @l_2
    @o_2("service/set_image_car.php")
    fun setCarImage(@t_2("id") token: String,
                         @q_2 thumbnail: okhttp3.MultipartBody.Part,
                    @t_2("itype") subtype: Int): b_2<e_2>

    /**
     * Kotlin supplies type 3 and main_type "GetImageList" when they are omitted, so both keys are
     * always sent.
     */
    @f_2("api/getData.php")
    fun getImageList(@t_2("id") token: String,
                     @t_2("car") car: String,
                     @t_2("type") subtype: Int = 3,
                     @t_2("main_type") main_type: String = "GetImageList"): b_2<List<Photo>>

    /**
     * type comes from the caller. For type 0 the same request is also made by getTravelAccessInfo,
     * which reads the reply as VehicleDrivewayStatus.
     */
    @f_2("api/getData.php?main_type=TravelAccess")
    suspend fun getTravelAccess(@t_2("id") token: String,
                                @t_2("car") car: String,
                                @t_2("type") type: Int): ApiResponse

    @f_2("api/getData.php?main_type=TravelCount")
    suspend fun getTravelCount(@t_2("id") token: String): List<DrivewayModel>

    /**
     * Makes the same request as getTravelAccess with type 0, but parses the reply as
     * VehicleDrivewayStatus instead of ApiResponse.
     */
    @f_2("api/getData.php?main_type=TravelAccess&type=0")
    suspend fun getTravelAccessInfo(@t_2("id") token: String,
                                    @t_2("car") car: String): VehicleDrivewayStatus

    @f_2("api/getData.php?main_type=TravelComplete")
    suspend fun completeTravel(@t_2("id") token: String,
                                    @t_2("ip") ip: String,
                                    @t_2("code") code: String,
                                    @t_2("rele") rele: String): ApiResponse

    @f_2("api/getData.php?main_type=Car")
    suspend fun getCarByVin(@t_2("id") token: String,
                            @t_2("vin") vin: String): CarFull

    @f_2("api/inner_travel_specTechCar.php")
    fun getSpecTechCar(@t_2("id") token: String,
                       @t_2("car") car: String): b_2<List<h_2>>

    /**
     * Sends the same keys as updateActInfo plus car, but parses the reply as TransferCarAct
     * instead of e_2.
     */
    @f_2("api/getData.php")
    fun createTransferAct(@t_2("id") token: String,
                          @t_2("type") subtype: Int,
                          @t_2("act_id") act_id: String,
                          @t_2("car") car: String?,
                          @t_2("keys_count") keys: Int?,
                          @t_2("immo") immo: Int?,
                          @t_2("secrets") secrets: Int?,
                          @t_2("note") note: String?,
                          @t_2("main_type") main_type: String): b_2<TransferCarAct>

    @f_2("api/getData.php")
    fun getTypeData(@t_2("id") token: String,
                    @t_2("type") type: Int,
                    @t_2("main_type") main_type: String): b_2<e_2>

    // ─── Адреса, сотрудники, оплаты ───────────────────────────────────────

    @f_2("service/search_addr.php")
    suspend fun searchAddress(@t_2("id") token: String,
                              @t_2("search") query: String): AddressResponse

    /**
     * The parameter named id fills the "id" key that other methods fill from token. type is fixed
     * at 0 here; the two calls below use 1 and 2 and also send time.
     */
    @f_2("api/manager_status.php?type=0")
    suspend fun getManagerStatus(@t_2("id") id: String): EmployeeTimeStatus

    /**
     * Differs from setManagerStatusType2 only in the fixed type value, 1 versus 2.
     */
    @f_2("api/manager_status.php?type=1")
    suspend fun setManagerStatusType1(@t_2("id") id: String,
                                      @t_2("time") time: String): ApiResponse

    @f_2("api/manager_status.php?type=2")
    suspend fun setManagerStatusType2(@t_2("id") id: String,
                                      @t_2("time") time: String): ApiResponse

    /**
     * id is sent as "card"; the token goes as "id".
     */
    @f_2("api/manager_detail.php")
    suspend fun getManagerDetail(@t_2("id") token: String,
                                 @t_2("card") id: String): DayItem

    @f_2("api/getData.php?main_type=Message_new&type=4")
    suspend fun sendManagerMessage(@t_2("id") token: String,
                                   @t_2("manager") manager: String,
                                   @t_2("note") text: String): ApiResponse

    /**
     * id is sent as "push_id"; the token goes as "id".
     */
    @f_2("api/pushGetInfo.php")
    suspend fun getPushInfo(@t_2("id") token: String,
                            @t_2("push_id") id: String): NotificationDeep

    /**
     * code is sent as "card" and author as "fio_author".
     */
    @f_2("local/card_rating_set.php")
    suspend fun setCardRating(@t_2("id") token: String,
                              @t_2("card") code: Int,
                              @t_2("rating") rating: Float,
                              @t_2("fio_author") author: String,
                              @t_2("note") note: String): ApiResponse

    /**
     * id is sent as "card"; the token goes as "id".
     */
    @f_2("local/card_rating_get.php")
    suspend fun getCardRating(@t_2("id") token: String,
                              @t_2("card") id: Int,
                              @t_2("fio_author") author: String): EmployeeReviewResponse

    @f_2("local/people_all_new.php")
    suspend fun getPeopleAllNew(@t_2("id") token: String,
                                @t_2("offset") offset: Int,
                                @t_2("limit") limit: Int,
                                @t_2("favorite") favorite: Int,
                                @t_2("search") search: String): C_2

    /**
     * doc_type=1 is fixed in the path. The doc_type=2 call below also sends doc_date_from.
     */
    @f_2("api/doc_pay_insert.php?doc_type=1")
    suspend fun insertDocPayment(@t_2("id") token: String,
                                 @t_2("doc_numb") doc: String,
                                 @t_2("doc_summ") summ: String): ApiResponse

    @f_2("api/doc_pay_insert.php?doc_type=2")
    suspend fun insertDocPaymentWithDate(@t_2("id") token: String,
                                         @t_2("doc_numb") doc: String,
                                         @t_2("doc_summ") summ: String,
                                         @t_2("doc_date_from") doc_from: String): ApiResponse

    /**
     * A demo zone request: type 1 files one for the car (its date, time, reason and comment), type 2 takes request_id
     * into work.
     */
    @f_2("api/getData.php")
    fun sendRequest(@t_2("id") token: String,
                    @t_2("type") subtype: Int,
                    @t_2("car") car: String?,
                    @t_2("request_id") request_id: String? = null,
                    @t_2("required_date") date: String? = null,
                    @t_2("required_time") time: String? = null,
                    @t_2("required_reason") reason: String? = null,
                    @t_2("note") note: String? = null,
                    @t_2("main_type") main_type: String = "inner_travel_demozone_request"): b_2<e_2>

    /** Vendors a staff member may pick for a ride (ApiRequests.loadTravelList). */
    @f_2("api/getData.php?main_type=OtherRideCarList")
    fun getTravelList(@t_2("id") token: String): b_2<c_2>

    /** A vendor's models for a new other car (ApiRequests.getOtherCarModels): each with its name_ru. */
    @f_2("api/getData.php?main_type=OtherRideCarModelList")
    fun getOtherCarModels(@t_2("id") token: String,
                          @t_2("car") carid: String): b_2<List<e_2>>

    /** Photos of a car by its VIN (ApiRequests.loadVehicle). */
    @f_2("api/getData.php?main_type=GetImageList&type=1")
    fun getDocList(@t_2("id") token: String,
                   @t_2("car") vin: String): b_2<List<Photo>>

    /** The stock cars whose VIN holds the text (ApiRequests.loadVehicleByVin), as getCarItems finds them. */
    @f_2("api/getData.php?main_type=inner_travel_newTech&type=0")
    fun getPapperList(@t_2("id") token: String,
                      @t_2("car") vin: String): b_2<List<RideCarModel>>

    /** An event of the client's session for the old API (SessionRepository sends "ClientLogout"). */
    @f_2("api/getData.php")
    fun sendEvent(@t_2("id") token: String,
                  @t_2("main_type") main_type: String): b_2<e_2>
}
