/*
 * Runs one of four reset or commit steps on Compose state, chosen by classId, and returns Unit.
 * The three untyped fields mean different things for each id. Id 0 uses a packed size and a zoom
 * state to feed an image-params callback. Id 1 clears a text and index pair along with the catalog
 * filter's year. Id 2 clears a text and index pair and reports -1. Id 3 runs one action and wraps
 * the other for a callback. Each constructor fills the fields differently, so the fields a branch
 * casts must match the constructor used for that id.
 */
package app.camera;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.MutableState;
import app.catalog.settings.CatalogSettingsViewModel;
import app.domain.CatalogFilter;
import app.ui3.RepeatingActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.engawapg.lib.zoomable.ZoomState;

public final class ClearAction implements Function0 {
    public final int classId;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object stateA;
    public final /* synthetic */ Object stateB;

    /**
     * Always builds id 2. inputValue goes to stateA and dropDownSelection to stateB, which matches
     * the casts in branch 2.
     */
    public /* synthetic */ ClearAction(MutableIntState dropDownSelection, MutableState inputValue, Function1 function1) {
        this.classId = 2;
        this.stateA = inputValue;
        this.stateB = dropDownSelection;
        this.callback = function1;
    }

    /**
     * Always builds id 3: stateA runs first, and stateB is then wrapped and handed to callback.
     */
    public /* synthetic */ ClearAction(Function0 function0, Function0 function02, Function1 function1) {
        this.classId = 3;
        this.stateA = function0;
        this.callback = function1;
        this.stateB = function02;
    }

    /**
     * General form used for ids 0 and 1; the first argument goes to callback and the MutableState
     * goes to stateA.
     */
    public ClearAction(Object obj, MutableState mutableState3, Object obj2, int i) {
        this.classId = i;
        this.callback = obj;
        this.stateA = mutableState3;
        this.stateB = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Unpacks the current size from its packed long form so it can go into ImageParams
                // with the zoom offsets and scale as they stand at this moment.
                long j = ((IntSize) ((MutableState) this.stateA).getValue()).getPackedValue();
                ZoomState zoomState = (ZoomState) this.stateB;
                ((Function1) this.callback).invoke(new EditImageDialogUIState.ImageParams(j, zoomState.getOffsetX(), zoomState.getOffsetY(), zoomState.getScale()));
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.callback).setValue("");
                ((MutableIntState) this.stateA).setIntValue(-1);
                // The text is cleared to an empty string and the selection to -1 before the filter
                // is rewritten.
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.stateB;
                // Every field keeps its current value but the year, which goes back to -1 (none
                // chosen).
                CatalogFilter s = catalogSettingsViewModel.getSettings(); catalogSettingsViewModel.setSettings(s.copy(s.getType(), s.getParams(), s.getBrands(), s.getModels(), s.getSelectedEngineIndex(), s.getSelectedDriveIndex(), s.getSelectedTransmissionIndex(), s.getSelectedBodyIndex(), s.getPrice(), s.getPower(), s.getVolume(), s.getColors(), s.getStatus(), s.getSort(), s.getBattery(), s.getElectricRange(), s.getSelectedSeatsIndex(), s.getMileage(), -1, s.getSelectedConditionIndex(), s.getSelectedOwnerIndex(), s.getSelectedPtsIndex(), s.getSelectedVatIndex(), s.getSelectedCategoryIndex(), s.getSelectedMotoTypeIndex()));
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.stateA).setValue("");
                ((MutableIntState) this.stateB).setIntValue(-1);
                ((Function1) this.callback).invoke(-1);
                return Unit.INSTANCE;
            default:
                ((Function0) this.stateA).invoke();
                // The first action has already run by the time callback receives a
                // RepeatingActionLambda built with id 1 around stateB.
                Function0 function0 = (Function0) this.stateB;
                ((Function1) this.callback).invoke(new RepeatingActionLambda(1, function0));
                return Unit.INSTANCE;
        }
    }
}
