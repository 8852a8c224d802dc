/*
 * Forwards the stored modifier, direction, color, width, angle and the two x values to
 * SpecificationKt.DimensionLabel, then appends the Composer, a changed value and a trailing 0. The
 * changed value comes from flags given at construction, with bit 0 forced on.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LineChartContentLambda implements Function2 {
    public final Modifier modifier;
    public final DimensionDirection direction;
    public final long lineColor;
    public final float lineWidth;
    public final double angle;
    public final float startX;
    public final float endX;
    public final int flags;

    public LineChartContentLambda(Modifier modifier, DimensionDirection direction, long lineColor, float lineWidth, double angle, float startX, float endX, int flags) {
        this.modifier = modifier;
        this.direction = direction;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        this.angle = angle;
        this.startX = startX;
        this.endX = endX;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // flags | 1 sets the lowest bit. For example, flags 0 becomes 1 and 10 becomes 11, so the
        // stored value is never passed on unmodified.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DimensionDirection direction = this.direction;
        float startX = this.startX;
        float endX = this.endX;
        SpecificationKt.DimensionLabel(this.modifier, direction, this.lineColor, this.lineWidth, this.angle, startX, endX, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
