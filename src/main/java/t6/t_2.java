/*
 * Builds a new message from a source message. The source's I() value is set first. Then, for each
 * entry of source.H() in iteration order, a nested item is built from four values of that entry
 * and appended. An empty H() yields a message with only the first value set.
 */
package t6;

import E6.C_2;
import E6.D_2;

import com.google.crypto.tink.shaded.protobuf.w_2;

import java.nio.charset.Charset;

public final class t_2 {
    public static final int a;

    static {
        a = 0;
        Charset.forName("UTF-8");
    }

    // Copies the summary fields of every key of the source into a new message.
    public static D_2 a(C_2 source) {
        w_2.a_2 eventBuilder = D_2.G();
        eventBuilder.l();
        D_2.D((D_2) eventBuilder.b, source.I());

        for (C_2.b_2 event : source.H()) {
            w_2.a_2 keyBuilder = D_2.b_2.I();
            keyBuilder.l();
            D_2.b_2.D((D_2.b_2) keyBuilder.b, event.H().I());
            keyBuilder.l();
            D_2.b_2.F((D_2.b_2) keyBuilder.b, event.K());
            keyBuilder.l();
            D_2.b_2.E((D_2.b_2) keyBuilder.b, event.J());
            keyBuilder.l();
            D_2.b_2.G((D_2.b_2) keyBuilder.b, event.I());
            D_2.b_2 key = (D_2.b_2) keyBuilder.h();

            eventBuilder.l();
            D_2.E((D_2) eventBuilder.b, key);
        }

        return (D_2) eventBuilder.h();
    }
}
