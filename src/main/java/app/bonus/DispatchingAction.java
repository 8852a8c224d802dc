/*
 * Wraps one of several no-argument actions behind Kotlin's Function0, so a caller can hold one
 * callable for a UI event or a lazily computed value. The constructor stores a target object and a
 * case number. invoke() switches on the number, casts the target to the type that case expects,
 * and then either performs a side effect or computes and returns a value. Instances share no
 * state, and each call rereads the target's current fields, so the same instance can be invoked
 * repeatedly.
 */
package app.bonus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

import C1.D_2;

import app.domain.CatalogFilter;
import app.domain.CatalogSection;
import app.domain.FilterValue;

import app.model.TransferCarAct;

import app.inventory.item.InventoryItemUiState;
import app.inventory.item.InventoryItemViewModel;

import app.ui.binding.MainScreenBinding;

import app.catalog.settings.CatalogSettingsViewModel;

import app.common.RequestResult;

import app.repository.ApiRequests;

import app.ride.CarDetailFragment;
import app.ui.request.VehicleActFragment;

import catalog.favorite.SsoFragment;

import ui.service.ServiceFragment;

import app.bonus2.SendBonusViewModel;

import app.util2.CommonUtils;

import app.profile.ProfileFragment;

import ui.main.MainHostFragment;

import inventory.sheet.InventorySheetState;

import ui.inventory.list.InventoryListUiState;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.zennetix.data.network.ApiCallbackWrapper;
import ru.zennetix.data.network.ApiService;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;

/**
 * Runs one of several no-argument actions; {@code caseId} selects the action and
 * {@code target} is the object it works on.
 */
public final class DispatchingAction implements Function0 {
    /**
     * Chooses the branch in invoke(): 0 to 12 have their own cases, and every other value,
     * negatives included, runs the default VehicleActFragment branch.
     */
    public final int caseId;
    /**
     * Its runtime type must match the cast done by the selected case, otherwise invoke() fails
     * with ClassCastException.
     */
    public final Object target;

