/*
 * Holds stateless single-argument callbacks for list mapping, navigation building and content
 * transitions, chosen by a selector fixed at construction. Each branch casts its argument and
 * rejects null through a parameter check before using it.
 */
package app.domain;

import app.animationspec.AnimationSpecs;
import app.functions.Function1;
import app.lang.Unit;
import app.model.CatalogFilterParameters;
import app.navigation.NavArgumentBuilder;
import app.navigation.NavType;
import app.navigation.NavigateBuilder;
import app.notification.Intrinsics;
import app.photos.compose.VehicleImagesState;
import app.survey.ScreenRoutes;
import app.transition.AnimationScope;
import app.transition.ContentTransform;
import app.transition.SlideAnimations;

public final class MultiNavAction implements Function1 {
    public final int selector;

    public MultiNavAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0: {
                CatalogFilterParameters.Model model = (CatalogFilterParameters.Model) object;
                Intrinsics.checkNotNullParameter(model, "it");
                // MultiSupplier uses this to join catalog model slugs.
                return model.getSlug();
            }
            case 1: {
                NavArgumentBuilder builder = (NavArgumentBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                NavType.StringType stringType = NavType.STRING;
                // Declares the navigation argument as a string; the double cast only widens the
                // generic type.
                builder.argument.type = (NavType<Object>) (NavType) stringType;
                return Unit.INSTANCE;
            }
            case 2: {
                NavigateBuilder builder = (NavigateBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                // While navigating, pops the back stack up to the end route, with the pop options
                // supplied by MultiNavOptions selector 2.
                builder.popUpTo(ScreenRoutes.endRoute, new MultiNavOptions(2));
                return Unit.INSTANCE;
            }
            case 3:
                // Accepts any non-null string and does nothing with it.
                Intrinsics.checkNotNullParameter((String) object, "it");
                return Unit.INSTANCE;
            case 4: {
                VehicleImagesState.Image image = (VehicleImagesState.Image) object;
                Intrinsics.checkNotNullParameter(image, "it");
                return image.model.id;
            }
            default:
                Intrinsics.checkNotNullParameter((AnimationScope) object, "$this$AnimatedContent");
                // Fades the new content in while the old content fades out, with both driven by
                // the same spring settings.
                return ContentTransform.togetherWith(SlideAnimations.fadeIn(AnimationSpecs.spring(0.0F, null, 7), 2),
                        SlideAnimations.fadeOut(AnimationSpecs.spring(0.0F, null, 7), 2));
        }
    }
}
