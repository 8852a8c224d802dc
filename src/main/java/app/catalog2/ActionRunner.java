/*
 * Runs one of four click actions chosen by kind, with target and argument holding what that kind
 * needs. Kinds 0 and 1 take a view model and an open price dialog, and the other kinds take a
 * Context and a callback. Kind 2 shares a fixed invite text and then calls the callback. Any other
 * kind gives a short vibration and calls the callback with 0. Every path returns Unit.
 */
package app.catalog2;

import android.content.Context;

import app.common.IntentUtils;
import catalog.moto.list.MotoCatalogUiState;
import catalog.moto.list.MotoCatalogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click actions of the catalog and invite screens, selected by kind.
public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunner(
            int kind,
            Object target,
            Object argument
    ) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The argument must be a car catalog PriceDialog. Any other dialog fails the cast with
        // ClassCastException before the view model is called.
        if (kind == 0) {
            CarCatalogUIState.CarCatalogDialog.PriceDialog priceDialog =
                    (CarCatalogUIState.CarCatalogDialog.PriceDialog) (CarCatalogUIState.CarCatalogDialog) argument;
            ((CarCatalogViewModel) target).onOfferButtonClick(priceDialog.model.getItemPosition());
        } else if (kind == 1) {
            MotoCatalogUiState.Dialog.PriceDialog priceDialog2 =
                    (MotoCatalogUiState.Dialog.PriceDialog) (MotoCatalogUiState.Dialog) argument;
            ((MotoCatalogViewModel) target).onOfferButtonClick(priceDialog2.model.getItemPosition());
        } else if (kind == 2) {
            // The callback runs only after the share call has returned.
            IntentUtils.shareText((Context) target, "Скачивай приложение и регистрируйся в Драйвхабе https://drivehub.example/app");
            ((Function0) argument).invoke();
        } else {
            IntentUtils.vibrateShort((Context) target);
            // Every kind other than 0 to 2, negative values included, lands here and passes the
            // fixed index 0.
            Integer num = 0;
            Function1 function1 = (Function1) argument;
            function1.invoke(num);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
