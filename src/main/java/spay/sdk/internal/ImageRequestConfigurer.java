package spay.sdk.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function that, when applied to a C4.h_2.a_2, writes the stored configuration into
 * its field e and returns Unit.
 */
public final class ImageRequestConfigurer extends Lambda implements Function1 {
    public final C4.h_2.b_2 imageConfig;

    public ImageRequestConfigurer(C4.h_2.b_2 imageLoader2) {
        super(1);
        this.imageConfig = imageLoader2;
    }

    @Override
    public final Object invoke(Object obj) {
        C4.h_2.a_2 builder = (C4.h_2.a_2) obj;
        // The cast above throws on a wrong argument type; this check then rejects null.
        Intrinsics.checkNotNullParameter(builder, "$this$loadImage");
        builder.e = this.imageConfig;
        return Unit.INSTANCE;
    }
}
