/*
 * Maps a click to one screen action chosen by the index fixed at construction, like
 * ActionClickListener but with its own set of indexes. onClick casts the host fragment to the type
 * its branch expects. The branch then confirms a dialog, goes back, logs and opens parking info,
 * picks a colour, toggles a list or opens a time picker. Indexes without a case, such as 3, 4 or
 * anything above 8, reach the default branch and need a VinInputFragment host.
 */
package app.ui.handlers;

import app.model.CardItem;
import app.navigation.FragmentNavigation;
import app.ride.CarColorFragment;
import app.ride.CarLocationFragment2;
import app.ride.OtherCarsFragment;
import app.ride.ServiceDetailFragment2;
import app.insurance.InsuranceDetailFragment;
import app.parking.ParkingMenuFragment;
import app.ui.transit.TimeListener;
import app.ui.request.VinInputFragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import ru.zennetix.base.Analytics;


public final class DispatchClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Fragment host;

    public DispatchClickListener(Fragment fragment, int i) {
        this.caseIndex = i;
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Calendar calendar;
        Fragment fragment = this.host;
        switch (this.caseIndex) {
            case 0:
                // Sends TRUE to the result callback, the counterpart of ActionClickListener case
                // 0, and then dismisses.
                ChangeDialogFragment this$0 = (ChangeDialogFragment) fragment;
                this$0.resultCallback.invoke(Boolean.TRUE);
                this$0.dismiss();
                return;
            case 1:
                ((InsuranceDetailFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 2:
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.logEvent(Analytics.ArchiveEvent.PARKING_INF_DAY_CLICK);
                FragmentNavigation.router((ParkingMenuFragment) fragment).openParkingDayInfo();
                return;
            case 5:
                ((CarColorFragment) fragment).selectColor(view.getContentDescription().toString());
                return;
            case 6:
                ((OtherCarsFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 7:
                ((ServiceDetailFragment2) fragment).requireActivity().onBackPressed();
                return;
            case 8:
                CarLocationFragment2 carLocationFragment2 = (CarLocationFragment2) fragment;
                // The start list toggles only for a card whose status string is exactly 0, and
                // other statuses leave the view as it is. A null cardItem throws from
                // checkNotNull.
                CardItem cardItem = carLocationFragment2.cardItem;
                Intrinsics.checkNotNull(cardItem);
                if (Intrinsics.areEqual(cardItem.getStatus(), "0")) {
                    View startList = carLocationFragment2.getBinding().startList;
                    Intrinsics.checkNotNullExpressionValue(startList, "startList");
                    View startList2 = carLocationFragment2.getBinding().startList;
                    Intrinsics.checkNotNullExpressionValue(startList2, "startList");
                    startList.setVisibility(startList2.getVisibility() == 0 ? 8 : 0);
                    return;
                }
                return;
            default:
                VinInputFragment vinInputFragment = (VinInputFragment) fragment;
                // The picker opens at the calendar's hour of day (field 11, 0 to 23) and minute
                // (field 12) in 24-hour mode. TimeListener is the listener that receives the
                // chosen time.
                Context requireContext = vinInputFragment.requireContext();
                TimeListener timeListener = new TimeListener(vinInputFragment);
                calendar = vinInputFragment.calendar;
                new TimePickerDialog(requireContext, 2132018407, timeListener, calendar.get(11), calendar.get(12), true).show();
                return;
        }
    }
}
