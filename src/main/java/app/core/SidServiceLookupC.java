/*
 * Returns the GlobalService held by the main component. It throws IllegalStateException when
 * SidInitState reports no initialization, with a message pointing to SID.Initializer.initialize,
 * or when AbstractSerialCoder.getMainComponent returns null.
 */
package app.core;

import helpers.HashCombiner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SidServiceLookupC extends Lambda implements Function0 {
    public static final SidServiceLookupC INSTANCE = new SidServiceLookupC(0);

    public SidServiceLookupC(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Object obj;
        if (SidInitState.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        } else {
            Qb.a_2 aVar = AbstractSerialCoder.getMainComponent();
            if (aVar != null) {
                // The same lookup pattern as the other service getters: null first and third
                // arguments, with the class reference for GlobalService in the middle.
                obj = ((Yb.b_2) aVar.a).b.a(null, A9.J_2.a.b(GlobalService.class), null);
            } else {
                throw new IllegalStateException(HashCombiner.concat("Класс ", GlobalService.class, " не инициализирован.}"));
            }
            return obj;
        }
    }
}
