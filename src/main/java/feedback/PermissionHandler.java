/*
 * Serves two unrelated callbacks that share five untyped slots reinterpreted per kind. Kind 0
 * reacts to feedback form events, either dismissing or running an attach-file permission flow that
 * opens the picker, flags that a rationale should be shown, or launches a permission request.
 * Every other kind fills a list scope with employee rows and, when appropriate, an empty-list
 * placeholder.
 */
package feedback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;

import m0.B_2;

import kotlin.Unit;

import app.common.MediaPermissions;

import employee.AllEmployeesUiState;
import employee.EmployeeRowContent;
import employee.EmptyListContent;

import app.paging.PageState;

import app.dashboard.ActionHandler;

public final class PermissionHandler implements Function1 {
   public final int kind;
   public final Object state;
   public final Object context;
   public final Object callback;
   public final Object stateHolder;
   public final Object launcher;

   /**
    * The slot names fit kind 0; for the list kind, context, callback, stateHolder and launcher all
    * hold Function1 callbacks.
    */
   public PermissionHandler(Object state, Object context, Object callback, Object stateHolder, Object launcher, int kind) {
      this.kind = kind;
      this.state = state;
      this.context = context;
      this.callback = callback;
      this.stateHolder = stateHolder;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            FeedbackUiState.Event event = (FeedbackUiState.Event) value;
            if (event.equals(FeedbackUiState.Event.Dismiss.INSTANCE)) {
               ((Function0) this.state).invoke();
            } else {
               // Any event other than Dismiss and AttachFile throws NoWhenBranchMatchedException.
               if (!event.equals(FeedbackUiState.Event.AttachFile.INSTANCE)) {
                  throw new NoWhenBranchMatchedException();
               }
               String permission = MediaPermissions.PERMISSION;
               Context context = (Context) this.context;
               // 0 is PackageManager.PERMISSION_GRANTED, so an already granted permission opens
               // the picker without asking.
               if (Z1.a_2.checkSelfPermission(context, permission) == 0) {
                  ((AttachmentPicker) this.callback).open();
               } else if (context instanceof Activity
                     && ((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                  ((MutableState) this.stateHolder).setValue(Boolean.TRUE);
               } else {
                  ((e.h_2) this.launcher).a(permission);
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            B_2 scope = (B_2) value;
            AllEmployeesUiState uiState = (AllEmployeesUiState) this.state;
            // A hidden state adds nothing, not even the empty placeholder.
            if (uiState.visible) {
               PageState page = uiState.pageState;
               int size = page.items.size();
               ActionHandler key = new ActionHandler(uiState, 7);
               Function1 stateHolderAction = (Function1) this.stateHolder;
               Function1 launcherAction = (Function1) this.launcher;
               Function1 contextAction = (Function1) this.context;
               Function1 callbackAction = (Function1) this.callback;
               EmployeeRowContent row = new EmployeeRowContent(uiState, contextAction, callbackAction,
                     stateHolderAction, launcherAction);
               // Calls B_2.a with size entries keyed by ActionHandler(uiState, 7) and drawn by
               // EmployeeRowContent, which receives the callbacks in context, callback,
               // stateHolder, launcher order.
               B_2.a(scope, size, key, null, new ComposableLambdaImpl(-103211822, true, row), 4);
               // The placeholder appears only after loading ends with no items, so an empty list
               // still loading shows nothing; -3 is its fixed key.
               if (!page.loading && page.items.isEmpty()) {
                  Integer emptyKey = -3;
                  EmptyListContent empty = new EmptyListContent(uiState);
                  B_2.c(scope, emptyKey, new ComposableLambdaImpl(-2014236800, true, empty), 2);
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
