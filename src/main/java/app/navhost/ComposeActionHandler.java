/*
 * Compose recomposition callback with two modes, fixed by which constructor built it. Mode 0
 * re-runs LaunchedActionEffect with a view model, a second value and a function. Mode 1 re-runs
 * SelectableChipRow with a list, a Modifier, an int and a function. Both modes share the same
 * fields, so each field's type and meaning depend on mode.
 */
package app.navhost;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;

import app.common.LaunchedActionEffectKt;

import app.ui3.SelectableChipListKt;

import kotlin.jvm.functions.Function2;

public final class ComposeActionHandler implements Function2 {
    /**
     * In mode 0 this holds the saved changed flags. In mode 1 it holds a plain int argument that
     * is handed to SelectableChipRow.
     */
    public final int changedFlags;
    public final kotlin.jvm.functions.Function1 content;
    public final Object items;
    public final int mode;
    public final Object modifier;

    /**
     * Mode 0 keeps a view model in items; invoke's casts rely on this pairing.
     */
    public ComposeActionHandler(androidx.lifecycle.ViewModel colleagueDetailsBody, Object obj, kotlin.jvm.functions.Function1 function1, int i) {
        this.mode = 0;
        this.items = colleagueDetailsBody;
        this.modifier = obj;
        this.content = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the chip-row branch.
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LaunchedActionEffectKt.LaunchedActionEffect((androidx.lifecycle.ViewModel) this.items, this.modifier, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 1 cannot reuse changedFlags here, because that field holds the row's int
                // argument, so a fixed value is passed through updateChangedFlags instead.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                SelectableChipListKt.SelectableChipRow((ArrayList) this.items, (Modifier) this.modifier, this.changedFlags, this.content, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 keeps the list in items and the modifier as a Modifier.
     */
    public ComposeActionHandler(ArrayList arrayList, Modifier modifier, int i, kotlin.jvm.functions.Function1 function1, int i2) {
        this.mode = 1;
        this.items = arrayList;
        this.modifier = modifier;
        this.changedFlags = i;
        this.content = function1;
    }
}
