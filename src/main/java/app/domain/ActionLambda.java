package app.domain;

import app.model.CatalogFilterParameters;
import app.ui3.CustomMapView;

import S3.P_2$i;

import android.content.Context;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 serving several capture-free lambdas. The selector chooses the branch, and any
 * selector outside 0–7 falls to the default branch, which needs a non-null Context and builds a
 * CustomMapView.
 */
public final class ActionLambda implements Function1 {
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
                S3.h_2 navArg = (S3.h_2) value;
                Intrinsics.checkNotNullParameter(navArg, "$this$navArgument");
                P_2$i type = S3.P_2.b;
                navArg.a.a = (S3.P_2<Object>) (S3.P_2) type;
                return Unit.INSTANCE;
            case 2:
                S3.W_2 popUp = (S3.W_2) value;
                Intrinsics.checkNotNullParameter(popUp, "$this$popUpTo");
                popUp.a = true;
                return Unit.INSTANCE;
            case 3:
                c0.S_2.b_2 keyframes = (c0.S_2.b_2) value;
                // The duration is 300 and the last keyframe also sits at 300. Keyframes come every
                // 50 and alternate sign (0, 10, -10, 20, -20, 10, 0), so the value starts and ends
                // at 0.
                keyframes.a = 300;
                keyframes.a(0, 0.0f);
                keyframes.a(50, 10.0f);
                keyframes.a(100, -10.0f);
                keyframes.a(150, 20.0f);
                keyframes.a(200, -20.0f);
                keyframes.a(250, 10.0f);
                keyframes.a(300, 0.0f);
                return Unit.INSTANCE;
            case 4:
                // The value is unboxed and boxed again, so it comes back unchanged. A null
                // argument throws NullPointerException.
                int it = ((Integer) value).intValue();
                return Integer.valueOf(it);
            case 5:
                WebView webView = (WebView) value;
                Intrinsics.checkNotNullParameter(webView, "it");
                // The WebView is paused before it is destroyed. After destroy() this WebView must
                // not be used again.
                webView.onPause();
                webView.destroy();
                return Unit.INSTANCE;
            case 6:
                String it2 = (String) value;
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
