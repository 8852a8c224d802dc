/*
 * Acts as the placement block of a subcomposed layout. When invoked with a
 * Placeable.PlacementScope, it subcomposes and measures a top slot built from header, records the
 * tallest top height in animatedHeight, then subcomposes the main slot with that height. All
 * placeables are placed at the origin, and availableWidth sets the placement order. When it is
 * false, the main content is placed first and the top placeables draw over it; when it is true,
 * the top goes first and the main content draws over it. Both slots are measured with the long
 * stored in availableHeight as constraints.
 */
package app.ui3;

import app.collections.CollectionSizes;
import app.composables.ComposableLambda;
import app.core.Unit;
import app.functions.Function1;
import app.functions.Function2;
import app.measure.Measurable;
import app.measure.MeasureScope;
import app.measure.Placeable;
import app.notification.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class MeasureLayoutPolicy implements Function1 {

    public final MeasureScope content;
    public final FloatAnimationState animatedHeight;
    public final boolean availableWidth;
    public final ComposableLambda header;
    public final long availableHeight;
    public final ComposableLambda measurable;

    public MeasureLayoutPolicy(MeasureScope content, FloatAnimationState animatedHeight, boolean availableWidth, ComposableLambda header, long availableHeight, ComposableLambda measurable) {
        this.content = content;
        this.animatedHeight = animatedHeight;
        this.availableWidth = availableWidth;
        this.header = header;
        this.availableHeight = availableHeight;
        this.measurable = measurable;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        // The top slot must be subcomposed and measured first, because its height is the value the
        // main slot's PaddedContentComposable receives.
        MeasureSlot measureSlot = MeasureSlot.Top;
        ComposableWrapper composableWrapper = new ComposableWrapper(this.header);
        ComposableLambda composableLambda = new ComposableLambda(179234088, true, composableWrapper);
        MeasureScope measureScope = this.content;
        Iterable<Measurable> topMeasurables = (Iterable) measureScope.subcompose(measureSlot, (Function2) composableLambda);
        ArrayList topPlaceables = new ArrayList(CollectionSizes.sizeOf(topMeasurables, 10));
        long constraints = this.availableHeight;
        for (Measurable topMeasurable : topMeasurables) {
            topPlaceables.add(topMeasurable.measure(constraints));
        }
        // the tallest top placeable gives the height handed to the main content
        Iterator iterator = topPlaceables.iterator();
        Object tallest;
        // This is a max-by search: the first placeable seeds the running maximum, and a later one
        // replaces it only when strictly taller, so ties keep the earliest. For example, heights
        // 40, 56, 56 select the second placeable and yield 56.
        if (!iterator.hasNext()) {
            tallest = null;
        } else {
            tallest = iterator.next();
            if (iterator.hasNext()) {
                int maxHeight = ((Placeable) tallest).height;
                do {
                    Object candidate = iterator.next();
                    int candidateHeight = ((Placeable) candidate).height;
                    if (maxHeight < candidateHeight) {
                        tallest = candidate;
                        maxHeight = candidateHeight;
                    }
                } while (iterator.hasNext());
            }
        }
        Placeable tallestPlaceable = (Placeable) tallest;
        // With no top placeables the height is 0, so animatedHeight gets 0 and the main content is
        // built with 0.
        int height = tallestPlaceable != null ? tallestPlaceable.height : 0;
        // The height is written into animatedHeight's getValue field on every invocation, before
        // the main slot is composed with the same value.
        this.animatedHeight.getValue = height;
        MeasureSlot measureSlot2 = MeasureSlot.MainContent;
        PaddedContentComposable paddedContentComposable = new PaddedContentComposable(this.measurable, measureScope, height);
        Iterable<Measurable> mainMeasurables = (Iterable) measureScope.subcompose(measureSlot2, (Function2) new ComposableLambda(-121769145, true, paddedContentComposable));
        ArrayList mainPlaceables = new ArrayList(CollectionSizes.sizeOf(mainMeasurables, 10));
        for (Measurable mainMeasurable : mainMeasurables) {
            mainPlaceables.add(mainMeasurable.measure(constraints));
        }
        // Every placeable goes to 0, 0, so this flag changes only which group is drawn on top, not
        // any position.
        boolean availableWidth = this.availableWidth;
        if (!availableWidth) {
            for (Placeable placeable : (ArrayList<Placeable>) mainPlaceables) {
                Placeable.PlacementScope.place$default(placementScope, placeable, 0, 0);
            }
        }
        for (Placeable placeable2 : (ArrayList<Placeable>) topPlaceables) {
            Placeable.PlacementScope.place$default(placementScope, placeable2, 0, 0);
        }
        if (availableWidth) {
            for (Placeable placeable3 : (ArrayList<Placeable>) mainPlaceables) {
                Placeable.PlacementScope.place$default(placementScope, placeable3, 0, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
