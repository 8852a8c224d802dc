/*
 * Each payment-service call made through api follows one shared sequence. A request event goes to
 * analytics, and the call runs inside try. A successful response becomes a model, mostly through
 * parseResponse, which also receives the good and fail event types, and is wrapped in
 * ContentResponse.Success. An unsuccessful response has its error body read by ErrorParser, is
 * tracked with description, HTTP code and error code, and is converted by toErrorEntity into
 * ContentResponse.Failure, while caught exceptions are logged and mapped by errorMapper. The cache
 * object is the shared state: auth results, session ids, card lists and BNPL plans are written
 * into it, the card-list methods may answer from it when a toggle is on, and its pay-parts status
 * changes event numbers and error mapping in payOnline and createPaymentPlanBnpl. Apart from
 * payOnline calling trackPayOnlineError, no method here calls another, so results depend on
 * whatever the cache holds when each one runs.
 */
package spay.sdk.internal

import logging.Logger2
import network.ApiResponse
import parsing.ErrorParser
import responses.isSuccess
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto
import spay.sdk.domain.model.PayPartsStatus
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.PartsPaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.mapToPaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody
import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody
import spay.sdk.domain.model.response.paymentToken.successResponse.PaymentTokenResponseBody

/**
 * Repository implementing PaymentRepository2 on top of BaseRepository. ioDispatcher and
 * errorHandler are only handed to the base constructor, while api, cache, featureFlags, analytics
 * and errorMapper are kept as fields for the methods below. The class keeps no state of its own;
 * anything that must outlive a call is passed to cache.
 */
