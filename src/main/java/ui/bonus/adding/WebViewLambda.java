/*
 * Handles one argument in one of three modes fixed at construction. Code 0 builds a full-size
 * WebView for an online payment link, with a client that reports back through the stored callbacks
 * and state. Code 1 routes phone screen events to dialling or navigation callbacks. Any other code
 * handles a keyboard action: it invokes a callback when suggestions exist, clears focus and hides
 * the keyboard. The modes store different types in the same fields, so invoke casts them by code.
 */
package ui.bonus.adding;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.address.EditAddressDialogUIState;
import app.common.IntentUtils;
import app.login.PhoneUIState;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewLambda implements Function1 {
    public final int $$fenotypeClassCode;
    public final Object action;
    public final Function0 callback1;
    public final Object callback2;
    public final Object value;

    /**
     * Always sets code 1. The context goes into value and the dismiss action into action, which
     * the NavigateNext branch invokes.
     */
    public WebViewLambda(Context context, Function0 dismissFragmentAction, Function0 function0, Function2 function2) {
        this.$$fenotypeClassCode = 1;
        this.value = context;
        this.action = dismissFragmentAction;
        this.callback1 = function0;
        this.callback2 = function2;
    }

    /**
     * General constructor for codes 0 and 2. value, action and callback2 hold whatever each mode's
     * branch casts them to, and callback2 may be null in the keyboard mode.
     */
    public WebViewLambda(Object value, Function0 function0, Object action, Object callback2, int i) {
        this.$$fenotypeClassCode = i;
        this.value = value;
        this.callback1 = function0;
        this.action = action;
        this.callback2 = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$fenotypeClassCode) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                WebView webView = new WebView(context);
                // -1 for both dimensions is MATCH_PARENT, so the WebView fills its container.
                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                // callback2 must be a MutableState in this mode. It is passed to the client
                // together with callback1 and the action.
                MutableState canGoBackState = (MutableState) this.callback2;
                OnlinePaymentUIState.OnlinePaymentWebViewModel webViewModel = (OnlinePaymentUIState.OnlinePaymentWebViewModel) this.value;
                // The client is attached before loadUrl, so the first page load already goes
                // through it.
                webView.setWebViewClient(new PaymentWebViewClient(context, this.callback1, (Function0) this.action, canGoBackState));
                webView.loadUrl(webViewModel.getLink());
                return webView;
            case 1:
                PhoneUIState.PhoneEvent phoneEvent = (PhoneUIState.PhoneEvent) obj;
                Intrinsics.checkNotNullParameter(phoneEvent, "event");
                if (Intrinsics.areEqual(phoneEvent, PhoneUIState.PhoneEvent.CallPhone.INSTANCE)) {
                    // In this mode value holds the Context that IntentUtils.dialSupport needs.
                    IntentUtils.dialSupport((Context) this.value);
                } else if (Intrinsics.areEqual(phoneEvent, PhoneUIState.PhoneEvent.NavigateNext.INSTANCE)) {
                    ((Function0) this.action).invoke();
                } else if (Intrinsics.areEqual(phoneEvent, PhoneUIState.PhoneEvent.NavigateToContacts.INSTANCE)) {
                    this.callback1.invoke();
                } else {
                    if (!(phoneEvent instanceof PhoneUIState.PhoneEvent.NavigateToCode)) {
                        // Any other event type throws NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    // NavigateToCode carries data, so it is matched with instanceof, and its uid
                    // and phone are passed to callback2 in that order.
                    PhoneUIState.PhoneEvent.NavigateToCode navigateToCode = (PhoneUIState.PhoneEvent.NavigateToCode) phoneEvent;
                    ((Function2) this.callback2).invoke(navigateToCode.getUid(), navigateToCode.getPhone());
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                EditAddressDialogUIState editAddressDialogUIState = (EditAddressDialogUIState) this.value;
                // The callback runs only when there are suggestions. Focus is cleared in every
                // case.
                if (!editAddressDialogUIState.getSuggests().isEmpty()) {
                    this.callback1.invoke();
                }
                ((FocusManager) this.action).clearFocus(true);
                // The keyboard controller may be null, and then only focus is cleared.
                SoftwareKeyboardController focusHandler = (SoftwareKeyboardController) this.callback2;
                if (focusHandler != null) {
                    focusHandler.hide();
                }
                return Unit.INSTANCE;
        }
    }
}
