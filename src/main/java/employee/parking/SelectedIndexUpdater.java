package employee.parking;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.domain.ProfileSurvey;
import app.ui2.QuizViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 to 3 pass index to target as a Function1; any other kind records an answer in a
 * QuizViewModel (its onSmileSelected, inlined).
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
                ((Function1) target).invoke(this.index);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1) target).invoke(this.index);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function1) target).invoke(this.index);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function1) target).invoke(this.index);
                return Unit.INSTANCE;
            }
            default: {
                QuizViewModel viewModel = (QuizViewModel) target;
                // page must lie within questions, or List.get throws
                // IndexOutOfBoundsException.
                ProfileSurvey.SurveyQuestion question = (ProfileSurvey.SurveyQuestion) ((List) viewModel.getQuestions()).get(viewModel.getPage());
                boolean isChoice = question instanceof ProfileSurvey.SurveyQuestion.IdentifiedQuestion;
                int index = this.index;
                // Only smile (IdentifiedQuestion) questions store the chosen item, and index must then lie
                // within items; for any question the index is still published below.
                if (isChoice) {
                    ProfileSurvey.SurveyQuestion.IdentifiedQuestion choice = (ProfileSurvey.SurveyQuestion.IdentifiedQuestion) question;
                    choice.setSelectedItem(choice.getItems().get(index));
                }
                Integer boxedIndex = index;
                MutableStateFlow selectedIndex = viewModel.getSelectedIndex();
                // selectedIndex is written before canContinue is set to true.
                selectedIndex.setValue(boxedIndex);
                viewModel.getCanContinue().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
