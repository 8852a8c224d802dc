/*
 * Defines the event values for the redirect screen, one nested subclass per step of the auth, OTP,
 * card, payment, BNPL and error flow. Field-less events are singletons exposed as INSTANCE and
 * keep Object's identity equality. Events with data override equals, hashCode and toString over
 * their public final fields, so two separately built events with equal fields are interchangeable
 * as map keys or set members. SetErrorScreenStateEvent is the field-less case that still compares
 * by type alone.
 */
package spay.sdk.internal;

import sid.sdk.auth.model.SIDResultModel;

import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ErrorEntity;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

/**
 * Common supertype of every screen event below; it declares no members, so all data is read from
 * the subclasses' public final fields.
 */
public abstract class RedirectScreenEvent {

    /**
     * Asks for full emission in a given mode with an optional auth result. Java generics are
     * erased at runtime, so equals matches any AskForFullEmissionEvent whatever its T, and events
     * with different type arguments but equal fields compare equal.
     */
    public static final class AskForFullEmissionEvent<T> extends RedirectScreenEvent {
        public final SPayScreenEvent mode;
        /**
         * May be null: hashCode maps a null authResult to 0 and toString prints it as null.
         */
        public final AuthResult<T> authResult;
        public final boolean isTokenRenewNeeded;

