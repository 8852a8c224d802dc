/*
 * Models each state a payment flow can be in as a subclass of one abstract type, so a single value
 * carries both the step the flow is at and the data that step needs. States with no data are
 * singleton classes reached through their INSTANCE field. States with data are immutable holders
 * whose equals, hashCode and toString are built from their final fields. Equality of data states
 * passes each pair of object fields to A9.o_2.b and compares long and boolean fields with ==.
 * Hashes combine fields with the multiply-by-31 scheme, so field order inside a class matters for
 * the hash value.
 */
package spay.sdk.internal;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import sid.sdk.auth.model.SIDResultModel;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ErrorEntity;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

/**
 * Has no members of its own, so a state is told apart only by its concrete subclass and, for data
 * states, by its fields.
 */
public abstract class PaymentState {

    /**
     * Stateless states like this one do not override equals, so two of them match only when they
     * are the same object. Reuse INSTANCE rather than the implicit public constructor, because a
     * fresh new Idle() is not equal to Idle.INSTANCE; the same holds for every singleton state in
     * this class.
     */
    public static final class Idle extends PaymentState {

        public static final Idle INSTANCE = new Idle();
    }

    public static final class Cleared extends PaymentState {

        public static final Cleared INSTANCE = new Cleared();
    }

    public static final class Paused extends PaymentState {

        public static final Paused INSTANCE = new Paused();
    }

    public static final class Ready extends PaymentState {

        public static final Ready INSTANCE = new Ready();
    }

    public static final class Completed extends PaymentState {

        public static final Completed INSTANCE = new Completed();
    }

    public static final class Dismissed extends PaymentState {

        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Confirmed extends PaymentState {

        public static final Confirmed INSTANCE = new Confirmed();
    }

    public static final class Finished extends PaymentState {

        public static final Finished INSTANCE = new Finished();
    }

    public static final class Closed extends PaymentState {

        public static final Closed INSTANCE = new Closed();
    }

    public static final class Empty extends PaymentState {

        public static final Empty INSTANCE = new Empty();
    }

    public static final class Stopped extends PaymentState {

        public static final Stopped INSTANCE = new Stopped();
    }

    public static final class Retry extends PaymentState {

        public static final Retry INSTANCE = new Retry();
    }

    public static final class Cancelled extends PaymentState {

        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Started extends PaymentState {

        public static final Started INSTANCE = new Started();
    }

    /**
     * Carries the result of a one-time-password step together with a timer value, and both fields
     * take part in equality and hashing.
     */
    public static final class OneTimePassword extends PaymentState {

        public final OtpResult state;

        /**
         * Kept as a long and compared with ==; this class does not fix its unit.
         */
        public final long timerTime;

        public OneTimePassword(OtpResult state, long timerTime) {
            this.state = state;
            this.timerTime = timerTime;
        }

        /**
         * The identity check is a shortcut. Every subclass is final, so passing the instanceof
         * check means the other object has exactly this class; the same pattern is used by each
         * data state below.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OneTimePassword)) {
                return false;
            }
            OneTimePassword bean = (OneTimePassword) other;
            OtpResult otpResult = this.state;
            OtpResult oResult = bean.state;
            // Both fields must match: state is checked first through A9.o_2.b, and timerTime is
            // compared by value only if that check passes.
            return !A9.o_2.b(otpResult, oResult) ? false :
                this.timerTime == bean.timerTime;
        }

        @Override
        public int hashCode() {
            // state must be non-null here, because its hashCode is called directly. Example:
            // timerTime 60000 gives Long.hashCode 60000, since the high half XORed in is zero;
            // with a state hash of 7 the result is 7 * 31 + 60000 = 60217.
            return Long.hashCode(this.timerTime) + (this.state.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "OneTimePassword(state=" + this.state + ", timerTime=" + this.timerTime + ')';
        }
    }

    /**
     * Declared apart from the other singletons but follows the same identity rule: only its
     * INSTANCE equals itself.
     */
    public static final class Initial extends PaymentState {

        public static final Initial INSTANCE = new Initial();
    }

