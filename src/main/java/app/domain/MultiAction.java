/*
 * Bundles many unrelated no-argument callbacks into one class: the constructor stores a target
 * object and a selector, and invoke switches on the selector. Each branch casts the target to the
 * type it expects, then either returns a value or performs a side effect and returns Unit. A
 * target of the wrong type for its selector fails with a ClassCastException when invoke runs, not
 * at construction. Any selector outside 0 to 12, negative ones included, falls into the
 * profile-prompt branch.
 */
package app.domain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.action.Action;
import app.calculator.list.CalculatorFragment;
import app.collections.CollectionUtils;
import app.common.IntentUtils;
import app.common.RequestResult;
import app.compat.BundleHelper;
import app.fragments.FragmentResults;
import app.functions.Function0;
import app.lambdas.PromotionListFragment;
import app.lang.Pair;
import app.lang.Unit;
import app.lazylist.LazyListState;
import app.navhost.BaseViewModel;
import app.onboarding.ProfilePromptFragment;
import app.paging.PagedState;
import app.ride.CarDetailFragment;
import app.screens.NotificationListUiState;
import app.ui.request.TransitListFragment;
import parsing.MutableValueState;
import ru.zennetix.ui.ect.CameraActivity;
import ru.zennetix.ui.main.AppActivity;

public final class MultiAction implements Function0 {
    /**
     * Picks the branch in invoke; it is set once in the constructor and read on every call.
     */
    public final int selector;
    public final Object target;

    public MultiAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object original = this.target;
        switch (this.selector) {
            case 0: {
                CatalogFilter filter = (CatalogFilter) original;
                // Returns null when no brands are selected. Otherwise it joins the brand names
                // with a comma and a space through MultiNavFunction selector 0, so two brands
                // named A and B give "A, B".
                return filter.brands.isEmpty() ? null : CollectionUtils.joinToString((Iterable) filter.brands, ", ", null, null, new MultiNavFunction(0), 30);
            }
            case 1:
                return ((PromotionListFragment) original).requireArguments().getString("promo_type");
            case 2: {
                LazyListState listState = (LazyListState) original;
                // True only while the list can move both ways, that is, while it is scrolled
                // somewhere between its first and last position.
                return listState.canScrollForward() && listState.canScrollBackward();
            }
            case 3:
                IntentUtils.openUrl((Context) original, "https://docs.example/lic_text/privacy_policy.pdf");
                return Unit.INSTANCE;
            case 4: {
                int initialState = AppActivity.INITIAL_STATE;
                AppActivity activity = (AppActivity) original;
                // Closes every activity in the task first, so the new AppActivity starts without
                // the old stack behind it.
                activity.finishAffinity();
                activity.startActivity(AppActivity.IntentFactory.createIntent(activity, true));
                return Unit.INSTANCE;
            }
            case 5:
                ((Action) original).perform();
                return Unit.INSTANCE;
            case 6: {
                String text = ((RequestResult.ErrorResult) original).text;
                return new NotificationListUiState.Dialog.ErrorDialog(text);
            }
            case 7: {
                PagedState pagedState = (PagedState) original;
                return pagedState.canScrollForward() && pagedState.canScrollBackward();
            }
            case 8:
                return ((CalculatorFragment) original).requireArguments().getString("guid");
            case 9:
                return ((BaseViewModel) original).getAnimationTag();
            case 10: {
                Fragment fragment = (CarDetailFragment) original;
                Context context = fragment.requireContext();
                // The camera outcome comes back to this fragment's onActivityResult under request
                // code 244.
                fragment.startActivityForResult(new Intent(context, CameraActivity.class), 244);
                return Unit.INSTANCE;
            }
            case 11:
                ((TransitListFragment) original).onRefresh();
                return Unit.INSTANCE;
            case 12:
                ((MutableValueState) original).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default: {
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("result", Boolean.FALSE);
                Bundle bundle = BundleHelper.bundleOf(pairs);
                DialogFragment dialogFragment = (ProfilePromptFragment) original;
                // Posts a result of false, then dismisses the dialog if the fragment has one.
                // MultiResultAction's default branch posts true the same way, so the listener can
                // tell the two outcomes apart.
                FragmentResults.setResult(dialogFragment, bundle);
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
