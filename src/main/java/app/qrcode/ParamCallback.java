/*
 * Implements a two-argument callback around one captured object, action, whose role depends on
 * $id. Case 0 renders the QR-code sheet. Case 1 navigates to a ManagerItem built from an id and a
 * source string. The default stores a float into a state.
 */
package app.qrcode;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableFloatState;
import androidx.navigation.NavHostController;

import app.manager.review.ManagerItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamCallback implements Function2 {
    // Selects which lambda body invoke runs.
    public final int $id;
    public final Object action;

    /**
     * Always selects case 0; the int argument is ignored.
     */
    public ParamCallback(int i, Function0 function0) {
        this.$id = 0;
        this.action = function0;
    }

    public ParamCallback(Object obj, int i) {
        this.$id = i;
        this.action = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                QrCodeScreenKt.QrCodeSheet((Function0) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String id = (String) obj;
                String source = (String) obj2;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(source, "source");
                ManagerItem managerItem = new ManagerItem(id, source);
                ((NavHostController) this.action).navigate(managerItem);
                return Unit.INSTANCE;
            // Only the first float is stored; the second is unboxed, which throws if it is null,
            // but otherwise unused.
            default:
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                ((MutableFloatState) this.action).setFloatValue(floatValue);
                return Unit.INSTANCE;
        }
    }
}
