/*
 * Immutable value object that bundles an authorization string, card-selection data and four
 * request bodies: list-of-cards and auth bodies, each in an order-id and a purchase variant. The
 * constructor rejects null for authorization and cardSelectionData, while each of the four bodies
 * may be null. equals, hashCode and toString cover all six fields in constructor order, and they
 * compare and hash null bodies without throwing.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody;
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody;

public final class GetFullEmissionUseCaseRequestParams {
    public final String authorization;
    public final AuthWithOrderIdRequestBody authWithOrderIdRequestBody;
    public final AuthWithPurchaseRequestBody authWithPurchaseRequestBody;
    /**
     * Required; because the constructor rejects null, hashCode can call its hashCode directly.
     */
    public final SyncStatusContinuation cardSelectionData;
    /**
     * Optional, like the other three bodies. Nothing here checks which combination of bodies is
     * set; that is left to whoever builds the object.
     */
    public final ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody;
    public final ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody;

    /**
     * The parameter order differs from the field declaration order: authorization, card data, the
     * two list-of-cards bodies, then the two auth bodies.
     */
    public GetFullEmissionUseCaseRequestParams(String authorization, SyncStatusContinuation cardSelectionData, ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody, ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody, AuthWithOrderIdRequestBody authWithOrderIdRequestBody, AuthWithPurchaseRequestBody authWithPurchaseRequestBody) {
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(cardSelectionData, "cardSelectionData");
        this.authorization = authorization;
        this.cardSelectionData = cardSelectionData;
        this.listOfCardsWithOrderIdRequestBody = listOfCardsWithOrderIdRequestBody;
        this.listOfCardsWithPurchaseRequestBody = listOfCardsWithPurchaseRequestBody;
        this.authWithOrderIdRequestBody = authWithOrderIdRequestBody;
        this.authWithPurchaseRequestBody = authWithPurchaseRequestBody;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetFullEmissionUseCaseRequestParams)) {
            return false;
        }
        GetFullEmissionUseCaseRequestParams getFullEmissionUseCaseRequestParams = (GetFullEmissionUseCaseRequestParams) obj;
        // Fields are compared in constructor order with null-safe areEqual, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.authorization, getFullEmissionUseCaseRequestParams.authorization) || !Intrinsics.areEqual(this.cardSelectionData, getFullEmissionUseCaseRequestParams.cardSelectionData) || !Intrinsics.areEqual(this.listOfCardsWithOrderIdRequestBody, getFullEmissionUseCaseRequestParams.listOfCardsWithOrderIdRequestBody) || !Intrinsics.areEqual(this.listOfCardsWithPurchaseRequestBody, getFullEmissionUseCaseRequestParams.listOfCardsWithPurchaseRequestBody) || !Intrinsics.areEqual(this.authWithOrderIdRequestBody, getFullEmissionUseCaseRequestParams.authWithOrderIdRequestBody) || !Intrinsics.areEqual(this.authWithPurchaseRequestBody, getFullEmissionUseCaseRequestParams.authWithPurchaseRequestBody)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold in constructor order, with the last field added without a
        // trailing multiply. For example, authorization hashing to 1, cardSelectionData hashing to
        // 2 and all bodies null give (1*31+2)*31 = 1023, then 31713, 983103 and 30476193, plus 0 =
        // 30476193. Large values wrap silently.
        int hashCode = (this.cardSelectionData.hashCode() + (this.authorization.hashCode() * 31)) * 31;
        ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody = this.listOfCardsWithOrderIdRequestBody;
        // Stays 0 when authWithPurchaseRequestBody is null, which matches the 0 used for the other
        // null bodies.
        int i = 0;
        int hashCode2 = (hashCode + (listOfCardsWithOrderIdRequestBody == null ? 0 : listOfCardsWithOrderIdRequestBody.hashCode())) * 31;
        ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody = this.listOfCardsWithPurchaseRequestBody;
        int hashCode3 = (hashCode2 + (listOfCardsWithPurchaseRequestBody == null ? 0 : listOfCardsWithPurchaseRequestBody.hashCode())) * 31;
        AuthWithOrderIdRequestBody authWithOrderIdRequestBody = this.authWithOrderIdRequestBody;
        int hashCode4 = (hashCode3 + (authWithOrderIdRequestBody == null ? 0 : authWithOrderIdRequestBody.hashCode())) * 31;
        AuthWithPurchaseRequestBody authWithPurchaseRequestBody = this.authWithPurchaseRequestBody;
        if (authWithPurchaseRequestBody != null) {
            i = authWithPurchaseRequestBody.hashCode();
        }
        return hashCode4 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetFullEmissionUseCaseRequestParams(authorization=");
        sb.append(this.authorization);
        sb.append(", cardSelectionData=");
        sb.append(this.cardSelectionData);
        sb.append(", listOfCardsWithOrderIdRequestBody=");
        sb.append(this.listOfCardsWithOrderIdRequestBody);
        sb.append(", listOfCardsWithPurchaseRequestBody=");
        sb.append(this.listOfCardsWithPurchaseRequestBody);
        sb.append(", authWithOrderIdRequestBody=");
        sb.append(this.authWithOrderIdRequestBody);
        sb.append(", authWithPurchaseRequestBody=");
        sb.append(this.authWithPurchaseRequestBody);
        sb.append(')');
        return sb.toString();
    }
}
