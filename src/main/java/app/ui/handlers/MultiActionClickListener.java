/*
 * Handles clicks for many fragment screens with one listener type. The constructor takes a
 * Fragment and an action code, and onClick casts the fragment to the screen type that code expects
 * and runs that screen's step. Steps include calling d() on the activity's OnBackPressedDispatcher
 * or calling onBackPressed, handing input fields to keyboard helpers, launching an image picker,
 * and building requests through ApiRequests whose results reach per-screen callbacks. No catch
 * surrounds the switch, so exceptions leave onClick as thrown.
 */
package app.ui.handlers;

import app.domain.ListPageSource;

import app.model.ZnWork;
import app.model.CreditInfo;
import app.model.TransferCarAct;
import app.model.User;
import app.model.TransferCarTransit;

import app.insurance.InsuranceDurationFragment;

import ui.main.MainView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import app.bonus.BonusHistoryFragment;
import app.bonus.ResultCallback;
import app.bundles.BundleUtils;
import app.ride.CarInfoFragment;
import app.ride.ServiceDetailFragment;
import app.ride.ServiceDetailFragment2;
import app.common.CommonUtilsKt;
import app.credit2.CreditFragment;
import app.credit2.ResponseCallback;
import app.docs.Doc;
import app.info.InfoPageFragment;
import app.manager.review.AnonymousMessageFragment;
import app.news2.DetailFragment;
import app.news2.LocalNewsFragment;
import app.pages.Fragment3;
import app.tabs.CommentCallback;
import app.ui.request.TransitListFragment;
import app.ui.request.VehicleActFragment;
import app.ui.request.VehicleDetailFragment;
import app.holder.GsonUtils;
import photos.OrdersFragment;
import photos.PhotoListFragment;

import kotlin.jvm.internal.Intrinsics;


import ru.zennetix.base.Analytics;
import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;

