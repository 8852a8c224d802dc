/*
 * One contract for shared SDK state. It covers authorization and session data, merchant and order
 * details, card lists, BNPL and parts-payment data, helper scenarios, language, headers and
 * attempt counts. Several states are exposed as Xa.Q_2 or Xa.d0_2 objects rather than plain
 * values. The provider classes in this package, such as CardStateProvider and
 * PaymentStateProvider, obtain an SPayDataStore from an l9.a_2 and pass it to the objects they
 * build.
 */
package spay.sdk.internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import spay.sdk.data.dto.MerchantDataWithOrderId;
import spay.sdk.domain.model.BnplPaymentData;
import spay.sdk.domain.model.FraudMonInfo;
import spay.sdk.domain.model.HelperScenario;
import spay.sdk.domain.model.PayPartsStatus;
import spay.sdk.domain.model.Scenarios;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.PartsPaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public interface SPayDataStore {
    String getAuthorization();

    void setMerchantData(MerchantDataWithOrderId merchantDataWithOrderId);

    /**
     * The raw ArrayList parameter accepts any element type at compile time, while getPaymentTools
     * returns a List of Tool. Callers must therefore pass Tool elements to keep later reads
     * type-correct.
     */
    void setPaymentTools(ArrayList tools);

    ContentResponse<SessionIdResponseBody> getSessionIdResponse();

    /**
     * Takes a boxed Long while getOrderAmount returns a primitive long, so this interface does not
     * fix what a stored null reads back as.
     */
    void setOrderAmount(Long amount);

    void clear();

    void setFraudMonInfo(FraudMonInfo fraudMonInfo);

    String getMerchantLogin();

    LinkedHashSet getSelectedItems();

    String getOrderNumber();

    boolean isAuthorized();

    String getApiKey();

    Xa.Q_2 getListOfCardsState();

    PayPartsStatus getPayPartsStatus();

    Xa.Q_2 getPaymentState();

    String getSessionId();

    String getRedirectUri();

    void setPayPartsStatus(PayPartsStatus payPartsStatus);

    SessionIdResponseBody getSessionIdResponseBody();

    boolean isBnplAvailable();

    HelperScenario getHelperScenario();

    boolean isBiometricAvailable();

    String getLanguage();

    /**
     * The Boolean flag is boxed and so may be null; setListOfCardsResponse takes the same kind of
     * flag alongside the response.
     */
    ContentResponse.Success getListOfCardsResponse(Boolean flag);

    void setLanguage(String language);

    void setHeaders(Map<String, String> headers);

    void setAuthorized(boolean authorized);

    long getTimerTime();

    Xa.Q_2 getAuthState();

    void setAuthorization(String authorization);

    Xa.Q_2 getOrderScreenState();

    void setPhoneNumber(String phoneNumber);

    String getPhoneNumber();

    void setListOfCardsResponse(ContentResponse.Success response, Boolean flag);

    Xa.d0_2 getLoadingState();

    MerchantDataWithOrderId getMerchantData();

    FraudMonInfo getFraudMonInfo();

    Xa.Q_2 getBnplState();

    V4.c_2 getScope();

    List<ListOfCardsResponseBody.PaymentToolInfo.Tool> getPaymentTools();

    void setPartsPaymentPlan(PartsPaymentPlanBnplResponseBody partsPaymentPlan);

    boolean isOtpRequired();

    Xa.Q_2 getHelpersState();

    void clearSession();

    int getAttemptCount();

    void setSessionId(String sessionId);

    Xa.d0_2 getErrorState();

    void setAuthResponse(ContentResponse<AuthResponseBody> authResponse);

    void setPaymentResponse(ContentResponse.Success response);

    long getOrderAmount();

    /**
     * Takes a boxed Integer while getAttemptCount returns an int, so this interface leaves open
     * what a stored null reads back as.
     */
    void setAttemptCount(Integer count);

    void reset();

    Xa.Q_2 getSessionState();

    void setOrderScreenData(OrderScreenDataResponse orderScreenDataResponse);

    Scenarios.OrderIdScenario getOrderIdScenario();

    void setHelperScenario(HelperScenario helperScenario);

    void setBnplResponse(ContentResponse.Success response);

    BnplPaymentData getBnplPaymentData();
}
