/*
 * Draws either the splash component or the bonus transfer screen, chosen by kind, which each
 * constructor fixes. The same fields carry different objects per variant: state holds a
 * CallbackAction or a NavigateBackStackAction, context holds the splash or bonus view model, and
 * source holds a plain callback or a NavControllerRetryCallback. invoke casts these back, so they
 * are valid only in the branch that matches the constructor that filled them. The incoming changed
 * flags are read, but the callee receives flags built from the constant 1.
 */
package ui.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.catalog.NavigateBackStackAction;

import app.navhost.BaseViewModel;

import ui.main.NavControllerRetryCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.bonus2.BonusTransferKt;
import app.bonus2.SendBonusViewModel;

public final class ScreenContentLambda implements Function2 {
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 state;
    public final Function0 config;
    public final Function0 source;
    public final BaseViewModel context;
    public final int kind;

    /**
     * Bonus transfer variant, kind 1: the retry callback is kept in source and the back-stack
     * action in state.
     */
    public ScreenContentLambda(NavControllerRetryCallback navControllerRetryCallback, Function0 onOpen, Function0 onClose, Function0 config, NavigateBackStackAction navigateBackStackAction, SendBonusViewModel sendBonusViewModel, int flags) {
        this.kind = 1;
        this.source = navControllerRetryCallback;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.config = config;
        this.state = navigateBackStackAction;
        this.context = sendBonusViewModel;
    }

    /**
     * Splash variant, kind 0: the callback action is kept in state and the splash view model in
     * context.
     */
    public ScreenContentLambda(Function0 onOpen, Function0 onClose, CallbackAction callbackAction, Function0 config, Function0 source, SplashScreenViewModel splashViewModel, int flags) {
        this.kind = 0;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.state = callbackAction;
        this.config = config;
        this.source = source;
        this.context = splashViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CallbackAction callbackAction = (CallbackAction) state;
                Function0 configAction = config;
                Function0 sourceAction = source;
                SplashScreenViewModel splashViewModel = (SplashScreenViewModel) context;
                SplashKt.SplashComponent(onOpen, onClose, callbackAction, configAction, sourceAction, splashViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 1, and any kind other than 0, lands here; the arguments are passed on in a
            // different order from the splash branch.
            default: {
                Composer composer = (Composer) obj;
                ((Number) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NavControllerRetryCallback navControllerRetryCallback = (NavControllerRetryCallback) source;
                NavigateBackStackAction navigateBackStackAction = (NavigateBackStackAction) state;
                SendBonusViewModel bonusViewModel = (SendBonusViewModel) context;
                BonusTransferKt.transferScreen(navControllerRetryCallback, onOpen, onClose, config, navigateBackStackAction, bonusViewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
