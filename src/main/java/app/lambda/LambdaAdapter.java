/*
 * Another set of zero-argument callbacks selected by an int kind, each casting the stored target
 * to the type its case needs. Some cases return a value, such as an argument string, a size, a
 * pattern or the cache directory; the others perform an action, like navigating, going back or
 * updating filter settings, and then return E_2.a. The default case runs the target as another
 * callback of the same interface.
 */
package app.lambda;

import A9.J_2;

import app.domain.PaymentSource;
import app.domain.RangeField;
import app.domain.CatalogFilter;

import B4.c_2;

import S3.L_2;
import S3.l_2;

import ui.main.MainFragment;

import app.catalog.settings.CatalogSettingsViewModel;

import app.survey.SurveyFragment;

import app.holder.GsonUtils;

import app.manager.review.ManagerItem;

import app.history.ComposeFragment;

import app.util2.CommonUtils;

import payment.PaymentFragment;

import m0.D_2;

import m9.E_2;
import m9.k;

import app.common.EmployeeListRepository;

import app.repository.ApiRequests;

import app.ui.request.TransitListFragment;

import app.ride.ServiceDetailFragment;
import app.ride.CarDetailFragment;

import android.content.Context;
import android.os.BaseBundle;

import java.io.File;
import java.util.List;

public final class LambdaAdapter implements z9.a_2 {
    public final int kind;
    public final Object target;

    public LambdaAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The result of case 3 starts as true; only a missing user turns it false.
        boolean z = true;
        switch (this.kind) {
            case 0:
                return pb.c_2.b_2.a(((c_2) this.target).f);
            case 1:
                Object obj = this.target;
                int ordinal = ((PaymentSource) obj).ordinal();
                if (ordinal == 0) {
                    return new Sa.g_2("^sampleapp://payment/.+$");
                }
                if (ordinal == 1) {
                    return new Sa.g_2("^bank\\d+://qr\\.nspk\\.ru/");
                }
                throw new k();
            case 2:
                BaseBundle surveyArguments = ((SurveyFragment) this.target).getArguments();
                String string = surveyArguments != null ? surveyArguments.getString("survey_id") : null;
                return string == null ? "" : string;
            case 3:
                // When the user is missing, the main controller's state is cleared before false is
                // returned.
                if (ApiRequests.isUserMissing()) {
                    GsonUtils.getMainController((MainFragment) this.target).clearState();
                    z = false;
                }
                return Boolean.valueOf(z);
            case 4:
                l_2 navController = (L_2) this.target;
                // The destination id comes from the ManagerItem serializer; v runs only when l_2.e
                // finds that id in the graph from j(), otherwise an IllegalArgumentException names
                // the route and the graph.
                int destinationId = U3.k.b(ManagerItem.Companion.serializer());
                if (l_2.e(navController.j(), destinationId, true, null) != null) {
                    navController.v(destinationId, false);
                    return E_2.a;
                }
                String message = "Destination with route " + J_2.a.b(ManagerItem.class).b() + " cannot be found in navigation graph " + navController.j();
                throw new IllegalArgumentException(message.toString());
            case 5:
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.target;
                CatalogFilter settings = catalogSettingsViewModel.settings;
                RangeField<Integer> power = settings.power;
                // The settings are replaced by a copy whose power range goes through
                // CommonUtils.withMinFromBounds; a null power stays null.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(settings, null, null, null, null, 0, 0, 0, 0, null, power != null ? CommonUtils.withMinFromBounds(power) : null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33553919);
                return E_2.a;
            case 6:
                return Integer.valueOf(((List) this.target).size());
            case 7:
                ((ComposeFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                return E_2.a;
            case 8:
                D_2 lazyListState = (D_2) this.target;
                // True only when both d() and c() of the list state hold.
                return Boolean.valueOf(lazyListState.d() && lazyListState.c());
            case 9:
                BaseBundle paymentArguments = ((PaymentFragment) this.target).getArguments();
                String string2 = paymentArguments != null ? paymentArguments.getString("doc_id") : null;
                return string2 == null ? "" : string2;
            case 10:
                return EmployeeListRepository.resolveRoute((S3.i_2) this.target);
            case 11:
                File cacheDir = ((Context) this.target).getCacheDir();
                // A null cache directory throws IllegalStateException; the mkdirs result is not
                // checked, so an existing directory is returned as is.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                return cacheDir;
            case 12:
                ((ServiceDetailFragment) this.target).requireActivity().onBackPressed();
                return E_2.a;
            case 13:
                ((CarDetailFragment) this.target).requireActivity().onBackPressed();
                return E_2.a;
            case 14:
                BaseBundle ordersArguments = ((TransitListFragment) this.target).getArguments();
                // A missing bundle or key gives false.
                return Boolean.valueOf(ordersArguments != null ? ordersArguments.getBoolean("show_orders") : false);
            default:
                ((z9.a_2) this.target).invoke();
                return E_2.a;
        }
    }
}
