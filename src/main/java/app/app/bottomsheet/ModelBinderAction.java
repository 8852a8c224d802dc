package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

import D0.w0_2;
import D0.x1_2;
import androidx.compose.runtime.MutableState;

import app.domain.CatalogFilter;

import app.contact.form.SparesRequestKt;
import app.contact.form.SparesRequestViewModel;

import app.catalog.settings.CatalogSettingsViewModel;

import catalog.DropDownModel;

import app.blog.BlogListScreenKt;
import app.blog.BlogListViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Two-argument block whose fields hold different types per kind. Each invoke branch casts them
 * from the slots its constructor filled, so constructors and branches must change together.
 */
public final class ModelBinderAction implements Function2 {
    public final int kind;
    public final Object onDone;
    public final Object onSelect;
    public final Object state;

    public ModelBinderAction(ColleagueDetailsContentUpdate colleagueDetailsContentUpdate, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDone, int changed) {
        this.kind = 0;
        this.state = colleagueDetailsContentUpdate;
        this.onSelect = onSelect;
        this.onDone = onDone;
    }

    public ModelBinderAction(kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function1 onSelect, BlogListViewModel blogListViewModel, int changed) {
        this.kind = 1;
        this.onDone = onDone;
        this.onSelect = onSelect;
        this.state = blogListViewModel;
    }

    /**
     * Unlike kind 1, the view model goes into onSelect and the action into state.
     */
    public ModelBinderAction(kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function0 action, SparesRequestViewModel sparesRequestViewModel, int changed) {
        this.kind = 2;
        this.onDone = onDone;
        this.state = action;
        this.onSelect = sparesRequestViewModel;
    }

    /**
     * Here onDone holds the view model, not a callback.
     */
    public ModelBinderAction(w0_2 dropDownSelection, MutableState inputValue, CatalogSettingsViewModel catalogSettingsViewModel) {
        this.kind = 3;
        this.state = dropDownSelection;
        this.onSelect = inputValue;
        this.onDone = catalogSettingsViewModel;
    }

    /**
     * Here onDone holds the input value holder and onSelect the callback.
     */
    public ModelBinderAction(w0_2 dropDownSelection, MutableState inputValue, kotlin.jvm.functions.Function1 onSelect) {
        this.kind = 4;
        this.state = dropDownSelection;
        this.onDone = inputValue;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer regionComposer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();
                RegionListBottomSheetKt.RegionListContent((ColleagueDetailsContentUpdate) this.state, (kotlin.jvm.functions.Function1) this.onSelect, (kotlin.jvm.functions.Function0) this.onDone, regionComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer blogComposer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();
                BlogListScreenKt.BlogListScreen((kotlin.jvm.functions.Function0) this.onDone, (kotlin.jvm.functions.Function1) this.onSelect, (BlogListViewModel) this.state, blogComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer formComposer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();
                SparesRequestKt.Screen((kotlin.jvm.functions.Function0) this.onDone, (kotlin.jvm.functions.Function0) this.state, (SparesRequestViewModel) this.onSelect, formComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                // arg1 must be a non-null Integer, because unboxing it throws otherwise.
                int index = ((Integer) arg1).intValue();
                DropDownModel model = (DropDownModel) arg2;
                Intrinsics.g(model, "model");
                ((w0_2) this.state).g(index);
                // index must be valid for model.items, or get throws IndexOutOfBoundsException.
                Object item = model.items.get(index);
                ((MutableState) this.onSelect).setValue(item);
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.onDone;
                // Replaces settings with a new copy carrying index rather than mutating the
                // current one.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, index, 0, 0, 0, 0, 0, 0, 33292287);
                return Unit.INSTANCE;
            // Only kind 4 reaches this branch. After updating the selection and the value, it
            // hands the boxed index on to onSelect.
            default:
                Integer selected = (Integer) arg1;
                int selectedIndex = selected;
                DropDownModel selectedModel = (DropDownModel) arg2;
                Intrinsics.g(selectedModel, "model");
                ((w0_2) this.state).g(selectedIndex);
                Object selectedItem = selectedModel.items.get(selectedIndex);
                ((MutableState) this.onDone).setValue(selectedItem);
                ((kotlin.jvm.functions.Function1) this.onSelect).invoke(selected);
                return Unit.INSTANCE;
        }
    }
}
