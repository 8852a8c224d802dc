/*
 * Events a hint view can emit: opening, showing, clicking, dismissing, timing out, hiding and
 * closing are stateless singletons, while OnCloseHintClickEvent carries the HintHelperItem it
 * concerns.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;

public abstract class HintEvent {

    /**
     * Singleton events keep identity equality, so compare them against INSTANCE.
     */
    public static final class Closed extends HintEvent {
        public static final Closed INSTANCE = new Closed();
    }

    public static final class Opened extends HintEvent {
        public static final Opened INSTANCE = new Opened();
    }

    public static final class Clicked extends HintEvent {
        public static final Clicked INSTANCE = new Clicked();
    }

    public static final class Dismissed extends HintEvent {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    /**
     * The only event with data; two instances are equal when their items are equal.
     */
    public static final class OnCloseHintClickEvent extends HintEvent {
        public final HintHelperItem item;

        public OnCloseHintClickEvent(HintHelperItem item) {
            // A null item is rejected here, which keeps hashCode and equals free of null handling.
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        @Override
        public int hashCode() {
            // The hash is the item's hash, so equal items give equal events in sets and maps.
            return this.item.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnCloseHintClickEvent)) {
                return false;
            }
            OnCloseHintClickEvent that = (OnCloseHintClickEvent) other;
            return Intrinsics.areEqual(this.item, that.item);
        }

        @Override
        public String toString() {
            return "OnCloseHintClickEvent(item=" + this.item + ')';
        }
    }

    /**
     * Like the other singletons, this is matched by identity with INSTANCE.
     */
    public static final class Timeout extends HintEvent {
        public static final Timeout INSTANCE = new Timeout();
    }

    public static final class Hidden extends HintEvent {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Shown extends HintEvent {
        public static final Shown INSTANCE = new Shown();
    }
}