    /**
     * Wraps a LoadingStatus so that different loading phases are different values; two Loading
     * states are equal when their statuses pass A9.o_2.b.
     */
    public static final class Loading extends PaymentState {

        public final LoadingStatus loadingStatus;

        public Loading(LoadingStatus loadingStatus) {
            this.loadingStatus = loadingStatus;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) other;
            return A9.o_2.b(this.loadingStatus, loading.loadingStatus);
        }

        @Override
        public int hashCode() {
            // Dereferences loadingStatus, so a Loading built with null fails when it is hashed.
            return this.loadingStatus.hashCode();
        }

        @Override
        public String toString() {
            return "Loading(loadingStatus=" + this.loadingStatus + ")";
        }
    }

    /**
     * Holds a free-text error description, which alone decides equality and the hash.
     */
    public static final class ExceptionState extends PaymentState {

        public final String description;

        public ExceptionState(String description) {
            this.description = description;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExceptionState)) {
                return false;
            }
            ExceptionState exceptionState = (ExceptionState) other;
            return A9.o_2.b(this.description, exceptionState.description);
        }

        @Override
        public int hashCode() {
            return this.description.hashCode();
        }

        @Override
        public String toString() {
            // The printed label is Exception, not ExceptionState, so searches in logs must use
            // that name.
            return "Exception(description=" + this.description + ')';
        }
    }

    /**
     * Takes no constructor arguments, so every instance carries the same fixed description. Any
     * two TimeoutError objects are therefore equal and share one hash code even though the class
     * has no singleton.
     */
    public static final class TimeoutError extends PaymentState {

