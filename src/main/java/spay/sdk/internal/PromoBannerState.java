/*
 * Models the state of a promo banner area as one of five subclasses. Three are stateless
 * singletons for the empty, hidden and loading cases, and two carry banner data for the cases
 * without and with cards. getBannerData can be called on any state, but the base version returns
 * null, so only the two data-carrying states give a list.
 */
package spay.sdk.internal;

import java.util.ArrayList;
import java.util.List;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public abstract class PromoBannerState {
    public static final class Empty extends PromoBannerState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Hidden extends PromoBannerState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Loading extends PromoBannerState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class NoCardsWithBanners extends PromoBannerState {
        /**
         * The list passed in is stored and returned as is, so later changes to that list show
         * through this state.
         */
        public final ArrayList bannerData;

        public NoCardsWithBanners(ArrayList arg1) {
            this.bannerData = arg1;
        }

        @Override
        public final List<ListOfCardsResponseBody.PromoInfo.BannerData> getBannerData() {
            return this.bannerData;
        }

        @Override
        public final boolean equals(Object arg4) {
            if(this == arg4) {
                return true;
            }

            if(!(arg4 instanceof NoCardsWithBanners)) {
                return false;
            }

            // ArrayList equality compares elements in order, so two states are equal when their
            // lists hold equal items in the same order. A YesCardsWithBanners with the same list
            // is still not equal, because of the type check above.
            if(!this.bannerData.equals(((NoCardsWithBanners)arg4).bannerData)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return this.bannerData.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label NoCardsYesHelpers differs from the class name, so logs show that
            // label.
            return "NoCardsYesHelpers(bannerData=" + this.bannerData + ")";
        }
    }

    public static final class YesCardsWithBanners extends PromoBannerState {
        public final ArrayList bannerData;

        public YesCardsWithBanners(ArrayList arg1) {
            this.bannerData = arg1;
        }

        @Override
        public final List<ListOfCardsResponseBody.PromoInfo.BannerData> getBannerData() {
            return this.bannerData;
        }

        @Override
        public final boolean equals(Object arg4) {
            if(this == arg4) {
                return true;
            }

            if(!(arg4 instanceof YesCardsWithBanners)) {
                return false;
            }

            if(!this.bannerData.equals(((YesCardsWithBanners)arg4).bannerData)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return this.bannerData.hashCode();
        }

        @Override
        public final String toString() {
            // Likewise printed as YesCardsYesHelpers rather than the class name.
            return "YesCardsYesHelpers(bannerData=" + this.bannerData + ")";
        }
    }

    /**
     * The three singleton states inherit this null, so callers must handle null before reading
     * banners.
     */
    public List<ListOfCardsResponseBody.PromoInfo.BannerData> getBannerData() {
        return null;
    }
}
