/*
 * Suspension state for GetAgreementLinksUseCase.invoke. The fields keep the links iterator, the
 * current key, the map being filled, the resumed value and the use case itself between
 * suspensions. Each resume stores the incoming value and calls back into invoke with this same
 * object, so the loop picks up from these saved fields.
 */
package spay.sdk.internal;

import java.util.Iterator;
import java.util.Map;

import coroutine.Continuation2;
import coroutine.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "spay.sdk.domain.useCase.GetAgreementLinksTitlesUseCase", f = "GetAgreementLinksTitlesUseCase.kt", l = {25}, m = "invoke")
public final class GetAgreementLinksContinuation extends Continuation2 {
    public Iterator linksIterator;
    public String currentKey;
    public Map linksMap;
    public Object currentValue;
    public GetAgreementLinksUseCase useCase;
    public final GetAgreementLinksUseCase owner;
    public int label;

    public GetAgreementLinksContinuation(GetAgreementLinksUseCase useCase, Continuation<? super GetAgreementLinksContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.currentValue = obj;
        // The sign bit of label is set before re-entering invoke, so the resumed call can be told
        // apart from a first call.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; the state needed to continue is carried by this
        // continuation's fields, not by a new argument.
        return this.owner.invoke(null, this);
    }
}
