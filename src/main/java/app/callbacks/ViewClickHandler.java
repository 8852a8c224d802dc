/*
 * Handles clicks for many screens through one listener class: kind picks the case, and the single
 * target is cast to the screen or helper that case expects. Cases close a dialog after its
 * callback, open a bonus document link, change a player setting, start animations, navigate back,
 * select a color, or open VIN search. Other cases show popups anchored at the clicked view's
 * position on screen. Kind values with no case of their own fall to the transit list filter popup.
 */
package app.callbacks;

import A9.o_2;

import app.notification.FunctionDispatcher;

import app.model.BonusHistory;
import app.model.TransferCarOrder;

import feedback.EventHandler;

import app.bonus.BonusDetailFragment;

import app.insurance.NavGraphHandler;

import O2.A_2;
import O2.F_2;

import R3.k;

import ui.main.MainView;

import android.graphics.Point;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.n_2;

import app.credit2.CreditInfoFragment;

import java.util.ArrayList;

import m9.E_2;
import m9.r_2;

import ru.zennetix.base.Analytics;
import ru.zennetix.common.PopupView;
import ru.zennetix.ui.ect.CameraActivity;


import app.ride.CarColorFragment;
import app.ride.RideMovementFragment;
import app.ride.VinSearchFragment;

import app.ui.handlers.ConfirmDialogFragment;

import app.ui.request.DemozoneRequestFragment;
import app.ui.request.TransitListFragment;

import app.holder.GsonUtils;

import app.common.AllStatusFilter;
import app.common.CommonUtilsKt;
import app.common.CompletedFilter;
import app.common.DefaultAllFilter;
import app.common.FreeFilter;
import app.common.InProgressFilter;
import app.common.IntentUtils;
import app.common.MineFilter;
import app.common.OrderFilter;
import app.common.OverdueFilter;
import app.common.TodayFilter;

import z9.a_2;

