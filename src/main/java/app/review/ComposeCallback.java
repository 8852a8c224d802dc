/*
 * Renders one of three dialogs or prompts when called with a Composer and an Integer. It uses a
 * stored callback, action, and a stored object, state, whose type depends on $id: a review view
 * model, an annotated error text, or a second callback.
 */
package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import app.dialog.ErrorDialogKt;

import app.onboarding.ProfilePromptKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback implements Function2 {
    // Selects which composable invoke renders.
    public final int $id;
    public final Function0 action;
    public final Object state;

    /**
     * General constructor: i2 selects the branch and i is not stored; obj must fit that branch's
     * cast of state.
     */
    public ComposeCallback(int i, int i2, Object obj, Function0 function0) {
        this.$id = i2;
        this.action = function0;
        this.state = obj;
    }

    /**
     * Always selects case 1, the annotated error dialog; the int is ignored.
     */
    public ComposeCallback(AnnotatedString b_2Var, Function0 function0, int i) {
        this.$id = 1;
        this.state = b_2Var;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Only ReviewDialog receives an extra trailing argument, passed here as 0.
                ReviewDialogKt.ReviewDialog(this.action, (EmployeeReviewViewModel) this.state, composer, changed2, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ErrorDialogKt.showAnnotatedErrorDialog((AnnotatedString) this.state, this.action, composer2, changed4);
                return Unit.INSTANCE;
            // Any $id other than 0 and 1 shows the profile prompt, with state treated as its
            // second callback.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfilePromptKt.ProfilePrompt(this.action, (Function0) this.state, composer3, changed6);
                return Unit.INSTANCE;
        }
    }
}
