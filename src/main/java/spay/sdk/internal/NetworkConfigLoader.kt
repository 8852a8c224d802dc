/*
 * Loads the SDK's remote configuration and the device IP through the payment API and turns each
 * outcome into a ContentResponse success or failure. Both calls take the same path: track a
 * request metric, call the API, test the response with FlowConversions.isSuccessful, then either
 * read the body or parse an error DTO and map it. Exceptions raised inside the try blocks are
 * logged and mapped by exceptionMapper instead of propagating. A fetched IP is written to
 * ipStorage.
 */
package spay.sdk.internal

import logging.Logger2
import network.FlowConversions
import parsing.ErrorParser
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SPaySdkConfig

internal class NetworkConfigLoader(
    private val api: PaymentDataProvider,
    private val ipStorage: SPayDataStore,
    private val exceptionMapper: ProviderModule<Throwable>,
    private val errorMapper: ProviderModule<SPayErrorDto>,
    logInfo: LogInfo,
    clockInfo: ClockInfo,
    private val eventLogger: MetricFacade
) : ResponseHandler(clockInfo, logInfo), DeviceRepository {

    /**
     * Metric stages run 3 for the request, 4 for a successful result and 5 for a failed one.
     * parseResponse gets the RS_ success and failure event types to log against the parsed body.
     */
    override suspend fun checkDevice(): ContentResponse<SPaySdkConfig> {

        return try {
            eventLogger.track(MetricEvent(ConfigEventType.RQ_REMOTE_CONFIG, stage = 3))
            val response = api.getRemoteConfig()
            if (FlowConversions.isSuccessful(response)) {
                eventLogger.track(MetricEvent(ConfigEventType.RQ_GOOD_REMOTE_CONFIG, stage = 4))
                val result: SPaySdkConfig = parseResponse(response,
                    successEventLog = ConfigEventType.RS_GOOD_REMOTE_CONFIG,
                    failEventLog = ConfigEventType.RS_FAIL_REMOTE_CONFIG)
                ContentResponse.Success(result)
            } else {
                // errorDto may be null. The metric then gets an empty Description and a null
                // errorCode, and the result falls back to ErrorEntity.Unknown without going
                // through errorMapper.
                val errorDto = ErrorParser.parse(response.c)
                eventLogger.track(
                    MetricEvent(
                        ConfigEventType.RQ_FAIL_REMOTE_CONFIG,
                        stage = 5,
                        parameters = mapOf("Description" to (errorDto?.description ?: "")),
                        url = response.a.d,
                        errorCode = errorDto?.errorCode
                    )
                )
                ContentResponse.Failure(errorDto?.let(errorMapper::map) ?: ErrorEntity.Unknown)
            }
        } catch (e: Exception) {
            // Any Exception from the call, parsing or metrics inside the try ends here, so callers
            // get a Failure instead of a throw.
            Logger2.e(e)
            ContentResponse.Failure(exceptionMapper.map(e))
        }
    }

    override suspend fun checkDeviceWithToken(url: String?): ContentResponse<String?> {
        eventLogger.track(MetricEvent(SdkEventType.RQ_IP, 3, 3))
        return try {
            // A null url falls back to the built-in getIp endpoint.
            val finalUrl = url ?: "https://sdk-host.example/sdk-api/getIp"
            val response = api.getIp(finalUrl)

            if (FlowConversions.isSuccessful(response)) {
                eventLogger.track(MetricEvent(SdkEventType.RQ_GOOD_IP, 3, 4))

                // A null or blank body still counts as a Success: it is stored with setDeviceId
                // and returned unchanged. Only the metric differs, RS_FAIL_IP at step 7 against
                // RS_GOOD_IP at step 6 with the URL.
                val rawResponse = response.b as String?

                if (rawResponse.isNullOrBlank()) {
                    eventLogger.track(MetricEvent(SdkEventType.RS_FAIL_IP, 3, 7))
                    ipStorage.setDeviceId(rawResponse)
                    return ContentResponse.Success(rawResponse)
                } else {
                    eventLogger.track(
                        MetricEvent(
                            SdkEventType.RS_GOOD_IP,
                            3,
                            6,
                            url = response.a.d,
                        )
                    )
                    ipStorage.setDeviceId(rawResponse)
                    return ContentResponse.Success(rawResponse)
                }

            } else {
                val errorDto = ErrorParser.parse(response.c)
                // Here toErrorEntity builds the failure from the response and the possibly null
                // DTO, where checkDevice uses errorMapper directly.
                val errorEntity = toErrorEntity(response, errorDto)
                eventLogger.track(
                    MetricEvent(
                        SdkEventType.RQ_FAIL_IP,
                        3,
                        5,
                        parameters = mapOf("Description" to (errorDto?.description ?: "")),
                        url = response.a.d,
                        errorCode = errorDto?.errorCode
                    )
                )
                ContentResponse.Failure(errorEntity)
            }
        } catch (e: Exception) {
            Logger2.e(e)
            ContentResponse.Failure(exceptionMapper.map(e))
        }
    }

}
