/*
 * Models four banner states as subclasses of one base type: no cards or no money, each with or
 * without helper banners. The two NoHelpers variants are stateless singletons that inherit the
 * base getBannerData, which returns null. The two YesHelpers variants hold a banner list, return
 * it from getBannerData, and base equals, hashCode and toString on that list alone.
 */
package spay.sdk.internal;

import app.format.StringBuilderUtils;
import app.notification.Intrinsics;

import java.util.List;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public abstract class BannerState {

    /**
     * This is the default for the singleton states. They carry no banners, so callers get null
     * rather than an empty list and must handle null.
     */
    public List<ListOfCardsResponseBody.PromoInfo.BannerData> getBannerData() {
        return null;
    }

    public final static class NoCardsNoHelpers extends BannerState {

        /**
         * This is the single shared instance. The class does not override equals, so comparisons
         * rely on identity with INSTANCE.
         */
        public static final NoCardsNoHelpers INSTANCE = new NoCardsNoHelpers();
    }

    public static final class NoCardsYesHelpers extends BannerState {

        public final List<ListOfCardsResponseBody.PromoInfo.BannerData> bannerData;

        public NoCardsYesHelpers(List<ListOfCardsResponseBody.PromoInfo.BannerData> bannerData) {
            this.bannerData = bannerData;
        }

        @Override
        public final List<ListOfCardsResponseBody.PromoInfo.BannerData> getBannerData() {
            return bannerData;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoCardsYesHelpers)) {
                return false;
            }
            NoCardsYesHelpers that = (NoCardsYesHelpers) other;
            // Intrinsics.areEqual treats two null lists as equal, so two instances built with null
            // compare equal. hashCode returns 0 for null to stay consistent with that.
            if (!Intrinsics.areEqual(bannerData, that.bannerData)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            List<ListOfCardsResponseBody.PromoInfo.BannerData> data = bannerData;
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendAndClose(new StringBuilder("NoCardsYesHelpers(bannerData="), bannerData, ')');
        }
    }

    public final static class NoMoneyNoHelpers extends BannerState {

        /**
         * This is the single shared instance, compared by identity because equals is not
         * overridden.
         */
        public static final NoMoneyNoHelpers INSTANCE = new NoMoneyNoHelpers();
    }

    /**
     * Equality and hashing follow the same rules as NoCardsYesHelpers. An instance never equals a
     * NoCardsYesHelpers holding the same list, because equals checks the concrete class first.
     */
    public static final class NoMoneyYesHelpers extends BannerState {

        public final List<ListOfCardsResponseBody.PromoInfo.BannerData> bannerData;

        public NoMoneyYesHelpers(List<ListOfCardsResponseBody.PromoInfo.BannerData> bannerData) {
            this.bannerData = bannerData;
        }

        @Override
        public final List<ListOfCardsResponseBody.PromoInfo.BannerData> getBannerData() {
            return bannerData;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoMoneyYesHelpers)) {
                return false;
            }
            NoMoneyYesHelpers that = (NoMoneyYesHelpers) other;
            if (!Intrinsics.areEqual(bannerData, that.bannerData)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            List<ListOfCardsResponseBody.PromoInfo.BannerData> data = bannerData;
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendAndClose(new StringBuilder("NoMoneyYesHelpers(bannerData="), bannerData, ')');
        }
    }
}
