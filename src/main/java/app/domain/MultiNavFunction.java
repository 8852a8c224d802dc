/*
 * Same selector pattern, for stateless single-argument callbacks: brand and model string mapping,
 * a null test, and builders for navigation and animation. Selector 3 hands model formatting to
 * MultiTransitionFunction selector 1. Selector 0 is the brand formatter that MultiAction uses.
 */
package app.domain;

import app.animationspec.AnimationSpecs;
import app.collections.CollectionUtils;
import app.destinations.RootRoute;
import app.functions.Function1;
import app.lang.Unit;
import app.model.CatalogFilterParameters;
import app.navigation.NavArgument;
import app.navigation.NavArgumentBuilder;
import app.navigation.NavType;
import app.navigation.NavigateBuilder;
import app.navigation.PopUpToBuilder;
import app.notification.Intrinsics;
import app.notification.Reflection;
import app.transition.AnimationScope;
import app.transition.SlideInOffset;

public final class MultiNavFunction implements Function1 {
    public final int selector;

    public MultiNavFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0: {
                CatalogFilterParameters.Brand brand = (CatalogFilterParameters.Brand) object;
                Intrinsics.checkNotNullParameter(brand, "it");
                return brand.getName();
            }
            case 1:
                // Returns true for null and false for anything else, without a cast.
                return object == null;
            case 2: {
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder) object;
                Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                // Makes the pop also remove the destination it pops up to.
                popUpToBuilder.inclusive = true;
                return Unit.INSTANCE;
            }
            case 3: {
                CatalogFilterParameters.Brand brand = (CatalogFilterParameters.Brand) object;
                Intrinsics.checkNotNullParameter(brand, "brand");
                // Formats one brand as its slug followed by its model slugs in braces. For
                // example, slug "a" with models "x" and "y" gives "a{x,y}".
                return brand.getSlug() + "{" + CollectionUtils.joinToString((Iterable) brand.getModels(), ",", null, null, new MultiTransitionFunction(1), 30) + "}";
            }
            case 4: {
                NavArgumentBuilder builder = (NavArgumentBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                NavType.IntType intType = NavType.INT;
                NavArgument.Builder argument = builder.argument;
                argument.type = (NavType<Object>) (NavType) intType;
                Integer defaultValue = 0;
                argument.defaultValue = defaultValue;
                // Marking the default as present makes a missing integer argument resolve to 0.
                argument.defaultValuePresent = true;
                return Unit.INSTANCE;
            }
            case 5:
                Intrinsics.checkNotNullParameter((String) object, "it");
                return Unit.INSTANCE;
            case 6: {
                NavigateBuilder builder = (NavigateBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                // Targets the root route by class; popUpToId -1 means no numeric destination id is
                // used.
                builder.popUpToRouteClass = Reflection.factory.getOrCreateKotlinClass(RootRoute.class);
                builder.popUpToId = -1;
                builder.inclusive = false;
                PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                popUpToBuilder.inclusive = true;
                Unit unit = Unit.INSTANCE;
                // Copies the settings of a locally configured pop builder. The root route itself
                // is therefore popped as well, and saveState takes the builder's default.
                builder.inclusive = popUpToBuilder.inclusive;
                builder.saveState = popUpToBuilder.saveState;
                return Unit.INSTANCE;
            }
            default: {
                AnimationScope scope = (AnimationScope) object;
                Intrinsics.checkNotNullParameter(scope, "<this>");
                // Slides the new content in over a 400 ms tween.
                return scope.slideIntoContainer(1, AnimationSpecs.tween(400, 0, null, 6), SlideInOffset.INSTANCE);
            }
        }
    }
}
