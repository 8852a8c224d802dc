/*
 * Replays one of six composable calls, chosen by $modeResult, with two stored values. invoke takes
 * a Composer and an Integer, casts $arg and $result to the types the chosen branch needs, makes
 * that call and returns Unit.INSTANCE. Modes 0 to 4 each name their own composable, and any other
 * mode takes the default branch.
 */
package app.agreements;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import catalog.CatalogStatusModel;
import catalog.StatusKt;

import kotlin.Unit;

import app.navhost.NavControllerHostFragment;

import app.news.item.NewsItemViewModel;
import app.news.item.NewsScreenKt;

import app.info.InfoContent;

import app.ui3.CountdownTimerKt;

import app.vehicle2.InfoDialogKt;

public final class ComposableSwitch implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction. It decides how invoke casts $arg and $result, so the pair must fit
     * this mode's branch.
     */
    public final int $modeResult;
    public final Object $arg;
    public final Object $result;

    /**
     * The unused int is ignored. A mismatched mode and value pair is not caught here: it fails
     * with ClassCastException only when invoke runs.
     */
    public ComposableSwitch(Object arg, int unused, int mode, Object result) {
        this.$modeResult = mode;
        this.$arg = arg;
        this.$result = result;
    }

    /**
     * Always selects mode 2, so result must be a Function0 and arg a NewsItemViewModel, matching
     * the NewsScreen branch.
     */
    public ComposableSwitch(kotlin.jvm.functions.Function0 result, NewsItemViewModel arg, int unused) {
        this.$modeResult = 2;
        this.$result = result;
        this.$arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = $modeResult;
        // The Integer argument is only checked to be a non-null Integer. Its value never reaches
        // the calls below.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Modes 0 to 4 pass a flag value built from 1. Any other mode falls through to
        // CountdownTimer, which gets a value built from 49.
        switch (mode) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ErrorDialogKt.showErrorDialog((String) $arg, (kotlin.jvm.functions.Function0) $result, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                StatusKt.StatusText((CatalogStatusModel) $arg, (androidx.compose.ui.Modifier) $result, composer, changed, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NewsScreenKt.NewsScreen((kotlin.jvm.functions.Function0) $result, (NewsItemViewModel) $arg, composer, changed, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                InfoDialogKt.InfoDialog((InfoContent) $arg, (kotlin.jvm.functions.Function0) $result, composer, changed);
                return Unit.INSTANCE;
            }
            // Unlike the other branches, this one calls a method on the $arg instance instead of a
            // static function.
            case 4: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ((NavControllerHostFragment) $arg).ComposeNavHost((NavHostController) $result, composer, changed);
                return Unit.INSTANCE;
            }
            // For example, mode 5 or -1 lands here, and $arg must then be a Modifier.
            default:
                CountdownTimerKt.CountdownTimer((androidx.compose.ui.Modifier) $arg, (kotlin.jvm.functions.Function0) $result, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
