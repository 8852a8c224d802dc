/*
 * Holds nine unrelated actions in one Function1, and the selector fixed at construction picks
 * which one invoke runs. Each branch casts the argument to the type it expects, so a value of
 * another type throws ClassCastException. Some branches return a value taken from the argument: a
 * brand slug, the same integer, the same string, or a new CustomMapView. The others change the
 * argument in place and return Unit.
 */
package app.domain;

import app.model.CatalogFilterParameters;
import app.ui3.CustomMapView;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import android.content.Context;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 7 have their own cases, and any other value,
     * negatives included, falls to the default map-view factory.
     */
    public final int selector;

    public ActionLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                CatalogFilterParameters.Brand brand = (CatalogFilterParameters.Brand) value;
                Intrinsics.checkNotNullParameter(brand, "it");
                return brand.getSlug();
            case 1:
                NavArgumentBuilder navArg = (NavArgumentBuilder) value;
                Intrinsics.checkNotNullParameter(navArg, "$this$navArgument");
                NavType<Integer> type = NavType.ReferenceType;
                // ReferenceType makes the navigation argument an integer resource reference
                // instead of a plain int.
                navArg.setType(type);
                return Unit.INSTANCE;
            case 2:
                PopUpToBuilder popUp = (PopUpToBuilder) value;
                Intrinsics.checkNotNullParameter(popUp, "$this$popUpTo");
                // With inclusive set, the popUpTo destination itself also leaves the back stack,
                // not only the entries above it.
                popUp.setInclusive(true);
                return Unit.INSTANCE;
            case 3:
                KeyframesSpec.KeyframesSpecConfig<Float> keyframes = (KeyframesSpec.KeyframesSpecConfig<Float>) value;
                // Sets a 300 ms track with a keyframe every 50 ms: 0, 10, -10, 20, -20, 10, then
                // back to 0 at 300 ms, which matches the duration.
                keyframes.setDurationMillis(300);
                keyframes.at(0.0f, 0);
                keyframes.at(10.0f, 50);
                keyframes.at(-10.0f, 100);
                keyframes.at(20.0f, 150);
                keyframes.at(-20.0f, 200);
                keyframes.at(10.0f, 250);
                keyframes.at(0.0f, 300);
                return Unit.INSTANCE;
            case 4:
                // Unboxes and boxes again, so the result equals the input. A null argument throws
                // NullPointerException when unboxed.
                int it = ((Integer) value).intValue();
                return Integer.valueOf(it);
            case 5:
                WebView webView = (WebView) value;
                Intrinsics.checkNotNullParameter(webView, "it");
                // Pauses before destroying, and the WebView must not be used after destroy.
                webView.onPause();
                webView.destroy();
                return Unit.INSTANCE;
            case 6:
                String it2 = (String) value;
                // Only checks that the string is non-null; the value is otherwise ignored.
                Intrinsics.checkNotNullParameter(it2, "it");
                return Unit.INSTANCE;
            case 7:
                String it3 = (String) value;
                return it3;
            default:
                Context context = (Context) value;
                Intrinsics.checkNotNullParameter(context, "it");
                return new CustomMapView(context);
        }
    }
}
