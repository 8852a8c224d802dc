/*
 * Screen states as one abstract type with one subclass per state. Ten parameterless states are
 * singletons reached through INSTANCE and keep Object's identity equals, so new Cancelled() would
 * not equal Cancelled.INSTANCE and only INSTANCE should be used. The other eight each wrap one or
 * two values and override equals, hashCode and toString over them, so states with equal content
 * compare equal. HelpersState, OneTimePassword, ShowLoading and OrderScreenData pass their
 * reference argument to A9.o_2.g in the constructor. Pay, ShowBiometricSuggestionAlert,
 * ShowFullEmissionAuth and NoInternetConnectionError store theirs directly.
 */
package spay.sdk.internal;

import java.util.List;

import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.BiometricSuggestionModel;

public abstract class ViewState {

    /**
     * Because no singleton here overrides equals, comparing against Loading.INSTANCE with == or
     * with equals gives the same result.
     */
    public static final class Cancelled extends ViewState {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Confirmed extends ViewState {
        public static final Confirmed INSTANCE = new Confirmed();
    }

    public static final class Completed extends ViewState {
        public static final Completed INSTANCE = new Completed();
    }

    public static final class Dismissed extends ViewState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Empty extends ViewState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Hidden extends ViewState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ViewState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Retry extends ViewState {
        public static final Retry INSTANCE = new Retry();
    }

    public static final class Success extends ViewState {
        public static final Success INSTANCE = new Success();
    }

    /**
     * Equality and hash are those of the wrapped BannerState, so two HelpersState values are equal
     * exactly when their banners are.
     */
    public static final class HelpersState extends ViewState {
        public final BannerState helpers;

        public HelpersState(BannerState helpers) {
            A9.o_2.g(helpers, "helpers");
            this.helpers = helpers;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HelpersState)) {
                return false;
            }
            return A9.o_2.b(this.helpers, ((HelpersState) other).helpers);
        }

        public final int hashCode() {
            return this.helpers.hashCode();
        }

