/*
 * Holds two untyped references and a kind chosen by the caller, and on invoke casts them to the
 * types the selected composable needs. Kind 0 draws a location item, kind 1 an inventory item
 * card, and any other kind the create-PIN-code screen. A kind that does not match the stored
 * objects throws ClassCastException only when invoke runs.
 */
package app.client;

import D0.x1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;

import app.inventory.item.InventoryScreenKt;
import app.inventory.item.ItemRowModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.pincode.create.CreatePinCodeScreenKt;
import ui.pincode.create.CreatePinCodeViewModel;

/**
 * Composable lambda wrapper.
 */
public final class PanelLambda implements kotlin.jvm.functions.Function2 {

    public final Object body;
    public final Object modifier;
    public final int kind;

    public PanelLambda(Object body, int index, int kind, Object modifier) {
        this.kind = kind;
        this.body = body;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0: {
                int flags = x1_2.c(1);
                // For kinds 0 and 1, body is the model and modifier the e_2 value.
                LocationItemKt.showLocation((LocationModel)this.body, (e_2)this.modifier, composer, flags);
                break;
            }
            case 1: {
                int flags = x1_2.c(49);
                InventoryScreenKt.ItemCard((ItemRowModel)this.body, (e_2)this.modifier, composer, flags);
                break;
            }
            default: {
                int flags = x1_2.c(1);
                // For this branch body is the Function0 handed to CreatePinCodeScreen first, and
                // modifier is its view model.
                CreatePinCodeScreenKt.CreatePinCodeScreen((Function0)this.body, (CreatePinCodeViewModel)this.modifier, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
