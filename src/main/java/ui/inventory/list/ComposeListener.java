/*
 * Holds one of two callbacks, chosen by the constructor used. The three-function constructor sets
 * variant 0, which dispatches InventoryListEvent values to navigation callbacks. The MutableState
 * and scope constructor sets variant 1, which acts as a DisposableEffect body that launches a
 * TimerCountdownJob. first, second and action change meaning with the variant.
 */
package ui.inventory.list;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;


import app.ui3.JobDisposable;
import app.ui3.TimerCountdownJob;

public final class ComposeListener implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Variant 0 runs this on NavigateBack; variant 1 passes it to TimerCountdownJob.
     */
    public final Function0 action;

    public ComposeListener(MutableState mutableState, androidx.lifecycle.LifecycleCoroutineScope scope, Function0 function0) {
        this.variant = 1;
        this.first = scope;
        this.second = mutableState;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (variant) {
            case 0: {
                // NavigateToInventory sends its id to first, NavigateBack runs action, and
                // NavigateToNomenclature sends its qrcode to second. Any other event throws.
                InventoryListUiState.InventoryListEvent event = (InventoryListUiState.InventoryListEvent)p0;
                Intrinsics.checkNotNullParameter(event, "event");
                if (event instanceof InventoryListUiState.InventoryListEvent.NavigateToInventory) {
                    String inventoryId = ((InventoryListUiState.InventoryListEvent.NavigateToInventory)event).getId();
                    ((Function1) this.first).invoke(inventoryId);
                } else if (event instanceof InventoryListUiState.InventoryListEvent.NavigateBack) {
                    this.action.invoke();
                } else {
                    if (!(event instanceof InventoryListUiState.InventoryListEvent.NavigateToNomenclature)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String qrCode = ((InventoryListUiState.InventoryListEvent.NavigateToNomenclature)event).getQrcode();
                    ((Function1) this.second).invoke(qrCode);
                }

                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0 lands here. It is only correct for instances made by
                // the scope constructor, because first is cast to CoroutineScope.
                Intrinsics.checkNotNullParameter((DisposableEffectScope)p0, "$this$DisposableEffect");
                TimerCountdownJob effect = new TimerCountdownJob((MutableState) this.second, this.action);
                // CoroutineStart.DEFAULT schedules the job at once on the given scope, with no
                // extra context elements added.
                Job job = BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> effect.run(scope, cont));
                // The returned JobDisposable keeps the job so the effect's disposal can reach it.
                return new JobDisposable(job);
            }
        }
    }

    /**
     * Parameter order differs from field order: function1 goes to first, function0 to action, and
     * function11 to second.
     */
    public ComposeListener(Function1 function1, Function0 function0, Function1 function11) {
        this.variant = 0;
        this.first = function1;
        this.action = function0;
        this.second = function11;
    }
}
