package employee.parking;

import Xa.d0_2;

import app.domain.ProfileSurvey;
import app.ui2.QuizViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 to 3 pass index to target as a Function1; any other kind records an answer in a
 * QuizViewModel.
 */
public final class SelectedIndexUpdater implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Object target;
    public final int index;

    public SelectedIndexUpdater(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Integer boxedIndex = this.index;
                ((Function1) target).invoke(boxedIndex);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer boxedIndex = this.index;
                ((Function1) target).invoke(boxedIndex);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer boxedIndex = this.index;
                ((Function1) target).invoke(boxedIndex);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer boxedIndex = this.index;
                ((Function1) target).invoke(boxedIndex);
                return Unit.INSTANCE;
            }
            default: {
                QuizViewModel viewModel = (QuizViewModel) target;
                // currentQuestionIndex must lie within questions, or List.get throws
                // IndexOutOfBoundsException.
                ProfileSurvey.Question question = (ProfileSurvey.Question) ((List) viewModel.questions).get(viewModel.currentQuestionIndex);
                boolean isChoice = question instanceof ProfileSurvey.Question.Choice;
                int index = this.index;
                // Only Choice questions store the chosen option, and index must then lie within
                // options; for any question the index is still published below.
                if (isChoice) {
                    ProfileSurvey.Question.Choice choice = (ProfileSurvey.Question.Choice) question;
                    choice.selectedOption = (ProfileSurvey.Question.Choice.Option) choice.options.get(index);
                }
                Integer boxedIndex = index;
                d0_2 selectedIndex = viewModel.selectedIndex;
                // selectedIndex is written before hasSelection is set to true.
                selectedIndex.i(null, boxedIndex);
                Boolean selected = Boolean.TRUE;
                d0_2 hasSelection = viewModel.hasSelection;
                hasSelection.i(null, selected);
                return Unit.INSTANCE;
            }
        }
    }
}
