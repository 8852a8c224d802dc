/*
 * flow() runs a configuration block against a fresh I8.c_2 and uses the block that leaves in
 * scope.d to configure an M8.a_2. It wraps that in M8.c_2 and returns both combined as an I8.a_2.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElkFlowBuilder implements HttpClientHolder {
    public final FlowSource source;

    public ElkFlowBuilder(FlowSource flowSource) {
        this.source = flowSource;
    }

    public final I8.a_2 flow() {
        N1.w_2 asyncBlock = new N1.w_2(this, 3);
        I8.c_2 scope = new I8.c_2<>();
        asyncBlock.invoke(scope);
        Lambda collectBlock = scope.d;
        Intrinsics.checkNotNullParameter(collectBlock, "block");
        Object ref = M8.c_2.j;
        M8.a_2 collector = new M8.a_2();
        ((Function1) collectBlock).invoke(collector);
        M8.c_2 constants = new M8.c_2(collector);
        I8.a_2 result = new I8.a_2(constants, scope);
        Ua.r0_2.a_2 jobKey = Ua.r0_2.a_2.a;
        q9.g_2.a_2 key = result.d.g(jobKey);
        // Throws if no entry exists for jobKey, because the completion handler below must attach
        // to it.
        Intrinsics.checkNotNull(key);
        // Releases the engine once the client's job completes.
        ((Ua.r0_2) key).m0(new I8.f_2(constants, 0));
        return result;
    }
}
