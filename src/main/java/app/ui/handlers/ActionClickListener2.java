/*
 * Routes clicks from several screens through one View.OnClickListener. The constructor stores a
 * target object and an integer action code. onClick switches on that code, casts the target to the
 * type that branch expects, and runs that screen's step. Only the callers keep each code paired
 * with the right target type, so a wrong pair fails with ClassCastException at click time, not at
 * construction. The whole switch sits in one try block whose catch hands any Throwable to rethrow,
 * so checked exceptions leave onClick unchanged and undeclared.
 */
package app.ui.handlers;

import A9.M_2;

import app.domain.ListPageSource;

import app.model.ZnWork;
import app.model.TransferCarTransit;

import ui.main.MainView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bonus.DispatchingAction;
import app.bundles.BundleUtils;
import app.ride.ServiceDetailFragment;
import app.ride.ServiceDetailFragment2;
import app.credit2.CreditFragment;
import app.credit2.ResponseCallback;
import app.manager.review.AnonymousMessageFragment;
import app.news2.DetailFragment;
import app.bottomsheet.SwitchedLambda;
import app.ui.request.VehicleActFragment;
import app.ui.request.VehicleDetailFragment;
import app.holder.GsonUtils;
import photos.PhotoListFragment;

import kotlin.jvm.internal.Intrinsics;


import ru.zennetix.common.PopupView;
import ru.zennetix.ui.ect.CameraActivity;

