/*
 * Runs one of eight zero-argument actions chosen by kind, each casting the shared owner to the
 * type that branch needs. Kinds 0 to 6 have their own branch and every other kind clears a text
 * input. Kind 0 returns a title, kind 1 a validity flag and kind 2 the result of
 * EmployeeListRepository.routeOf; the rest perform a side effect and return E_2.a.
 */
package app.ui.handlers;

import D0.q0_2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.input.TextInputFragment;

import app.ride.ClosableFragment;
import app.ride.PhotoFragment;

import app.common.EmployeeListRepository;

import feedback.FeedbackUiState;

import m9.E_2;

import ru.zennetix.ui.ect.CameraActivity;

public final class ActionLambda implements z9.a_2 {
   public final int kind;
   public final Object owner;

   /**
    * The owner's runtime type must match what the chosen kind's branch casts it to, or invoke
    * throws ClassCastException.
    */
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
            // A missing argument yields an empty string rather than null.
            return title == null ? "" : title;
         }
         case 1: {
            // The form is valid when the last attachment is ready and the message has at least 10 characters
            FeedbackUiState state = (FeedbackUiState) this.owner;
            boolean valid;
            // An empty attachment list passes this check; otherwise the element picked by
            // n9.v_2.y0 needs an id of 0 or more, so an id of -1 fails.
            if (state.attachments.isEmpty() || n9.v_2.y0(state.attachments).id > -1) {
               String message = state.message;
               // Length is taken of the text Sa.q_2.u0 returns for the message: 10 characters
               // passes, 9 fails.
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
            return EmployeeListRepository.routeOf((S3.i_2) this.owner);
         case 3:
            ((q0_2) this.owner).setValue(Boolean.FALSE);
            return E_2.a;
         case 4:
            ((z9.l_2) this.owner).invoke(Boolean.TRUE);
            return E_2.a;
         case 5: {
            Fragment fragment = (PhotoFragment) this.owner;
            Context context = fragment.requireContext();
            // 244 is the request code the fragment's result callback receives for this camera
            // activity.
            fragment.startActivityForResult(new Intent(context, CameraActivity.class), 244);
            return E_2.a;
         }
         case 6:
            ((ClosableFragment) this.owner).requireActivity().onBackPressed();
            return E_2.a;
         default:
            ((TextInputFragment) this.owner).getState().text.setText("", false);
            return E_2.a;
      }
   }

   /**
    * Shortcut for kind 4, whose branch passes Boolean.TRUE to the callback.
    */
   public ActionLambda(z9.l_2 callback) {
      this.kind = 4;
      this.owner = callback;
   }
}