        /**
         * Fixed user-facing message in Russian saying that the wait for a server response has run
         * out. Changing this text changes the hash of every TimeoutError.
         */
        public final String description =
            "Время ожидания ответа от сервера истекло";

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TimeoutError)) {
                return false;
            }
            TimeoutError bean = (TimeoutError) other;
            return A9.o_2.b(this.description, bean.description);
        }

        @Override
        public int hashCode() {
            return this.description.hashCode();
        }

        @Override
        public String toString() {
            // Prints under the label TimeoutException, which differs from the class name.
            return "TimeoutException(description=" + this.description + ')';
        }
    }

    /**
     * Lists the device parameters that did not pass a check, in a raw LinkedHashMap whose key and
     * value types are not fixed here.
     */
    public static final class DeviceFailedCheck extends PaymentState {

        public final LinkedHashMap notPassedDeviceParams;

        /**
         * The map is stored as given, not copied, so later changes the caller makes to it show up
         * in equals, hashCode and toString.
         */
        public DeviceFailedCheck(LinkedHashMap notPassedDeviceParams) {
            this.notPassedDeviceParams = notPassedDeviceParams;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeviceFailedCheck)) {
                return false;
            }
            DeviceFailedCheck deviceFailedCheck = (DeviceFailedCheck) other;
            return A9.o_2.b(
                this.notPassedDeviceParams, deviceFailedCheck.notPassedDeviceParams
            );
        }

        @Override
        public int hashCode() {
            // A map's hashCode sums the hashes of its entries, so two maps holding the same
            // entries in a different insertion order still hash alike.
            return this.notPassedDeviceParams.hashCode();
        }

        @Override
        public String toString() {
            return "DeviceFailedCheck(notPassedDeviceParams=" + this.notPassedDeviceParams + ')';
        }
    }

    /**
     * Keeps a caller reference alongside the error; equality and hash follow that stored
     * reference.
     */
    public static final class NoInternetConnectionError extends PaymentState {

        public final s9.i_2 caller;

        /**
         * Accepts a z9.l_2 over a Continuation of m9.E_2 and narrows it to s9.i_2 with a cast. An
         * argument of any other runtime type throws ClassCastException here, while null passes the
         * cast.
         */
        public NoInternetConnectionError(
            z9.l_2<? super Continuation<? super m9.E_2>, ? extends Object> caller
        ) {
            this.caller = (s9.i_2) caller;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoInternetConnectionError)) {
                return false;
            }
            NoInternetConnectionError bean = (NoInternetConnectionError) other;
            return A9.o_2.b(this.caller, bean.caller);
        }

        @Override
        public int hashCode() {
            s9.i_2 suspendLambda = this.caller;
            // A null caller hashes to 0, which matches the null that the constructor lets through.
            return suspendLambda == null ? 0 : suspendLambda.hashCode();
        }

        @Override
        public String toString() {
            return "NoInternetConnectionError(caller=" + this.caller + ')';
        }
    }

    /**
     * Carries the auth response body, which alone decides equality. A null body would fail in
     * hashCode.
     */
    public static final class AuthResult extends PaymentState {

        public final AuthResponseBody authResponseBody;

        public AuthResult(AuthResponseBody authResponseBody) {
            this.authResponseBody = authResponseBody;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthResult)) {
                return false;
            }
            AuthResult authResult = (AuthResult) other;
            return A9.o_2.b(this.authResponseBody, authResult.authResponseBody);
        }

        @Override
        public int hashCode() {
            return this.authResponseBody.hashCode();
        }

        @Override
        public String toString() {
            return "AuthResult(authResponseBody=" + this.authResponseBody + ')';
        }
    }

    /**
     * Carries the bank sign-in result model, which hashCode lets be null.
     */
    public static final class BankAuthResult extends PaymentState {

        public final SIDResultModel sberIdResultModel;

        public BankAuthResult(SIDResultModel sberIdResultModel) {
            this.sberIdResultModel = sberIdResultModel;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BankAuthResult)) {
                return false;
            }
            BankAuthResult bankAuthResult = (BankAuthResult) other;
            return A9.o_2.b(this.sberIdResultModel, bankAuthResult.sberIdResultModel);
        }

        @Override
        public int hashCode() {
            SIDResultModel sIDResultModel = this.sberIdResultModel;
            // A null model hashes to 0, so a BankAuthResult without a model can still go into
            // hash-based collections.
            return sIDResultModel == null ? 0 : sIDResultModel.hashCode();
        }

        @Override
        public String toString() {
            return "BankAuthResult(sberIDResultModel=" + this.sberIdResultModel + ')';
        }
    }

    /**
     * Wraps a session id response body. hashCode dereferences it, so it must be non-null.
     */
    public static final class SessionIdResult extends PaymentState {

        public final SessionIdResponseBody sessionIdResponseBody;

        public SessionIdResult(SessionIdResponseBody sessionIdResponseBody) {
            this.sessionIdResponseBody = sessionIdResponseBody;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SessionIdResult)) {
                return false;
            }
            SessionIdResult sessionIdResult = (SessionIdResult) other;
            return A9.o_2.b(this.sessionIdResponseBody, sessionIdResult.sessionIdResponseBody);
        }

        @Override
        public int hashCode() {
            return this.sessionIdResponseBody.hashCode();
        }

        @Override
        public String toString() {
            return "SessionIdResult(sessionIdResponseBody=" + this.sessionIdResponseBody + ')';
        }
    }

    /**
     * Wraps a payment plan response, with the same single-field equality and non-null hash rule as
     * SessionIdResult.
     */
    public static final class BnplResult extends PaymentState {

        public final PaymentPlanBnplResponseBody bnplResponseBody;

        public BnplResult(PaymentPlanBnplResponseBody bnplResponseBody) {
            this.bnplResponseBody = bnplResponseBody;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BnplResult)) {
                return false;
            }
            BnplResult bnplResult = (BnplResult) other;
            return A9.o_2.b(this.bnplResponseBody, bnplResult.bnplResponseBody);
        }

        @Override
        public int hashCode() {
            return this.bnplResponseBody.hashCode();
        }

        @Override
        public String toString() {
            return "BnplResult(bnplResponseBody=" + this.bnplResponseBody + ')';
        }
    }

    /**
     * Wraps the list-of-cards response body. Equality, hash and text all come from that one field.
     */
    public static final class ListOfCardsResult extends PaymentState {

        public final ListOfCardsResponseBody listOfCardsResponseBody;

        public ListOfCardsResult(
            ListOfCardsResponseBody listOfCardsResponseBody
        ) {
            this.listOfCardsResponseBody = listOfCardsResponseBody;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListOfCardsResult)) {
                return false;
            }
            ListOfCardsResult listOfCardsResult = (ListOfCardsResult) other;
            return A9.o_2.b(
                this.listOfCardsResponseBody, listOfCardsResult.listOfCardsResponseBody);
        }

        @Override
        public int hashCode() {
            return this.listOfCardsResponseBody.hashCode();
        }

        @Override
        public String toString() {
            return "ListOfCardsResult(listOfCardsResponseBody=" + this.listOfCardsResponseBody + ')';
        }
    }

    /**
     * Carries a FraudMonResult. The field is named fraudMonResultMode, unlike the constructor
     * parameter, and toString prints the field name.
     */
    public static final class FraudMonReview extends PaymentState {

        public final FraudMonResult fraudMonResultMode;

        public FraudMonReview(FraudMonResult fraudMonResult) {
            this.fraudMonResultMode = fraudMonResult;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FraudMonReview)) {
                return false;
            }
            FraudMonReview fraudMonReview = (FraudMonReview) other;
            return A9.o_2.b(
                this.fraudMonResultMode, fraudMonReview.fraudMonResultMode
            );
        }

        @Override
        public int hashCode() {
            return this.fraudMonResultMode.hashCode();
        }

        @Override
        public String toString() {
            return "FraudMonReview(fraudMonResultMode=" + this.fraudMonResultMode + ')';
        }
    }

    /**
     * Wraps a PaymentTokenStatus, which must be non-null for hashCode.
     */
    public static final class PaymentTokenResult extends PaymentState {

        public final PaymentTokenStatus paymentTokenStatus;

        public PaymentTokenResult(
            PaymentTokenStatus paymentTokenStatus
        ) {
            this.paymentTokenStatus = paymentTokenStatus;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentTokenResult)) {
                return false;
            }
            PaymentTokenResult paymentTokenResult = (PaymentTokenResult) other;
            return A9.o_2.b(this.paymentTokenStatus, paymentTokenResult.paymentTokenStatus);
        }

        @Override
        public int hashCode() {
            return this.paymentTokenStatus.hashCode();
        }

        @Override
        public String toString() {
            return "PaymentTokenResult(paymentTokenStatus=" + this.paymentTokenStatus + ')';
        }
    }

    /**
     * This state and the two error states that follow each wrap one ErrorEntity and differ only by
     * class. An error from the OTP confirm step therefore never equals the same error carried by
     * the OTP create or pay state.
     */
    public static final class ShowConfirmOtpCodeResultError extends PaymentState {

        public final ErrorEntity sPayApiError;

        public ShowConfirmOtpCodeResultError(ErrorEntity sPayApiError) {
            this.sPayApiError = sPayApiError;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowConfirmOtpCodeResultError)) {
                return false;
            }
            ShowConfirmOtpCodeResultError error = (ShowConfirmOtpCodeResultError) other;
            return A9.o_2.b(this.sPayApiError, error.sPayApiError);
        }

        @Override
        public int hashCode() {
            return this.sPayApiError.hashCode();
        }

        @Override
        public String toString() {
            return "ShowConfirmOtpCodeResultError(sPayApiError=" + this.sPayApiError + ')';
        }
    }

    public static final class ShowCreateOtpSdkResultError extends PaymentState {

        public final ErrorEntity errorResponse;

        public ShowCreateOtpSdkResultError(ErrorEntity errorResponse) {
            this.errorResponse = errorResponse;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowCreateOtpSdkResultError)) {
                return false;
            }
            ShowCreateOtpSdkResultError error = (ShowCreateOtpSdkResultError) other;
            return A9.o_2.b(this.errorResponse, error.errorResponse);
        }

        @Override
        public int hashCode() {
            return this.errorResponse.hashCode();
        }

        @Override
        public String toString() {
            return "ShowCreateOtpSdkResultError(errorResponse=" + this.errorResponse + ')';
        }
    }

    /**
     * Has the same ErrorEntity shape as the two OTP error states, but equals rejects them by class
     * even when the wrapped error is equal.
     */
    public static final class ShowPayResultError extends PaymentState {

        public final ErrorEntity sPayApiError;

        public ShowPayResultError(ErrorEntity sPayApiError) {
            this.sPayApiError = sPayApiError;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPayResultError)) {
                return false;
            }
            ShowPayResultError resultError = (ShowPayResultError) other;
            return A9.o_2.b(this.sPayApiError, resultError.sPayApiError);
        }

        @Override
        public int hashCode() {
            return this.sPayApiError.hashCode();
        }

        @Override
        public String toString() {
            return "ShowPayResultError(sPayApiError=" + this.sPayApiError + ')';
        }
    }

    /**
     * Generic over the value type inside AuthResultValue, but T plays no part in equals. equals
     * casts to AskForFullEmission<?>, so instances with different T still compare equal when their
     * fields do.
     */
    public static final class AskForFullEmission<T> extends PaymentState {

        public final SPayScreenEvent mode;

        public final AuthResultValue<T> authResult;

        public final boolean isTokenRenewNeeded;

        /**
         * authResultValue may be null, and hashCode treats it as 0. mode is hashed directly, so it
         * must be non-null.
         */
        public AskForFullEmission(SPayScreenEvent mode, AuthResultValue<T> authResultValue, boolean isTokenRenewNeeded) {
            this.mode = mode;
            this.authResult = authResultValue;
            this.isTokenRenewNeeded = isTokenRenewNeeded;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AskForFullEmission)) {
                return false;
            }
            AskForFullEmission<?> fullEmission = (AskForFullEmission<?>) other;
            return A9.o_2.b(this.mode, fullEmission.mode) &&
                A9.o_2.b(this.authResult, fullEmission.authResult) &&
                this.isTokenRenewNeeded == fullEmission.isTokenRenewNeeded;
        }

        /**
         * Combines the three fields as (mode * 31 + authResult) * 31 + flag. Example: mode hash 2,
         * null authResult and isTokenRenewNeeded true give (62 + 0) * 31 + 1 = 1923.
         */
        @Override
        public int hashCode() {
            int hashCode = this.mode.hashCode() * 31;
            AuthResultValue<T> local = this.authResult;
            int hashCode2 =
                (hashCode + (local == null ? 0 : local.hashCode())) * 31;
            // true counts as 1 and false as 0; the check that follows leaves the value unchanged.
            int localBoolean2 = this.isTokenRenewNeeded ? 1 : 0;
            if (localBoolean2 != 0) {
                localBoolean2 = 1;
            }
            return hashCode2 + localBoolean2;
        }

        @Override
        public String toString() {
            return "AskForFullEmission(" +
                "mode=" + this.mode + ", " +
                "authResult=" + this.authResult + ", " +
                "isTokenRenewNeeded=" + this.isTokenRenewNeeded + ")";
        }
    }

    /**
     * Pairs the create-OTP request parameters with the action to run once the request succeeds,
     * and both must match for equality.
     */
    public static final class PerformCreateOtpRequest extends PaymentState {

        public final CreateOtpSdkUseCaseParams request;

        public final ToolSelectAction actionOnSuccess;

        public PerformCreateOtpRequest(CreateOtpSdkUseCaseParams request, ToolSelectAction actionOnSuccess) {
            this.request = request;
            this.actionOnSuccess = actionOnSuccess;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PerformCreateOtpRequest)) {
                return false;
            }
            PerformCreateOtpRequest createOtpRequest = (PerformCreateOtpRequest) other;
            return A9.o_2.b(this.request, createOtpRequest.request) &&
                A9.o_2.b(this.actionOnSuccess, createOtpRequest.actionOnSuccess);
        }

        @Override
        public int hashCode() {
            // Both fields are dereferenced, so neither may be null. The hash is request * 31 +
            // actionOnSuccess.
            return this.actionOnSuccess.hashCode() + (this.request.hashCode() * 31);
        }

        @Override
        public String toString() {
            // Prints PerformCreateOTPRequest with OTP in capitals, unlike the class name.
            return "PerformCreateOTPRequest(request=" + this.request + ", actionOnSuccess=" + this.actionOnSuccess + ')';
        }
    }

    /**
     * Records the payment tool chosen for paying the order and the bnplEnabled flag. The tool may
     * be null.
     */
    public static final class OnPerformPayOrderAction extends PaymentState {

        public final ListOfCardsResponseBody.PaymentToolInfo.Tool selectedPaymentToolInfo;

        public final boolean bnplEnabled;

        public OnPerformPayOrderAction(
            ListOfCardsResponseBody.PaymentToolInfo.Tool tool, boolean bnplEnabled
        ) {
            this.selectedPaymentToolInfo = tool;
            this.bnplEnabled = bnplEnabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnPerformPayOrderAction)) {
                return false;
            }
            OnPerformPayOrderAction payAction = (OnPerformPayOrderAction) other;
            return A9.o_2.b(
                this.selectedPaymentToolInfo, payAction.selectedPaymentToolInfo
            ) && this.bnplEnabled == payAction.bnplEnabled;
        }

        @Override
        public int hashCode() {
            ListOfCardsResponseBody.PaymentToolInfo.Tool tool =
                this.selectedPaymentToolInfo;
            // A null tool contributes 0, so the hash is then just 0 or 1 from the flag. With a
            // tool hash of 10 and bnplEnabled true it is 10 * 31 + 1 = 311.
            int hashCode = (tool == null ? 0
                : tool.hashCode()) * 31;
            boolean enabled = this.bnplEnabled;
            int flag = 0;
            if (enabled) {
                flag = 1;
            }
            return hashCode + flag;
        }

        @Override
        public String toString() {
            return "OnPerformPayOrderAction(" +
                "selectedPaymentToolInfo=" + this.selectedPaymentToolInfo + ", " +
                "bnplEnabled=" + this.bnplEnabled + ")";
        }
    }

    /**
     * Has the same fields and hashing as OnPerformPayOrderAction but is a separate class, so the
     * two never compare equal even with the same tool and flag.
     */
    public static final class OnPayOnlineAction extends PaymentState {

        public final ListOfCardsResponseBody.PaymentToolInfo.Tool selectedPaymentToolInfo;

        public final boolean isBnplEnabled;

        public OnPayOnlineAction(
            ListOfCardsResponseBody.PaymentToolInfo.Tool tool, boolean isBnplEnabled
        ) {
            this.selectedPaymentToolInfo = tool;
            this.isBnplEnabled = isBnplEnabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnPayOnlineAction)) {
                return false;
            }
            OnPayOnlineAction onPayOnlineAction = (OnPayOnlineAction) other;
            return A9.o_2.b(
                this.selectedPaymentToolInfo, onPayOnlineAction.selectedPaymentToolInfo
            ) && this.isBnplEnabled == onPayOnlineAction.isBnplEnabled;
        }

        @Override
        public int hashCode() {
            ListOfCardsResponseBody.PaymentToolInfo.Tool tool =
                this.selectedPaymentToolInfo;
            int hashCode = (tool == null ? 0
                : tool.hashCode()) * 31;
            boolean enabled = this.isBnplEnabled;
            int flag = 0;
            if (enabled) {
                flag = 1;
            }
            return hashCode + flag;
        }

        @Override
        public String toString() {
            return "OnPayOnlineAction(" +
                "selectedPaymentToolInfo=" + this.selectedPaymentToolInfo + ", " +
                "isBnplEnabled=" + this.isBnplEnabled + ")";
        }
    }

    /**
     * Describes an order screen by its mode, an optional uri and a flag for dropping the selected
     * card for BNPL.
     */
    public static final class OrderScreenData extends PaymentState {

        public final SPayScreenEvent mode;

        public final String uri;

        public final boolean dropSelectedCardForBnpl;

        // Bits of defaultsMask mark arguments that take their default value
        public OrderScreenData(
            SPayScreenEvent mode, String uri, boolean dropSelectedCardForBnpl, int defaultsMask
        ) {
            // Bit value 2 forces uri to null and bit value 4 forces the flag to false. Bit value 1
            // is not read, so mode is always used as passed. Example: mask 6 yields a null uri and
            // false whatever was passed, while mask 0 keeps both arguments.
            uri = (defaultsMask & 2) != 0 ? null : uri;
            dropSelectedCardForBnpl = (defaultsMask & 4) != 0 ? false : dropSelectedCardForBnpl;
            // Fields are set only after the defaults are applied, so the stored values are the
            // resolved ones.
            this.mode = mode;
            this.uri = uri;
            this.dropSelectedCardForBnpl = dropSelectedCardForBnpl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OrderScreenData)) {
                return false;
            }
            OrderScreenData screenData = (OrderScreenData) other;
            return A9.o_2.b(this.mode, screenData.mode) &&
                A9.o_2.b(this.uri, screenData.uri) &&
                this.dropSelectedCardForBnpl == screenData.dropSelectedCardForBnpl;
        }

        @Override
        public int hashCode() {
            int hashCode = this.mode.hashCode() * 31;
            String str = this.uri;
            // uri may be null and then counts as 0, but mode must be non-null. Example: mode hash
            // 3, null uri and flag true give (93 + 0) * 31 + 1 = 2884.
            return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) +
                (this.dropSelectedCardForBnpl ? 1 : 0);
        }

        @Override
        public String toString() {
            return "OrderScreenData(" +
                "mode=" + this.mode + ", " +
                "uri=" + this.uri + ", " +
                "dropSelectedCardForBnpl=" + this.dropSelectedCardForBnpl + ")";
        }
    }

    /**
     * Order screen at the card-picking step, carrying the prepared card list with the screen mode.
     */
    public static final class OrderScreenSelectCard extends PaymentState {

        public final SPayScreenEvent mode;

        public final PreparedCardList preparedListOfCards;

        public OrderScreenSelectCard(
            SPayScreenEvent mode, PreparedCardList preparedCardList
        ) {
            this.mode = mode;
            this.preparedListOfCards = preparedCardList;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OrderScreenSelectCard)) {
                return false;
            }
            OrderScreenSelectCard selectCard = (OrderScreenSelectCard) other;
            return A9.o_2.b(this.mode, selectCard.mode) &&
                A9.o_2.b(this.preparedListOfCards, selectCard.preparedListOfCards);
        }

        @Override
        public int hashCode() {
            // Both fields are dereferenced here. The hash is mode * 31 + preparedListOfCards.
            return this.preparedListOfCards.hashCode() +
                (this.mode.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "OrderScreenSelectCard(mode=" + this.mode + ", preparedListOfCards=" + this.preparedListOfCards + ')';
        }
    }

    /**
     * Wraps a UserProfileMode, which alone decides equality and must be non-null for hashing.
     */
    public static final class UserProfile extends PaymentState {

        public final UserProfileMode mode;

        public UserProfile(UserProfileMode mode) {
            this.mode = mode;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserProfile)) {
                return false;
            }
            UserProfile userProfile = (UserProfile) other;
            return A9.o_2.b(this.mode, userProfile.mode);
        }

        @Override
        public int hashCode() {
            return this.mode.hashCode();
        }

        @Override
        public String toString() {
            return "UserProfile(mode=" + this.mode + ')';
        }
    }

    /**
     * Wraps a BannerState under the field name helpers, and that name also appears in toString.
     */
    public static final class HelpersState extends PaymentState {

        public final BannerState helpers;

        public HelpersState(BannerState helpers) {
            this.helpers = helpers;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HelpersState)) {
                return false;
            }
            HelpersState helpersState = (HelpersState) other;
            return A9.o_2.b(this.helpers, helpersState.helpers);
        }

        @Override
        public int hashCode() {
            return this.helpers.hashCode();
        }

        @Override
        public String toString() {
            return "HelpersState(helpers=" + this.helpers + ')';
        }
    }
}
