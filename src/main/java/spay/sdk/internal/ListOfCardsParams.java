/*
 * Pairs an authorization string with a list-of-cards request body as one value, equal to another
 * only when both fields match.
 */
package spay.sdk.internal;

import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;

public final class ListOfCardsParams {
    public final String authorization;
    public final ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody;

    public ListOfCardsParams(String arg2, ListOfCardsWithOrderIdRequestBody arg3) {
        super();
        this.authorization = arg2;
        this.listOfCardsWithOrderIdRequestBody = arg3;
    }

    @Override
    public final boolean equals(Object arg5) {
        if(this == arg5) {
            return true;
        }

        if(!(arg5 instanceof ListOfCardsParams)) {
            return false;
        }

        if(!A9.o_2.b(this.authorization, ((ListOfCardsParams)arg5).authorization)) {
            return false;
        }

        if(!A9.o_2.b(this.listOfCardsWithOrderIdRequestBody, ((ListOfCardsParams)arg5).listOfCardsWithOrderIdRequestBody)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes authorization.hashCode() * 31 + body.hashCode(); for example, hashes 2 and 5
        // give 2 * 31 + 5 = 67. A null in either field makes this throw NullPointerException.
        return this.listOfCardsWithOrderIdRequestBody.hashCode() + this.authorization.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        // The printed label is GetListOfCardsWithOrderIdUseCaseRequestParams, so logs show that
        // name rather than the class name.
        return "GetListOfCardsWithOrderIdUseCaseRequestParams(authorization=" + this.authorization + ", listOfCardsWithOrderIdRequestBody=" + this.listOfCardsWithOrderIdRequestBody + ")";
    }
}
