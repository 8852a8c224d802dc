/*
 * A coroutine body that sends a DataShowEvent carrying the captured user info to the ElkViewModel.
 * For each continuation, create rebuilds an instance from the captured flag, host, info and state
 * holder, and invoke runs it immediately without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;
import sid.sdk.ui.models.root.ELKData;

public final class UserInfoCollector extends s9.i_2 implements z9.p_2 {
    public final boolean isLoggedIn;
    public final ElkViewModel host;
    public final ELKData.UserInfo info;
    public final D0.q0_2 stateFlow;

    public UserInfoCollector(boolean isLoggedIn, ElkViewModel host, ELKData.UserInfo info, D0.q0_2 mutableStateFlow, Continuation continuation) {
        super(2, continuation);
        this.isLoggedIn = isLoggedIn;
        this.host = host;
        this.info = info;
        this.stateFlow = mutableStateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ELKData.UserInfo userInfo = this.info;
        D0.q0_2 stateFlow = this.stateFlow;
        ElkViewModel host = this.host;
        return new UserInfoCollector(this.isLoggedIn, host, userInfo, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoCollector) create((Ua.F_2) obj, (Continuation) obj2)).invokeSuspend(m9.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r9.a_2 suspended = r9.a_2.COROUTINE_SUSPENDED;
        m9.p_2.b(obj);
        // Both conditions must hold. For example, isLoggedIn true with isLoading true sends
        // nothing. The state is read once, when the body runs, and must hold an ELKState or the
        // cast throws ClassCastException.
        if (this.isLoggedIn) {
            int marker = StateMarker.value;
            if (!((ELKState) stateFlow.getValue()).isLoading) {
                DataShowEvent event = new DataShowEvent(info);
                host.handleIntent(event);
            }
        }
        return m9.E_2.a;
    }
}
