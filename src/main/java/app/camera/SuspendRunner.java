/*
 * Serves as the body of a composable and renders one of three screens, chosen by classId, from a
 * payload and three stored callbacks. Id 0 draws the edit-image content from an EditImageUiState.
 * Id 1 shows the catalog price dialog from its model. Any other id shows the delete-PIN screen
 * with its view model. The incoming changed-flags integer is ignored, and updateChangedFlags(1) is
 * passed instead.
 */
package app.camera;

import A9.a_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.deletepin.DeletePinCodeViewModel;
import app.deletepin.DeletePinScreenKt;
import catalog.CatalogPriceDialog;
import catalog.CatalogPriceDialogModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendRunner implements Function2 {
    public final int classId;
    public final /* synthetic */ Function0 first;
    /**
     * Typed only as Function: it is cast to Function1 for id 0, to Function0 for id 1, and to a_2
     * for the delete-PIN branch.
     */
    public final /* synthetic */ Function third;
    public final /* synthetic */ Function0 second;
    public final /* synthetic */ Object payload;

    /**
     * The first int is not stored; the second becomes classId, and the Function argument is stored
     * in third.
     */
    public /* synthetic */ SuspendRunner(int i, int i2, Object obj, Function function, Function0 function0, Function0 function02) {
        this.classId = i2;
        this.payload = obj;
        this.first = function0;
        this.second = function02;
        this.third = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = this.second;
                Function1 function1 = (Function1) this.third;
                EditImageDialogKt.editImageContent((EditImageUiState) this.payload, this.first, function0, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CatalogPriceDialogModel catalogPriceDialogModel = (CatalogPriceDialogModel) this.payload;
                Function0 function02 = this.second;
                Function0 function03 = (Function0) this.third;
                CatalogPriceDialog.show(catalogPriceDialogModel, this.first, function02, function03, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                a_2 reference = (a_2) this.third;
                // Here the view model is the second argument, after first, whereas the other two
                // branches pass the payload first.
                DeletePinScreenKt.DeletePinScreen(this.first, (DeletePinCodeViewModel) this.payload, this.second, (Function0) reference, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds id 2. function03 is cast to a_2 when it is stored, so any other type makes
     * this constructor throw ClassCastException.
     */
    public SuspendRunner(Function0 function0, DeletePinCodeViewModel deletePinCodeViewModel, Function0 function02, Function0 function03, int i) {
        this.classId = 2;
        this.first = function0;
        this.payload = deletePinCodeViewModel;
        this.second = function02;
        this.third = (a_2) function03;
    }
}