    /**
     * Arguments arrive as (target, caseId), the reverse of the field order, so callers must not
     * swap them.
     */
    public DispatchingAction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Side-effect cases return Unit.INSTANCE. Cases 1, 3, 4, 6, 8 and 11 return a value the caller uses.
     */
    @Override
    public final Object invoke() {
        // Only case 1 changes this flag; it starts false so the user-missing path returns false.
        boolean result = false;
        // Held as a typed null so case 9 can pass an absent battery capacity into the copy.
        FilterValue noValue = null;
        Object receiver = target;
        switch (this.caseId) {
            case 0:
                ((CallOrderFragment) receiver).requireActivity().getOnBackPressedDispatcher().d();
                return Unit.INSTANCE;
            case 1: {
                ApiRequests instance = ApiRequests.INSTANCE;
                boolean userMissing = ApiRequests.isUserMissing();
                // When isUserMissing() reports false the case just returns true; otherwise it
                // calls f0() on the value B6.a_2.z gives for the fragment and returns false.
                if (!userMissing) {
                    result = true;
                } else {
                    if (!userMissing) {
                        throw new NoWhenBranchMatchedException();
                    }
                    B6.a_2.z((ServiceFragment) receiver).f0();
                }
                return result;
            }
            case 2: {
                // Reads the current state value, builds a copy through copy$default with
                // InventoryItemUiState.Effect.Add.INSTANCE as the effect argument, and passes that
                // copy back to the same flow.
                MutableStateFlow state = ((InventoryItemViewModel) receiver).state;
                state.i(null,
                        InventoryItemUiState.copy$default((InventoryItemUiState) state.getValue(), false, null, null, null, null, null, 0,
                                InventoryItemUiState.Effect.Add.INSTANCE, null, false, 5119));
                return Unit.INSTANCE;
            }
            case 3:
                // Turns an error result into an error dialog model carrying its text; this branch
                // only builds the model and does not show it.
                return new InventoryListUiState.Dialog.ErrorDialog(((RequestResult.ErrorResult) receiver).text);
            case 4: {
                x1.b_2.a_2 styledTextBuilder = new x1.b_2.a_2();
                InventorySheetState.FilterItem item = (InventorySheetState.FilterItem) receiver;
                // The title is always appended, while the count part is added only when countText
                // is non-null, so an empty count still yields a trailing space.
                styledTextBuilder.b(item.title);
                String countText = item.countText;
                if (countText != null) {
                    x1.v_2 spanStyle;
                    // The index returned by i(...) is kept so that e(...) in the finally block
                    // receives it even if appending throws, which keeps the two calls paired.
                    int iPushStyle = styledTextBuilder.i(spanStyle = new x1.v_2(0L, 0L, D_2.i, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65531));
                    try {
                        styledTextBuilder.b(" ");
                        styledTextBuilder.b(countText);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        styledTextBuilder.e(iPushStyle);
                    }
                }
                return styledTextBuilder.j();
            }
            case 5:
                ((Function0) receiver).invoke();
                return Unit.INSTANCE;
            case 6: {
                String string = ((SsoFragment) receiver).requireArguments().getString("ru.zennetix.catalog.favorite.type");
                CatalogSection catalogSection;
                // A missing argument falls back to CatalogSection.AUTO, but a non-null string that
                // names no constant makes valueOf throw IllegalArgumentException rather than fall
                // back.
                if (string == null || (catalogSection = CatalogSection.valueOf(string)) == null) {
                    catalogSection = CatalogSection.AUTO;
                }
                return catalogSection;
            }
            case 7:
                ((U0.j_2) receiver).o(false);
                return Unit.INSTANCE;
            case 8: {
                MainHostFragment mainHostFragment = (MainHostFragment) receiver;
                // Clears the back stack first, then tries to pop an existing ProfileFragment by
                // tag; a new one is created only when that pop returns false.
                MainHostFragment.clearBackStack(mainHostFragment);
                if (!mainHostFragment.popFragmentByTag("ProfileFragment")) {
                    FragmentManager childFragmentManager = mainHostFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                    MainScreenBinding mainScreenBinding = mainHostFragment.binding;
                    // A null binding makes checkNotNull throw NullPointerException before any
                    // transaction is built.
                    Intrinsics.checkNotNull(mainScreenBinding);
                    int id = mainScreenBinding.container.getId();
                    Fragment profileFragment = new ProfileFragment();
                    Pair[] pairArr = new Pair[1];
                    Boolean bool = Boolean.FALSE;
                    // The new profile screen gets show_back set to false and is added under the
                    // tag "ProfileFragment", which is the tag popFragmentByTag looks for on the
                    // next call.
                    pairArr[0] = new Pair<>("ru.zennetix.profile.show_back", bool);
                    profileFragment.setArguments(g2.d_2.a(pairArr));
                    transaction.f(id, profileFragment, "ProfileFragment");
                    transaction.h(true, true);
                }
                // Returns TRUE whether the fragment was popped or newly added.
                return Boolean.TRUE;
            }
            case 9: {
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) receiver;
                CatalogFilter catalogFilter = catalogSettingsViewModel.filter;
                FilterValue<Integer> batteryCapacity = catalogFilter.batteryCapacity;
                // When batteryCapacity is null the copy receives null, otherwise it receives
                // CommonUtils.withMaxFromBounds of the current value, and the view model's filter
                // is then replaced by the copy.
                catalogSettingsViewModel.filter = CatalogFilter.copy$default(catalogFilter, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null,
                        batteryCapacity != null ? CommonUtils.withMaxFromBounds(batteryCapacity) : noValue, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 33538047);
                return Unit.INSTANCE;
            }
            case 10:
                ((SendBonusViewModel) receiver).load(true);
                return Unit.INSTANCE;
            case 11: {
                Bitmap.Config[] configs = H4.m_2.a;
                File cacheDir = ((Context) receiver).getCacheDir();
                // A null cache directory becomes an IllegalStateException, and the result of
                // mkdirs() is ignored, so the directory is returned whether it was just created or
                // already existed.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                return cacheDir;
            }
            case 12:
                ((CarDetailFragment) receiver).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default: {
                // Reached for every caseId outside 0 to 12.
                VehicleActFragment vehicleActFragment = (VehicleActFragment) receiver;
                vehicleActFragment.getClass();
                // prepare() runs before the API object and the token are read.
                ApiRequests.INSTANCE.prepare();
                TransferCarAct transferCarAct = vehicleActFragment.mCurrentTransferCarAct;
                // The fragment must already hold a transfer act; a null act or a null token makes
                // checkNotNull throw before any request is sent.
                Intrinsics.checkNotNull(transferCarAct);
                String actId = transferCarAct.getActId();
                RequestCallback requestCallback = new RequestCallback(vehicleActFragment, 4);
                Intrinsics.checkNotNullParameter(actId, "act");
                ApiService apiService = ApiRequests.getApi();
                String token = ApiRequests.token;
                Intrinsics.checkNotNull(token);
                // The call is only queued, with RequestCallback case 4 for this fragment wrapped
                // in ApiCallbackWrapper, and invoke() returns Unit without waiting for a reply.
                apiService.getActInfo(token, 3, actId, "inner_travel_demozone_act_item").enqueue(new ApiCallbackWrapper<>(requestCallback, true));
                return Unit.INSTANCE;
            }
        }
    }
}
