/*
 * Runs one no-argument action chosen by kind. Kind 0 leaves the splash screen, kind 1 steps back
 * between a nested host controller and an outer controller, kind 2 clears focus and then runs a
 * callback, and every other kind runs a callback only when address suggestions exist. Every branch
 * returns Unit.INSTANCE.
 */
package ui.splash;

import androidx.compose.ui.focus.FocusManager;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.address.EditAddressDialogUIState;

import app.navhost.ScopeProvider;


import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class CallbackAction implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public CallbackAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 1; the host controller goes to second and the outer controller to first, the
     * reverse of the argument order.
     */
    public CallbackAction(NavHostController second, NavController first) {
        this.kind = 1;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0: first is the splash fragment and second is the host controller;
                // requireActivity throws if the fragment is detached.
                SplashFragment fragment = (SplashFragment) this.first;
                FragmentActivity activity = fragment.requireActivity();
                ScopeProvider scopeProvider = null;
                if (activity instanceof ScopeProvider) {
                    scopeProvider = (ScopeProvider) activity;
                }
                // An activity that is not a ScopeProvider counts the same as one whose scope is
                // null, and both lead to StartPromotion.
                if ((scopeProvider != null ? scopeProvider.getScope() : null) == null) {
                    ((NavHostController) this.second).navigate(StartPromotion.INSTANCE, null, null);
                    break;
                } else {
                    SplashViewModel splashViewModel = fragment.getViewModel();
                    // The view model's exit(): its destination flow set to Exit.
                    splashViewModel.exit();
                    break;
                }
            }
            case 1: {
                NavController navController = (NavHostController) this.second;
                // The outer controller pops only when the host controller has no previous entry.
                if (navController.getPreviousBackStackEntry() == null) {
                    ((NavController) this.first).popBackStack();
                } else {
                    navController.popBackStack();
                }
                break;
            }
            // Focus is cleared with force set to true before the second callback runs.
            case 2:
                ((FocusManager) this.first).clearFocus(true);
                ((Function0) this.second).invoke();
                break;
            default:
                // The callback runs only when the address state has at least one suggestion; an
                // empty list does nothing.
                if (!((Collection) ((EditAddressDialogUIState) this.first).getSuggests()).isEmpty()) {
                    ((Function0) this.second).invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
