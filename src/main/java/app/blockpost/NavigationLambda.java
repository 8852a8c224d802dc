/*
 * Adapts two screen composables to the signature that takes a Composer and an Integer, forwarding
 * a captured state and four callbacks. Kind 0 shows the barrier list and kind 1 shows the
 * inventory code screen. The constructor used fixes the kind, and invoke casts target and handler
 * back to the types that kind needs.
 */
package app.blockpost;

import app.inventory.InventoryCodeUiState;
import app.inventory.InventoryScreensKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NavigationLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Function0 onStart;
    /**
     * Typed as Function because the arity differs by kind: a Function2 filter callback for kind 0
     * and a Function1 event handler for kind 1.
     */
    public final Function handler;
    public final Function0 onCancel;
    public final Function0 onDismiss;

    // Constructor for showBarrierList (kind 0)
    public NavigationLambda(BlockPostListState target, Function0 onStart, Function0 onCancel, Function2 filterCallback, Function0 submitCallback, int kind) {
        // The kind argument is ignored and kind is fixed at 0. The submit callback is kept in
        // onDismiss.
        this.kind = 0;
        this.target = target;
        this.onStart = onStart;
        this.onCancel = onCancel;
        this.handler = filterCallback;
        this.onDismiss = submitCallback;
    }

    // Constructor for InventoryScreen (kind 1)
    public NavigationLambda(InventoryCodeUiState target, Function0 onStart, Function1 handler, Function0 onCancel, Function0 dismissListener, int kind) {
        // Fixes kind at 1 whatever is passed, and keeps the dismiss listener in onDismiss.
        this.kind = 1;
        this.target = target;
        this.onStart = onStart;
        this.handler = handler;
        this.onCancel = onCancel;
        this.onDismiss = dismissListener;
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        switch (this.kind) {
            case 0 -> {
                final Composer composer = (Composer)value;
                ((Integer)value2).intValue();
                // The changed mask is built from the constant 1 and does not depend on the
                // incoming integer.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                final Function2 function2 = (Function2)this.handler;
                final Function0 onDismiss = this.onDismiss;
                final BlockPostListState blockPostListState = (BlockPostListState)this.target;
                final Function0 onStart = this.onStart;
                final Function0 onCancel = this.onCancel;
                // The argument order differs from the field order: onCancel goes third and the
                // filter callback goes fourth.
                BarrierScreenKt.showBarrierList(blockPostListState, onStart, onCancel, function2, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            default -> {
                final Composer composer = (Composer)value;
                ((Integer)value2).intValue();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                final InventoryCodeUiState inventoryCodeUiState = (InventoryCodeUiState)this.target;
                final Function1 eventHandler = (Function1)this.handler;
                // Here the handler goes third, before onCancel, while onDismiss stays last.
                InventoryScreensKt.InventoryScreen(inventoryCodeUiState, this.onStart, eventHandler, this.onCancel, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