// Shared click listener; kind selects which action runs on the wrapped target.
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Values 1 to 10 have their own case, and every other value, including 0, uses the default
     * case.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target before kind.
     */
    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object targetValue = target;
        switch (kind) {
            case 1:
                {
                    ConfirmDialogFragment dialog = (ConfirmDialogFragment) targetValue;
                    a_2<E_2> listener = dialog.dismissCallback;
                    // dismissCallback must be set before the click. If it is null, o_2.m is called
                    // with the field name, and if that returns, throw null raises a
                    // NullPointerException.
                    if (listener == null) {
                        o_2.m("listenerCallback");
                        throw null;
                    }
                    // The callback runs before dismiss, while the dialog is still showing.
                    listener.invoke();
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    // Creates the Analytics singleton on first use, before logging the download
                    // click.
                    if (Analytics.instance == null) {
                        Analytics.instance = new Analytics();
                    }
                    Analytics.logEvent(Analytics.ArchiveEvent.BONUS_DETAIL_DOCDOWNLOAD_CLICK);
                    BonusDetailFragment fragment = (BonusDetailFragment) targetValue;
                    n_2 activity = fragment.requireActivity();
                    o_2.f(activity, "requireActivity(...)");
                    BonusHistory bonus = fragment.bonus;
                    o_2.d(bonus);
                    String linkDoc = bonus.getLinkDoc();
                    o_2.d(linkDoc);
                    IntentUtils.openUrlSafely(activity, linkDoc);
                    return;
                }
            case 3:
                {
                    androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.a_2) targetValue).this$0$;
                    A_2 player = controlView.t0;
                    // Acts only when a player is attached and E(29) returns true; otherwise the
                    // click does nothing.
                    if (player != null && player.E(29)) {
                        F_2 commands = controlView.t0.M();
                        A_2 player1 = controlView.t0;
                        int value = R2.E_2.a_6;
                        // Builds a new parameter set from the player's current one with b(1) and
                        // f(1) applied, and hands it back through r. It then replaces the label at
                        // index 1 of controlView.f.e with a string resource and dismisses popup k.
                        player1.r(commands.a().b(1).f(1).a());
                        String string = controlView.getResources().getString(2131951899);
                        controlView.f.e[1] = string;
                        controlView.k.dismiss();
                    }
                    return;
                }
            case 4:
                {
                    k holder = (k) targetValue;
                    // g() runs on every click before either animation starts. A view id matching
                    // neither button only runs g().
                    holder.g();
                    if (view.getId() == 2131362150) {
                        holder.q.start();
                    } else if (view.getId() == 2131362149) {
                        holder.r.start();
                    }
                    return;
                }
            case 5:
                ((CreditInfoFragment) targetValue).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 6:
                {
                    int stable = CameraActivity.stable;
                    ((CameraActivity) targetValue).onBackPressed();
                    return;
                }
            case 7:
                {
                    // The clicked view's content description is the color key passed to
                    // selectColor, so every color view needs one; a null description throws at
                    // toString.
                    String description = view.getContentDescription().toString();
                    ((CarColorFragment) targetValue).selectColor(description);
                    return;
                }
            case 8:
                {
                    r_2 helper = CommonUtilsKt.delegate;
                    RideMovementFragment fragment = (RideMovementFragment) targetValue;
                    SearchView searchView = fragment.getBinding().searchView;
                    n_2 activity = fragment.requireActivity();
                    o_2.f(activity, "requireActivity(...)");
                    // The search keyboard is hidden first, and back navigation is dispatched
                    // afterwards.
                    CommonUtilsKt.hideSearchKeyboard(searchView, activity);
                    fragment.requireActivity().getOnBackPressedDispatcher().d();
                    return;
                }
            case 9:
                {
                    r_2 helper = CommonUtilsKt.delegate;
                    VinSearchFragment vinFragment = (VinSearchFragment) targetValue;
                    SearchView searchView = vinFragment.getBinding().searchView;
                    n_2 activity = vinFragment.requireActivity();
                    o_2.f(activity, "requireActivity(...)");
                    CommonUtilsKt.hideSearchKeyboard(searchView, activity);
                    // The popup is anchored at the clicked view's top-left corner on screen and
                    // sized by its width and height.
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // These two labels are the popup's options in display order. The chosen item
                    // goes to a FunctionDispatcher built with kind 12.
                    ArrayList list = n9.o_2.U(new String[]{"VIN", "\u0421\u043a\u043b.\u2116"});
                    n_2 activity1 = vinFragment.requireActivity();
                    o_2.f(activity1, "requireActivity(...)");
                    PopupView.showItemsPopup(activity1, new Point(location[0], location[1]), list, view.getWidth(), view.getHeight(), new FunctionDispatcher(vinFragment, 12));
                    return;
                }
            case 10:
                {
                    DemozoneRequestFragment fragment = (DemozoneRequestFragment) targetValue;
                    MainView mainView = GsonUtils.getMainView(fragment);
                    TransferCarOrder order = fragment.presenter;
                    // A missing presenter or VIN opens the search with an empty string.
                    String vin = order != null ? order.getVin() : null;
                    mainView.openVinSearch(vin == null ? "" : vin, true);
                    return;
                }
            default:
                {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    TransitListFragment fragment = (TransitListFragment) targetValue;
                    // Mode 1 offers the all, today and mine filters, and mode 2 offers five status
                    // filters. Any other mode shows no popup.
                    int currentMode = fragment.mode;
                    if (currentMode == 1) {
                        n_2 activity = fragment.requireActivity();
                        o_2.f(activity, "requireActivity(...)");
                        Point point = new Point(location[0], location[1]);
                        int width = view.getWidth();
                        // Mode 1 choices go to an EventHandler with kind 11, and mode 2 choices go
                        // to a NavGraphHandler with kind 11.
                        EventHandler handler = new EventHandler(fragment, 11);
                        PopupView.showRecyclerPopup(activity, n9.o_2.S(new OrderFilter[]{DefaultAllFilter.all, TodayFilter.today, MineFilter.mine}), point, width, handler);
                    } else if (currentMode == 2) {
                        n_2 activity = fragment.requireActivity();
                        o_2.f(activity, "requireActivity(...)");
                        Point point = new Point(location[0], location[1]);
                        int width = view.getWidth();
                        NavGraphHandler navHandler = new NavGraphHandler(fragment, 11);
                        PopupView.showRecyclerPopup(activity, n9.o_2.S(new OrderFilter[]{AllStatusFilter.allStatuses, InProgressFilter.inProgress, OverdueFilter.overdue, CompletedFilter.completed, FreeFilter.free}), point, width, navHandler);
                    }
                    return;
                }
        }
    }
}
