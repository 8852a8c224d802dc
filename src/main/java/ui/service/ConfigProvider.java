package ui.service;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import app.serialization.l0_2;
import m9.E_2;

/**
 * Each kind builds a different value on demand. Kind 1 returns only the unit result.
 */
public final class ConfigProvider implements z9.a_2 {
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new l0_2<>("ru.zennetix.ui.service.type.LLCService", LLCService.INSTANCE, new Annotation[0]);
            case 1:
                return E_2.a;
            case 2: {
                pb.u_2.a_2 builder = new pb.u_2.a_2();
                TimeUnit unit = TimeUnit.SECONDS;
                A9.o_2.g(unit, "unit");
                // Stores 30 seconds in the builder before it is built. The unit is null-checked
                // first.
                builder.v = qb.b_2.b(30L, unit);
                return new pb.u_2(builder);
            }
            default:
                // matches the last path segment
                return new Sa.g_2("(?<=/)[^/]+$");
        }
    }
}
