/*
 * Handles a single-argument event for one of fourteen behaviours chosen by kind, casting the
 * stored owner to whatever that behaviour acts on. Most kinds perform a side effect and return
 * Unit.INSTANCE; kinds 1 and 4 map a list index to an item id, and kinds 9 and 12 return a J1.h_2
 * built from an offset. Kinds 0 to 12 have their own branch and any other kind falls to the
 * profile-confirm default.
 */
package feedback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

import D0.m0_2;
import D0.n0_2;

import androidx.navigation.NavGraphBuilder;

import U0.D_2;

import ui.main.MainHostFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import app.common.EmployeeListRepository;
import app.common.IntentUtils;
import app.common.OrderFilter;
import common.ScreenLauncher;

import app.ui3.DragScrollConnection;

import app.jallanor.BrandListUiState;

import app.service.booking.UpcomingCarServiceFragment;

import inventory.sheet.InventorySheetState;

import ui.splash.Destination;
import ui.splash.SplashFragment;

import app.nav.destination.LoginFragment;

import app.model.BlockPostUser;

import app.ride.CarDetailFragment;

import app.ui.request.TransitListFragment;

import catalog.DropDownModel;

import app.profile2.EditProfileDataViewModel;

public final class EventHandler implements Function1 {
   public final int kind;
   public final Object owner;

   public EventHandler(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      Object owner = this.owner;
      switch (this.kind) {
         case 0:
            // Opening happens only on true; false does nothing.
            if ((Boolean) value) {
               ((AttachmentPicker) owner).open();
            }
            return Unit.INSTANCE;
         case 1: {
            int index = (Integer) value;
            // An index outside brands throws from List.get.
            return ((BrandListUiState) owner).brands.get(index).id;
         }
         case 2: {
            boolean updated = (Boolean) value;
            Fragment fragment = (UpcomingCarServiceFragment) owner;
            if (updated) {
               FragmentActivity activity = fragment.requireActivity();
               // The update broadcast is sent only when true, but d() on the back-pressed
               // dispatcher runs in both cases.
               IntentUtils.send(activity, new Intent("UpdateCurrentOrder"));
            }
            fragment.requireActivity().getOnBackPressedDispatcher().d();
            return Unit.INSTANCE;
         }
         case 3: {
            D_2 focusState = (D_2) value;
            // The callback fires only when focusState.a() is false.
            if (!focusState.a()) {
               ((Function0) owner).invoke();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            int index = (Integer) value;
            return ((InventorySheetState.Item) ((InventorySheetState) owner).items.get(index)).id;
         }
         case 5: {
            Destination destination = (Destination) value;
            // Login, External, Main and Finish are handled. Any other destination throws NoWhenBranchMatchedException.
            boolean isLogin = destination.equals(Destination.Login.INSTANCE);
            Fragment fragment = (SplashFragment) owner;
            if (isLogin) {
               FragmentManager supportFragmentManager = fragment.requireActivity()
                     .getSupportFragmentManager();
               androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
               // The Main branch uses the same container id, so both put their fragment into the
               // same view.
               transaction.f(2131362559, new LoginFragment(), null);
               transaction.d();
            } else if (destination instanceof Destination.External) {
               FragmentActivity activity = fragment.requireActivity();
               ScreenLauncher.open(activity);
            } else if (destination instanceof Destination.Main) {
               Pair[] arguments = new Pair[1];
               Destination.Main main = (Destination.Main) destination;
               FragmentManager supportFragmentManager = fragment.requireActivity()
                     .getSupportFragmentManager();
               androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
               // Fields b to e get two resource values in alternating order, before f adds the
               // fragment.
               transaction.b = 2130772013;
               transaction.c = 2130772016;
               transaction.d = 2130772013;
               transaction.e = 2130772016;
               Fragment mainFragment = new MainHostFragment();
               Boolean showPromotions = main.showPromotions;
               arguments[0] = new Pair<>("show_promotions", showPromotions);
               // The show_promotions flag reaches MainHostFragment only through this arguments
               // bundle built by g2.d_2.a.
               mainFragment.setArguments(g2.d_2.a(arguments));
               transaction.f(2131362559, mainFragment, null);
               Unit unit = Unit.INSTANCE;
               transaction.d();
            } else {
               if (!destination.equals(Destination.Finish.INSTANCE)) {
                  throw new NoWhenBranchMatchedException();
               }
               fragment.requireActivity().finish();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Integer position = (Integer) value;
            DropDownModel model = (DropDownModel) owner;
            // onSelect receives the position together with the same model instance.
            model.onSelect.invoke(position, model);
            return Unit.INSTANCE;
         }
         case 7: {
            int newValue = (Integer) value;
            n0_2 state = (n0_2) owner;
            // Only raises the stored value: with h() at 5, 3 leaves it at 5 and 8 stores 8; an
            // equal value is not written.
            if (state.h() < newValue) {
               state.g(newValue);
            }
            return Unit.INSTANCE;
         }
         case 8: {
            NavGraphBuilder builder = (NavGraphBuilder) value;
            ((Function1) owner).invoke(builder);
            return Unit.INSTANCE;
         }
         case 9: {
            long offset = EmployeeListRepository.offset(0,
                  C9.a_2.b(((DragScrollConnection) owner).state.offsetY.e()));
            return new J1.h_2(offset);
         }
         case 10: {
            BlockPostUser ride = (BlockPostUser) value;
            CarDetailFragment fragment = (CarDetailFragment) owner;
            // The ride is stored before the check, so a null value reaches the
            // uninitialized-property exception instead of setting the title.
            fragment.currentRide = ride;
            TextView rideTitle = fragment.getBinding().rideTitle;
            BlockPostUser currentRide = fragment.currentRide;
            if (currentRide == null) {
               Intrinsics.throwUninitializedPropertyAccessException("currentRide");
               throw null;
            }
            rideTitle.setText(currentRide.getDisplayName());
            View selectedList = fragment.getBinding().selectedList;
            // 8 is View.GONE, so the list is hidden and takes no layout space once a ride is
            // picked.
            selectedList.setVisibility(8);
            return Unit.INSTANCE;
         }
         case 11: {
            OrderFilter filter = (OrderFilter) value;
            TransitListFragment fragment = (TransitListFragment) owner;
            fragment.filter = filter;
            // The new filter is stored on the fragment first, then the fragment re-applies its
            // filter.
            fragment.applyFilter();
            return Unit.INSTANCE;
         }
         case 12: {
            long offset = EmployeeListRepository.offset(C9.a_2.b(((m0_2) owner).e()), 0);
            return new J1.h_2(offset);
         }
         default:
            // Confirms only when the value is true; a null value throws on unboxing.
            if ((Boolean) value) {
               ((EditProfileDataViewModel) owner).confirm();
            }
            return Unit.INSTANCE;
      }
   }
}
