/*
 * Applied to a P8.b_2.a_2 config receiver, it builds a JSON instance from JsonSettings and wraps
 * it in a Z8.h_2 converter. It then passes that converter to Y8.a_2.e and appends one registration
 * of converter, content type and matcher to config.b. Each call appends another registration, so
 * running it twice on one config leaves two entries.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentNegotiationInstaller extends Lambda implements Function1 {
	public static final ContentNegotiationInstaller INSTANCE = new ContentNegotiationInstaller(1);

	@Override
	public final Object invoke(Object configArg) {
		P8.b_2.a_2 config = (P8.b_2.a_2) configArg;
		Intrinsics.checkNotNullParameter(config, "$this$install");
		kb.t_2 json = kb.u_2.a(JsonSettings.INSTANCE);
		int ignored = a9.c_2.a_6;
		W8.b_2 contentType = W8.b_2.a_2.a;
		Intrinsics.checkNotNullParameter(contentType, "contentType");
		Z8.h_2 converter = new Z8.h_2(json);
		Y8.a_2 configuration = Y8.a_2.e;
		Intrinsics.checkNotNullParameter(configuration, "configuration");
		W8.c_2 matcher = contentType.equals(contentType) ? P8.k.a : new P8.c_2(contentType);
		configuration.invoke(converter);
		// Registers the converter for the content type on the plugin config.
		P8.b_2.a_2.a_3 registration = new P8.b_2.a_2.a_3(converter, contentType, matcher);
		config.b.add(registration);
		return Unit.INSTANCE;
	}

	public ContentNegotiationInstaller(int arity) {
		super(arity);
	}
}
