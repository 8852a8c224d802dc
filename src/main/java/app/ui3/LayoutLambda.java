package app.ui3;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class serves two call sites, chosen by the constructor. Kind 0 redraws TrailingIcon, and any
 * other kind builds a SubcomposeLayout. The fields are shared, so what each one holds depends on
 * kind.
 */
public final class LayoutLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object state;
    public final boolean enabled;
    /**
     * For kind 0 this is the click callback. For kind 1 it is the content slot. invoke casts it
     * according to kind.
     */
    public final m9.f_2 onAction;

    /**
     * For kind 0 this is the modifier. For kind 1 it is the overlay slot.
     */
    public final Object modifier;

    public LayoutLambda(EmployeeHeaderModel employeeHeaderModel, boolean enabled, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 0;
        this.state = employeeHeaderModel;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
    }
    public LayoutLambda(FloatAnimationState floatAnimationState, boolean enabled, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda overlay) {
        this.kind = 1;
        this.state = floatAnimationState;
        this.enabled = enabled;
        this.onAction = content;
        this.modifier = overlay;
    }
    /**
     * The incoming flags are unboxed but never used. Kind 0 always passes a fixed 1 through
     * D0.x1_2.c.
     */
    @Override
    public final Object invoke(Object state, Object flags) {
       Object invoke;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) state;
                ((Integer) flags).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EmployeeHeaderModel employeeHeaderModel = (EmployeeHeaderModel) this.state;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.onAction;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                TrailingIconKt.TrailingIcon(employeeHeaderModel, this.enabled, onClick, modifier, composer, changedFlags);
                invoke = kotlin.Unit.INSTANCE;
                break;
            default:
                m1.q0_2 scope = (m1.q0_2) state;
                J1.a_2 constraints = (J1.a_2) flags;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeLayout");
                int maxWidth = J1.a_2.h(constraints.a);
                int maxHeight = J1.a_2.g(constraints.a);
                long looseConstraints = J1.a_2.a(constraints.a, 0, 0, 0, 0, 10);
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.onAction;
                androidx.compose.runtime.internal.ComposableLambda overlay = (androidx.compose.runtime.internal.ComposableLambda) this.modifier;
                FloatAnimationState floatAnimationState = (FloatAnimationState) this.state;
                boolean enabled = this.enabled;
                // The policy captures this pass's scope and looseConstraints, so a new one is
                // built on every measure call.
                MeasureLayoutPolicy measurePolicy =  new MeasureLayoutPolicy(scope, floatAnimationState, enabled, content, looseConstraints, overlay);
                invoke =  scope.S(maxWidth, maxHeight, n9.y_2.a, measurePolicy);
        }
        return  invoke;
    }
}