import app.repository.ApiRequests;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Code 7 and any other unlisted value reach default, which expects an OrdersFragment.
     */
    private final int action;
    private final Fragment target;

    public MultiActionClickListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Serves as the empty fallback author name for code 8 when there is no current user or the
        // user's name is null.
        String str = "";
        Fragment fragment = this.target;
        switch (this.action) {
            case 0:
                ColleagueDetailsViewModel itemsAlertDialog = (ColleagueDetailsViewModel) fragment;
                ListPageSource listPageSource = itemsAlertDialog.callback;
                if (listPageSource != null) {
                    Fragment messageFragment = (AnonymousMessageFragment) listPageSource.target;
                    messageFragment.startActivityForResult(new Intent("android.intent.action.PICK").setType("image/*"), 245);
                }
                itemsAlertDialog.dismiss();
                return;
            case 1:
                ((BonusHistoryFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 2:
                ((InsuranceDurationFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 3:
                ((Fragment3) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 4:
                kotlin.Lazy bindingExt = CommonUtilsKt.lazyCache;
                // Code 4 hands the message input and the activity to hideKeyboard, then calls d()
                // on the dispatcher.
                TextInputEditText input = ((AnonymousMessageFragment) fragment).getBinding().input;
                FragmentActivity activity = ((AnonymousMessageFragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                CommonUtilsKt.hideKeyboard(input, activity);
                ((AnonymousMessageFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 5:
                // Creates Analytics.instance if it is absent before track is called.
                // ScreenClickListener code 1 does the same.
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
                Analytics.track(Analytics.ArchiveEvent.CREDIT_CALC_CLICK);
                kotlin.Lazy bindingExt2 = CommonUtilsKt.lazyCache;
                EditText amountField = ((CreditFragment) fragment).getBinding().amountField;
                FragmentActivity activity2 = ((CreditFragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                CommonUtilsKt.hideKeyboard(amountField, activity2);
                MainView mainView = GsonUtils.getMainView((CreditFragment) fragment);
                User user = ApiRequests.currentUser;
                // Code 5 requires a current user, because checkNotNull throws NullPointerException
                // when ApiRequests.currentUser is null. The CreditInfo takes five user fields,
                // then five fragment fields, then a trailing null, in that order.
                Intrinsics.checkNotNull(user);
                CreditFragment creditFragment = (CreditFragment) fragment;
                mainView.showCredit(new CreditInfo(user.getName(), user.getDateB(), user.getSex(), user.getAddrReg(), user.getEmail(), creditFragment.selectedType, creditFragment.plateNumber, creditFragment.sliderValue, creditFragment.comment, creditFragment.amountText, null));
                return;
            case 6:
                ((InfoPageFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 8:
                DetailFragment detailFragment = (DetailFragment) fragment;
                // Code 8 posts the comment text. If getText returns null, String.valueOf turns it
                // into the four characters "null" rather than failing.
                String string = String.valueOf(detailFragment.getBinding().comment.getText());
                ApiRequests apiRequests = ApiRequests.INSTANCE;
                Doc doc = detailFragment.doc;
                // An unset doc raises Kotlin's uninitialized-property error, and no request is
                // sent.
                if (doc == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doc");
                    throw null;
                }
                String id = doc.getId();
                CommentCallback commentCallback = new CommentCallback(detailFragment, 1);
                Intrinsics.checkNotNullParameter(id, "id");
                ApiService api = ApiRequests.getApi();
                String token = ApiRequests.token;
                Intrinsics.checkNotNull(token);
                User user2 = ApiRequests.currentUser;
                // The author name falls back to the empty str. For example, with currentUser null
                // the call becomes sendComment(token, id, "", text).
                if (user2 != null) {
                    String name = user2.getName();
                    if (name != null) {
                        str = name;
                    }
                }
                // The request is queued, and CommentCallback built with code 1 on the fragment
                // gets the outcome later through ApiCallbackWrapper.
                api.sendComment(token, id, str, string).enqueue(new ApiCallbackWrapper<>(commentCallback, true));
                return;
            // Codes 9, 10 and default call Activity.onBackPressed directly, rather than d() on the
            // dispatcher as codes 1, 2, 3, 4, 6 and 14 do.
            case 9:
                ((LocalNewsFragment) fragment).requireActivity().onBackPressed();
                return;
            case 10:
                ((CarInfoFragment) fragment).requireActivity().onBackPressed();
                return;
            // Code 11 uses callOnClick to run actionButton's own click listener directly, as if
            // that button had been tapped.
            case 11:
                ((ServiceDetailFragment) fragment).getBinding().actionButton.callOnClick();
                return;
            case 12:
                ServiceDetailFragment2 serviceFragment = (ServiceDetailFragment2) fragment;
                ApiRequests apiRequests2 = ApiRequests.INSTANCE;
                ZnWork znWork = serviceFragment.service;
                if (znWork != null) {
                    // Sends value 0 here, where ActionClickListener2 code 7 sends 1 for the same
                    // service.
                    apiRequests2.sendPermission(znWork.getIdzn(), 0, new ResponseCallback(serviceFragment, 3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("service");
                    throw null;
                }
            case 13:
                VehicleActFragment actFragment = (VehicleActFragment) fragment;
                ApiRequests apiRequests3 = ApiRequests.INSTANCE;
                // Code 13 calls prepare before updateAct. The act must be set, and only the act id
                // and the comment text are passed, with three nulls in between. ResultCallback
                // code 1 receives the outcome.
                apiRequests3.prepare();
                TransferCarAct transferCarAct = actFragment.act;
                Intrinsics.checkNotNull(transferCarAct);
                String actId = transferCarAct.getId();
                ApiRequests.updateAct(actId, null, null, null, String.valueOf(actFragment.getBinding().commentInput.getText()), new ResultCallback(actFragment, 1));
                return;
            case 14:
                ((TransitListFragment) fragment).requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 15:
                VehicleDetailFragment vehicleFragment = (VehicleDetailFragment) fragment;
                MainView mainView2 = GsonUtils.getMainView(vehicleFragment);
                TransferCarTransit transferCarTransit = vehicleFragment.vehicle;
                // Code 15 opens the vehicle's link with flag false. A missing vehicle or a null
                // link becomes an empty string, matching how ActionClickListener2 code 9 treats
                // the zone.
                String link = transferCarTransit != null ? transferCarTransit.getLink() : null;
                if (link == null) {
                    link = "";
                }
                mainView2.showLink(link, false);
                return;
            case 16:
                PhotoListFragment photoFragment = (PhotoListFragment) fragment;
                // Code 16 calls the network only when there are no photos or photoStore is set.
                // For example, an empty photos list leads to loadServiceStatus, while two photos
                // with a null photoStore show the info dialog instead.
                if (photoFragment.photos.isEmpty() || photoFragment.photoStore != null) {
                    PhotoListFragment photoListFragment = (PhotoListFragment) fragment;
                    ApiRequests apiRequests4 = ApiRequests.INSTANCE;
                    // receiver supplies the id for loadServiceStatus, and ResponseCallback code 6
                    // gets the result. When receiver is unset, Kotlin's uninitialized-property
                    // error is raised with the name "doc".
                    String docId = photoListFragment.receiver;
                    if (docId != null) {
                        apiRequests4.loadServiceStatus(docId, new ResponseCallback((PhotoListFragment) fragment, 6));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("doc");
                        throw null;
                    }
                }
                Bundle bundle = BundleUtils.bundleOf("text", "Выберете шлагбаум", "button", "Ок");
                AddVehicleCallback addVehicleCallback = new AddVehicleCallback();
                addVehicleCallback.setArguments(bundle);
                addVehicleCallback.show(photoFragment.getParentFragmentManager(), "AlertInfoOk");
                return;
            // Default gives the search view and the activity to hideSearchKeyboard, then calls
            // onBackPressed on that activity.
            default:
                kotlin.Lazy bindingExt3 = CommonUtilsKt.lazyCache;
                SearchView binding = ((OrdersFragment) fragment).getBinding().searchView;
                FragmentActivity activity3 = ((OrdersFragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                CommonUtilsKt.hideSearchKeyboard(binding, activity3);
                ((OrdersFragment) fragment).requireActivity().onBackPressed();
                return;
        }
    }
}