        public AskForFullEmissionEvent(SPayScreenEvent mode, AuthResult<T> authResult, boolean isTokenRenewNeeded) {
            A9.o_2.g(mode, "mode");
            this.mode = mode;
            this.authResult = authResult;
            this.isTokenRenewNeeded = isTokenRenewNeeded;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AskForFullEmissionEvent)) {
                return false;
            }
            // The wildcard cast cannot fail after the instanceof test; from here only the three
            // field values decide equality.
            AskForFullEmissionEvent<?> other = (AskForFullEmissionEvent<?>) obj;
            if (!A9.o_2.b(this.mode, other.mode)) {
                return false;
            }
            if (!A9.o_2.b(this.authResult, other.authResult)) {
                return false;
            }
            return this.isTokenRenewNeeded == other.isTokenRenewNeeded;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with multiplier 31. For a mode hash of 10, a
            // null authResult and isTokenRenewNeeded true: (10*31 + 0)*31 + 1 = 9611.
            int result = this.mode.hashCode() * 31;
            result = (result + (this.authResult == null ? 0 : this.authResult.hashCode())) * 31;
            return result + (this.isTokenRenewNeeded ? 1 : 0);
        }

        @Override
        public final String toString() {
            // The label drops the Event suffix, so logs show AskForFullEmission rather than the
            // class name.
            return "AskForFullEmission(mode=" + this.mode + ", authResult=" + this.authResult
                    + ", isTokenRenewNeeded=" + this.isTokenRenewNeeded + ")";
        }
    }

    /**
     * Field-less singleton events such as this one keep Object's identity equals; compare against
     * INSTANCE, because a separately constructed object would not equal it.
     */
    public static final class DismissEvent extends RedirectScreenEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();
    }

    public static final class EmptyEvent extends RedirectScreenEvent {
        public static final EmptyEvent INSTANCE = new EmptyEvent();
    }

    /**
     * Carries an auth response body. The constructor accepts any reference, but hashCode calls
     * result.hashCode(), so result must be non-null before the event is hashed, for example in a
     * HashSet.
     */
    public static final class HandleAuthDataEvent extends RedirectScreenEvent {
        public final AuthResponseBody result;

        public HandleAuthDataEvent(AuthResponseBody authResponseBody) {
            this.result = authResponseBody;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleAuthDataEvent)) {
                return false;
            }
            return A9.o_2.b(this.result, ((HandleAuthDataEvent) obj).result);
        }

        @Override
        public final int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public final String toString() {
            // Prints the field under the name authResponseBody although it is stored as result.
            return "HandleAuthData(authResponseBody=" + this.result + ")";
        }
    }

    /**
     * Wraps an SIDResultModel authorization result; unlike most events here, a null model is
     * handled by hashCode, which returns 0 for it.
     */
    public static final class HandleBankAuthorizationEvent extends RedirectScreenEvent {
        public final SIDResultModel sberIDResultModel;

        public HandleBankAuthorizationEvent(SIDResultModel sberIDResultModel) {
            this.sberIDResultModel = sberIDResultModel;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleBankAuthorizationEvent)) {
                return false;
            }
            return A9.o_2.b(this.sberIDResultModel, ((HandleBankAuthorizationEvent) obj).sberIDResultModel);
        }

        @Override
        public final int hashCode() {
            return this.sberIDResultModel == null ? 0 : this.sberIDResultModel.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleBankAuthorization(sberIDResultModel=" + this.sberIDResultModel + ")";
        }
    }

    /**
     * Reports an ErrorEntity from OTP confirmation; equality and hash depend on errorResponse
     * alone, and hashCode dereferences it.
     */
    public static final class HandleConfirmOtpErrorEvent extends RedirectScreenEvent {
        public final ErrorEntity errorResponse;

        public HandleConfirmOtpErrorEvent(ErrorEntity errorResponse) {
            A9.o_2.g(errorResponse, "errorResponse");
            this.errorResponse = errorResponse;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleConfirmOtpErrorEvent)) {
                return false;
            }
            return A9.o_2.b(this.errorResponse, ((HandleConfirmOtpErrorEvent) obj).errorResponse);
        }

        @Override
        public final int hashCode() {
            return this.errorResponse.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleConfirmOtpError(errorResponse=" + this.errorResponse + ")";
        }
    }

    /**
     * Outcome of OTP confirmation plus a caller-supplied timerTime; both values take part in
     * equality and hashing, so the same result with a different timerTime is a different event.
     */
    public static final class HandleConfirmOtpResultEvent extends RedirectScreenEvent {
        public final OtpResult result;
        public final long timerTime;

        public HandleConfirmOtpResultEvent(OtpResult otpResult, long timerTime) {
            A9.o_2.g(otpResult, "result");
            this.result = otpResult;
            this.timerTime = timerTime;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleConfirmOtpResultEvent)) {
                return false;
            }
            HandleConfirmOtpResultEvent other = (HandleConfirmOtpResultEvent) obj;
            if (!A9.o_2.b(this.result, other.result)) {
                return false;
            }
            return this.timerTime == other.timerTime;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode XORs the high and low 32-bit halves, so a timerTime of 45000
            // contributes 45000; with a result hash of 2 the total is 45000 + 2*31 = 45062.
            return Long.hashCode(this.timerTime) + this.result.hashCode() * 31;
        }

        @Override
        public final String toString() {
            return "HandleConfirmOtpResult(result=" + this.result + ", timerTime=" + this.timerTime + ")";
        }
    }

    /**
     * Same shape as HandleConfirmOtpErrorEvent but a separate type; each equals checks its own
     * class, so the two never compare equal even when they carry the same ErrorEntity.
     */
    public static final class HandleCreateOtpSdkErrorEvent extends RedirectScreenEvent {
        public final ErrorEntity errorResponse;

        public HandleCreateOtpSdkErrorEvent(ErrorEntity errorEntity) {
            A9.o_2.g(errorEntity, "errorResponse");
            this.errorResponse = errorEntity;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleCreateOtpSdkErrorEvent)) {
                return false;
            }
            return A9.o_2.b(this.errorResponse, ((HandleCreateOtpSdkErrorEvent) obj).errorResponse);
        }

        @Override
        public final int hashCode() {
            return this.errorResponse.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleCreateOtpSdkError(errorResponse=" + this.errorResponse + ")";
        }
    }

    /**
     * Outcome of OTP creation through the SDK. Unlike HandleConfirmOtpResultEvent, timerTime is
     * not a parameter: the constructor always sets it to 45000, so two instances can differ only
     * through result.
     */
    public static final class HandleCreateOtpSdkResultEvent extends RedirectScreenEvent {
        public final OtpResult result;
        public final long timerTime;

        public HandleCreateOtpSdkResultEvent(OtpResult otpResult) {
            A9.o_2.g(otpResult, "result");
            this.result = otpResult;
            this.timerTime = 45000L;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleCreateOtpSdkResultEvent)) {
                return false;
            }
            HandleCreateOtpSdkResultEvent other = (HandleCreateOtpSdkResultEvent) obj;
            if (!A9.o_2.b(this.result, other.result)) {
                return false;
            }
            return this.timerTime == other.timerTime;
        }

        @Override
        public final int hashCode() {
            // Since timerTime is always 45000, this is 45000 + 31 * result.hashCode(), with
            // ordinary int wrap-around on overflow.
            return Long.hashCode(this.timerTime) + this.result.hashCode() * 31;
        }

        @Override
        public final String toString() {
            return "HandleCreateOtpSdkResult(result=" + this.result + ", timerTime=" + this.timerTime + ")";
        }
    }

    /**
     * Carries a DeviceCheckStatus; equals and hashCode use only that field, and hashCode needs it
     * non-null.
     */
    public static final class HandleDeviceCheckEvent extends RedirectScreenEvent {
        public final DeviceCheckStatus deviceCheckStatus;

        public HandleDeviceCheckEvent(DeviceCheckStatus deviceCheckStatus) {
            this.deviceCheckStatus = deviceCheckStatus;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleDeviceCheckEvent)) {
                return false;
            }
            return A9.o_2.b(this.deviceCheckStatus, ((HandleDeviceCheckEvent) obj).deviceCheckStatus);
        }

        @Override
        public final int hashCode() {
            return this.deviceCheckStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleDeviceCheck(deviceCheckStatus=" + this.deviceCheckStatus + ")";
        }
    }

    /**
     * The field is named exception but holds a PaymentState, carried as event data; equality and
     * hash follow it alone.
     */
    public static final class HandleExceptionEvent extends RedirectScreenEvent {
        public final PaymentState exception;

        public HandleExceptionEvent(PaymentState paymentState) {
            A9.o_2.g(paymentState, "exception");
            this.exception = paymentState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleExceptionEvent)) {
                return false;
            }
            return A9.o_2.b(this.exception, ((HandleExceptionEvent) obj).exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleException(exception=" + this.exception + ")";
        }
    }

    /**
     * Carries the FraudReviewState from the FraudMon check; hashCode dereferences
     * fraudMonReviewState, so it must be non-null when hashed.
     */
    public static final class HandleFraudMonCheckResultEvent extends RedirectScreenEvent {
        public final FraudReviewState fraudMonReviewState;

        public HandleFraudMonCheckResultEvent(FraudReviewState fraudReviewState) {
            this.fraudMonReviewState = fraudReviewState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleFraudMonCheckResultEvent)) {
                return false;
            }
            return A9.o_2.b(this.fraudMonReviewState, ((HandleFraudMonCheckResultEvent) obj).fraudMonReviewState);
        }

        @Override
        public final int hashCode() {
            return this.fraudMonReviewState.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleFraudMonCheckResult(fraudMonReviewState=" + this.fraudMonReviewState + ")";
        }
    }

    /**
     * Carries a PayResult in payStatus; equality and hash use that field alone, and toString
     * prints it under the same name.
     */
    public static final class HandlePayResultEvent extends RedirectScreenEvent {
        public final PayResult payStatus;

        public HandlePayResultEvent(PayResult payResult) {
            this.payStatus = payResult;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandlePayResultEvent)) {
                return false;
            }
            return A9.o_2.b(this.payStatus, ((HandlePayResultEvent) obj).payStatus);
        }

        @Override
        public final int hashCode() {
            return this.payStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "HandlePayResult(payStatus=" + this.payStatus + ")";
        }
    }

    /**
     * Carries a PaymentTokenResult; toString labels it result rather than paymentTokenResult,
     * which matters when searching logs.
     */
    public static final class HandlePaymentTokenStatusEvent extends RedirectScreenEvent {
        public final PaymentTokenResult paymentTokenResult;

        public HandlePaymentTokenStatusEvent(PaymentTokenResult paymentTokenResult) {
            this.paymentTokenResult = paymentTokenResult;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandlePaymentTokenStatusEvent)) {
                return false;
            }
            return A9.o_2.b(this.paymentTokenResult, ((HandlePaymentTokenStatusEvent) obj).paymentTokenResult);
        }

        @Override
        public final int hashCode() {
            return this.paymentTokenResult.hashCode();
        }

        @Override
        public final String toString() {
            return "HandlePaymentTokenStatus(result=" + this.paymentTokenResult + ")";
        }
    }

    /**
     * Carries a RevokeResult, printed under the label result; hashCode needs it non-null.
     */
    public static final class HandleRevokeTokenResultEvent extends RedirectScreenEvent {
        public final RevokeResult revokeResult;

        public HandleRevokeTokenResultEvent(RevokeResult revokeResult) {
            this.revokeResult = revokeResult;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleRevokeTokenResultEvent)) {
                return false;
            }
            return A9.o_2.b(this.revokeResult, ((HandleRevokeTokenResultEvent) obj).revokeResult);
        }

        @Override
        public final int hashCode() {
            return this.revokeResult.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleRevokeTokenResult(result=" + this.revokeResult + ")";
        }
    }

    /**
     * Session-id response body kept in result but printed as sessionIdResponseBody; hashCode calls
     * result.hashCode(), so it must be set before hashing.
     */
    public static final class HandleSessionIdDataEvent extends RedirectScreenEvent {
        public final SessionIdResponseBody result;

        public HandleSessionIdDataEvent(SessionIdResponseBody sessionIdResponseBody) {
            this.result = sessionIdResponseBody;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleSessionIdDataEvent)) {
                return false;
            }
            return A9.o_2.b(this.result, ((HandleSessionIdDataEvent) obj).result);
        }

        @Override
        public final int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public final String toString() {
            return "HandleSessionIdData(sessionIdResponseBody=" + this.result + ")";
        }
    }

    /**
     * Identity-compared singleton paired with ShowBnplScreenEvent; the two are separate types and
     * never equal each other.
     */
    public static final class HideBnplScreenEvent extends RedirectScreenEvent {
        public static final HideBnplScreenEvent INSTANCE = new HideBnplScreenEvent();
    }

    /**
     * Field-less counterpart of ShowLoadingScreenEvent; it carries no PaymentLoading, so there is
     * nothing to match against the shown loading state.
     */
    public static final class HideLoadingEvent extends RedirectScreenEvent {
        public static final HideLoadingEvent INSTANCE = new HideLoadingEvent();
    }

    public static final class HideScreenEvent extends RedirectScreenEvent {
        public static final HideScreenEvent INSTANCE = new HideScreenEvent();
    }

    /**
     * Carries a DeferredTask in effect for the confirm-OTP action; two actions wrapping equal
     * tasks compare equal and hash alike.
     */
    public static final class PerformConfirmOtpCodeAction extends RedirectScreenEvent {
        public final DeferredTask effect;

        public PerformConfirmOtpCodeAction(DeferredTask deferredTask) {
            this.effect = deferredTask;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PerformConfirmOtpCodeAction)) {
                return false;
            }
            return A9.o_2.b(this.effect, ((PerformConfirmOtpCodeAction) obj).effect);
        }

        @Override
        public final int hashCode() {
            return this.effect.hashCode();
        }

        @Override
        public final String toString() {
            return "PerformConfirmOtpCodeAction(effect=" + this.effect + ")";
        }
    }

    /**
     * Carries the CreateOtpSdkEffect for the create-OTP action; equality and hash follow effect
     * alone.
     */
    public static final class PerformCreateOtpSdkAction extends RedirectScreenEvent {
        public final CreateOtpSdkEffect effect;

        public PerformCreateOtpSdkAction(CreateOtpSdkEffect createOtpSdkEffect) {
            this.effect = createOtpSdkEffect;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PerformCreateOtpSdkAction)) {
                return false;
            }
            return A9.o_2.b(this.effect, ((PerformCreateOtpSdkAction) obj).effect);
        }

        @Override
        public final int hashCode() {
            return this.effect.hashCode();
        }

        @Override
        public final String toString() {
            return "PerformCreateOtpSdkAction(effect=" + this.effect + ")";
        }
    }

    /**
     * Request to pay the order. All three fields are reference types that may be null, so each
     * Boolean can be true, false or null, and hashCode gives a null field 0.
     */
    public static final class PerformPayOrderAction extends RedirectScreenEvent {
        public final Boolean isRequestOTPRequired;
        public final ListOfCardsResponseBody.PaymentToolInfo.Tool selectedPaymentToolInfo;
        public final Boolean isBnplEnabled;

        public PerformPayOrderAction(Boolean isRequestOTPRequired, ListOfCardsResponseBody.PaymentToolInfo.Tool selectedPaymentToolInfo, Boolean isBnplEnabled) {
            this.isRequestOTPRequired = isRequestOTPRequired;
            this.selectedPaymentToolInfo = selectedPaymentToolInfo;
            this.isBnplEnabled = isBnplEnabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PerformPayOrderAction)) {
                return false;
            }
            PerformPayOrderAction other = (PerformPayOrderAction) obj;
            if (!A9.o_2.b(this.isRequestOTPRequired, other.isRequestOTPRequired)) {
                return false;
            }
            if (!A9.o_2.b(this.selectedPaymentToolInfo, other.selectedPaymentToolInfo)) {
                return false;
            }
            return A9.o_2.b(this.isBnplEnabled, other.isBnplEnabled);
        }

        @Override
        public final int hashCode() {
            // Boolean hashes true as 1231 and false as 1237. For (true, null, false): (1231*31 +
            // 0)*31 + 1237 = 1182991 + 1237 = 1184228.
            int result = (this.isRequestOTPRequired == null ? 0 : this.isRequestOTPRequired.hashCode()) * 31;
            result = (result + (this.selectedPaymentToolInfo == null ? 0 : this.selectedPaymentToolInfo.hashCode())) * 31;
            return result + (this.isBnplEnabled != null ? this.isBnplEnabled.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "PerformPayOrderAction(isRequestOTPRequired=" + this.isRequestOTPRequired + ", selectedPaymentToolInfo="
                    + this.selectedPaymentToolInfo + ", isBnplEnabled=" + this.isBnplEnabled + ")";
        }
    }

    /**
     * Identity-compared singleton; use INSTANCE when sending or matching it.
     */
    public static final class ResetEvent extends RedirectScreenEvent {
        public static final ResetEvent INSTANCE = new ResetEvent();
    }

    /**
     * Has no fields yet overrides equals and hashCode, so every instance equals every other and
     * all hash to 0; unlike the INSTANCE singletons, new objects can be created freely and still
     * match.
     */
    public static final class SetErrorScreenStateEvent extends RedirectScreenEvent {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof SetErrorScreenStateEvent;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            // The isError=false text is fixed; no flag is stored, so it never prints true.
            return "SetErrorScreenState(isError=false)";
        }
    }

    /**
     * Holds a local session id. The constructor accepts any String reference, but hashCode
     * dereferences localSessionId, so it must be non-null for hashing.
     */
    public static final class SetLocalSessionIdEvent extends RedirectScreenEvent {
        public final String localSessionId;

        public SetLocalSessionIdEvent(String string) {
            this.localSessionId = string;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetLocalSessionIdEvent)) {
                return false;
            }
            return A9.o_2.b(this.localSessionId, ((SetLocalSessionIdEvent) obj).localSessionId);
        }

        @Override
        public final int hashCode() {
            return this.localSessionId.hashCode();
        }

        @Override
        public final String toString() {
            return "SetLocalSessionId(localSessionId=" + this.localSessionId + ")";
        }
    }

    public static final class ShowBnplScreenEvent extends RedirectScreenEvent {
        public static final ShowBnplScreenEvent INSTANCE = new ShowBnplScreenEvent();
    }

    public static final class ShowCardsEmptyEvent extends RedirectScreenEvent {
        public static final ShowCardsEmptyEvent INSTANCE = new ShowCardsEmptyEvent();
    }

    /**
     * Separate singleton type from ShowPaymentErrorEvent; matching one never catches the other.
     */
    public static final class ShowErrorEvent extends RedirectScreenEvent {
        public static final ShowErrorEvent INSTANCE = new ShowErrorEvent();
    }

    /**
     * Shows the helper screen in a BannerState mode; equality and hash follow helperScreenMode
     * alone.
     */
    public static final class ShowHelperScreenEvent extends RedirectScreenEvent {
        public final BannerState helperScreenMode;

        public ShowHelperScreenEvent(BannerState bannerState) {
            A9.o_2.g(bannerState, "helperScreenMode");
            this.helperScreenMode = bannerState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowHelperScreenEvent)) {
                return false;
            }
            return A9.o_2.b(this.helperScreenMode, ((ShowHelperScreenEvent) obj).helperScreenMode);
        }

        @Override
        public final int hashCode() {
            return this.helperScreenMode.hashCode();
        }

        @Override
        public final String toString() {
            return "ShowHelperScreen(helperScreenMode=" + this.helperScreenMode + ")";
        }
    }

    /**
     * Carries the PaymentLoading for the loading screen; hashCode calls paymentLoading.hashCode(),
     * so it must be non-null when hashed.
     */
    public static final class ShowLoadingScreenEvent extends RedirectScreenEvent {
        public final PaymentLoading paymentLoading;

        public ShowLoadingScreenEvent(PaymentLoading paymentLoading) {
            this.paymentLoading = paymentLoading;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowLoadingScreenEvent)) {
                return false;
            }
            return A9.o_2.b(this.paymentLoading, ((ShowLoadingScreenEvent) obj).paymentLoading);
        }

        @Override
        public final int hashCode() {
            return this.paymentLoading.hashCode();
        }

        @Override
        public final String toString() {
            return "ShowLoadingScreen(paymentLoading=" + this.paymentLoading + ")";
        }
    }

    /**
     * Shows the BNPL agreement at uri. mode is not a parameter: the constructor always stores
     * SPayScreenEvent.BnplAgreement.INSTANCE, so in practice only uri tells instances apart.
     */
    public static final class ShowOrderBnplAgreementScreenEvent extends RedirectScreenEvent {

        public final SPayScreenEvent.BnplAgreement mode;
        public final String uri;

        public ShowOrderBnplAgreementScreenEvent(String uri) {
            SPayScreenEvent.BnplAgreement bnplMode = SPayScreenEvent.BnplAgreement.INSTANCE;
            A9.o_2.g(uri, "uri");
            this.mode = bnplMode;
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowOrderBnplAgreementScreenEvent)) {
                return false;
            }
            ShowOrderBnplAgreementScreenEvent other = (ShowOrderBnplAgreementScreenEvent) obj;
            if (!A9.o_2.b(this.mode, other.mode)) {
                return false;
            }
            return A9.o_2.b(this.uri, other.uri);
        }

        @Override
        public final int hashCode() {
            // Because mode is the same for every instance, the 31 * mode term is a constant offset
            // and the hash varies only with uri.
            return this.uri.hashCode() + this.mode.hashCode() * 31;
        }

        @Override
        public final String toString() {
            return "ShowOrderBnplAgreementScreen(mode=" + this.mode + ", uri=" + this.uri + ")";
        }
    }

    /**
     * Shows the order screen in mode; dropSelectedCardForBnpl takes part in equality and hashing,
     * so the same mode with a different flag is a different event.
     */
    public static final class ShowOrderScreenEvent extends RedirectScreenEvent {
        public final SPayScreenEvent mode;
        public final boolean dropSelectedCardForBnpl;

        public ShowOrderScreenEvent(SPayScreenEvent mode, boolean dropSelectedCardForBnpl) {
            A9.o_2.g(mode, "mode");
            this.mode = mode;
            this.dropSelectedCardForBnpl = dropSelectedCardForBnpl;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowOrderScreenEvent)) {
                return false;
            }
            ShowOrderScreenEvent other = (ShowOrderScreenEvent) obj;
            if (!A9.o_2.b(this.mode, other.mode)) {
                return false;
            }
            return this.dropSelectedCardForBnpl == other.dropSelectedCardForBnpl;
        }

        @Override
        public final int hashCode() {
            // With a mode hash of 4 and dropSelectedCardForBnpl true this gives 4*31 + 1 = 125;
            // false gives 124.
            return this.mode.hashCode() * 31 + (this.dropSelectedCardForBnpl ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "ShowOrderScreenEvent(mode=" + this.mode + ", dropSelectedCardForBnpl=" + this.dropSelectedCardForBnpl + ")";
        }
    }

    public static final class ShowPaymentErrorEvent extends RedirectScreenEvent {
        public static final ShowPaymentErrorEvent INSTANCE = new ShowPaymentErrorEvent();
    }

    public static final class ShowRetryScreenEvent extends RedirectScreenEvent {
        public static final ShowRetryScreenEvent INSTANCE = new ShowRetryScreenEvent();
    }

    /**
     * Shows card selection for mode with a CardList. The constructor parameter is called
     * listOfCardsResponseBody but the field is listOfCards; hashCode dereferences it, so it must
     * be non-null when hashed.
     */
    public static final class ShowSelectCardScreenEvent extends RedirectScreenEvent {
        public final SPayScreenEvent mode;
        public final CardList listOfCards;

        public ShowSelectCardScreenEvent(SPayScreenEvent mode, CardList listOfCardsResponseBody) {
            A9.o_2.g(mode, "mode");
            this.mode = mode;
            this.listOfCards = listOfCardsResponseBody;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowSelectCardScreenEvent)) {
                return false;
            }
            ShowSelectCardScreenEvent other = (ShowSelectCardScreenEvent) obj;
            if (!A9.o_2.b(this.mode, other.mode)) {
                return false;
            }
            return A9.o_2.b(this.listOfCards, other.listOfCards);
        }

        @Override
        public final int hashCode() {
            return this.listOfCards.hashCode() + this.mode.hashCode() * 31;
        }

        @Override
        public final String toString() {
            // Uses the full class name as its label, as ShowOrderScreenEvent does, while most
            // other events drop the Event suffix.
            return "ShowSelectCardScreenEvent(mode=" + this.mode + ", listOfCards=" + this.listOfCards + ")";
        }
    }

    /**
     * Identity-compared singleton; a freshly constructed ShowSuccessScreenEvent would not equal
     * INSTANCE.
     */
    public static final class ShowSuccessScreenEvent extends RedirectScreenEvent {
        public static final ShowSuccessScreenEvent INSTANCE = new ShowSuccessScreenEvent();
    }

    /**
     * Opens the user profile; the ReturnScreenType is stored as mode, and equality and hash depend
     * on it alone, with hashCode requiring it non-null.
     */
    public static final class ShowUserProfileEvent extends RedirectScreenEvent {
        public final ReturnScreenType mode;

        public ShowUserProfileEvent(ReturnScreenType returnType) {
            this.mode = returnType;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowUserProfileEvent)) {
                return false;
            }
            return A9.o_2.b(this.mode, ((ShowUserProfileEvent) obj).mode);
        }

        @Override
        public final int hashCode() {
            return this.mode.hashCode();
        }

        @Override
        public final String toString() {
            return "ShowUserProfile(mode=" + this.mode + ")";
        }
    }
}
