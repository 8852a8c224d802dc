/*
 * Adapts five different callbacks to the single p_2.invoke(Object, Object) entry point, and kind,
 * fixed by the constructor used, picks the branch. Kinds 0 to 2 render a screen. They take a
 * D0.l_2 composer and an Integer, then forward the captured view model and callbacks to
 * RegionListContent, BlogListScreen or SparesRequestKt.Screen. Kinds 3 and 4 handle a drop-down
 * choice. They take an index and a DropDownModel and push the index and the chosen item into the
 * captured holders. Kind 3 then writes the index into the catalog settings, and kind 4 passes it
 * on to a callback. The three Object fields are reused across kinds, so each constructor and its
 * switch case must agree on which field holds what.
 */
package app.bottomsheet;

import A9.o_2;

import D0.w0_2;
import D0.x1_2;
import D0.y0_2;

import app.domain.CatalogFilter;

import app.contact.form.SparesRequestKt;
import app.contact.form.SparesRequestViewModel;

import app.catalog.settings.CatalogSettingsViewModel;

import catalog.DropDownModel;

import app.blog.BlogListScreenKt;
import app.blog.BlogListViewModel;

import m9.E_2;

import z9.p_2;

public final class ModelBinderAction implements p_2 {
    /**
     * Set only by a constructor, to a value from 0 to 4; cases 0 to 3 match directly, and kind 4
     * is served by the default branch.
     */
    public final int kind;
    public final Object onDone;
    public final Object onSelect;
    public final Object state;

    public ModelBinderAction(ColleagueDetailsContentUpdate colleagueDetailsContentUpdate, z9.l_2 onSelect, z9.a_2 onDone, int changed) {
        this.kind = 0;
        this.state = colleagueDetailsContentUpdate;
        this.onSelect = onSelect;
        this.onDone = onDone;
    }

    public ModelBinderAction(z9.a_2 onDone, z9.l_2 onSelect, BlogListViewModel blogListViewModel, int changed) {
        this.kind = 1;
        this.onDone = onDone;
        this.onSelect = onSelect;
        this.state = blogListViewModel;
    }

    /**
     * Here the second callback goes into state and the view model into onSelect, and case 2 reads
     * them back in that same crossed order. The changed argument is ignored by every constructor.
     */
    public ModelBinderAction(z9.a_2 onDone, z9.a_2 action, SparesRequestViewModel sparesRequestViewModel, int changed) {
        this.kind = 2;
        this.onDone = onDone;
        this.state = action;
        this.onSelect = sparesRequestViewModel;
    }

    public ModelBinderAction(w0_2 dropDownSelection, y0_2 inputValue, CatalogSettingsViewModel catalogSettingsViewModel) {
        this.kind = 3;
        this.state = dropDownSelection;
        this.onSelect = inputValue;
        this.onDone = catalogSettingsViewModel;
    }

    /**
     * The input holder goes into onDone and the callback into onSelect, which is the reverse of
     * the kind 3 layout; the default branch reads them that way.
     */
    public ModelBinderAction(w0_2 dropDownSelection, y0_2 inputValue, z9.l_2 onSelect) {
        this.kind = 4;
        this.state = dropDownSelection;
        this.onDone = inputValue;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                D0.l_2 regionComposer = (D0.l_2) arg1;
                ((Integer) arg2).getClass();
                // The Integer argument is only cast and dereferenced, so a null or non-Integer
                // second argument fails before the screen is called; its value is never used.
                RegionListBottomSheetKt.RegionListContent((ColleagueDetailsContentUpdate) this.state, (z9.l_2) this.onSelect, (z9.a_2) this.onDone, regionComposer, x1_2.c(1));
                return E_2.a;
            case 1:
                D0.l_2 blogComposer = (D0.l_2) arg1;
                ((Integer) arg2).getClass();
                BlogListScreenKt.BlogListScreen((z9.a_2) this.onDone, (z9.l_2) this.onSelect, (BlogListViewModel) this.state, blogComposer, x1_2.c(1));
                return E_2.a;
            case 2:
                D0.l_2 formComposer = (D0.l_2) arg1;
                ((Integer) arg2).getClass();
                SparesRequestKt.Screen((z9.a_2) this.onDone, (z9.a_2) this.state, (SparesRequestViewModel) this.onSelect, formComposer, x1_2.c(1));
                return E_2.a;
            case 3:
                int index = ((Integer) arg1).intValue();
                DropDownModel model = (DropDownModel) arg2;
                o_2.g(model, "model");
                ((w0_2) this.state).g(index);
                // The state holder receives the index before the list lookup, so for an index
                // outside model.items, g has already run when get throws.
                Object item = model.items.get(index);
                ((y0_2) this.onSelect).setValue(item);
                CatalogSettingsViewModel catalogSettingsViewModel = (CatalogSettingsViewModel) this.onDone;
                // Only the nineteenth positional argument carries a new value, the chosen index;
                // the resulting copy replaces the settings field outright.
                catalogSettingsViewModel.settings = CatalogFilter.copy$default(catalogSettingsViewModel.settings, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, index, 0, 0, 0, 0, 0, 0, 33292287);
                return E_2.a;
            default:
                Integer selected = (Integer) arg1;
                // arg1 is unboxed here, so a null index throws before any holder is updated; the
                // same boxed Integer is later handed to onSelect unchanged.
                int selectedIndex = selected;
                DropDownModel selectedModel = (DropDownModel) arg2;
                o_2.g(selectedModel, "model");
                ((w0_2) this.state).g(selectedIndex);
                Object selectedItem = selectedModel.items.get(selectedIndex);
                ((y0_2) this.onDone).setValue(selectedItem);
                ((z9.l_2) this.onSelect).invoke(selected);
                return E_2.a;
        }
    }
}