import app.repository.ApiRequests;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Codes 2 and 3 have no case of their own, so they fall to
     * default along with any other unlisted value, and default treats the target as a
     * PhotoListFragment.
     */
    private final int action;
    /**
     * Its runtime type must match what the chosen case casts to; for example, code 5 needs a
     * DetailFragment and code 4 needs an M_2.
     */
    private final Object target;

    public ActionClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    // Code 0 works when the target is set up with a callback. If the callback is
                    // non-null, the fragment it holds launches CameraActivity for a result with
                    // request code 244. The target is dismissed whether or not a callback was set.
                    ColleagueDetailsViewModel itemsAlertDialog = (ColleagueDetailsViewModel) target;
                    ListPageSource listPageSource = itemsAlertDialog.callback;
                    if (listPageSource != null) {
                        Fragment fragment = (AnonymousMessageFragment) listPageSource.target;
                        Context contextRequireContext = fragment.requireContext();
                        // The result returns to that fragment under request code 244.
                        // ScreenClickListener code 4 uses the same code for CameraActivity from a
                        // VehicleActFragment.
                        fragment.startActivityForResult(new Intent(contextRequireContext, (Class<?>) CameraActivity.class), 244);
                    }
                    itemsAlertDialog.dismiss();
                    return;
                case 1:
                    // Code 1 ignores the click when the view is drawn partly transparent, so only
                    // an alpha of exactly 1.0 goes on to open the popup.
                    if (view.getAlpha() < 1.0f) {
                        return;
                    }
                    int[] iArr = new int[2];
                    // The view's on-screen top-left corner, its width and height, and the
                    // fragment's items list go to showItemsPopup. The selection is handled by a
                    // SwitchedLambda built with code 8 on the fragment.
                    view.getLocationOnScreen(iArr);
                    CreditFragment creditFragment = (CreditFragment) target;
                    FragmentActivity activity = creditFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    SwitchedLambda switchedLambda = new SwitchedLambda(creditFragment, 8);
                    PopupView.showItemsPopup(activity, new Point(iArr[0], iArr[1]), creditFragment.items, view.getWidth(), view.getHeight(), switchedLambda);
                    return;
                case 4:
                    // Code 4 takes the fragment from the wrapper target and shows a new
                    // ColleagueDetailsViewModel whose callback is a ListPageSource built on that
                    // fragment. This is the same kind of callback that code 0 reads when handling
                    // a click.
                    Fragment messageFragment = (AnonymousMessageFragment) ((M_2) target).a;
                    ListPageSource listPageSource2 = new ListPageSource(messageFragment, 3);
                    ColleagueDetailsViewModel itemsAlertDialog2 = new ColleagueDetailsViewModel();
                    itemsAlertDialog2.callback = listPageSource2;
                    itemsAlertDialog2.show(messageFragment.getParentFragmentManager(), "AlertPhotoChose");
                    return;
                case 5:
                    DetailFragment detailFragment = (DetailFragment) target;
                    // Code 5 toggles the attachments panel. GONE (8) becomes VISIBLE (0), and any
                    // other state, including INVISIBLE (4), becomes GONE.
                    if (detailFragment.getBinding().attachmentsPanel.getVisibility() == 8) {
                        detailFragment.getBinding().attachmentsPanel.setVisibility(0);
                        return;
                    } else {
                        detailFragment.getBinding().attachmentsPanel.setVisibility(8);
                        return;
                    }
                case 6:
                    ServiceDetailFragment serviceFragment = (ServiceDetailFragment) target;
                    // Code 6 dials the fragment's subtitle as a tel: URI. A null subtitle makes
                    // the click do nothing.
                    String str = serviceFragment.subtitle;
                    if (str != null) {
                        serviceFragment.startActivity(Intent.getIntentOld("tel:" + str));
                        return;
                    }
                    return;
                case 7:
                    ServiceDetailFragment2 serviceFragment2 = (ServiceDetailFragment2) target;
                    ApiRequests apiRequests = ApiRequests.INSTANCE;
                    ZnWork znWork = serviceFragment2.service;
                    if (znWork != null) {
                        // Code 7 sends permission value 1 for the service's idzn, and
                        // ResponseCallback code 3 receives the outcome. MultiActionClickListener
                        // code 12 sends the same call with 0.
                        apiRequests.sendPermission(znWork.getIdzn(), 1, new ResponseCallback(serviceFragment2, 3));
                        return;
                    } else {
                        // An unset service raises Kotlin's uninitialized-property error. The throw
                        // null after it is never reached and only ends the branch for the
                        // compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("service");
                        throw null;
                    }
                case 8:
                    Fragment actFragment = (VehicleActFragment) target;
                    // Code 8 asks for confirmation before acting. The dialog takes its text and
                    // button label from the bundle, and a DispatchingAction built with code 13 on
                    // the fragment is its callback.
                    DispatchingAction dispatchingAction = new DispatchingAction(actFragment, 13);
                    Bundle bundle = BundleUtils.bundleOf("text", "Вы действительно хотите удалить акт?", "button", "Удалить");
                    ItemsAlertDialog itemsAlertDialog4 = new ItemsAlertDialog();
                    itemsAlertDialog4.callback = dispatchingAction;
                    itemsAlertDialog4.setArguments(bundle);
                    itemsAlertDialog4.show(actFragment.getParentFragmentManager(), "AlertCancelCallback");
                    return;
                case 9:
                    VehicleDetailFragment vehicleFragment = (VehicleDetailFragment) target;
                    MainView mainView = GsonUtils.getMainView(vehicleFragment);
                    TransferCarTransit transferCarTransit = vehicleFragment.vehicle;
                    // Code 9 passes the vehicle's zone to showZone. A missing vehicle or a null
                    // zone becomes an empty string, so showZone never receives null.
                    String zone = transferCarTransit != null ? transferCarTransit.getZone() : null;
                    if (zone == null) {
                        zone = "";
                    }
                    mainView.showZone(zone, true);
                    return;
                default:
                    // Default is reached by every code without a case. It opens service details
                    // for the fragment's pendingItems and throws Kotlin's uninitialized-property
                    // error when that field is null.
                    PhotoListFragment photoFragment = (PhotoListFragment) target;
                    MainView mainView2 = GsonUtils.getMainView(photoFragment);
                    ZnWork znWork2 = photoFragment.pendingItems;
                    if (znWork2 != null) {
                        mainView2.showServiceDetails(znWork2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("service");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw in front of it lets the compiler see that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (from Intent.getIntentOld) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
