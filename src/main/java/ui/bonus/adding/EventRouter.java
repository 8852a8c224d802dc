/*
 * Dispatches screen events to side effects for two screens, and the constructor used decides
 * $r8$classId. Kind 0 handles bonus top-up events. An online payment goes to a Function3, a
 * SberPay event starts a payment through SPaySdkApp with a callback bound to the
 * BonusAddingViewModel, and the navigation events invoke matching Function0s. Any other kind
 * handles inventory item events: taking a photo, storing a location request in a MutableState, and
 * navigation callbacks. In both kinds an unrecognised event throws NoWhenBranchMatchedException.
 */
package ui.bonus.adding;

import app.camera.ActionLambda;
import app.common.CommonUtilsKt;
import app.domain.PaymentRequest;
import app.inventory.item.ActionDispatcher;
import app.inventory.item.InventoryItemUiState;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import spay.sdk.SPaySdkApp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final /* synthetic */ class EventRouter implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Context f$0;
    /**
     * f$1, f$2, f$3 and f$6 change type by kind. Kind 0 holds a Function3, the view model and two
     * Function0s. Kind 1 holds two MutableStates, an ActivityResultLauncher and a third
     * MutableState.
     */
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ Function0 f$5;
    public final /* synthetic */ Object f$6;

    public /* synthetic */ EventRouter(Context context, MutableState mutableState, MutableState mutableState2, ActivityResultLauncher activityResultLauncher, Function1 function1, Function0 function0, MutableState mutableState3) {
        this.$r8$classId = 1;
        this.f$0 = context;
        this.f$1 = mutableState;
        this.f$2 = mutableState2;
        this.f$3 = activityResultLauncher;
        this.f$4 = function1;
        this.f$5 = function0;
        this.f$6 = mutableState3;
    }

    /**
     * The first Function0 is stored in f$3 rather than f$5. invoke uses f$3 for NavigateBack, f$5
     * for NavigateToReport and f$6 for NavigateBackWithError, which matches the parameter order.
     */
    public /* synthetic */ EventRouter(Function3 function3, Context context, BonusAddingViewModel bonusAddingViewModel, Function1 function1, Function0 function0, Function0 function02, Function0 function03) {
        this.$r8$classId = 0;
        this.f$1 = function3;
        this.f$0 = context;
        this.f$2 = bonusAddingViewModel;
        this.f$4 = function1;
        this.f$3 = function0;
        this.f$5 = function02;
        this.f$6 = function03;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                BonusAddingUiState.Event event = (BonusAddingUiState.Event) obj;
                if (event instanceof BonusAddingUiState.Event.OnlinePayment) {
                    BonusAddingUiState.Event.OnlinePayment onlinePayment = (BonusAddingUiState.Event.OnlinePayment) event;
                    ((Function3) this.f$1).invoke(onlinePayment.orderNumber, onlinePayment.link, onlinePayment.outerFlow);
                } else if (event instanceof BonusAddingUiState.Event.SberPay) {
                    BonusAddingUiState.Event.SberPay sberPay = (BonusAddingUiState.Event.SberPay) event;
                    // Binds the view model's onPaymentResult. It is wrapped together with
                    // apiPaymentData in an ActionDispatcher that is passed as the last argument of
                    // payWithBankInvoiceId.
                    ActionLambda actionLambda = new ActionLambda(1, (BonusAddingViewModel) this.f$2, BonusAddingViewModel.class, "onPaymentResult", "onPaymentResult(Lru/zennetix/common/SberPayPayment$Result;)V", 0, 4);
                    Context context = this.f$0;
                    PaymentRequest.ApiPaymentRequest.ApiPaymentData apiPaymentData = sberPay.paymentData;
                    // The api key, merchant login, bank invoice id and order number all come from
                    // the event's paymentData.
                    SPaySdkApp.Companion.getInstance().payWithBankInvoiceId(context, apiPaymentData.apiKey, apiPaymentData.merchantLogin, apiPaymentData.bankInvoiceId, apiPaymentData.orderNumber, "ru.zennetix", null, new ActionDispatcher(6, actionLambda, apiPaymentData));
                } else if (event instanceof BonusAddingUiState.Event.SuccessSberPay) {
                    // SuccessSberPay forwards only its outerFlow flag to f$4.
                    this.f$4.invoke(((BonusAddingUiState.Event.SuccessSberPay) event).outerFlow);
                } else if (event.equals(BonusAddingUiState.Event.NavigateBack.INSTANCE)) {
                    ((Function0) this.f$3).invoke();
                } else if (event.equals(BonusAddingUiState.Event.NavigateToReport.INSTANCE)) {
                    this.f$5.invoke();
                } else {
                    // The three navigation events are singletons matched with equals, and any
                    // other event type throws.
                    if (!event.equals(BonusAddingUiState.Event.NavigateBackWithError.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) this.f$6).invoke();
                }
                return Unit.INSTANCE;
            default:
                InventoryItemUiState.InventoryItemEvent event2 = (InventoryItemUiState.InventoryItemEvent) obj;
                // MakePhotoEvent is a singleton, so it is matched by equality rather than by type.
                boolean areEqual = event2.equals(InventoryItemUiState.InventoryItemEvent.MakePhotoEvent.instance);
                Context context2 = this.f$0;
                if (areEqual) {
                    // If the temp file or its Uri is null, nothing is launched and no error is
                    // shown. The path is stored before the Uri is checked, so the state can hold a
                    // path even when no launch happens.
                    File createImageTempFile = CommonUtilsKt.createImageTempFile(context2);
                    if (createImageTempFile != null) {
                        String absolutePath = createImageTempFile.getAbsolutePath();
                        MutableState mutableState = (MutableState) this.f$1;
                        mutableState.setValue(absolutePath);
                        Uri fileUri = CommonUtilsKt.getFileUri(context2, createImageTempFile);
                        if (fileUri != null) {
                            MutableState mutableState2 = (MutableState) this.f$2;
                            // The launcher is given the value read back from the state, which is
                            // the Uri stored just before.
                            mutableState2.setValue(fileUri);
                            ((ActivityResultLauncher) this.f$3).launch(mutableState2.getValue());
                        }
                    }
                } else if (event2 instanceof InventoryItemUiState.InventoryItemEvent.NavigateToInventoryEvent) {
                    // NavigateToInventoryEvent passes its id to f$4, and NavigateBackEvent below
                    // invokes f$5.
                    this.f$4.invoke(((InventoryItemUiState.InventoryItemEvent.NavigateToInventoryEvent) event2).id);
                } else if (event2.equals(InventoryItemUiState.InventoryItemEvent.NavigateBackEvent.instance)) {
                    this.f$5.invoke();
                } else {
                    if (!(event2 instanceof InventoryItemUiState.InventoryItemEvent.RequestLocationEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The toast is shown only while no request is stored yet, so repeated requests
                    // show it once until the state is cleared. The new event then replaces
                    // whatever was stored.
                    MutableState mutableState3 = (MutableState) this.f$6;
                    if (mutableState3.getValue() == null) {
                        CommonUtilsKt.showToast(context2, "Получение данных о местоположении...");
                    }
                    mutableState3.setValue(event2);
                }
                return Unit.INSTANCE;
        }
    }
}
