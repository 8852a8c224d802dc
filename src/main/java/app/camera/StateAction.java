/*
 * Zero-argument callbacks over two stored objects. Kind 0 clears a flag and opens the app settings
 * screen. Kind 1 reports whether the current add-vehicle page has a visible firework state. Any
 * other kind reports whether a lazy parking list is at the position checked by d() and c() and may
 * load more.
 */
package app.camera;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;

import app.addvehicle.AddVehicleUIState;
import app.addvehicle.FireworkState;
import app.common.IntentUtils;
import app.norvatix.ui.ParkingClientState;
import app.state.StateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import parsing.MutableState3;

public final class StateAction implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public StateAction(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 0:
                ((MutableState3) obj2).setValue(Boolean.FALSE);
                IntentUtils.openAppSettings((Context) obj);
                return Unit.INSTANCE;
            case 1:
                // Looks up the state stored for the current page in the map. A page without an
                // entry gives null here and a false result.
                MutableState3 pageState = (MutableState3) ((StateMap) obj).get(((AddVehicleUIState) ((MutableState3) obj2).getValue()).getPage());
                FireworkState fireworkState;
                // Short-circuits to false for a missing entry or a null firework state, and only
                // otherwise reads visible.
                return Boolean.valueOf(pageState != null && (fireworkState = (FireworkState) pageState.getValue()) != null && fireworkState.getVisible());
            default:
                LazyListState lazyListState = (LazyListState) obj2;
                // True when d() and c() both hold, and either no load is running or the load-more
                // control is shown.
                return Boolean.valueOf(lazyListState.d() && lazyListState.c() && (!((ParkingClientState) obj).pageState.getLoading() || ((ParkingClientState) obj).pageState.getShowLoadMore()));
        }
    }

    /**
     * Stores the map as second and the page state as first, which is the order kind 1 reads.
     */
    public StateAction(StateMap stateMap, MutableState3 mutableState3) {
        this.kind = 1;
        this.second = stateMap;
        this.first = mutableState3;
    }
}
