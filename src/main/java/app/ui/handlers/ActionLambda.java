package app.ui.handlers;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.input.TextInputFragment;

import app.ride.ClosableFragment;
import app.ride.PhotoFragment;

import app.common.EmployeeListRepository;

import feedback.FeedbackUiState;

import kotlin.Unit;

import ru.zennetix.ui.ect.CameraActivity;

/**
 * The kind fixed at construction picks the branch in invoke and the type owner must have. Any kind
 * outside 0–6 takes the default branch, which needs a TextInputFragment.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Object owner;

   public ActionLambda(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            String title = ((SheetDialogFragment) this.owner).requireArguments()
                  .getString("notification_warning_settings_mode.title");
            // A missing title argument gives an empty string, never null.
            return title == null ? "" : title;
         }
         case 1: {
            // The form is valid when the last attachment is ready and the message has at least 10 characters
            FeedbackUiState state = (FeedbackUiState) this.owner;
            boolean valid;
            // An empty attachment list passes this check. Otherwise only the last attachment
            // counts, and an id of -1 or lower fails.
            if (state.attachments.isEmpty() || n9.v_2.y0(state.attachments).id > -1) {
               String message = state.message;
               // The length is taken after Sa.q_2.u0, so a result of 9 characters gives false.
               if (Sa.q_2.u0(message).toString().length() >= 10) {
                  valid = true;
               } else {
                  valid = false;
               }
            } else {
               valid = false;
            }
            return valid;
         }
         case 2:
            return EmployeeListRepository.routeOf((androidx.navigation.NavBackStackEntry) this.owner);
         case 3:
            ((MutableState) this.owner).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            ((kotlin.jvm.functions.Function1) this.owner).invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         case 5: {
            Fragment fragment = (PhotoFragment) this.owner;
            Context context = fragment.requireContext();
            // The camera result comes back to this fragment's onActivityResult with request code
            // 244.
            fragment.startActivityForResult(new Intent(context, CameraActivity.class), 244);
            return Unit.INSTANCE;
         }
         case 6:
            ((ClosableFragment) this.owner).requireActivity().onBackPressed();
            return Unit.INSTANCE;
         default:
            ((TextInputFragment) this.owner).getState().text.setText("", false);
            return Unit.INSTANCE;
      }
   }

   /**
    * This constructor always uses kind 4, so invoke passes Boolean.TRUE to callback.
    */
   public ActionLambda(kotlin.jvm.functions.Function1 callback) {
      this.kind = 4;
      this.owner = callback;
   }
}
