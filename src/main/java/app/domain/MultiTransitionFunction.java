/*
 * Holds stateless single-argument callbacks for catalog model formatting, a fragment transaction
 * and an exit animation, picked by a selector fixed at construction. Selector 0 yields model names
 * for MultiResultAction, and selector 1 yields model slugs for MultiNavFunction. Each branch
 * rejects a null argument before using it.
 */
package app.domain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.animationspec.AnimationSpecs;
import app.compat.BundleHelper;
import app.functions.Function1;
import app.lang.Pair;
import app.lang.Unit;
import app.model.CatalogFilterParameters;
import app.notification.Intrinsics;
import app.transition.AnimationScope;
import app.transition.SlideTransforms;
import ru.zennetix.R;
import ui.main.MainHostFragment;

public final class MultiTransitionFunction implements Function1 {
    public final int selector;

    public MultiTransitionFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0: {
                CatalogFilterParameters.Model model = (CatalogFilterParameters.Model) object;
                Intrinsics.checkNotNullParameter(model, "it");
                return model.getName();
            }
            case 1: {
                CatalogFilterParameters.Model model = (CatalogFilterParameters.Model) object;
                Intrinsics.checkNotNullParameter(model, "it");
                return model.getSlug();
            }
            case 2:
                Intrinsics.checkNotNullParameter((String) object, "it");
                // Accepts any non-null string and does nothing else.
                return Unit.INSTANCE;
            case 3: {
                FragmentTransaction transaction = (FragmentTransaction) object;
                Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
                Fragment fragment = new MainHostFragment();
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("show_promotions", Boolean.FALSE);
                // The new host fragment gets show_promotions set to false before it is handed to
                // the transaction together with the main host container id.
                fragment.setArguments(BundleHelper.bundleOf(pairs));
                transaction.f(R.id.mainHostFragment, fragment, null);
                return Unit.INSTANCE;
            }
            default: {
                AnimationScope scope = (AnimationScope) object;
                Intrinsics.checkNotNullParameter(scope, "<this>");
                // Slides the old content out over a 400 ms tween, matching the 400 ms slide-in in
                // MultiNavFunction.
                return scope.slideOutOfContainer(1, AnimationSpecs.tween(400, 0, null, 6), SlideTransforms.INSTANCE);
            }
        }
    }
}
