/*
 * A shared, stateless callback. On each invoke it first confirms initialization, then asks the
 * main component's container for SessionDependencies, so callers get whatever that container
 * provides at the time of the call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves SessionDependencies from the main component. It throws IllegalStateException when
 * InitializerCheck.isInitialized() returns false or when no main component exists.
 */
public final class ElkDatabaseProvider extends Lambda implements Function0 {
    public static final ElkDatabaseProvider INSTANCE = new ElkDatabaseProvider(0);

    public ElkDatabaseProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // The initialization check comes first, so an uninitialized library fails before the main
        // component is looked up at all.
        if (!InitializerCheck.isInitialized()) {
            throw new IllegalStateException("\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 SID.Initializer.initialize(application: Application, clientId: String) \u0434\u043b\u044f \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0438, \u043f\u0440\u0435\u0436\u0434\u0435 \u0447\u0435\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b.");
        }
        Qb.a_2 koinComponent = AbstractSerialCoder.getMainComponent();
        if (koinComponent == null) {
            // The message is assembled by A6.k.k from two fixed strings around the
            // SessionDependencies class.
            throw new IllegalStateException(A6.k.k("\u041a\u043b\u0430\u0441\u0441 ", SessionDependencies.class,
                    " \u043d\u0435 \u0438\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d.}"));
        }
        // Looks up SessionDependencies by class only, with the other two arguments null.
        return ((Yb.b_2) koinComponent.a).b.a(null, Reflection.getOrCreateKotlinClass(SessionDependencies.class), null);
    }
}
