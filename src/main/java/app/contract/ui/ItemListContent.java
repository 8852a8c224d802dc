/*
 * Builds the rows of a lazy column. It is invoked with the list scope as its receiver, adds three
 * single rows built from the parking place model, then adds one row for each entry of the model's
 * rates. The other fields captured at construction are passed unchanged into the content shared by
 * the per-rate rows.
 */
package app.contract.ui;

import A9.o_2;

import L0.b_2;

import m0.B_2;

import m9.E_2;

import z9.l_2;

import z9.p_2;

/**
 * Content of the parking place list: three header items followed by one item per rate.
 */
public final class ItemListContent implements l_2 {
    public final EmployeeParkingPlaceUiState.ParkingPlaceData $model;
    public final int $selection;
    public final EmployeeParkingPlaceUiState $actions;
    public final p_2 $padding;
    public final float $spacing;

    /**
     * Only stores the values; nothing is built until invoke runs.
     */
    public ItemListContent(EmployeeParkingPlaceUiState.ParkingPlaceData parkingPlaceData, int i, EmployeeParkingPlaceUiState employeeParkingPlaceUiState, p_2 function2, float f) {
        this.$model = parkingPlaceData;
        this.$selection = i;
        this.$actions = employeeParkingPlaceUiState;
        this.$padding = function2;
        this.$spacing = f;
    }

    @Override
    public final Object invoke(Object obj) {
        B_2 lazyListScope = (B_2) obj;
        o_2.g(lazyListScope, "$this$LazyColumn");
        EmployeeParkingPlaceUiState.ParkingPlaceData model = this.$model;
        ItemContent itemContent = new ItemContent(model);
        // The three header rows are added first and in this order, so they always sit above the
        // rate rows.
        B_2.c(lazyListScope, null, new b_2(-1512061375, true, itemContent), 3);
        TitleItem titleItem = new TitleItem(model);
        B_2.c(lazyListScope, null, new b_2(1043326314, true, titleItem), 3);
        PackagingItem packagingItem = new PackagingItem(model);
        B_2.c(lazyListScope, null, new b_2(-1490424311, true, packagingItem), 3);
        // The rate count fixes how many rows the final call adds; an empty rates list leaves just
        // the three header rows.
        int size = model.rates.size();
        p_2 function2 = this.$padding;
        float f2 = this.$spacing;
        int i = this.$selection;
        EmployeeParkingPlaceUiState actionsImpl = this.$actions;
        // One content object serves every rate row, carrying the selection, actions, padding and
        // spacing from the fields.
        ContractListItem contractListItem = new ContractListItem(model, i, actionsImpl, function2, f2);
        B_2.a(lazyListScope, size, null, null, new b_2(-267454568, true, contractListItem), 6);
        return E_2.a;
    }
}
