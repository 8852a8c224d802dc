/*
 * Compose restart lambda for ImagePickerContent. It keeps every argument of the original call, and
 * when Compose invokes it with a Composer, it calls ImagePickerContent again with the same ui
 * state, the same five callbacks and the stored flags.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentFunction implements Function2 {

    public final ImagePickerUiState uiState;

    public final Function0 firstAction;

    public final Function1 firstCallback;

    public final Function0 secondAction;

    public final Function1 secondCallback;

    public final Function0 thirdAction;

    /**
     * Changed flags from the original call, reused on every restart.
     */
    public final int changed;

    public ContentFunction(ImagePickerUiState imagePickerUiState, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function0 function03, int i2) {
        this.uiState = imagePickerUiState;
        this.firstAction = function0;
        this.firstCallback = function1;
        this.secondAction = function02;
        this.secondCallback = function12;
        this.thirdAction = function03;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before they go through updateChangedFlags; for example,
        // a stored 6 becomes 7.
        ImagePickerKt.ImagePickerContent(this.uiState, this.firstAction, this.firstCallback, this.secondAction, this.secondCallback, this.thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
