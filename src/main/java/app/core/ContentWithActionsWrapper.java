/*
 * Holds every argument of one ContentWithActions call so that the call can be replayed later.
 * Invoking it with a composer passes the stored title, modifier, callbacks and content unchanged
 * to ContentWithActionsKt.ContentWithActions.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentWithActionsWrapper extends Lambda implements Function2 {
	public final String title;
	public final androidx.compose.ui.e_2 modifier;
	public final Function0 onNavigate;
	public final Function0 onSettings;
	public final Function1 content;
	public final Function0 onPrimary;
	public final Function0 onSecondary;
	public final Function0 onTertiary;
	/**
	 * Changed bits captured from the original call. The replay reuses them instead of the bits it
	 * is invoked with.
	 */
	public final int changedFlags;

	public ContentWithActionsWrapper(String title, androidx.compose.ui.e_2 modifier, Function0 onNavigate, Function0 onSettings, Function1 content, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changedFlags) {
		super(2);
		this.title = title;
		this.modifier = modifier;
		this.onNavigate = onNavigate;
		this.onSettings = onSettings;
		this.content = content;
		this.onPrimary = onPrimary;
		this.onSecondary = onSecondary;
		this.onTertiary = onTertiary;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		D0.l_2 composer = (D0.l_2) composerArg;
		((Number) changedArg).intValue();
		// The incoming second argument is read but not used, and the flags come only from
		// changedFlags with bit 0 forced on. For example, changedFlags 6 gives 7, which is then
		// passed through D0.x1_2.c.
		int flags = D0.x1_2.c(changedFlags | 1);
		Function0 navigate = this.onNavigate;
		Function0 settings = this.onSettings;
		Function1 body = this.content;
		Function0 primary = this.onPrimary;
		Function0 secondary = this.onSecondary;
		Function0 tertiary = onTertiary;
		ContentWithActionsKt.ContentWithActions(title, modifier, navigate, settings, body, primary, secondary, tertiary, composer, flags);
		return Unit.INSTANCE;
	}
}
