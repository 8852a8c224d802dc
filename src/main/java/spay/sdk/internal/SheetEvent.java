/*
 * The events a bottom sheet can receive. Collapse, dismiss, expand, hide and show are stateless
 * and are each reached through a single INSTANCE, which compares by reference.
 * OnHelperBannerClickedEvent carries banner data and compares by value, so two click events for
 * equal banners are equal and have the same hash.
 */
package spay.sdk.internal;

import app.notification.Intrinsics;

public abstract class SheetEvent {

    public static final class CollapseEvent extends SheetEvent {
        public static final CollapseEvent INSTANCE = new CollapseEvent();
    }

    public static final class DismissEvent extends SheetEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();
    }

    public static final class ExpandEvent extends SheetEvent {
        public static final ExpandEvent INSTANCE = new ExpandEvent();
    }

    public static final class HideEvent extends SheetEvent {
        public static final HideEvent INSTANCE = new HideEvent();
    }

    /**
     * Equality, hashing and the string form all depend only on bannerData, which keeps equals and
     * hashCode consistent.
     */
    public static final class OnHelperBannerClickedEvent extends SheetEvent {
        public final SessionProvider2 bannerData;

        public OnHelperBannerClickedEvent(SessionProvider2 bannerData) {
            // Rejecting null here means hashCode can call bannerData.hashCode() without a null
            // guard.
            Intrinsics.checkNotNullParameter(bannerData, "bannerData");
            this.bannerData = bannerData;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test also returns false for null and for the other sheet event types.
            if (!(obj instanceof OnHelperBannerClickedEvent)) {
                return false;
            }
            OnHelperBannerClickedEvent that = (OnHelperBannerClickedEvent) obj;
            if (!Intrinsics.areEqual(this.bannerData, that.bannerData)) {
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
            return "OnHelperBannerClickedEvent(bannerData=" + this.bannerData + ")";
        }
    }

    public static final class ShowEvent extends SheetEvent {
        public static final ShowEvent INSTANCE = new ShowEvent();
    }
}
