/*
 * Orders payment tools by priorityCard in the reverse of compareNullable's order, because compare
 * passes the second tool's value first.
 */
package spay.sdk.internal;

import java.util.Comparator;

import app.core2.CoreUtils;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class CardPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return CoreUtils.compareNullable(((ListOfCardsResponseBody.PaymentToolInfo.Tool) t2).getPriorityCard(), ((ListOfCardsResponseBody.PaymentToolInfo.Tool) t).getPriorityCard());
    }
}
