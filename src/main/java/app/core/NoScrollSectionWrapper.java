/*
 * Stores the arguments of one NoScrollSection call and replays it. Invoking it with a composer
 * passes section, modifier, color and content unchanged to ElkContentKt.NoScrollSection.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import sid.sdk.ui.models.root.ELKData;

public final class NoScrollSectionWrapper extends Lambda implements Function2 {
	public final ELKData.NoScrollSection section;
	public final androidx.compose.ui.e_2 modifier;
	public final long color;
	public final Function2 content;
	public final int changedFlags;

	public NoScrollSectionWrapper(ELKData.NoScrollSection section, androidx.compose.ui.e_2 modifier, long color, Function2 content, int changedFlags) {
		super(2);
		this.section = section;
		this.modifier = modifier;
		this.color = color;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		D0.l_2 composer = (D0.l_2) composerArg;
		((Number) changedArg).intValue();
		// The second argument is ignored, and the flags come from changedFlags with bit 0 set. For
		// example, 4 becomes 5 before it is passed through D0.x1_2.c.
		int flags = D0.x1_2.c(changedFlags | 1);
		long sectionColor = this.color;
		Function2 sectionContent = this.content;
		ElkContentKt.NoScrollSection(section, modifier, sectionColor, sectionContent, composer, flags);
		return Unit.INSTANCE;
	}
}
