/*
 * A no-argument function whose behaviour depends on kind, with first and second holding that
 * case's inputs. Kind 0 passes InfoProvider, built from the binding and the confirm-OTP params, to
 * Ua.f_2.e in the binding's view model scope. Kind 1 does the same with p0.t_2 only when pager.d()
 * is true, and returns whether it did. Kind 2 calls m() on second and sets first's value to
 * h0.n_2.a_2.a_3.a. Any other kind returns a File under the app's files directory.
 */
package spay.sdk.internal;

import android.content.Context;

import java.io.File;

import A9.Intrinsics;
import A9.Lambda;
import androidx.lifecycle.ViewModelKt;
import m9.Unit;
import z9.Function0;

public final class DeferredTask extends Lambda implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTask(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // z9.Function0
    public final Object invoke() {
        h0.n_2.a_2.a_3 reset;
        boolean z = false;
        // Callers must pair each kind with first and second of the matching types; a mismatch
        // fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                Binding binding = (Binding) this.first;
                Ua.f_2.e(ViewModelKt.getViewModelScope(binding), Ua.W_2.c, new InfoProvider(binding, (ConfirmOtpUseCaseParams) this.second, null), 2);
                return Unit.INSTANCE;
            case 1:
                Za.f_2 scope = (Za.f_2) this.second;
                p0.b_2 pager = (p0.b_2) this.first;
                if (pager.d()) {
                    Ua.f_2.e(scope, null, new p0.t_2(pager, null), 3);
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                ((w0.V_2) this.second).m();
                reset = h0.n_2.a_2.a_3.a;
                ((h0.n_2) this.first).a.setValue(reset);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.first;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((x2.b_2) this.second).a;
                Intrinsics.checkNotNullParameter(name, "name");
                // The file name is derived from the non-null name field of second, so each
                // distinct name maps to its own file under the files directory.
                String fileName = Intrinsics.l(".preferences_pb", name);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.l(fileName, "datastore/"));
        }
    }
}
