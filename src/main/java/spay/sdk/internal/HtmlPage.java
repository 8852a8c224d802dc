/*
 * A value wrapper around one f_2 content object. Two HtmlPage objects are equal exactly when their
 * contents are equal, and the hash and text also come from the content.
 */
package spay.sdk.internal;

import A9.Intrinsics;
import Hb.f_2;

public final class HtmlPage {

    public final f_2 content;

    public HtmlPage(f_2 content) {
        this.content = content;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HtmlPage)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, ((HtmlPage) obj).content);
    }

    public final int hashCode() {
        return this.content.hashCode();
    }

    public final String toString() {
        return "HtmlPage(content=" + this.content + ')';
    }
}
