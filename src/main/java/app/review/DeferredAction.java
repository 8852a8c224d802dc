/*
 * Implements a no-argument callback that holds one target object and, depending on $id, either
 * reads a value from it or triggers an action on it. The reading branches take startup values from
 * a fragment's arguments or an activity's intent and fall back to 0, null or false when these are
 * absent. The default branch sends the car's VIN and the current ride's code through
 * api.linkCarCode and routes the response to an ActionCallback. Each branch casts target to its
 * own type, so the id and the target must be chosen together.
 */
package app.review;

import A9.o_2;

import U0.y_2;

import android.content.Context;
import android.os.BaseBundle;

import app.action.ActionHandler;

import app.article.ArticleOfferDialog;

import app.catalog.CatalogFragment;

import app.catalog3.MotoCatalogFragment;

import app.common.IntentUtils;
import app.common.RequestResult;

import app.manager.review.ManagerListFragment;

import app.model.BlockPostUser;
import app.model.RideCarModel;

import app.repository.ApiRequests;

import app.ride.ActionCallback;
import app.ride.CarDetailFragment;

import catalog.favorite.CatalogFavoriteUIState;

import m9.E_2;

import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;
import ru.zennetix.ui.main.AppActivity;

import ui.main.MainHostFragment;

import ui.service.ServiceFragment;

import z9.a_2;

public final class DeferredAction implements a_2 {
    // Selects which lambda body invoke runs.
    public final int $id;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0:
                ((y_2) this.target).b();
                return E_2.a;
            case 1:
                // A missing bundle yields 0, and so does a bundle without "article_id", because
                // getLong defaults to 0.
                BaseBundle arguments = ((ArticleOfferDialog) this.target).getArguments();
                if (arguments != null) {
                    return Long.valueOf(arguments.getLong("article_id"));
                }
                return Long.valueOf(0L);
            case 2:
                // getString gives null both when the bundle is missing and when the key is absent,
                // so callers must handle null.
                BaseBundle arguments2 = ((ServiceFragment) this.target).getArguments();
                if (arguments2 != null) {
                    return arguments2.getString("vin");
                }
                return null;
            case 3:
                ((ActionHandler) this.target).handle();
                return E_2.a;
            case 4:
                BaseBundle arguments3 = ((CatalogFragment) this.target).getArguments();
                if (arguments3 != null) {
                    return arguments3.getString("car_catalog_model");
                }
                return null;
            case 5:
                return new CatalogFavoriteUIState.Dialog.RepeatableError(((RequestResult.ErrorResult) this.target).text);
            case 6:
                IntentUtils.openUrl((Context) this.target, "https://lk.example/lic_text/privacy_agreement.pdf");
                return E_2.a;
            case 7:
                BaseBundle arguments4 = ((MotoCatalogFragment) this.target).getArguments();
                if (arguments4 != null) {
                    return arguments4.getString("moto_catalog_model");
                }
                return null;
            case 8:
                int i4 = AppActivity.INITIAL_STATE;
                // The "show_main" extra defaults to false when the intent lacks it.
                return Boolean.valueOf(((AppActivity) this.target).getIntent().getBooleanExtra("show_main", false));
            case 9:
                // Clears the back stack first, then tries to pop to the fragment tagged
                // "MainFragment"; only if that call returns false is the main fragment shown
                // again. Always returns true.
                MainHostFragment hostFragment = (MainHostFragment) this.target;
                MainHostFragment.clearBackStack(hostFragment);
                if (!hostFragment.popFragmentByTag("MainFragment")) {
                    hostFragment.showMainFragment();
                }
                return Boolean.TRUE;
            case 10:
                // requireArguments throws when the fragment has no arguments, unlike the other
                // branches, which fall back to a default.
                return Boolean.valueOf(((ManagerListFragment) this.target).requireArguments().getBoolean("show_work_with"));
            case 11:
                return new A4.c_2.a_2(((r4.d_2.a_2) this.target).a).a();
            default:
                CarDetailFragment fragment = (CarDetailFragment) this.target;
                fragment.getClass();
                ApiRequests apiRequests = ApiRequests.INSTANCE;
                RideCarModel rideCarModel = fragment.car;
                o_2.d(rideCarModel);
                String vin = rideCarModel.getVin();
                BlockPostUser currentRide = fragment.currentRide;
                // When currentRide is null, o_2.m is called and null is thrown, so no request is
                // sent.
                if (currentRide == null) {
                    o_2.m("currentRide");
                    throw null;
                }
                String code = currentRide.getCode();
                ActionCallback callback = new ActionCallback(fragment, 0);
                o_2.g(vin, "vin");
                o_2.g(code, "code");
                ApiService api = ApiRequests.getApi();
                String str = ApiRequests.token;
                o_2.d(str);
                // The constant 2 and the source string are the same on every call from here; the
                // response goes to callback through an ApiCallbackWrapper.
                api.linkCarCode(str, vin, code, 2, "inner_travel_newTech").w(new ApiCallbackWrapper<>(callback, true));
                return E_2.a;
        }
    }
}
