/*
 * Recomposes one of two forms from a Composer. Id 0 calls RequestFormKt.requestForm with a
 * ContactFormState, and id 1 calls CreditScreenKt.creditForm with a CreditBottomSheetUIState, each
 * with eleven captured callbacks. f$9 and kind$10 are typed as Function because they hold
 * Function1 values for the request form but Function0 values for the credit form, and invoke casts
 * them back per id.
 */
package app.contact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.credit.CreditBottomSheetUIState;
import app.credit.CreditScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualBinder implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Function0 f$1;
    /**
     * Holds a Function1 for id 0 and a Function0 for id 1, so the cast in invoke must follow the
     * id.
     */
    public final /* synthetic */ Function kind$10;
    public final /* synthetic */ Function1 f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function1 f$5;
    public final /* synthetic */ Function0 f$6;
    public final /* synthetic */ Function1 f$7;
    public final /* synthetic */ Function1 f$8;
    public final /* synthetic */ Function f$9;
    public final /* synthetic */ Function0 f$11;

    /**
     * Fixes id 0 and stores the callbacks in field order, so requestForm receives them in this
     * constructor's argument order. The final int is not stored.
     */
    public DualBinder(ContactFormState obj, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function1 function13, Function0 function03, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function0 function04, int i) {
        this.$r8$classId = 0;
        this.f$0 = obj;
        this.f$1 = function0;
        this.f$2 = function1;
        this.f$3 = function12;
        this.f$4 = function02;
        this.f$5 = function13;
        this.f$6 = function03;
        this.f$7 = function14;
        this.f$8 = function15;
        this.f$9 = function16;
        this.kind$10 = function17;
        this.f$11 = function04;
    }

    /**
     * Fixes id 1. Several arguments land out of field order: function0 goes to f$1, function03 to
     * f$6, function04 to f$11, function05 to f$9 and function06 to kind$10.
     */
    public /* synthetic */ DualBinder(CreditBottomSheetUIState obj, Function1 function1, Function0 function0, Function1 function12, Function0 function02, Function1 function13, Function1 function14, Function0 function03, Function1 function15, Function0 function04, Function0 function05, Function0 function06, int i) {
        this.$r8$classId = 1;
        this.f$0 = obj;
        this.f$2 = function1;
        this.f$1 = function0;
        this.f$3 = function12;
        this.f$4 = function02;
        this.f$5 = function13;
        this.f$7 = function14;
        this.f$6 = function03;
        this.f$8 = function15;
        this.f$11 = function04;
        this.f$9 = function05;
        this.kind$10 = function06;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                // The changed-flags value passed on is updateChangedFlags(1). The second invoke
                // argument was only cast to Integer, and its value is not read.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer = (Composer) obj;
                RequestFormKt.requestForm((ContactFormState) this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Function1) this.f$9, (Function1) this.kind$10, this.f$11, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer2 = (Composer) obj;
                // Reading f$2, f$1, f$3, f$4, f$5, f$7, f$6, f$8, f$11, f$9, kind$10 undoes the
                // out-of-order stores, so creditForm receives the callbacks in the constructor's
                // argument order.
                CreditScreenKt.creditForm((CreditBottomSheetUIState) this.f$0, this.f$2, this.f$1, this.f$3, this.f$4, this.f$5, this.f$7, this.f$6, this.f$8, this.f$11, (Function0) this.f$9, (Function0) this.kind$10, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
