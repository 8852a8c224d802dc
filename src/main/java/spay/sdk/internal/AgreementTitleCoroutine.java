/*
 * Looks up an agreement title by key in a map, as a three-argument suspend function. invoke builds
 * a new instance for each call, stores the map and key in its fields, and runs invokeSuspend at
 * once, which reads them back and returns the mapped value without ever suspending.
 */
package spay.sdk.internal;

import java.util.Map;

import kotlin.coroutines.Continuation;
import m9.ResultKt;
import m9.Unit;
import s9.DebugMetadata;
import s9.SuspendLambda;
import z9.Function3;

@DebugMetadata(c = "spay.sdk.presentation.viewmodel.AgreementFragmentViewModel$agreementTitle$1", f = "AgreementFragmentViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class AgreementTitleCoroutine extends SuspendLambda implements Function3 {

    public String titleKey;
    public Map titleMap;

    public AgreementTitleCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // z9.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Map map = (Map) obj;
        String str = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call gets its own instance, so the map and key of one call never overwrite
        // another's fields.
        AgreementTitleCoroutine agreementTitleCoroutine = new AgreementTitleCoroutine(3, continuation);
        agreementTitleCoroutine.titleMap = map;
        agreementTitleCoroutine.titleKey = str;
        return agreementTitleCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, before any lookup.
        ResultKt.throwOnFailure(obj);
        Map map = this.titleMap;
        String str = this.titleKey;
        // Returns null if either the key or the map is null, and also if the key is absent; for
        // example, the map {"a" -> "Terms"} with the key "b" gives null.
        if (str != null && map != null) {
            return map.get(str);
        }
        return null;
    }
}
