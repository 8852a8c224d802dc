package app.agreements;

import D0.x1_2;

import app.fuel.FuelRequestScreenKt;
import app.fuel.GasStationListUiState;

import app.history.DrivewayHistoryViewModel;
import app.history.HistoryScreen;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The mode picks the body: 0 shows the sheet, 1 shows DrivewayHistory, and anything else shows
 * GasStationItem. Both fields are cast per mode, so their types must match it.
 */
public final class PanelComposable implements kotlin.jvm.functions.Function2 {
    public final Object $onDecrement;
    public final Object $onDone;
    public final int $modeResult;

    /**
     * The int parameter named unused is never read.
     */
    public PanelComposable(Object onDecrement, int unused, int mode, Object onDone) {
        this.$modeResult = mode;
        this.$onDecrement = onDecrement;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.$modeResult;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                UserAgreementsKt.showSheet((UserAgreementsState) $onDecrement, (kotlin.jvm.functions.Function1) this.$onDone, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // In this mode onDecrement holds the callback and onDone holds the view model.
                HistoryScreen.DrivewayHistory((kotlin.jvm.functions.Function0) $onDecrement, (DrivewayHistoryViewModel) this.$onDone, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FuelRequestScreenKt.GasStationItem((GasStationListUiState.Loaded.Stations.Station) $onDecrement, (androidx.compose.ui.Modifier) this.$onDone, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
