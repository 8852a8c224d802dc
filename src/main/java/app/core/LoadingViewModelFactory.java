/*
 * Builds a new LoadingViewModel on each call, giving it the EventChannelHolder found in the
 * supplied scope; the definition argument is only passed to A9.o_2.g.
 */
package app.core;

public final class LoadingViewModelFactory extends A9.q_2 implements z9.p_2 {
    public static final LoadingViewModelFactory INSTANCE = new LoadingViewModelFactory(2);

    public LoadingViewModelFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object definition) {
        Zb.b_2 koinScope = (Zb.b_2) scope;
        A9.o_2.g(koinScope, "$this$viewModel");
        A9.o_2.g(definition, "it");
        return new LoadingViewModel((EventChannelHolder) koinScope.a(null, A9.J_2.a.b(EventChannelHolder.class), null));
    }
}
