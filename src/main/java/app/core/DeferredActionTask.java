/*
 * Pairs a kind code with two untyped objects, and on invoke casts them to the types that kind
 * expects and performs one action. Kind 0 fires every callback stored in a TimerRegistry. Kind 1
 * resolves a view model for a bottom-sheet fragment through the SDK's root scope. Any other kind
 * hands an Observer to the receiver. TimerTaskRunner wraps an instance so it can be scheduled as a
 * java.util.TimerTask.
 */
package app.core;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.k;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.base.Unit;
import app.component.MainComponent;
import app.component.MainHolder;
import app.di.ScopeRegistry;
import app.functions.Function0;
import app.navigation.FragmentHolder;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.notification.Reflection;
import app.observer.Observer;
import app.scope.Scope;
import java.util.Iterator;
import sid.sdk.ui.screens.view.defaults.SIDBottomSheetDialogFragment;

/**
 * Deferred action selected by {@code kind}: 0 runs the registered timer callbacks,
 * 1 creates the bottom-sheet view model, anything else removes an observer.
 */
public final class DeferredActionTask extends Lambda1Base implements Function0 {
    /**
     * Callers must pair each kind with matching receiver and argument types, or the casts in
     * invoke throw ClassCastException.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DeferredActionTask(int kind, Object arg1, Object arg2) {
        super(0);
        this.kind = kind;
        this.receiver = arg1;
        this.argument = arg2;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (kind) {
            case 0: {
                TimerRegistry timerRegistry = (TimerRegistry) receiver;
                // The callbacks run only when currentKey is non-empty; otherwise this branch does
                // nothing and still returns Unit.
                if (!Intrinsics.areEqual(timerRegistry.currentKey, "")) {
                    ((NoopLambda) argument).getClass();
                    Unit unit = Unit.INSTANCE;
                    // Each stored Function0 is invoked in the iteration order of the map's values,
                    // and its return value is discarded.
                    Iterator it = timerRegistry.entries.values().iterator();
                    while (it.hasNext()) {
                        ((Function0) it.next()).invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ViewModelStore viewModelStore = ((SIDBottomSheetDialogFragment) ((FragmentHolder) argument).fragment)
                        .getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = ((ExtrasOwner) receiver).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                // Each link in the chain (holder, component, registry, root scope) is
                // null-checked, so a null anywhere falls through to the initialization error below
                // rather than causing a NullPointerException.
                MainHolder holder = AbstractSerialCoder.holder;
                MainComponent component;
                if (holder != null) {
                    component = holder.component;
                } else {
                    component = null;
                }
                if (component != null) {
                    ScopeRegistry registry = (ScopeRegistry) component.registry;
                    if (registry != null) {
                        Scope scope = registry.rootScope;
                        if (scope != null) {
                            return ComposeHelpers.viewModel(Reflection.factory.getOrCreateKotlinClass(ViewModelType.class),
                                    viewModelStore, defaultViewModelCreationExtras, null, scope, null);
                        }
                    }
                }
                throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
            }
            // Every kind other than 0 and 1 takes this branch, negative values included.
            default: {
                Observer observer = (Observer) argument;
                ((k) receiver).c(observer);
                return Unit.INSTANCE;
            }
        }
    }
}
