/*
 * A shared no-argument function that looks up the AppTokenController in the library's main
 * component. It throws IllegalStateException if the library is not initialized or the component is
 * missing.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelGetter extends Lambda implements Function0 {
    public static final ViewModelGetter instance = new ViewModelGetter(0);

    public ViewModelGetter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        if (!InitializationState.isInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }

        Qb.a_2 component = AbstractSerialCoder.getMainComponent();
        if (component == null) {
            throw new IllegalStateException("Класс " + AppTokenController.class + " не инициализирован.}");
        }

        // The lookup result is returned as Object, without a cast to AppTokenController.
        return ((Yb.b_2) component.a).b.a(null, A9.J_2.a.b(AppTokenController.class), null);
    }
}
