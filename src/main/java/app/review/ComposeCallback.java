package app.review;

import D0.x1_2;

import app.dialog.ErrorDialogKt;

import app.onboarding.ProfilePromptKt;

import m9.E_2;

import z9.a_2;
import z9.p_2;

/**
 * Each case runs one composable with the captured arguments. obj2 is only cast to Integer, and the
 * changed flags are rebuilt from 1 on every call.
 */
public final class ComposeCallback implements p_2 {
    // Selects which composable invoke renders.
    public final int $id;
    public final a_2 action;
    public final Object state;

    /**
     * The first int is ignored; i2 alone selects the case.
     */
    public ComposeCallback(int i, int i2, Object obj, a_2 function0) {
        this.$id = i2;
        this.action = function0;
        this.state = obj;
    }

    /**
     * Always selects case 1, the annotated error dialog; the int argument is ignored.
     */
    public ComposeCallback(x1.b_2 b_2Var, a_2 function0, int i) {
        this.$id = 1;
        this.state = b_2Var;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = x1_2.c(1);
                ReviewDialogKt.ReviewDialog(this.action, (EmployeeReviewViewModel) this.state, composer, changed2);
                return E_2.a;
            case 1:
                D0.l_2 composer2 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed4 = x1_2.c(1);
                ErrorDialogKt.showAnnotatedErrorDialog((x1.b_2) this.state, this.action, composer2, changed4);
                return E_2.a;
            default:
                D0.l_2 composer3 = (D0.l_2) obj;
                ((Integer) obj2).getClass();
                int changed6 = x1_2.c(1);
                ProfilePromptKt.ProfilePrompt(this.action, (a_2) this.state, composer3, changed6);
                return E_2.a;
        }
    }
}
