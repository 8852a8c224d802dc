/*
 * Turns a network response into a domain model or an error entity, and reports parse results to
 * metrics.
 */
package spay.sdk.internal;

import java.util.ArrayList;

import spay.sdk.data.dto.response.DataDtoInterface;
import spay.sdk.data.dto.response.SPayErrorDto;
import spay.sdk.domain.model.response.ErrorEntity;

public abstract class ResponseHandler {
    public ResponseHandler(HttpErrorMapper httpErrorMapper, ErrorHandler errorHandler) {}

    /**
     * Returns the model that toModel builds from the body, and sends a success metric only when a
     * model results. A MissingFieldException from toModel sends a failure metric carrying the
     * field name and is then rethrown. A null metricFacade skips all metrics.
     */
    public static Object parseResponse(mc.u_2 response, MetricFacade metricFacade, EventName event, EventName failureEvent, int status) {
        try {
            Object body = response.b;
            Object result = body != null ? ((DataDtoInterface)body).toModel() : null;
            if(result != null) {
                if(metricFacade != null) {
                    metricFacade.send(new MetricEvent(event, status, 6, null, null, null, null, 120));
                }
                return result;
            }
            // The last path segment of the request URL names the endpoint
            ArrayList pathSegments = response.a.a.a.f;
            // Path segments such as [api, v1, cards] give "cards" in the message; an empty list
            // makes get(-1) throw.
            String endPoint = (String) pathSegments.get(pathSegments.size() - 1);
            throw new MissingBodyException("Body from this service ---" + endPoint + "--- can not be null");
        }
        catch(MissingFieldException e) {
            if(metricFacade != null) {
                String field = e.field;
                metricFacade.send(new MetricEvent(failureEvent, status, 7, null, null, null, field, 56));
            }

            throw e;
        }
    }

    public final <T> ErrorEntity toErrorEntity(mc.u_2<T> result, SPayErrorDto sPayErrorDto) {
        T body = result.b;
        if(body == null && sPayErrorDto == null) {
            return HttpErrorMapper.map(new mc.i_2(result));
        }
        // A null body with an error DTO maps that DTO through ErrorHandler. A present body gives
        // Unknown, whether or not a DTO is also given.
        return body == null || sPayErrorDto == null ? (body != null && sPayErrorDto == null ? ErrorEntity.Unknown.INSTANCE : (body == null && sPayErrorDto != null ? ErrorHandler.map(sPayErrorDto) : ErrorEntity.Unknown.INSTANCE)) : ErrorEntity.Unknown.INSTANCE;
    }
}
