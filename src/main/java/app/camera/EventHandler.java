/*
 * One-argument callbacks chosen by kind, each casting the stored target and the incoming argument
 * to the types its branch expects. Most branches return Unit after a side effect. Those effects
 * include reloading promotions from an intent extra, logging an analytics event and forwarding an
 * archive click to the fragment's listener, recording a quiz answer, refreshing an inventory list,
 * raising a flag, and revalidating a color input. Kinds 0 and 2 return values instead: the stored
 * PreviewView, and an IntOffset built from a scroll offset.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;

import androidx.camera.view.PreviewView;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import ru.zennetix.base.Analytics;
import app.car.CarArchiveFragment;
import app.article.ArticleOfferUiState;
import app.common.EmployeeListRepository;
import app.holder.GsonUtils;
import app.domain.ProfileSurvey;
import app.insurance.InsuranceListFragment;
import ui.inventory.list.InventoryListViewModel;
import app.lambdas.PromotionListViewModel;
import app.model.Car;
import app.model.InsuranceHistory;
import app.model.PayOrder;
import app.paging.LoadMode;
import app.ride.CarColorFragment;
import app.swipe.ScrollOffsetHolder;
import app.ui.handlers2.ParkingDocsFragment;
import app.ui2.QuizViewModel;

import parsing.MutableState3;

public final class EventHandler implements Function1 {

    public final int kind;

    public final Object target;

    public EventHandler(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                // The Context is only null-checked. The same preview view instance is returned on
                // every call.
                return (PreviewView) obj2;
            case 1:
                Intent intent = (Intent) obj;
                // A null intent or a missing extra leaves the view model untouched. Otherwise the
                // type is stored before load, so the reload from scratch uses the new type.
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("ru.zennetix.promotion.type");
                    if (stringExtra != null) {
                        PromotionListViewModel promotionListViewModel = (PromotionListViewModel) obj2;
                        promotionListViewModel.type = stringExtra;
                        promotionListViewModel.load(LoadMode.FROM_SCRATCH);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                // Rounds the current float offset to the nearest int and uses it as x, with y 0.
                // For example, 12.6 becomes a horizontal shift of 13 pixels.
                int iRoundToInt = MathKt.roundToInt(((ScrollOffsetHolder) obj2).offset.getValue().floatValue());
                return new IntOffset(EmployeeListRepository.intOffset(iRoundToInt, 0));
            case 3:
                PayOrder payOrder = (PayOrder) obj;
                Intrinsics.checkNotNullParameter(payOrder, "it");
                // Creates the Analytics singleton on demand, so logEvent always has an instance to
                // use. The same pattern repeats in kind 5.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.logEvent(Analytics.ArchiveEvent.MYSTO_DOCS_CLICK);
                // The click is forwarded to the listener that GsonUtils.listenerOf returns for the
                // parking docs fragment.
                GsonUtils.listenerOf((ParkingDocsFragment) obj2).onPayOrderClick(payOrder);
                return Unit.INSTANCE;
            case 4:
                ArticleOfferUiState.UiEvent uiEvent = (ArticleOfferUiState.UiEvent) obj;
                Intrinsics.checkNotNullParameter(uiEvent, "event");
                // DismissEvent is the only accepted event. Any other event throws
                // NoWhenBranchMatchedException instead of being ignored.
                if (!uiEvent.equals(ArticleOfferUiState.UiEvent.DismissEvent.instance)) {
                    throw new NoWhenBranchMatchedException();
                }
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            case 5:
                InsuranceHistory insuranceHistory = (InsuranceHistory) obj;
                Intrinsics.checkNotNullParameter(insuranceHistory, "it");
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.logEvent(Analytics.ArchiveEvent.MYSTRAH_DOCS_CLICK);
                GsonUtils.listenerOf((InsuranceListFragment) obj2).onInsuranceHistoryClick(insuranceHistory);
                return Unit.INSTANCE;
            case 6:
                Car car = (Car) obj;
                Intrinsics.checkNotNullParameter(car, "it");
                // Only the car's id is forwarded, not the Car object.
                GsonUtils.listenerOf((CarArchiveFragment) obj2).onCarClick(car.getId());
                return Unit.INSTANCE;
            case 7:
                ((Function1) obj2).invoke((Integer) obj);
                return Unit.INSTANCE;
            case 8:
                // A false argument does nothing; only true triggers a refresh.
                if (((Boolean) obj).booleanValue()) {
                    ((InventoryListViewModel) obj2).refresh();
                }
                return Unit.INSTANCE;
            case 9:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "id");
                QuizViewModel quizViewModel = (QuizViewModel) obj2;
                // Uses the question on the current page, so page must be a valid index into
                // questions, or get throws.
                Object question = ((List) quizViewModel.questions).get(quizViewModel.page);
                ProfileSurvey.SurveyQuestion.ChoiceQuestion choiceQuestion = question instanceof ProfileSurvey.SurveyQuestion.ChoiceQuestion ? (ProfileSurvey.SurveyQuestion.ChoiceQuestion) question : null;
                if (choiceQuestion != null) {
                    // Selects the first item whose text equals the given string. If nothing
                    // matches, selectedItem becomes null and any earlier choice is cleared.
                    // Non-choice questions skip this step.
                    Iterator it = choiceQuestion.items.iterator();
                    Object selected = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((ProfileSurvey.SurveyQuestion.ChoiceQuestion.ChoiceItem) next).text, str)) {
                            selected = next;
                            break;
                        }
                    }
                    choiceQuestion.selectedItem = (ProfileSurvey.SurveyQuestion.ChoiceQuestion.ChoiceItem) selected;
                }
                // The answer text is stored and continuing is enabled whether or not a matching
                // item was found.
                quizViewModel.answerText.setValue(str);
                quizViewModel.canContinue.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                // Only true raises the flag. False never resets it.
                if (((Boolean) obj).booleanValue()) {
                    ((MutableState3) obj2).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // The new text is only null-checked and is not passed on; validateInput is called
                // without arguments.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ((CarColorFragment) obj2).validateInput();
                return Unit.INSTANCE;
        }
    }
}
