/*
 * Runs the pay-online flow as a suspending use case built on six injected dependencies.
 * decodeSuspendValue treats its input as PayOnlineParams and runs PayOnlineInvokeCoroutine inside
 * withContext, under a fresh Job added to the caller's scope context. The block's own result is
 * discarded, so callers get either Unit or the suspension marker. Equality, hash code and text
 * form come from the six dependencies only, so two instances wired with the same objects compare
 * equal.
 */
package spay.sdk.internal;

import kotlin.coroutines.Continuation;

import app.core.AbstractSerialCoder;

import kotlinx.coroutines.BuildersKt;
import app.concurrency.CoroutineScope;
import concurrency.Job;

import coroutines.CoroutineContext;

import app.notification.Intrinsics;

import intrinsics.CoroutineSingletons;

import lang.Unit;

public final class GetPayOnlineUseCase extends AbstractSerialCoder {
    public final PaymentRepository2 sPayRepository;
    public final SPayDataStore sPayDataContract;
    public final SPayState sPayStorage;
    public final EventDispatcher sPaySdkReducer;
    public final PaymentTokenProvider featuresHandler;
    public final FraudMonCheckMapper fraudMonResultHandler;
    public int label;

    /**
     * Parameter order differs from field order, with the repository third, so positional calls
     * must follow this signature.
     */
    public GetPayOnlineUseCase(SPayDataStore sPayDataContract,
                               EventDispatcher sPaySdkReducer,
                               PaymentRepository2 sPayRepository,
                               SPayState sPayStorage,
                               FraudMonCheckMapper fraudMonResultHandler,
                               PaymentTokenProvider featuresHandler) {
        super(22);
        this.sPayRepository = sPayRepository;
        this.sPayDataContract = sPayDataContract;
        this.sPayStorage = sPayStorage;
        this.sPaySdkReducer = sPaySdkReducer;
        this.featuresHandler = featuresHandler;
        this.fraudMonResultHandler = fraudMonResultHandler;
    }

    @Override
    public final Object decodeSuspendValue(final Object obj, CoroutineScope coroutineScope, Continuation continuation) {
        // Throws ClassCastException for any input that is not PayOnlineParams.
        PayOnlineParams params = (PayOnlineParams) obj;
        // This Job has no parent, so the block does not run as a child of the caller's job, and
        // the caller's cancellation does not reach it through the job hierarchy.
        Job asCancellable = kotlinx.coroutines.JobKt.Job(null);
        // Calling getClass throws NullPointerException straight away if the scope is null.
        coroutineScope.getClass();
        Object withCoroutineContext = BuildersKt.withContext(CoroutineContext.Element.DefaultImpls.plus(coroutineScope, asCancellable), new PayOnlineInvokeCoroutine(this, params, coroutineScope, null), continuation);
        // A completed result is replaced by Unit, so the block's return value never reaches the
        // caller; only the suspension marker passes through.
        if (withCoroutineContext != CoroutineSingletons.COROUTINE_SUSPENDED) {
            withCoroutineContext = Unit.INSTANCE;
        }
        if (withCoroutineContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withCoroutineContext;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPayOnlineUseCase)) {
            return false;
        }
        GetPayOnlineUseCase getPayOnlineUseCase = (GetPayOnlineUseCase) obj;
        if (!Intrinsics.areEqual(this.sPayRepository, getPayOnlineUseCase.sPayRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sPayDataContract, getPayOnlineUseCase.sPayDataContract)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sPayStorage, getPayOnlineUseCase.sPayStorage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sPaySdkReducer, getPayOnlineUseCase.sPaySdkReducer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuresHandler, getPayOnlineUseCase.featuresHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fraudMonResultHandler, getPayOnlineUseCase.fraudMonResultHandler)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash over the same six fields as equals, which keeps the
        // two consistent. Each field's hashCode is called directly, so a null dependency throws
        // here.
        return this.fraudMonResultHandler.hashCode() + ((this.featuresHandler.hashCode() + ((this.sPaySdkReducer.hashCode() + ((this.sPayStorage.hashCode() + ((this.sPayDataContract.hashCode() + (this.sPayRepository.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetPayOnlineUseCase(sPayRepository=");
        sb.append(this.sPayRepository);
        sb.append(", sPayDataContract=");
        sb.append(this.sPayDataContract);
        sb.append(", sPayStorage=");
        sb.append(this.sPayStorage);
        sb.append(", sPaySdkReducer=");
        sb.append(this.sPaySdkReducer);
        sb.append(", featuresHandler=");
        sb.append(this.featuresHandler);
        sb.append(", fraudMonResultHandler=");
        sb.append(this.fraudMonResultHandler);
        sb.append(")");
        return sb.toString();
    }
}
