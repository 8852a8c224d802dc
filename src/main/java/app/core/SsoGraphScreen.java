/*
 * A three-argument composable body that obtains a LoadingViewModel from the current
 * ViewModelStoreOwner and the library's registered scope. It then observes the view model's state
 * and starts a LoadingSsoEffect that receives the state and the navigation callback. It needs both
 * an owner and an initialized library, and if either is missing it throws IllegalStateException.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SsoGraphScreen extends Lambda implements Function3 {
    public final S3.L_2 onNavigate;

    public SsoGraphScreen(S3.L_2 onNavigate) {
        super(3);
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object entry, Object composerValue, Object changed) {
        D0.l_2 composer = (D0.l_2) composerValue;
        composer.f(1890673931);
        ViewModelStoreOwner owner = K2.a_2.a(composer);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        } else {
            J2.a_2 extras = Mb.a_2.a(owner, composer);
            // contextHolder, its component, the registry and the scope are each null-checked, and
            // any null falls through to the initialization error below.
            Qb.b_2 holder = AbstractSerialCoder.contextHolder;
            Qb.a_2 component;
            if (holder != null) {
                component = holder.a;
            } else {
                component = null;
            }

            if (component != null) {
                Yb.b_2 registry = (Yb.b_2) component.a;
                if (registry != null) {
                    Zb.b_2 scope = registry.b;
                    if (scope != null) {
                        composer.f(-1614864554);
                        ViewModel viewModel = Nb.a_2.a(A9.J_2.a.b(LoadingViewModel.class), owner.getViewModelStore(), null, extras, scope);
                        composer.I();
                        composer.I();
                        D0.q0_2 state = B4.e_2.p(((LoadingViewModel) viewModel).state, composer, 8);
                        D0.c_2.s(12, "LOADING_SSO_GRAPH", "setState");
                        D0.s1_2.h(state, composer, 0);
                        // The current state value is passed along with a LoadingSsoEffect that
                        // holds the observed state and onNavigate.
                        D0.T_2.e(composer, state.getValue(), new LoadingSsoEffect(state, this.onNavigate, null));
                        return Unit.INSTANCE;
                    }
                }
            }

            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
    }
}
