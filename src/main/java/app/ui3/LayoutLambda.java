/*
 * One two-argument lambda with two unrelated behaviours chosen by kind. Kind 0 replays a
 * TrailingIcon call for an employee header, while kind 1 builds a MeasureLayoutPolicy inside a
 * SubcomposeLayout scope and returns what scope.S produces. The shared fields hold different types
 * per kind and are cast back in invoke, so each constructor must match its branch.
 */
package app.ui3;

public final class LayoutLambda implements z9.p_2 {
    public final int kind;
    public final Object state;
    public final boolean enabled;
    public final m9.f_2 onAction;

    public final Object modifier;

    /**
     * Sets kind 0. The changed argument is not kept; invoke passes D0.x1_2.c(1) instead.
     */
    public LayoutLambda(EmployeeHeaderModel employeeHeaderModel, boolean enabled, z9.a_2 onAction, androidx.compose.ui.e_2 modifier, int changed) {
        this.kind = 0;
        this.state = employeeHeaderModel;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
    }
    /**
     * Sets kind 1 and stores content in onAction and overlay in modifier. The kind 1 branch reads
     * them back from those same fields.
     */
    public LayoutLambda(FloatAnimationState floatAnimationState, boolean enabled, L0.b_2 content, L0.b_2 overlay) {
        this.kind = 1;
        this.state = floatAnimationState;
        this.enabled = enabled;
        this.onAction = content;
        this.modifier = overlay;
    }
    @Override
    public final Object invoke(Object state, Object flags) {
       Object invoke;
        switch (this.kind) {
            case 0:
                D0.l_2 composer = (D0.l_2) state;
                ((Integer) flags).intValue();
                int changedFlags = D0.x1_2.c(1);
                EmployeeHeaderModel employeeHeaderModel = (EmployeeHeaderModel) this.state;
                z9.a_2 onClick = (z9.a_2) this.onAction;
                androidx.compose.ui.e_2 modifier = (androidx.compose.ui.e_2) this.modifier;
                TrailingIconKt.TrailingIcon(employeeHeaderModel, this.enabled, onClick, modifier, composer, changedFlags);
                invoke = m9.E_2.a;
                break;
            default:
                // In this branch the two invoke arguments are a scope and constraints, not a
                // composer and flags.
                m1.q0_2 scope = (m1.q0_2) state;
                J1.a_2 constraints = (J1.a_2) flags;
                A9.o_2.g(scope, "$this$SubcomposeLayout");
                int maxWidth = J1.a_2.h(constraints.a);
                int maxHeight = J1.a_2.g(constraints.a);
                // looseConstraints is derived from the incoming constraints value and handed to
                // the measure policy together with content, overlay, the animation state and
                // enabled.
                long looseConstraints = J1.a_2.a(constraints.a, 0, 0, 0, 0, 10);
                L0.b_2 content = (L0.b_2) this.onAction;
                L0.b_2 overlay = (L0.b_2) this.modifier;
                FloatAnimationState floatAnimationState = (FloatAnimationState) this.state;
                boolean enabled = this.enabled;
                MeasureLayoutPolicy measurePolicy =  new MeasureLayoutPolicy(scope, floatAnimationState, enabled, content, looseConstraints, overlay);
                invoke =  scope.S(maxWidth, maxHeight, n9.y_2.a, measurePolicy);
        }
        return  invoke;
    }
}
