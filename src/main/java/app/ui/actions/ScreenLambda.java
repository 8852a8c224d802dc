/*
 * Puts two screen-level composables behind one Function2. Kind 0 renders the start promotion list
 * from a PromotionListState and four callbacks. Kind 1 renders the vehicle-add content from a q0_2
 * value, a VehicleDataViewModel, two callbacks and an r_2 value. The field names do not match
 * their roles in kind 0, because the second constructor stores values in shifted fields and invoke
 * reads them back the same shifted way.
 */
package app.ui.actions;

import D0.q0_2;
import D0.x1_2;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.vehicledata.VehicleAddScreen;
import ui.vehicledata.VehicleDataViewModel;

import z9.r_2;

/**
 * Composable lambda wrapper.
 */
public final class ScreenLambda implements kotlin.jvm.functions.Function2 {

    public final Function onDismissRequest;
    public final Object onSave;
    public final Object viewModel;
    public final Function1 navigateUpTo;
    public final Function0 navController;
    public final int kind;

    /**
     * invoke passes these to VehicleAddContent in the same order they are passed here: viewModel,
     * onSave, navigateUpTo, navController, onDismissRequest.
     */
    public ScreenLambda(q0_2 viewModel, VehicleDataViewModel onSave, Function1 navigateUpTo, Function0 navController, r_2 onDismissRequest, int modifier) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.onSave = onSave;
        this.navigateUpTo = navigateUpTo;
        this.navController = navController;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * This constructor stores onNext in navigateUpTo and its own navigateUpTo parameter in
     * onDismissRequest.
     */
    public ScreenLambda(PromotionListState viewModel, Function0 navController, Function1 onNext, Function1 onSave, Function1 navigateUpTo, int modifier) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.navController = navController;
        this.navigateUpTo = onNext;
        this.onSave = onSave;
        this.onDismissRequest = navigateUpTo;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            // Any kind other than 1 renders the promotion list, and only the second constructor
            // sets kind 0.
            default: {
                int flags = x1_2.c(1);
                PromotionListState viewModel = (PromotionListState)this.viewModel;
                Function0 navController = this.navController;
                // Reading onNext from navigateUpTo and navigateUpTo from onDismissRequest undoes
                // the constructor's shift. StartPromotionList therefore gets its callbacks in the
                // order the constructor received them.
                Function1 onNext = this.navigateUpTo;
                Function1 onSave = (Function1)this.onSave;
                Function1 navigateUpTo = (Function1)this.onDismissRequest;
                StartPromotionListKt.StartPromotionList(viewModel, navController, onNext, onSave, navigateUpTo, composer, flags);
                break;
            }
            case 1: {
                // Both branches use the same fixed constant for the flags.
                int flags = x1_2.c(1);
                q0_2 viewModel2 = (q0_2)this.viewModel;
                VehicleDataViewModel onSave2 = (VehicleDataViewModel)this.onSave;
                Function1 onNext2 = this.navigateUpTo;
                Function0 navController = this.navController;
                r_2 onDismissRequest = (r_2)this.onDismissRequest;
                VehicleAddScreen.VehicleAddContent(viewModel2, onSave2, onNext2, navController, onDismissRequest, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
