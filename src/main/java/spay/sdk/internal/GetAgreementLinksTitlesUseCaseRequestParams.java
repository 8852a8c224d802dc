/*
 * Wraps the list of agreement links whose titles are requested. Equality, hash and text all come
 * from the list, so two params are equal when their lists hold equal links in the same order.
 */
package spay.sdk.internal;

import java.util.List;

import A9.Intrinsics;

public final class GetAgreementLinksTitlesUseCaseRequestParams {
    public final List<String> links;

    public GetAgreementLinksTitlesUseCaseRequestParams(List<String> list) {
        // A null list is rejected here, so hashCode and equals can use it without a check.
        Intrinsics.checkNotNullParameter(list, "links");
        this.links = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetAgreementLinksTitlesUseCaseRequestParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.links, ((GetAgreementLinksTitlesUseCaseRequestParams) obj).links);
    }

    public final int hashCode() {
        return this.links.hashCode();
    }

    public final String toString() {
        return C1.u_2.k(new StringBuilder("GetAgreementLinksTitlesUseCaseRequestParams(links="), this.links, ')');
    }
}
