/*
 * Coroutine body that fetches device information of the MIX_BASIC_WITH_COORD type through the use
 * case's requester, strips line breaks, saves the string into the use case's storage and returns
 * it. create binds a fresh copy to the same use case, and invoke runs that copy at once.
 */
package spay.sdk.internal;

import app.common.EmployeeListRepository;
import deviceinfo.DeviceInfoType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "spay.sdk.domain.useCase.GetDeviceInfoUseCase$invoke$2",
        f = "GetDeviceInfoUseCase.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeviceInfoInvokeLambda extends SuspendLambda implements Function2 {

    public final GetDeviceInfoUseCase useCase;

    public DeviceInfoInvokeLambda(GetDeviceInfoUseCase useCase, Continuation<? super DeviceInfoInvokeLambda> step) {
        super(2, (Continuation) step);
        this.useCase = useCase;
    }

    // The first argument is ignored; only the continuation is carried into the new instance.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> step) {
        DeviceInfoInvokeLambda lambda = new DeviceInfoInvokeLambda(useCase, (Continuation) step);
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Passing Unit.INSTANCE starts the body with a success result, so throwOnFailure below
        // does not throw.
        return ((DeviceInfoInvokeLambda) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body is resumed with a failed Result, the failure is rethrown here before any
        // request is made.
        ResultKt.throwOnFailure(obj);
        String string = useCase.requester.request(new DeviceInfoRequest(
                EmployeeListRepository.listOf(DeviceInfoType.MIX_BASIC_WITH_COORD.value))
        );
        Intrinsics.checkNotNullParameter(string, "<this>");
        // Line breaks are stripped before the value is stored and returned
        String str = StringsKt.replace(string, "\n", "", false);
        useCase.storage.save(str);
        // The body has no suspension point, so it always returns the string itself and never the
        // suspended marker.
        return str;
    }
}
