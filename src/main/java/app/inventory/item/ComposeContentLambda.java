/*
 * Wraps one of five composable calls as a Function2 that takes a composer and an Integer; the
 * selector picks the call. invoke casts the three stored objects to that composable's parameter
 * types, unboxes and ignores the Integer, and passes a value from x1_2.c as the last argument. Any
 * selector above 3, or below 0, renders the parking client content.
 */
package app.inventory.item;

import D0.l_2;
import D0.x1_2;

import app.bonus2.BonusTransferScreenKt;
import bonus.BonusTransferUiState;

import entries.EntryListKt;

import app.insurance.SwitchFunction1;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.norvatix.ui.EmployeeParkingClientKt;
import app.norvatix.ui.ParkingClientState;

import app.photos.compose.VehicleImagesKt;
import app.photos.compose.VehicleImagesViewModel;

public final class ComposeContentLambda implements Function2 {
    public final int selector;
    /**
     * A Function0 in most branches, but the ArrayList of entries when the selector is 1.
     */
    public final Object content;
    /**
     * InventoryItemViewModel for 0, SwitchFunction1 for 1, Function0 for 2, TransferContentState
     * for 3 and ParkingItem otherwise.
     */
    public final Object payload;
    /**
     * A Function1 for 0 and a VehicleImagesViewModel for 2; in the other branches it is an e_2 or
     * an e_2.a_2.
     */
    public final Object modifier;

    /**
     * The int i is never stored; only i2 becomes the selector.
     */
    public ComposeContentLambda(Object content, Object payload, Object modifier, int i, int i2) {
        this.selector = i2;
        this.content = content;
        this.payload = payload;
        this.modifier = modifier;
    }

    /**
     * Typed variant that takes the payload before the content; i is unused here too.
     */
    public ComposeContentLambda(Object payload, Function0 content, androidx.compose.ui.e_2 modifier, int i, int i2) {
        this.selector = i2;
        this.payload = payload;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                // Every branch except selector 1 passes x1_2.c(1) as the last argument.
                int iC = x1_2.c(1);

                InventoryScreenKt.InventoryScreen(
                        (Function0) this.content,
                        (InventoryItemViewModel) this.payload,
                        (Function1) this.modifier,
                        composer,
                        iC
                );

                return Unit.INSTANCE;
            case 1:
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches this one passes x1_2.c(385); the number is used as it
                // stands.
                int modifierHash2 = x1_2.c(385);

                EntryListKt.EntryList(
                        (ArrayList) this.content,
                        (SwitchFunction1) this.payload,
                        (androidx.compose.ui.e_2) this.modifier,
                        composer2,
                        modifierHash2
                );

                return Unit.INSTANCE;
            case 2:
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).intValue();
                int iC2 = x1_2.c(1);

                VehicleImagesKt.VehicleImagesScreen(
                        (Function0) this.content,
                        (Function0) this.payload,
                        (VehicleImagesViewModel) this.modifier,
                        composer3,
                        iC2
                );

                return Unit.INSTANCE;
            case 3:
                l_2 composer4 = (l_2) obj;
                ((Integer) obj2).intValue();
                int iC3 = x1_2.c(1);

                // Payload is the first argument and content the second here, the reverse of the
                // InventoryScreen call.
                BonusTransferScreenKt.TransferContent(
                        (BonusTransferUiState.TransferContentState) this.payload,
                        (Function0) this.content,
                        (androidx.compose.ui.e_2.a_2) this.modifier,
                        composer4,
                        iC3
                );

                return Unit.INSTANCE;
            default:
                l_2 composer5 = (l_2) obj;
                ((Integer) obj2).intValue();
                int iC4 = x1_2.c(1);

                EmployeeParkingClientKt.EmployeeParkingClientContent(
                        (ParkingClientState.ParkingItem) this.payload,
                        (Function0) this.content,
                        (androidx.compose.ui.e_2) this.modifier,
                        composer5,
                        iC4
                );

                return Unit.INSTANCE;
        }
    }
}
