/*
 * Replays one of three composable calls, selected by $modeResult. Each call gets the two stored
 * values, cast to that branch's types, plus the Composer and a mask from x1_2.c(1). E_2.a is
 * returned in every branch.
 */
package app.agreements;

import D0.x1_2;

import app.fuel.FuelRequestScreenKt;
import app.fuel.GasStationListUiState;

import app.history.DrivewayHistoryViewModel;
import app.history.HistoryScreen;

import m9.E_2;

public final class PanelComposable implements z9.p_2 {
    public final Object $onDecrement;
    public final Object $onDone;
    /**
     * Mode 0 is UserAgreements and 1 is DrivewayHistory. Any other value, for example 2 or -1,
     * reaches GasStationItem.
     */
    public final int $modeResult;

    /**
     * The unused int is ignored. Field types are not checked here, so a value that does not fit
     * the mode throws ClassCastException only when invoke runs.
     */
    public PanelComposable(Object onDecrement, int unused, int mode, Object onDone) {
        this.$modeResult = mode;
        this.$onDecrement = onDecrement;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.$modeResult;
        D0.l_2 composer = (D0.l_2) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0: {
                int changed = x1_2.c(1);
                UserAgreementsKt.UserAgreements((UserAgreementsModel) $onDecrement, (z9.l_2) this.$onDone, composer, changed);
                return E_2.a;
            }
            case 1: {
                int changed = x1_2.c(1);
                HistoryScreen.DrivewayHistory((z9.a_2) $onDecrement, (DrivewayHistoryViewModel) this.$onDone, composer, changed);
                return E_2.a;
            }
            // Here $onDecrement must be a Station and $onDone an androidx.compose.ui.e_2, despite
            // the callback-like field names.
            default: {
                int changed = x1_2.c(1);
                FuelRequestScreenKt.GasStationItem((GasStationListUiState.Loaded.Stations.Station) $onDecrement, (androidx.compose.ui.e_2) this.$onDone, composer, changed);
                return E_2.a;
            }
        }
    }
}
