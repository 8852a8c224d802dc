/*
 * Binds one captured target to a Function1 and, by selector, applies the argument to that target.
 * The branches read a list element, store a WebView in a Ref, update view-model state, open a
 * profile fragment, toggle quiz answers, cap a catalog filter, load a URL, or fill a text field.
 * Each branch casts target to its own type, so the constructor's target must match the selector.
 * Cases 0 and 1 return computed values, and every other branch returns Unit.
 */
package app.domain;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ru.zennetix.ui.main.AppActivity;

import app.catalog.settings.CatalogSettingsViewModel;
import app.common.CommonUtilsKt;
import app.common.OffsetUtils;
import app.model.CatalogFilterParameters;
import app.paging.PageState;
import app.profile.ProfileFragment;
import app.ride.CarColorFragment;
import ui.inventory.list.InventoryListUiState;
import ui.inventory.list.InventoryListViewModel;
import app.ui2.QuizViewModel;
import app.util2.CommonUtils;
import app.ui3.DragScrollConnection;

public final class BoundLambda implements Function1 {
    public final Object target;
    public final int selector;

    public BoundLambda(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                // The argument is an index into the captured list, and that element's value is
                // returned. An index out of range throws IndexOutOfBoundsException.
                return ((CatalogFilterParameters.ColorValue) ((List) this.target).get(((Integer) value).intValue())).getValue();
            case 1:
                Intrinsics.checkNotNullParameter((J1.b_2) value, "$this$offset");
                final DragScrollConnection outer = (DragScrollConnection) this.target;
                // x is fixed at 0 and y comes from the drag state's current offset passed through
                // C9.a_2.b, so the result moves only vertically.
                long compute = OffsetUtils.intOffset(0, C9.a_2.b(outer.state.offset.getValue()));
                return new J1.h_2(compute);
            case 2:
                WebView it = (WebView) value;
                Intrinsics.checkNotNullParameter(it, "it");
                ((Ref.ObjectRef) this.target).element = it;
                return Unit.INSTANCE;
            case 3:
                PageState pagingState = (PageState) value;
                InventoryListViewModel viewModel = (InventoryListViewModel) this.target;
                Xa.d0_2 uiState = viewModel.uiState;
                Object current;
                InventoryListUiState currentState;
                // Retry until the state update wins the compare-and-set
                do {
                    current = uiState.getValue();
                    currentState = (InventoryListUiState) current;
                } while (!uiState.h(current, InventoryListUiState.copy$default(currentState, pagingState, viewModel.filterIndex, null, null, null, viewModel.pendingFirework || currentState.showFireworkAnimation, 116)));
                // The pending flag is reset only after the new state holds it, so the request is
                // not lost between the two steps.
                if (viewModel.pendingFirework)
                    viewModel.setPendingFirework(false);
                return Unit.INSTANCE;
            case 4:
                U0.D_2 it2 = (U0.D_2) value;
                Intrinsics.checkNotNullParameter(it2, "it");
                // The captured callback runs only when it2.a() is false.
                if (!it2.a())
                    ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 5:
                androidx.fragment.app.H_2 commitWithSlideAnimation = (androidx.fragment.app.H_2) value;
                int initialState = AppActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(commitWithSlideAnimation, "$this$commitWithSlideAnimation");
                AppActivity appActivity = (AppActivity) this.target;
                int i2 = appActivity.containerId;
                Pair[] pairArray = new Pair[1];
                pairArray[0] = new Pair("ru.zennetix.profile.show_back", Boolean.TRUE);
                Bundle bundle = g2.d_2.a(pairArray);
                // A new ProfileFragment is created on every call, and a one-entry Bundle holding a
                // single true flag becomes its arguments.
                ProfileFragment profileFragment = new ProfileFragment();
                profileFragment.setArguments(bundle);
                // Uses the activity's containerId and the ProfileFragment tag.
                commitWithSlideAnimation.f(i2, profileFragment, "ProfileFragment");
                commitWithSlideAnimation.c(null);
                return Unit.INSTANCE;
            case 6:
                String answer = (String) value;
                Intrinsics.checkNotNullParameter(answer, "it");
                QuizViewModel quizViewModel = (QuizViewModel) this.target;
                Xa.d0_2 selectedAnswers = quizViewModel.selectedAnswers;
                List currentAnswers = n9.v_2.U0((Collection) selectedAnswers.getValue());

                // Toggles the answer. Starting from [A], choosing B gives [A, B]; choosing A after
                // that gives [B].
                if (currentAnswers.contains(answer)) {
                    currentAnswers.remove(answer);
                } else {
                    currentAnswers.add(answer);
                }
                selectedAnswers.i(null, currentAnswers);
                Xa.d0_2 mutableStateFlow = quizViewModel.canContinue;
                // Continue is allowed when the current page's question has no hasOther flag, or
                // when at least one answer is chosen. So an empty list disables it only for a
                // hasOther question.
                Boolean canContinue = !((ProfileSurvey.SurveyQuestion) ((List) quizViewModel.questions).get(quizViewModel.page)).hasOther || !currentAnswers.isEmpty();
                mutableStateFlow.i(null, canContinue);
                // Keep the question's selected options in sync with the chosen answers
                Object question = ((List) quizViewModel.questions).get(quizViewModel.page);
                ProfileSurvey.SurveyQuestion.MultiChoice multiChoice = null;
                if (question instanceof ProfileSurvey.SurveyQuestion.MultiChoice) {
                    multiChoice = (ProfileSurvey.SurveyQuestion.MultiChoice) question;
                }
                if (multiChoice != null) {
                    Set selectedOptions = multiChoice.selectedOptions;
                    // Clears and refills selectedOptions from the options whose value is in the
                    // answer list, following the order of options.
                    selectedOptions.clear();
                    ArrayList matching = new ArrayList();
                    for (Object option : multiChoice.options) {
                        if (currentAnswers.contains(((ProfileSurvey.SurveyQuestion.MultiChoice.Option) option).value)) {
                            matching.add(option);
                        }
                    }
                    selectedOptions.addAll((Collection) n9.v_2.X0(matching));
                }
                return Unit.INSTANCE;
            case 7:
                FilterValue battery;
                Integer max = (Integer) value;
                CatalogSettingsViewModel viewModel2 = (CatalogSettingsViewModel) this.target;
                CatalogFilter defaultSettings = viewModel2.settings;
                // When battery is null, null is passed on; otherwise withMax sets the new maximum
                // to the received value.
                FilterValue<Integer> battery2 = defaultSettings.battery;
                if (battery2 != null) {
                    battery = CommonUtils.withMax(battery2, max);
                } else {
                    battery = null;
                }
                // Replaces settings with a copy$default copy of the current settings, with the
                // computed battery as the new battery.
                viewModel2.settings = CatalogFilter.copy$default(defaultSettings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, battery, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33538047);
                return Unit.INSTANCE;
            case 8:
                WebView webView = (WebView) value;
                Intrinsics.checkNotNullParameter(webView, "it");
                String url = (String) this.target;
                // Loads the captured URL and then resumes the WebView. This is the reverse of
                // ActionLambda case 5, which pauses and destroys it.
                webView.loadUrl(url);
                webView.onResume();
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((s0.h0_2) value, "$this$KeyboardActions");
                ((U0.j_2) this.target).o(true);
                return Unit.INSTANCE;
            default:
                String address = (String) value;
                Intrinsics.checkNotNullParameter(address, "it");
                final CarColorFragment carColorFragment = (CarColorFragment) this.target;
                // Stores the picked string as selectedModel, shows it in the input and hides the
                // error view (8 is View.GONE).
                carColorFragment.selectedModel = address;
                carColorFragment.getBinding().input.setText(address);
                carColorFragment.getBinding().errorView.setVisibility(8);
                m9.r_2 uIHelperType = CommonUtilsKt.lazyCache;
                EditText editText = carColorFragment.getBinding().input;
                FragmentActivity fragmentActivityRequireActivity = carColorFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                // Hides the keyboard after the input is filled. requireActivity throws
                // IllegalStateException when the fragment is not attached.
                CommonUtilsKt.hideKeyboard(editText, fragmentActivityRequireActivity);
                return Unit.INSTANCE;
        }
    }
}
