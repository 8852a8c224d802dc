/*
 * Serves two roles picked by kind, with the three captured fields typed only as Object or
 * Serializable and cast in each branch. Kind 0 fills a caller-supplied FragmentTransaction with a
 * TestDriveFragment in the host's current tab, using brand and context as the brand and model
 * strings. Any other kind dispatches an EmployeeMainUIState.UiEvent. A route goes to navigator as
 * a Function1, Idle runs brand as a Function0, and OpenTelegram opens a fixed support chat through
 * IntentUtils, using context as the Context.
 */
package ui.main;

import android.content.Context;

import java.io.Serializable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.IntentUtils;
import app.employees.ui.EmployeeMainUIState;
import app.employees.ui.Route;
import app.navhost.FragmentHost;
import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.ui.main.AppActivity;

import testdrive.TestDriveFragment;

public final class TestDriveLambda implements Function1 {
   public final int kind;
   public final Object navigator;
   public final Serializable brand;
   public final Object context;

   public TestDriveLambda(Object navigator, Serializable brand, Object context, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.brand = brand;
      this.context = context;
   }

   @Override
   public final Object invoke(Object arg) {
      Object context = this.context;
      Serializable brand = this.brand;
      Object navigator = this.navigator;
      switch (this.kind) {
         case 0: {
            FragmentTransaction transaction = (FragmentTransaction) arg;
            int initialState = AppActivity.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(transaction, "$this$commitWithSlideAnimation");
            int containerId = ((FragmentHost) navigator).getCurrentTab();
            Fragment fragment = new TestDriveFragment();
            // Brand and model go under "testdrive_brand" and "testdrive_model". Neither is
            // null-checked, and the String casts let null through.
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("testdrive_brand", (String) brand),
                  new Pair<>("testdrive_model", (String) context)));
            transaction.replace(containerId, fragment, "TestDriveFragment");
            transaction.addToBackStack("TestDriveFragment");
            return Unit.INSTANCE;
         }
         default: {
            EmployeeMainUIState.UiEvent event = (EmployeeMainUIState.UiEvent) arg;
            // NavigateToRoute is tested first, then Idle by equals against its singleton, then
            // OpenTelegram. Any other event throws NoWhenBranchMatchedException.
            Intrinsics.checkNotNullParameter(event, "event");
            if (event instanceof EmployeeMainUIState.UiEvent.NavigateToRoute) {
               Route route = ((EmployeeMainUIState.UiEvent.NavigateToRoute) event).getRoute();
               ((Function1) navigator).invoke(route);
            } else if (event.equals(EmployeeMainUIState.UiEvent.Idle.INSTANCE)) {
               ((Function0) brand).invoke();
            } else {
               if (!(event instanceof EmployeeMainUIState.UiEvent.OpenTelegram)) {
                  throw new NoWhenBranchMatchedException();
               }
               EmployeeMainUIState.UiEvent.OpenTelegram openTelegram = (EmployeeMainUIState.UiEvent.OpenTelegram) event;
               // The target is a constant string, so every OpenTelegram event opens the same chat.
               IntentUtils.openInTelegram((Context) context, "https://t.me/example_support_bot");
            }
            return Unit.INSTANCE;
         }
      }
   }
}
