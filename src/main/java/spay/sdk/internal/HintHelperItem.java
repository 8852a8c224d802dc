/*
 * Immutable pair of an int priority and a ShareContent text, compared by value. text is expected
 * to be non-null, because equals and hashCode call its methods directly without a null check.
 */
package spay.sdk.internal;

public final class HintHelperItem {
    public final int priority;
    public final ShareContent text;

    public HintHelperItem(int priority, ShareContent text) {
        this.priority = priority;
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HintHelperItem)) {
            return false;
        }
        HintHelperItem hintHelperItem = (HintHelperItem) obj;
        if (this.priority != hintHelperItem.priority || !this.text.equals(hintHelperItem.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, priority 2 and a text hashing to 5 give 2*31 + 5 = 67.
        return this.text.hashCode() + (Integer.hashCode(this.priority) * 31);
    }

    public final String toString() {
        return "HintHelperItem(priority=" + this.priority + ", text=" + this.text + ')';
    }
}
