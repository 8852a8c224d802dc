/*
 * Defines the events of an agreement screen as a closed set of AgreementEvent subclasses. Confirm,
 * dismiss and reject carry no data and are shared singletons. The checkbox status and the
 * open-conditions click carry values and define value equality, hash and a readable string.
 */
package spay.sdk.internal;

import A9.Intrinsics;
import D0.MetricFormatter;
import D1.HashCombiner;

public abstract class AgreementEvent {

    /**
     * Stateless events expose one shared INSTANCE; equals comes from Object, so only that same
     * instance matches.
     */
    public static final class AgreementConfirmed extends AgreementEvent {
        public static final AgreementConfirmed INSTANCE = new AgreementConfirmed();
    }

    public static final class AgreementDismissed extends AgreementEvent {
        public static final AgreementDismissed INSTANCE = new AgreementDismissed();
    }

    public static final class AgreementRejected extends AgreementEvent {
        public static final AgreementRejected INSTANCE = new AgreementRejected();
    }

    public static final class CheckBoxAgreementStatus extends AgreementEvent {
        public final boolean isChecked;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckBoxAgreementStatus) || this.isChecked != ((CheckBoxAgreementStatus) obj).isChecked) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The result is 1 for checked and 0 for unchecked, consistent with equals, which
            // compares only the flag.
            int z = this.isChecked ? 1 : 0;
            return z != 0 ? 1 : z;
        }

        @Override
        public final String toString() {
            // The printed label is UpdateCheckBoxAgreementStatus, not the class name.
            return HashCombiner.appendAndClose(new StringBuilder("UpdateCheckBoxAgreementStatus(isChecked="), this.isChecked, ')');
        }

        public CheckBoxAgreementStatus(boolean z) {
            this.isChecked = z;
        }
    }

    public static final class OpenAgreementConditionsClicked extends AgreementEvent {
        public final int index;
        public final String uri;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof OpenAgreementConditionsClicked)) {
                    return false;
                }
                OpenAgreementConditionsClicked openAgreementConditionsClicked = (OpenAgreementConditionsClicked) obj;
                if (this.index != openAgreementConditionsClicked.index || !Intrinsics.areEqual(this.uri, openAgreementConditionsClicked.uri)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is index*31 + uri hash, from the same two fields equals compares; for
            // example, index 2 contributes 62.
            return this.uri.hashCode() + (Integer.hashCode(this.index) * 31);
        }

        @Override
        public final String toString() {
            // The printed label is OpenAgreementConditionsClickedEvent rather than the class name.
            return MetricFormatter.appendAndClose(new StringBuilder("OpenAgreementConditionsClickedEvent(index=").append(this.index).append(", uri="),
                    this.uri, ')');
        }

        /**
         * The uri must be non-null. The index is stored as given, with no range check.
         */
        public OpenAgreementConditionsClicked(int i, String str) {
            Intrinsics.checkNotNullParameter(str, "uri");
            this.index = i;
            this.uri = str;
        }
    }
}
