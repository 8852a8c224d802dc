/*
 * Returns the ServiceAggregate held by the main component. It first throws IllegalStateException
 * when SidInitState reports no initialization, with a message pointing to
 * SID.Initializer.initialize. It also throws when AbstractSerialCoder.getMainComponent returns
 * null.
 */
package app.core;

import helpers.HashCombiner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SidServiceLookup extends Lambda implements Function0 {
    public static final SidServiceLookup INSTANCE = new SidServiceLookup(0);

    public SidServiceLookup(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Object component3;
        if (SidInitState.isNotInitialized()) {
            throw new IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.");
        }
        Qb.a_2 component2 = AbstractSerialCoder.getMainComponent();
        if (component2 != null) {
            // The lookup passes null as the first and third arguments and the class reference for
            // ServiceAggregate; an object of another type is returned as is, since the result is
            // not cast.
            component3 = ((Yb.b_2) component2.a).b.a(null, A9.J_2.a.b(ServiceAggregate.class), null);
        } else {
            throw new IllegalStateException(HashCombiner.concat("Класс ", ServiceAggregate.class, " не инициализирован.}"));
        }
        return component3;
    }
}
