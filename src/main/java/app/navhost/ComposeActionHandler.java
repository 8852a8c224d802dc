package app.navhost;

import androidx.compose.ui.e_2;

import D0.x1_2;

import java.util.ArrayList;

import m9.E_2;

import spay.sdk.internal.SpayHelpers;

import app.ui3.SelectableChipList;

import z9.p_2;

public final class ComposeActionHandler implements p_2 {
    public final int changedFlags;
    public final z9.l_2 content;
    public final Object items;
    public final int mode;
    public final Object modifier;

    /**
     * Mode 0 keeps a ColleagueDetailsBody in items; invoke's casts rely on this pairing.
     */
    public ComposeActionHandler(ColleagueDetailsBody colleagueDetailsBody, Object obj, z9.l_2 function1, int i) {
        this.mode = 0;
        this.items = colleagueDetailsBody;
        this.modifier = obj;
        this.content = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The mode is fixed by the constructor that was used, and each branch casts items and
        // modifier to that constructor's types.
        switch (this.mode) {
            case 0:
                D0.l_2 composer = (D0.l_2) obj;
                ((Integer) obj2).intValue();
                int changed = x1_2.c(this.changedFlags | 1);
                SpayHelpers.LaunchedActionEffect((ColleagueDetailsBody) this.items, this.modifier, this.content, composer, changed);
                return E_2.a;
            default:
                D0.l_2 composer2 = (D0.l_2) obj;
                ((Integer) obj2).intValue();
                // Mode 1 passes a constant 3073 as the changed value and passes changedFlags as a
                // plain argument.
                int changed2 = x1_2.c(3073);
                SelectableChipList.SelectableChipRow((ArrayList) this.items, (e_2) this.modifier, this.changedFlags, this.content, composer2, changed2);
                return E_2.a;
        }
    }

    /**
     * Mode 1 keeps the list in items and the modifier as e_2.
     */
    public ComposeActionHandler(ArrayList arrayList, e_2 modifier, int i, z9.l_2 function1, int i2) {
        this.mode = 1;
        this.items = arrayList;
        this.modifier = modifier;
        this.changedFlags = i;
        this.content = function1;
    }
}