internal class SPayRepositoryImpl(
    private val api: SPayApi,
    private val cache: SPayDataStore,
    private val featureFlags: FeatureFlagHolder,
    private val analytics: MetricFacade,
    private val errorMapper: ProviderModule<Throwable>,
    ioDispatcher: ClockInfo,
    errorHandler: LogInfo
) : BaseRepository(ioDispatcher, errorHandler), PaymentRepository2 {

    /**
     * Requests an OTP and never reads or writes cache, so each call reaches the network. Every
     * event here uses 9 as the second MetricEvent argument, and the third argument follows the
     * pattern shared across the file: 3 when the request starts, 4 when the HTTP response
     * succeeds, 5 when it fails.
     */
    override suspend fun createOtp(
        partnerToken: String?,
        body: CreateOtpSdkRequestBody
    ): ContentResponse<CreateOtpSdkResponseBody> {
        // The start event is sent before the try, so an exception thrown by track itself leaves
        // this method instead of becoming a Failure.
        with(analytics) {
            track(MetricEvent(JsonCodecs.RQ_CREATE_OTP, 9, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            // Only this method logs the full request body, at debug level, before the call.
            Logger2.debug("CreateOtpRequest: $body")
            val resp = api.createOtp(partnerToken = partnerToken , body = body)
            // When isSuccess is false the body is not parsed at all; only the error body is read.
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(JsonCodecs.RQ_GOOD_CREATE_OTP, 9, 4))
                }
                // parseResponse receives the RS_ good and fail event types, so response-level
                // events are tracked there in addition to the RQ_GOOD event just sent; its result
                // becomes the Success payload.
                parseResponse<CreateOtpSdkResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = JsonCodecs.RS_GOOD_CREATE_OTP,
                    failEventType = JsonCodecs.RS_FAIL_CREATE_OTP,
                    queryContentId = 9
                ).let { res ->
                    ContentResponse.Success(res)
                }
            } else {
                // The parsed error is nullable, so every field below is read with safe calls.
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                // A missing description is sent as an empty string, so the Description key is
                // always present in the event metadata, while errorCode may stay null.
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        JsonCodecs.RQ_FAIL_CREATE_OTP,
                        9,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                // toErrorEntity receives the possibly null parsed error together with the
                // response; which ErrorEntity results is decided there, not in this method.
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        }catch (ex: Exception) {
            // Any Exception from the call, parsing or tracking inside the try is logged and mapped
            // by errorMapper, so the caller gets a Failure instead of a thrown exception.
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Confirms an OTP with the same event numbers (9 with 3, 4 or 5) and the same success and
     * failure handling as createOtp, without debug-logging the body; nothing is cached.
     */
    override suspend fun confirmOtp(
        partnerToken: String?,
        body: ConfirmOtpRequestBody
    ): ContentResponse<ConfirmOtpResponseBody> {
        with(analytics) {
            track(MetricEvent(JsonCodecs.RQ_CONFIRM_OTP, 9, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.confirmOtp(partnerToken = partnerToken , body = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(JsonCodecs.RQ_GOOD_CONFIRM_OTP, 9, 4))
                }
                parseResponse<ConfirmOtpResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = JsonCodecs.RS_GOOD_CONFIRM_OTP,
                    failEventType = JsonCodecs.RS_FAIL_CONFIRM_OTP,
                    queryContentId = 9
                ).let { res ->
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        JsonCodecs.RQ_FAIL_CONFIRM_OTP,
                        9,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Authenticates by order id. Unlike most methods here, the outcome is passed to cache before
     * returning, and a Failure is passed as well as a Success.
     */
    override suspend fun authWithOrderId(
        partnerToken: String?,
        body: AuthWithOrderIdRequestBody
    ): ContentResponse<AuthResponseBody> {
        analytics.track(MetricEvent(SdkEventType.RQ_SDK_AUTH, 3, 3))
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        // The try is an expression whose value is kept in result rather than returned, so the
        // cache write below runs on all three paths: success, HTTP failure and caught exception.
        val result: ContentResponse<AuthResponseBody> = try {
            val resp = api.authWithOrderId(partnerToken = partnerToken , requestBody = body)
            // ST_SAVE_REFRESH is tracked as soon as the api call returns, before the success
            // check. It is therefore sent for failed HTTP responses too, but not when the call
            // throws.
            with(analytics) {
                track(MetricEvent(SdkEventType.ST_SAVE_REFRESH, 3, 10))
            }
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(SdkEventType.RQ_GOOD_SDK_AUTH, 3, 4))
                }
                parseResponse<AuthResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = SdkEventType.RS_GOOD_SDK_AUTH,
                    failEventType = SdkEventType.RS_FAIL_SDK_AUTH,
                    queryContentId = 3
                ).let { res ->
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_SDK_AUTH,
                        3,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error))
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
        // setAuthResponse gets the whole ContentResponse. For example, an HTTP 401 produces a
        // Failure built by toErrorEntity, and that Failure is what the cache receives.
        cache.setAuthResponse(result)
        return result
    }

    /**
     * Same flow and same events as authWithOrderId, calling api.authWithPurchase with positional
     * arguments. Its result, success or not, is also passed to cache.setAuthResponse.
     */
    override suspend fun authWithPurchase(partnerToken: String?, body: AuthWithPurchaseRequestBody): ContentResponse<AuthResponseBody> {
        analytics.track(MetricEvent(SdkEventType.RQ_SDK_AUTH, 3, 3))
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        val result: ContentResponse<AuthResponseBody> = try {
            val resp = api.authWithPurchase(partnerToken, body)
            analytics.track(MetricEvent(SdkEventType.ST_SAVE_REFRESH, 3, 10))
            if (resp.isSuccess()) {
                analytics.track(MetricEvent(SdkEventType.RQ_GOOD_SDK_AUTH, 3, 4))
                parseResponse<AuthResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = SdkEventType.RS_GOOD_SDK_AUTH,
                    failEventType = SdkEventType.RS_FAIL_SDK_AUTH,
                    queryContentId = 3
                ).let { res ->
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_SDK_AUTH,
                        3,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error))
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
        cache.setAuthResponse(result)
        return result
    }

    /**
     * Submits an online payment. The success payload is Unit, so nothing from the response body is
     * parsed or cached. Each event's second argument is computed from the pay-parts status in
     * cache at the moment of that event: 4 for PARTS_START_PAY, 7 for anything else.
     */
    override suspend fun payOnline(partnerToken: String?, body: PayOnlineRequestBody): ContentResponse<Unit> {
        with(analytics) {
            // Example: with status ONLY_PARTS_PAY the start event gets 7, the same number as when
            // no parts payment is involved; only PARTS_START_PAY yields 4.
            track(MetricEvent(RqPayStatus.RQ_PAY_ONLINE, with(cache) {
                if (getPayPartsStatus() == PayPartsStatus.PARTS_START_PAY) 4 else 7
            }, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.payOnline(partnerToken = partnerToken , requestBody = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(RqPayStatus.RQ_GOOD_PAY_ONLINE, with(cache) {
                        if (getPayPartsStatus() == PayPartsStatus.PARTS_START_PAY) 4 else 7
                    }, 4))
                }
                // On success only the HTTP outcome matters; the response body is not read.
                ContentResponse.Success(Unit)
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                // Failure tracking is delegated to trackPayOnlineError, which reads the pay-parts
                // status again for its own event number.
                trackPayOnlineError(resp, error)
                // The error entity depends on the pay-parts status; outside ONLY_PARTS_PAY it is
                // plain toErrorEntity, as in the other methods.
                val entity = with(cache) {
                    // A parts-only payment reports an unknown error as a failed parts payment
                    if (getPayPartsStatus() == PayPartsStatus.ONLY_PARTS_PAY) {
                        // toErrorEntity is only called when an error was parsed; a null parse
                        // result skips it and falls through to PayBnplPartsFail on the next step.
                        val errorEntity = error?.let {
                            resp.toErrorEntity(it)
                        }
                        val changedUnknownError = errorEntity
                            ?: ErrorEntity.PayBnplPartsFail
                        // Traced with status ONLY_PARTS_PAY: if an error was parsed and
                        // toErrorEntity returns Unknown, the result is PayBnplPartsFail; if it
                        // returns any other entity, that entity is kept; if nothing was parsed,
                        // the result is PayBnplPartsFail.
                        if (changedUnknownError is ErrorEntity.Unknown)
                            ErrorEntity.PayBnplPartsFail
                        else changedUnknownError
                    } else {
                        resp.toErrorEntity(error)
                    }
                }
                ContentResponse.Failure(entity)
            }
        }catch (ex: Exception) {
            Logger2.error(ex)
            // On an exception the mapped entity is checked without looking at the pay-parts
            // status. An Unknown result therefore becomes PayBnplPartsFail for every status,
            // unlike the HTTP-failure branch above.
            with(errorMapper.map(ex)) {
                val changedUnknownError = if (this is ErrorEntity.Unknown)
                    ErrorEntity.PayBnplPartsFail else this
                ContentResponse.Failure(changedUnknownError)
            }
        }
    }

    /**
     * Sends RQ_FAIL_PAY_ONLINE with the same status-based number as payOnline (4 for
     * PARTS_START_PAY, otherwise 7), plus the HTTP code, the optional error code and a description
     * that defaults to empty. It is public and not suspending, and it reads cache itself instead
     * of taking the status as a parameter.
     */
    fun trackPayOnlineError(resp: ApiResponse<*>, error: SPayErrorDto?) {
        val numberFA = with (cache) {
            if (getPayPartsStatus() == PayPartsStatus.PARTS_START_PAY) 4 else 7
        }
        val http = resp.http
        val errorCode = error?.errorCode
        val desc = error?.description.orEmpty()
        analytics.track(
            MetricEvent(
                RqPayStatus.RQ_FAIL_PAY_ONLINE,
                numberFA,
                5,
                mapOf("Description" to desc),
                http.code,
                errorCode
            )
        )

    }

    /**
     * Fetches a session id without a request body or partner token. On success the parsed body is
     * handed to cache.setSuccess before being returned; on failure or exception nothing is written
     * to cache.
     */
    override suspend fun getSessionId(): ContentResponse<SessionIdResponseBody> {
        with(analytics) {
            track(MetricEvent(SdkEventType.RQ_SESSION_ID, 3, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.getSessionId()
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(SdkEventType.RQ_GOOD_SESSION_ID, 3, 4))
                }
                val r = parseResponse<SessionIdResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = SdkEventType.RS_GOOD_SESSION_ID,
                    failEventType = SdkEventType.RS_FAIL_SESSION_ID,
                    queryContentId = 3
                )
                // The cache and the caller each get their own Success wrapper, both around the
                // same parsed object r.
                with(cache) {
                    setSuccess(ContentResponse.Success(r))
                }
                ContentResponse.Success(r)
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_SESSION_ID,
                        3,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Works like getSessionId but sends the partner token and the order-id body, and also passes
     * the parsed result to cache.setSuccess on success.
     */
    override suspend fun getSessionIdWithOrderId(
        partnerToken: String?,
        body: SessionIdWithOrderIdRequestBody
    ): ContentResponse<SessionIdResponseBody> {
        with(analytics) {
            track(MetricEvent(SdkEventType.RQ_SESSION_ID, 3, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.getSessionIdWithOrderId(partnerToken = partnerToken , requestBody = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(SdkEventType.RQ_GOOD_SESSION_ID, 3, 4))
                }
                parseResponse<SessionIdResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = SdkEventType.RS_GOOD_SESSION_ID,
                    failEventType = SdkEventType.RS_FAIL_SESSION_ID,
                    queryContentId = 3
                ).let { res ->
                    with(cache) {
                        setSuccess(ContentResponse.Success(res))
                    }
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                // Only the session-id and payment-order failures add the error's info here, under
                // the Info key and defaulting to an empty string.
                val info = error?.info.orEmpty()
                analytics.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_SESSION_ID,
                        3,
                        5,
                        mapOf(
                            "Description" to desc,
                            "Info" to info
                        ),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Gets the card list for a purchase, possibly from cache. The body's nullable priorityCardOnly
     * flag selects both the cached entry and the event number: true gives 3, false or null give 4.
     */
    override suspend fun getListOfCardsWithPurchase(
        partnerToken: String?,
        body: ListOfCardsWithPurchaseRequestBody
    ): ContentResponse<ListOfCardsResponseBody> {
        // The cache path is taken only when the toggle exists, isEnabled(null) yields true, cache
        // reports a logged-in user, and a response for this priority flag is present. If any check
        // fails, the method goes to the network.
        val cachedCardsToggle = featureFlags.toggles[FeatureKey.USE_CACHED_CARDS_LIST]
        if (cachedCardsToggle != null && cachedCardsToggle.isEnabled(null) as Boolean) {
            if (cache.isLoggedIn()) {
                // A cache hit returns before any analytics event is sent, so cached answers leave
                // no RQ_LIST_CARDS event. getSuccessResponse is called twice, once to test and
                // once to return.
                if (cache.getSuccessResponse(body.priorityCardOnly) != null) {
                    Logger2.debug("getListOfCardsWithPurchase: return cached list of cards")
                    return cache.getSuccessResponse(body.priorityCardOnly)!!
                }
            }
        }
        with(analytics) {
            track(MetricEvent(SdkEventType.RQ_LIST_CARDS, with(body.priorityCardOnly) {
                if (this == true) 3 else 4
            }, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.getListOfCardsWithPurchase(
                partnerToken = partnerToken,
                body = body
            )
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(SdkEventType.RQ_GOOD_LIST_CARDS, with(body.priorityCardOnly) {
                        if (this == true) 3 else 4
                    }, 4))
                }
                // This success path skips parseResponse: the body is cast to
                // ListOfCardsResponseBodyDto and converted by toModel, so no RS_ response events
                // are sent. A null body or a body of another type throws here and ends in the
                // catch as a Failure.
                val res = (resp.body!! as ListOfCardsResponseBodyDto).toModel()
                // The fresh list is passed with the same nullable priority flag that the cache
                // lookup above uses.
                cache.updateSuccess(
                    response = ContentResponse.Success(res),
                    priority = body.priorityCardOnly
                )
                ContentResponse.Success(res)
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                // Same mapping as for the start event: priorityCardOnly true gives 3, false or
                // null give 4.
                val num = with(body.priorityCardOnly) {
                    if (this == true) 3 else 4
                }
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_LIST_CARDS,
                        num,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Order-id variant of the card list with the same cache check as getListOfCardsWithPurchase.
     * Here isPrioritySdk also chooses between SdkEventType and ProfileRepositoryImpl event
     * constants, and the success body goes through parseResponse.
     */
    override suspend fun getListOfCardsWithOrderId(
        partnerToken: String?,
        body: ListOfCardsWithOrderIdRequestBody
    ): ContentResponse<ListOfCardsResponseBody> {
        // Null counts as false, so a null flag selects the ProfileRepositoryImpl events and number
        // 4. The cache calls still receive the raw nullable flag, not this Boolean.
        val isPrioritySdk = body.priorityCardOnly == true
        val cachedCardsToggle = featureFlags.toggles[FeatureKey.USE_CACHED_CARDS_LIST]
        if (cachedCardsToggle != null && cachedCardsToggle.isEnabled(null) as Boolean) {
            if (cache.isLoggedIn()) {
                if (cache.getSuccessResponse(body.priorityCardOnly) != null) {
                    Logger2.debug("getListOfCardsWithOrderId: return cached list of cards")
                    return cache.getSuccessResponse(body.priorityCardOnly)!!
                }
            }
        }

        with(analytics) {
            track(
                MetricEvent(
                    if (isPrioritySdk) SdkEventType.RQ_LIST_CARDS else ProfileRepositoryImpl.RQ_LIST_CARDS,
                    if (isPrioritySdk) 3 else 4,
                    3
                )
            )
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.getListOfCardsWithOrderId(partnerToken = partnerToken , requestBody = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(
                        MetricEvent(
                            if (isPrioritySdk) SdkEventType.RQ_GOOD_LIST_CARDS
                            else ProfileRepositoryImpl.RQ_GOOD_LIST_CARDS,
                            if (isPrioritySdk) 3 else 4,
                            4
                        )
                    )
                }
                // The event types passed to parseResponse and its queryContentId follow
                // isPrioritySdk as well. For example, priorityCardOnly = true sends
                // SdkEventType.RS_GOOD_LIST_CARDS with 3.
                parseResponse<ListOfCardsResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = if (isPrioritySdk) SdkEventType.RS_GOOD_LIST_CARDS
                    else ProfileRepositoryImpl.RS_GOOD_LIST_CARDS,
                    failEventType = if (isPrioritySdk) SdkEventType.RS_FAIL_LIST_CARDS
                    else ProfileRepositoryImpl.RS_FAIL_LIST_CARDS,
                    queryContentId = if (isPrioritySdk) 3 else 4
                ).let { res ->
                    cache.updateSuccess(
                        response = ContentResponse.Success(res),
                        priority = body.priorityCardOnly
                    )
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        if (isPrioritySdk) SdkEventType.RQ_FAIL_LIST_CARDS
                        else ProfileRepositoryImpl.RQ_FAIL_LIST_CARDS,
                        if (isPrioritySdk) 3 else 4,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error))
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Requests a payment token for an order. Events use ProfileRepositoryImpl constants with 4 as
     * the second argument, and the token is returned without being cached.
     */
    override suspend fun getPaymentTokenWithOrderId(
        partnerToken: String?,
        body: PaymentTokenWithOrderIdRequestBody
    ): ContentResponse<PaymentTokenResponseBody> {
        with(analytics) {
            track(MetricEvent(ProfileRepositoryImpl.RQ_PAYMENT_TOKEN, 4, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.getPaymentTokenWithOrderId(partnerToken = partnerToken , requestBody = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(ProfileRepositoryImpl.RQ_GOOD_PAYMENT_TOKEN, 4, 4))
                }
                parseResponse<PaymentTokenResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = ProfileRepositoryImpl.RS_GOOD_PAYMENT_TOKEN,
                    failEventType = ProfileRepositoryImpl.RS_FAIL_PAYMENT_TOKEN,
                    queryContentId = 4
                ).let { res ->
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        ProfileRepositoryImpl.RQ_FAIL_PAYMENT_TOKEN,
                        4,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Purchase variant of the payment token request. Unlike getPaymentTokenWithOrderId it sends no
     * partner token; events, parsing and error handling are otherwise the same.
     */
    override suspend fun getPaymentTokenWithPurchase(body: PaymentTokenWithPurchaseRequestBody): ContentResponse<PaymentTokenResponseBody> {
        with(analytics) {
            track(MetricEvent(ProfileRepositoryImpl.RQ_PAYMENT_TOKEN, 4, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.getPaymentTokenWithPurchase(body = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(ProfileRepositoryImpl.RQ_GOOD_PAYMENT_TOKEN, 4, 4))
                }
                parseResponse<PaymentTokenResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = ProfileRepositoryImpl.RS_GOOD_PAYMENT_TOKEN,
                    failEventType = ProfileRepositoryImpl.RS_FAIL_PAYMENT_TOKEN,
                    queryContentId = 4
                ).let { res ->
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        ProfileRepositoryImpl.RQ_FAIL_PAYMENT_TOKEN,
                        4,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Calls api.paymentTokenFraudMonReview with the order-id token body and returns nothing. The
     * response is not inspected, no analytics event is sent, and any Exception is only logged, so
     * callers cannot tell whether the call worked.
     */
    override suspend fun paymentTokenFraudMonReview(
        partnerToken: String?,
        body: PaymentTokenWithOrderIdRequestBody
    ) {
        try {
            api.paymentTokenFraudMonReview(
                partnerToken = partnerToken ,
                requestBody = body)
        } catch (ex: Exception) {
            Logger2.error(ex)
        }
    }

    /**
     * Revokes the partner token. Success is judged by resp.http.isSuccessful() rather than
     * isSuccess(), there is no request-start event, and the body is not parsed, so Success carries
     * no value.
     */
    override suspend fun revokeToken(partnerToken: String?): ContentResponse<Unit> {
        return try {
            val resp = api.revokeToken(partnerToken = partnerToken)
            if (resp.http.isSuccessful()) {
                with(analytics) {
                    // Revoke events use 11 as the second argument, with 4 on success and 5 on
                    // failure.
                    track(MetricEvent(RevokeTokenEventType.RQ_GOOD_REVOKE_TOKEN_SDK, 11, 4))
                }
                ContentResponse.Success()
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val entity = resp.toErrorEntity(error)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        RevokeTokenEventType.RQ_FAIL_REVOKE_TOKEN_SDK,
                        11,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(entity)
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Creates a payment order. Events use ProfileRepositoryImpl constants with 4, the failure
     * event carries both Description and Info (each defaulting to empty), and the created order is
     * returned without caching.
     */
    override suspend fun createPaymentOrder(
        partnerToken: String?,
        body: PaymentOrderRequestBody
    ): ContentResponse<PaymentOrderResponseBody> {
        with(analytics) {
            track(MetricEvent(ProfileRepositoryImpl.RQ_PAYMENT_ORDER, 4, 3))
        }
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            val resp = api.createPaymentOrder(partnerToken = partnerToken , body = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(ProfileRepositoryImpl.RQ_GOOD_PAYMENT_ORDER, 4, 4))
                }
                parseResponse<PaymentOrderResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = ProfileRepositoryImpl.RS_GOOD_PAYMENT_ORDER,
                    failEventType = ProfileRepositoryImpl.RS_FAIL_PAYMENT_ORDER,
                    queryContentId = 4
                ).let { res ->
                    ContentResponse.Success(res)
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                val info = error?.info.orEmpty()
                analytics.track(
                    MetricEvent(
                        ProfileRepositoryImpl.RQ_FAIL_PAYMENT_ORDER,
                        4,
                        5,
                        mapOf("Description" to desc, "Info" to info),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }

    }

    /**
     * Fetches a BNPL payment plan and, on success, passes it to cache.setSuccessState before
     * returning it.
     */
    override suspend fun getPaymentPlanBnpl(
        partnerToken: String?,
        body: PaymentBnplPlanRequestBody
    ): ContentResponse<PaymentPlanBnplResponseBody> {
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            // Here the start event is sent inside the try, so an exception from track becomes a
            // Failure through errorMapper, unlike the methods whose start event comes before the
            // try.
            with(analytics) {
                track(MetricEvent(SdkEventType.RQ_PAYMENT_PLAN_BNPL, 3, 3))
            }
            val resp = api.getPaymentPlanBnpl(partnerToken = partnerToken , requestBody = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(SdkEventType.RQ_GOOD_PAYMENT_PLAN_BNPL, 3, 4))
                }
                val res = parseResponse<PaymentPlanBnplResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = SdkEventType.RS_GOOD_PAYMENT_PLAN_BNPL,
                    failEventType = SdkEventType.RS_FAIL_PAYMENT_PLAN_BNPL,
                    queryContentId = 3
                )
                // Only the success case is written; on HTTP failure or exception this method does
                // not touch cache.
                cache.setSuccessState(ContentResponse.Success(res))
                ContentResponse.Success(res)
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_PAYMENT_PLAN_BNPL,
                        3,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }

    /**
     * Creates a BNPL plan. The response is parsed as PartsPaymentPlanBnplResponseBody, checked for
     * isBnplEnabled and stored in cache, then returned converted by
     * mapToPaymentPlanBnplResponseBody, so the caller gets a different type than the one cached.
     */
    override suspend fun createPaymentPlanBnpl(
        partnerToken: String?,
        body: PaymentBnplPlanRequestBody
    ): ContentResponse<PaymentPlanBnplResponseBody> {
        Logger2.info("Кэшированные данные отсутствуют. Обращение в сеть.")
        return try {
            with(analytics) {
                track(MetricEvent(SdkEventType.RQ_CREATE_PAYMENT_PLAN, 3, 3))
            }
            val resp = api.createPaymentPlanBnpl(partnerToken = partnerToken , requestBody = body)
            if (resp.isSuccess()) {
                with(analytics) {
                    track(MetricEvent(SdkEventType.RQ_GOOD_CREATE_PAYMENT_PLAN, 3, 4))
                }
                parseResponse<PartsPaymentPlanBnplResponseBody>(
                    response = resp,
                    analytics = analytics,
                    goodEventType = SdkEventType.RS_GOOD_CREATE_PAYMENT_PLAN,
                    failEventType = SdkEventType.RS_FAIL_CREATE_PAYMENT_PLAN,
                    queryContentId = 3
                ).let { res: PartsPaymentPlanBnplResponseBody ->
                    with(analytics) {
                        // An availability event is sent for every parsed response before the
                        // parts-status check, so an unavailable plan is tracked even when the
                        // method then returns a Failure.
                        if (res.isBnplEnabled)
                            track(MetricEvent(ProfileRepositoryImpl.LC_PAY_BNPL_AVAILABLE, 1, 12))
                        else
                            track(MetricEvent(ProfileRepositoryImpl.LC_PAY_BNPL_UNAVAILABLE, 1, 12))
                    }
                    with(cache) {
                        // A parts-only payment cannot go on without BNPL
                        if (!res.isBnplEnabled && getPayPartsStatus() == PayPartsStatus.ONLY_PARTS_PAY)
                            // This return exits createPaymentPlanBnpl itself, not just the let
                            // block, so setPartsPlan and setRetryCount are skipped. Traced:
                            // isBnplEnabled false with status ONLY_PARTS_PAY gives
                            // Failure(Unknown); isBnplEnabled false with any other status still
                            // stores the plan and returns Success.
                            return ContentResponse.Failure(ErrorEntity.Unknown)
                        setPartsPlan(res)
                        // setRetryCount receives the clientCommission of the first sixPartPay
                        // entry. If graphBnpl, sixPartPay or that entry is null, it receives null.
                        setRetryCount(res.graphBnpl?.sixPartPay?.get(0)?.clientCommission)
                    }
                    // The conversion happens after the cache writes, so a thrown exception here
                    // would still leave the plan stored while the caller gets a Failure from the
                    // catch.
                    ContentResponse.Success(
                        res.mapToPaymentPlanBnplResponseBody()
                    )
                }
            } else {
                val error = ErrorParser.parse(resp.errorBody)
                val errorCode = error?.errorCode
                val desc = error?.description.orEmpty()
                analytics.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_CREATE_PAYMENT_PLAN,
                        3,
                        5,
                        mapOf("Description" to desc),
                        resp.http.code,
                        errorCode
                    )
                )
                ContentResponse.Failure(resp.toErrorEntity(error) )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            ContentResponse.Failure(errorMapper.map(ex))
        }
    }
}
