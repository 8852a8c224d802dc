/*
 * Returns the ScopedService held by the main component. It throws IllegalStateException when
 * SidInitState reports no initialization, with a message pointing to SID.Initializer.initialize,
 * or when there is no main component.
 */
package app.core;

import helpers.HashCombiner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SidServiceLookupB extends Lambda implements Function0 {

    public static final SidServiceLookupB INSTANCE = new SidServiceLookupB(0);

    public SidServiceLookupB(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Object obj;
        if (SidInitState.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 aVar = AbstractSerialCoder.getMainComponent();
        if (aVar != null) {
            // The initialization check comes before getMainComponent, so an uninitialized library
            // reports the initialize message rather than the missing class message.
            obj = ((Yb.b_2) aVar.a).b.a(null, A9.J_2.a.b(ScopedService.class), null);
        } else {
            throw new IllegalStateException(HashCombiner.concat("Класс ", ScopedService.class, " не инициализирован.}"));
        }
        return obj;
    }
}
