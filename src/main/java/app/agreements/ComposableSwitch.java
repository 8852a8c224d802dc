package app.agreements;

import D0.x1_2;

import S3.L_2;

import catalog.CatalogStatusModel;
import catalog.StatusKt;

import m9.E_2;

import app.navhost.NavControllerHostFragment;

import app.news.item.NewsItemViewModel;
import app.news.item.NewsScreenKt;

import o0.c0_2;

import app.ui3.CountdownTimerKt;

import app.vehicle2.InfoDialogKt;

/**
 * One two-argument body per mode. $arg and $result are cast to different types in each case, so
 * the objects passed in must match the mode.
 */
public final class ComposableSwitch implements z9.p_2 {
    public final int $modeResult;
    public final Object $arg;
    public final Object $result;

    /**
     * The int parameter named unused is never read.
     */
    public ComposableSwitch(Object arg, int unused, int mode, Object result) {
        this.$modeResult = mode;
        this.$arg = arg;
        this.$result = result;
    }

    /**
     * This constructor always selects mode 2, the NewsScreen case.
     */
    public ComposableSwitch(z9.a_2 result, NewsItemViewModel arg, int unused) {
        this.$modeResult = 2;
        this.$result = result;
        this.$arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = $modeResult;
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).getClass();
        // Modes 0 to 4 pass a flag value built from 1. Any other mode falls through to
        // CountdownTimer, which gets a value built from 49 and takes its arguments in another
        // order.
        switch (mode) {
            case 0: {
                int changed = x1_2.c(1);
                ErrorDialogKt.showErrorDialog((String) $arg, (z9.a_2) $result, composer, changed);
                return E_2.a;
            }
            case 1: {
                int changed = x1_2.c(1);
                StatusKt.CatalogStatus((CatalogStatusModel) $arg, (androidx.compose.ui.e_2.a_2) $result, composer, changed);
                return E_2.a;
            }
            case 2: {
                int changed = x1_2.c(1);
                NewsScreenKt.NewsScreen((z9.a_2) $result, (NewsItemViewModel) $arg, composer, changed);
                return E_2.a;
            }
            case 3: {
                int changed = x1_2.c(1);
                InfoDialogKt.InfoDialog((c0_2) $arg, (z9.a_2) $result, composer, changed);
                return E_2.a;
            }
            case 4: {
                int changed = x1_2.c(1);
                ((NavControllerHostFragment) $arg).ComposeNavHost((L_2) $result, composer, changed);
                return E_2.a;
            }
            default:
                CountdownTimerKt.CountdownTimer(x1_2.c(49), composer, (androidx.compose.ui.e_2) $arg, (z9.a_2) $result);
                return E_2.a;
        }
    }
}
