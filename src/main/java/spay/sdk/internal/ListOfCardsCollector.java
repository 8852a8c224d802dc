/*
 * A coroutine step that takes a ListOfCardsResponseBody and yields its payment tool list, or null
 * when either the response or its payment tool info is absent. invoke() goes through create(),
 * which makes a fresh instance holding the argument in response. It then runs invokeSuspend on
 * that new instance, so one invocation's response never overwrites another's.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

@s9.e_2(c = "spay.sdk.presentation.viewmodel.CardSelectionFragmentViewModel$listOfCards$1", f = "CardSelectionFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class ListOfCardsCollector extends s9.i_2 implements z9.p_2 {
    public Object response;

    // Not meant to be called; always throws.
    public ListOfCardsCollector() {
        super(0);
        throw null;
    }

    public ListOfCardsCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<m9.E_2> create(Object obj, Continuation<?> continuation) {
        ListOfCardsCollector listOfCardsCollector = new ListOfCardsCollector(2, continuation);
        listOfCardsCollector.response = obj;
        return (Continuation<m9.E_2>) (Continuation) listOfCardsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListOfCardsCollector listOfCardsCollector = (ListOfCardsCollector) (Object) create((ListOfCardsResponseBody) obj, (Continuation) obj2);
        return listOfCardsCollector.invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m9.p_2.b(obj);
        ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody) this.response;
        ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo;
        // A null response and a null payment tool info both end here. For example, a response
        // whose getPaymentToolInfo() returns null yields null rather than an empty list.
        if (listOfCardsResponseBody == null || (paymentToolInfo = listOfCardsResponseBody.getPaymentToolInfo()) == null) {
            return null;
        }
        return paymentToolInfo.getToolList();
    }
}
