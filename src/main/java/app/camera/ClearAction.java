package app.camera;

import D0.w0_2;
import D0.y0_2;
import J1.k;
import androidx.compose.runtime.MutableState;
import app.catalog.settings.CatalogSettingsViewModel;
import app.domain.CatalogFilter;
import app.ui3.RepeatingActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.zoom.e_2;

/**
 * No-argument action whose three captured objects mean different things for each classId. Each
 * constructor fixes the mapping its case expects.
 */
public final class ClearAction implements Function0 {
    public final int classId;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object stateA;
    public final /* synthetic */ Object stateB;

    /**
     * inputValue goes into stateA and dropDownSelection into stateB, matching the casts in case 2.
     */
    public /* synthetic */ ClearAction(w0_2 dropDownSelection, y0_2 inputValue, Function1 function1) {
        this.classId = 2;
        this.stateA = inputValue;
        this.stateB = dropDownSelection;
        this.callback = function1;
    }

    public /* synthetic */ ClearAction(Function0 function0, Function0 function02, Function1 function1) {
        this.classId = 3;
        this.stateA = function0;
        this.callback = function1;
        this.stateB = function02;
    }

    /**
     * Arguments are stored by position, so callers must match the casts of the case chosen by i.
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
                // The packed value is read when the action runs, not when it is built.
                long j = ((k) ((MutableState) this.stateA).getValue()).a;
                e_2 zoomState = (e_2) this.stateB;
                ((Function1) this.callback).invoke(new EditImageUiState.ImageParams(((Number) zoomState.d.e()).floatValue(), ((Number) zoomState.e.e()).floatValue(), zoomState.c(), j));
                return Unit.INSTANCE;
            case 1:
                ((y0_2) this.callback).setValue("");
                ((w0_2) this.stateA).g(-1);
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.stateB;
                // In the final mask, a set bit keeps that field's current value and a clear bit
                // takes the argument passed here.
                catalogSettingsViewModel.settings = CatalogFilter.copy(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, -1, 0, 0, 0, 0, 0, 0, 33292287);
                return Unit.INSTANCE;
            case 2:
                ((y0_2) this.stateA).setValue("");
                ((w0_2) this.stateB).g(-1);
                ((Function1) this.callback).invoke(-1);
                return Unit.INSTANCE;
            default:
                ((Function0) this.stateA).invoke();
                Function0 function0 = (Function0) this.stateB;
                ((Function1) this.callback).invoke(new RepeatingActionLambda(1, function0));
                return Unit.INSTANCE;
        }
    }
}
