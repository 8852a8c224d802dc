/*
 * Serves two survey selection callbacks under one Function1 type, chosen by the action given at
 * construction. Action 0 creates a disposable effect bound to an index and a selection function.
 * The other action writes a chosen value into the current page's value question, updates the
 * matching star state and recomputes whether the user can continue, publishing that to the view
 * model's state flow.
 */
package app.gallery;

import app.domain.ProfileSurvey;
import app.notification.Intrinsics;
import app.ui2.SurveyViewModel;

import flow.StateFlowImpl;

import functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lang.Unit;

import parsing.DisposableEffectScope;

import survey.model.SurveyUIState;

public final class SelectionFunction1 implements Function1 {
    public final int action;
    /**
     * Holds a Function1 for action 0 and the survey view model for any other action.
     */
    public final Object selectedState;
    public final int index;

    /**
     * The second argument becomes index and the third becomes action.
     */
    public SelectionFunction1(Object obj, int i, int i2) {
        this.action = i2;
        this.selectedState = obj;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                    Function1 onSelect = (Function1) this.selectedState;
                    int pos = this.index;
                    return new SelectionDisposable(pos, onSelect);
                }
            default:
                {
                    Integer value = (Integer) obj;
                    int intValue = value;
                    SurveyViewModel container = (SurveyViewModel) this.selectedState;
                    // Reads the question on the view model's current page, so the page index must
                    // be valid for the question list.
                    Object question = ((List) container.questions).get(container.page);
                    ProfileSurvey.SurveyQuestion.ValueQuestion valueQuestion;
                    if (question instanceof ProfileSurvey.SurveyQuestion.ValueQuestion) {
                        valueQuestion = (ProfileSurvey.SurveyQuestion.ValueQuestion) question;
                    } else {
                        valueQuestion = null;
                    }
                    // Questions that are not value questions are left untouched, and canContinue
                    // is not updated.
                    if (valueQuestion != null) {
                        ArrayList items = valueQuestion.items;
                        // The item value and the star state at this index are both set, so they
                        // must have the same size and order.
                        int pos = this.index;
                        ((ProfileSurvey.SurveyQuestion.ValueQuestion.ValueItem) items.get(pos)).value = intValue;
                        ((SurveyUIState) container.uiState.state.getValue()).stars.get(pos).selectedState.setValue(value);
                        boolean allAnswered;
                        // Without hasOther the user can always continue; with it, continuing
                        // requires that no item still has the value 0.
                        if (valueQuestion.hasOther) {
                            // Look for an item that has no value yet
                            Iterator iterator = items.iterator();
                            Object unanswered;
                            do {
                                if (!iterator.hasNext()) {
                                    unanswered = null;
                                    break;
                                }
                                unanswered = iterator.next();
                            } while (((ProfileSurvey.SurveyQuestion.ValueQuestion.ValueItem) unanswered).value != 0);
                            if (unanswered != null) {
                                allAnswered = false;
                            } else {
                                allAnswered = true;
                            }
                        } else {
                            allAnswered = true;
                        }
                        Boolean canContinue = allAnswered;
                        StateFlowImpl flow = container.canContinue;
                        // Publishes the result through the view model's state flow.
                        flow.updateState(null, canContinue);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