        public final String toString() {
            return "HelpersState(helpers=" + this.helpers + ")";
        }
    }

    public static final class NoInternetConnectionError extends ViewState {
        /**
         * Stored as s9.i_2 by a cast in the constructor. A null argument passes that cast, which
         * is why hashCode handles null.
         */
        public final s9.i_2 caller;

        public NoInternetConnectionError(z9.l_2<? super Continuation<? super m9.E_2>, ? extends Object> caller) {
            // The cast throws ClassCastException for any non-null z9.l_2 that is not an s9.i_2.
            this.caller = (s9.i_2) caller;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoInternetConnectionError)) {
                return false;
            }
            return A9.o_2.b(this.caller, ((NoInternetConnectionError) other).caller);
        }

        public final int hashCode() {
            s9.i_2 caller = this.caller;
            // A null caller hashes to 0 instead of throwing.
            if (caller == null) {
                return 0;
            }
            return caller.hashCode();
        }

        public final String toString() {
            return "NoInternetConnectionError(caller=" + this.caller + ")";
        }
    }

    public static final class OneTimePassword extends ViewState {
        public final String phone;

        public OneTimePassword(String phone) {
            A9.o_2.g(phone, "phone");
            this.phone = phone;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OneTimePassword)) {
                return false;
            }
            // A new OneTimePassword for the same phone string equals the earlier one, so an
            // unchanged number gives an equal state.
            return A9.o_2.b(this.phone, ((OneTimePassword) other).phone);
        }

        public final int hashCode() {
            return this.phone.hashCode();
        }

        public final String toString() {
            return D0.t0_2.j(new StringBuilder("OneTimePassword(phone="), this.phone, ')');
        }
    }

    public static final class Pay extends ViewState {
        public final PayResult payStatus;

        public Pay(PayResult payStatus) {
            this.payStatus = payStatus;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Pay)) {
                return false;
            }
            // Equality follows PayResult. Pay(PayResult.Success.INSTANCE) equals any other Pay of
            // that singleton, and Pay(new PayResult.Error(e)) equals another Pay(new
            // PayResult.Error(e)) because Error compares its ErrorEntity.
            return A9.o_2.b(this.payStatus, ((Pay) other).payStatus);
        }

        public final int hashCode() {
            // Requires a non-null payStatus: with null, this call throws NullPointerException.
            return this.payStatus.hashCode();
        }

        public final String toString() {
            return "Pay(payStatus=" + this.payStatus + ")";
        }
    }

    public static final class ShowBiometricSuggestionAlert extends ViewState {
        public final BiometricSuggestionModel biometricSuggestionModel;

        public ShowBiometricSuggestionAlert(BiometricSuggestionModel biometricSuggestionModel) {
            // Stored as given. Because hashCode calls biometricSuggestionModel.hashCode(), a null
            // model throws NullPointerException there.
            this.biometricSuggestionModel = biometricSuggestionModel;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowBiometricSuggestionAlert)) {
                return false;
            }
            return A9.o_2.b(this.biometricSuggestionModel, ((ShowBiometricSuggestionAlert) other).biometricSuggestionModel);
        }

        public final int hashCode() {
            return this.biometricSuggestionModel.hashCode();
        }

        public final String toString() {
            return "ShowBiometricSuggestionAlert(biometricSuggestionModel=" + this.biometricSuggestionModel + ")";
        }
    }

    public static final class ShowFullEmissionAuth extends ViewState {
        public final List<Authenticator> authenticators;

        public ShowFullEmissionAuth(List<? extends Authenticator> authenticators) {
            // Keeps the caller's list reference without copying, so later changes to that list
            // change this state's equals and hashCode.
            this.authenticators = (List<Authenticator>) authenticators;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowFullEmissionAuth)) {
                return false;
            }
            return A9.o_2.b(this.authenticators, ((ShowFullEmissionAuth) other).authenticators);
        }

        public final int hashCode() {
            return this.authenticators.hashCode();
        }

        public final String toString() {
            return C1.u_2.k(new StringBuilder("ShowFullEmissionAuth(authenticators="), this.authenticators, ')');
        }
    }

    public static final class ShowLoading extends ViewState {
        public final ClientContext loadingStatus;

        public ShowLoading(ClientContext loadingStatus) {
            A9.o_2.g(loadingStatus, "loadingStatus");
            this.loadingStatus = loadingStatus;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowLoading)) {
                return false;
            }
            // Equality and hash follow the ClientContext held in loadingStatus.
            return A9.o_2.b(this.loadingStatus, ((ShowLoading) other).loadingStatus);
        }

        public final int hashCode() {
            return this.loadingStatus.hashCode();
        }

        public final String toString() {
            return "ShowLoading(loadingStatus=" + this.loadingStatus + ")";
        }
    }

    public static final class OrderScreenData extends ViewState {
        public final SPayScreenEvent mode;
        public final boolean noCardsAvailable;

        public OrderScreenData(SPayScreenEvent mode, boolean z) {
            A9.o_2.g(mode, "mode");
            this.mode = mode;
            this.noCardsAvailable = z;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OrderScreenData)) {
                return false;
            }
            OrderScreenData orderScreenData = (OrderScreenData) other;
            // Mode is checked first, then the flag. With the same mode, noCardsAvailable true
            // against false returns false at the flag test.
            if (!A9.o_2.b(this.mode, orderScreenData.mode)) {
                return false;
            }
            if (this.noCardsAvailable != orderScreenData.noCardsAvailable) {
                return false;
            }
            // The selected card is always null.
            return A9.o_2.b(null, null);
        }

        public final int hashCode() {
            // Example: a mode hash of 5 with noCardsAvailable true gives 5*31+1 = 156, then 156*31
            // = 4836. The last multiply stands for the null selected card, which adds 0.
            int i = (this.mode.hashCode() * 31) + (this.noCardsAvailable ? 1 : 0);
            return i * 31;
        }

        public final String toString() {
            // Prints selectedCard=null after the other two fields, matching the null pair compared
            // in equals.
            return I.e_2.i(", selectedCard=null)", new StringBuilder("OrderScreenData(mode=").append(this.mode).append(", noCardsAvailable="), this.noCardsAvailable);
        }
    }
}
