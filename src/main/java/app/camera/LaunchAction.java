/*
 * Calls the image picker composable again with the arguments it captured, acting as the body of a
 * recompose scope. The Composer arrives as the first argument, and the original flags are passed
 * on.
 */
package app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LaunchAction implements Function2 {
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ Function0 fallback;
    public final /* synthetic */ Function1 callback;
    /**
     * Changed flags from the original call. invoke ORs in 1 before calling updateChangedFlags, so
     * the lowest bit is always set; for example, 6 becomes 7.
     */
    public final /* synthetic */ int flags;
    public final /* synthetic */ ImagePickerViewModel owner;

    public LaunchAction(ImagePickerViewModel imagePickerViewModel, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.owner = imagePickerViewModel;
        this.action = function0;
        this.callback = function1;
        this.fallback = function02;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming integer is ignored, and the last argument is always 0.
        ImagePickerKt.ImagePickerComponent(this.owner, this.action, this.callback, this.fallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
