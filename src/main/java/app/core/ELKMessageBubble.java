/*
 * Draws the body of one message bubble inside a BubbleContainer receiver as nested layout nodes. A
 * full-width outer row holds a column and a trailing toggle icon, and the column stacks a header
 * row, a title row and a status text. The header row holds an optional subtitle box and an
 * optional top image box, and the title row holds the title text, a spacer and the bottom image.
 * Each optional part is drawn only when its string is non-null and passes the Sa.q_2.a0 check, and
 * the shared onAction, enabledState and colorFilter fields feed the texts and images.
 */
package app.core;

import androidx.compose.foundation.layout.FillElement;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.d_2$c;
import l0.d_2$j;

import o1.g_2$a_2$b;
import o1.g_2$a_2$c;
import o1.g_2$a_2$d;
import o1.z_2$a;

import sid.sdk.ui.utils.UiColorHandlerKt;
import sid.sdk.ui.utils.extensions.AsyncImageExtensionsKt;

public final class ELKMessageBubble extends Lambda implements Function3 {
	public final float padding;
	/**
	 * Passed straight to ToggleLabels.ToggleIcon at the end of the outer row.
	 */
	public final boolean isCompact;
	public final String title;
	public final String subtitle;
	public final String status;
	/**
	 * Click callback shared by the subtitle, title and status texts. When it is null, each of them
	 * gets Defaults.defaultLogger instead.
	 */
	public final Function1 onAction;
	public final String topImageUrl;
	/**
	 * Read with getValue at each text that takes it, so each text sees the value current during
	 * this composition.
	 */
	public final D0.q0_2 enabledState;
	/**
	 * Applied to both images.
	 */
	public final W0.z_2 colorFilter;
	public final String bottomImageUrl;

	public ELKMessageBubble(float padding, boolean isCompact, String title, String subtitle, String status, Function1 onAction, String topImageUrl, D0.q0_2 enabledState, W0.z_2 colorFilter, String bottomImageUrl) {
		super(3);
		this.padding = padding;
		this.isCompact = isCompact;
		this.title = title;
		this.subtitle = subtitle;
		this.status = status;
		this.onAction = onAction;
		this.topImageUrl = topImageUrl;
		this.enabledState = enabledState;
		this.colorFilter = colorFilter;
		this.bottomImageUrl = bottomImageUrl;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		l0.t_2 scope = (l0.t_2) scopeArg;
		D0.l_2 composer = (D0.l_2) composerArg;
		int intValue = ((Number) changedArg).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$BubbleContainer");
		// When the changed bits masked with 0x51 equal 16 and composer.u() returns true, the whole
		// body is skipped and only composer.x() runs.
		if ((intValue & 0x51) == 16 && composer.u()) {
			composer.x();
		} else {
			androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
			FillElement fill = androidx.compose.foundation.layout.i_2.c;
			float outerPadding = Dimens.bubblePadding;
			// The outer row fills the available size. Its padding uses the padding field as the
			// third of four values and Dimens.bubblePadding for the other three.
			androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.g_2.i(fill, outerPadding, outerPadding, padding, outerPadding);
			composer.f(693286680);
			d_2$j horizontal = l0.d_2.b;
			P0.d_2.b_2 vertical = P0.b_2.a_2.j;
			l0.l0_2 measurePolicy = l0.k0_2.b(horizontal, vertical, composer, 0);
			composer.f(-1323940314);
			// The density, layout direction and view configuration locals read here are read again
			// for each nested node below, and each node gets its own copy.
			D0.v1_2 densityLocal = p1.k0_2.f_4;
			J1.b_2 density = (J1.b_2) composer.c(densityLocal);
			D0.v1_2 layoutDirectionLocal = p1.k0_2.l_3;
			J1.l_2 layoutDirection = (J1.l_2) composer.c(layoutDirectionLocal);
			D0.v1_2 viewConfigurationLocal = p1.k0_2.q_3;
			p1.q1_2 viewConfig = (p1.q1_2) composer.c(viewConfigurationLocal);
			o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
			nodeCompanion.getClass();
			z_2$a nodeFactory = o1.g_2.a_2.b_5;
			L0.b_2 rowContent = m1.A_2.a(rowModifier);
			// Every node block starts the same way: composer.w() must be non-null, otherwise
			// D0.x1_2.b() is called and, if it returns, throw null raises a NullPointerException.
			if (composer.w() == null) {
				D0.x1_2.b();
				throw null;
			}
			composer.t();
			// composer.o() chooses between creating a node with nodeFactory and the composer.B()
			// path, and the same choice repeats for every nested node.
			if (composer.o()) {
				composer.y(nodeFactory);
			} else {
				composer.B();
			}
			composer.v();
			g_2$a_2$d setMeasurePolicy = o1.g_2.a_2.g_5;
			// Measure policy, density and layout direction are set on the node in this order using
			// setters taken from o1.g_2.a_2. The same three setters are reused for all nested
			// nodes.
			D0.y1_2.I(composer, measurePolicy, setMeasurePolicy);
			g_2$a_2$b setDensity = o1.g_2.a_2.e_4;
			D0.y1_2.I(composer, density, setDensity);
			g_2$a_2$c setLayoutDirection = o1.g_2.a_2.h_4;
			D0.y1_2.I(composer, layoutDirection, setLayoutDirection);
			ComposeHelpers.invokeMaterializer(rowContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, viewConfig, composer, composer), composer);
			l0.n0_2 rowScope = l0.n0_2.a;
			// The column modifier is built from Dimens.contentSize and 1.0F, then passed to
			// rowScope.a with 1.0F and true. The subtitle and title boxes later pass false in that
			// last position.
			androidx.compose.ui.e_2 columnModifier = rowScope.a(androidx.compose.foundation.layout.i_2.b(androidx.compose.foundation.layout.i_2.f(companion, Dimens.contentSize, 0.0F, 2), 1.0F), 1.0F, true);
			d_2$c verticalArrangement = l0.d_2.e;
			composer.f(-483455358);
			l0.s_2 columnPolicy = l0.r_2.a(verticalArrangement, P0.b_2.a_2.m, composer, 6);
			composer.f(-1323940314);
			J1.b_2 columnDensity = (J1.b_2) composer.c(densityLocal);
			J1.l_2 columnLayoutDirection = (J1.l_2) composer.c(layoutDirectionLocal);
			p1.q1_2 columnViewConfig = (p1.q1_2) composer.c(viewConfigurationLocal);
			L0.b_2 columnContent = m1.A_2.a(columnModifier);
			if (composer.w() == null) {
				D0.x1_2.b();
				throw null;
			}
			composer.t();
			if (composer.o()) {
				composer.y(nodeFactory);
			} else {
				composer.B();
			}
			composer.v();
			D0.y1_2.I(composer, columnPolicy, setMeasurePolicy);
			D0.y1_2.I(composer, columnDensity, setDensity);
			D0.y1_2.I(composer, columnLayoutDirection, setLayoutDirection);
			ComposeHelpers.invokeMaterializer(columnContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, columnViewConfig, composer, composer), composer);
			P0.d_2.b_2 headerAlignment = P0.b_2.a_2.k;
			// The header row spans the full width, uses l0.W_2.Max and aligns with
			// headerAlignment, which the bottom image in the title row also uses.
			androidx.compose.ui.e_2 headerModifier = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.i_2.c(companion, 1.0F), l0.W_2.Max);
			composer.f(693286680);
			l0.l0_2 headerPolicy = l0.k0_2.b(horizontal, headerAlignment, composer, 54);
			composer.f(-1323940314);
			J1.b_2 headerDensity = (J1.b_2) composer.c(densityLocal);
			J1.l_2 headerLayoutDirection = (J1.l_2) composer.c(layoutDirectionLocal);
			p1.q1_2 headerViewConfig = (p1.q1_2) composer.c(viewConfigurationLocal);
			L0.b_2 headerContent = m1.A_2.a(headerModifier);
			if (composer.w() == null) {
				D0.x1_2.b();
				throw null;
			}
			composer.t();
			if (composer.o()) {
				composer.y(nodeFactory);
			} else {
				composer.B();
			}
			composer.v();
			D0.y1_2.I(composer, headerPolicy, setMeasurePolicy);
			D0.y1_2.I(composer, headerDensity, setDensity);
			D0.y1_2.I(composer, headerLayoutDirection, setLayoutDirection);
			ComposeHelpers.invokeMaterializer(headerContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, headerViewConfig, composer, composer), composer);
			// Group for the optional subtitle. It is closed by the matching composer.I() after the
			// if, whether or not the subtitle is drawn, so the group count is the same in both
			// cases.
			composer.f(277760503);
			androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
			String subtitle = this.subtitle;
			Function1 callback = onAction;
			D0.u1_2 enabled = enabledState;
			// For example, a null subtitle skips this whole box, and the title row below then gets
			// Dimens.topPadding instead of Dimens.subtitleGap.
			if (subtitle != null && !Sa.q_2.a0(subtitle)) {
				androidx.compose.ui.e_2 subtitleModifier = rowScope.a(androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.i_2.f(companion, Dimens.headerItemSize, 0.0F, 2), 0.0F, 0.0F, 0.0F, Dimens.smallSpacing, 7), 1.0F, false);
				composer.f(733328855);
				l0.k boxPolicy = D0.s1_2.g(composer);
				J1.b_2 boxDensity = (J1.b_2) composer.c(densityLocal);
				J1.l_2 boxLayoutDirection = (J1.l_2) composer.c(layoutDirectionLocal);
				p1.q1_2 boxViewConfig = (p1.q1_2) composer.c(viewConfigurationLocal);
				L0.b_2 boxContent = m1.A_2.a(subtitleModifier);
				if (composer.w() == null) {
					D0.x1_2.b();
					throw null;
				}
				composer.t();
				if (composer.o()) {
					composer.y(nodeFactory);
				} else {
					composer.B();
				}
				composer.v();
				D0.y1_2.I(composer, boxPolicy, setMeasurePolicy);
				D0.y1_2.I(composer, boxDensity, setDensity);
				D0.y1_2.I(composer, boxLayoutDirection, setLayoutDirection);
				ComposeHelpers.invokeMaterializer(boxContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, boxViewConfig, composer, composer), composer);
				boolean booleanValue = (Boolean) enabled.getValue();
				androidx.compose.ui.e_2 textModifier = boxScope.a(companion, P0.b_2.a_2.d);
				int colorDefault = W0.I_2.j;
				// The subtitle text gets the medium font from ComposeHelpers and the enabled value
				// read just above.
				ToggleLabels.SubtitleText(subtitle, textModifier, null, ComposeHelpers.getMediumFont(composer), booleanValue, callback == null ? Defaults.defaultLogger : callback, composer, 0, 4);
				// These four calls close the groups and the node opened for the subtitle box.
				composer.I();
				composer.J();
				composer.I();
				composer.I();
			}
			composer.I();
			composer.f(772546604);
			String imageUrl = this.topImageUrl;
			W0.z_2 filter = this.colorFilter;
			// The Dimens.smallSpacing spacer sits inside this branch, so no gap is left when there
			// is no top image.
			if (imageUrl != null && !Sa.q_2.a0(imageUrl)) {
				float spacing = Dimens.smallSpacing;
				B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.l(companion, spacing));
				androidx.compose.ui.e_2 imageBoxModifier = androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.i_2.f(companion, Dimens.headerItemSize, 0.0F, 2), 0.0F, 0.0F, 0.0F, spacing, 7);
				composer.f(733328855);
				l0.k boxPolicy = D0.s1_2.g(composer);
				J1.b_2 boxDensity = (J1.b_2) composer.c(densityLocal);
				J1.l_2 boxLayoutDirection = (J1.l_2) composer.c(layoutDirectionLocal);
				p1.q1_2 boxViewConfig = (p1.q1_2) composer.c(viewConfigurationLocal);
				L0.b_2 boxContent = m1.A_2.a(imageBoxModifier);
				if (composer.w() == null) {
					D0.x1_2.b();
					throw null;
				}
				composer.t();
				if (composer.o()) {
					composer.y(nodeFactory);
				} else {
					composer.B();
				}
				composer.v();
				D0.y1_2.I(composer, boxPolicy, setMeasurePolicy);
				D0.y1_2.I(composer, boxDensity, setDensity);
				D0.y1_2.I(composer, boxLayoutDirection, setLayoutDirection);
				ComposeHelpers.invokeMaterializer(boxContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, boxViewConfig, composer, composer), composer);
				// subtitle is passed as the image's second argument, and the image is sized with
				// Dimens.imageSize and aligned with P0.b_2.a_2.e inside its box.
				AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(imageUrl, subtitle, boxScope.a(androidx.compose.foundation.layout.i_2.d(companion, Dimens.imageSize), P0.b_2.a_2.e), null, null, null, null, null, null, null, null, 0.0F, filter, 0, composer, 0, 0, 12280);
				composer.I();
				composer.J();
				composer.I();
				composer.I();
			}
			// Closes the top-image group. The four calls that follow close the header row node.
			composer.I();
			composer.I();
			composer.J();
			composer.I();
			composer.I();
			composer.f(772547454);
			String title = this.title;
			if (title != null && !Sa.q_2.a0(title)) {
				// The top padding depends on the subtitle: Dimens.subtitleGap when a subtitle is
				// shown, and Dimens.topPadding otherwise.
				androidx.compose.ui.e_2 titleRowModifier = androidx.compose.foundation.layout.i_2.c(androidx.compose.foundation.layout.g_2.j(companion, 0.0F, subtitle != null && !Sa.q_2.a0(subtitle) ? Dimens.subtitleGap : Dimens.topPadding, 0.0F, 0.0F, 13), 1.0F);
				composer.f(693286680);
				l0.l0_2 titleRowPolicy = l0.k0_2.b(horizontal, vertical, composer, 0);
				composer.f(-1323940314);
				J1.b_2 titleRowDensity = (J1.b_2) composer.c(densityLocal);
				J1.l_2 titleRowLayoutDirection = (J1.l_2) composer.c(layoutDirectionLocal);
				p1.q1_2 titleRowViewConfig = (p1.q1_2) composer.c(viewConfigurationLocal);
				L0.b_2 titleRowContent = m1.A_2.a(titleRowModifier);
				if (composer.w() == null) {
					D0.x1_2.b();
					throw null;
				}
				composer.t();
				if (composer.o()) {
					composer.y(nodeFactory);
				} else {
					composer.B();
				}
				composer.v();
				D0.y1_2.I(composer, titleRowPolicy, setMeasurePolicy);
				D0.y1_2.I(composer, titleRowDensity, setDensity);
				D0.y1_2.I(composer, titleRowLayoutDirection, setLayoutDirection);
				ComposeHelpers.invokeMaterializer(titleRowContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, titleRowViewConfig, composer, composer), composer);
				androidx.compose.ui.e_2 titleBoxModifier = rowScope.a(androidx.compose.foundation.layout.i_2.f(companion, Dimens.titleSize, 0.0F, 2), 1.0F, false);
				composer.f(733328855);
				l0.k titleBoxPolicy = D0.s1_2.g(composer);
				J1.b_2 titleBoxDensity = (J1.b_2) composer.c(densityLocal);
				J1.l_2 titleBoxLayoutDirection = (J1.l_2) composer.c(layoutDirectionLocal);
				p1.q1_2 titleBoxViewConfig = (p1.q1_2) composer.c(viewConfigurationLocal);
				L0.b_2 titleBoxContent = m1.A_2.a(titleBoxModifier);
				if (composer.w() == null) {
					D0.x1_2.b();
					throw null;
				}
				composer.t();
				if (composer.o()) {
					composer.y(nodeFactory);
				} else {
					composer.B();
				}
				composer.v();
				D0.y1_2.I(composer, titleBoxPolicy, setMeasurePolicy);
				D0.y1_2.I(composer, titleBoxDensity, setDensity);
				D0.y1_2.I(composer, titleBoxLayoutDirection, setLayoutDirection);
				ComposeHelpers.invokeMaterializer(titleBoxContent, ComposeHelpers.provideCompositionLocal(nodeCompanion, composer, titleBoxViewConfig, composer, composer), composer);
				// The title text receives companion as its modifier and flags 48, and uses the
				// same enabled value and callback fallback as the subtitle.
				ToggleLabels.ButtonText(title, companion, (Boolean) enabled.getValue(), callback == null ? Defaults.defaultLogger : callback, composer, 48);
				composer.I();
				composer.J();
				composer.I();
				composer.I();
				B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.l(companion, Dimens.smallSpacing));
				androidx.compose.ui.e_2 titleImageModifier = rowScope.b(androidx.compose.foundation.layout.i_2.d(companion, Dimens.imageSize), headerAlignment);
				// The bottom image sits in the title row and is drawn whenever the title is. It
				// takes title as its second argument and the same color filter as the top image.
				AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(bottomImageUrl, title, titleImageModifier, null, null, null, null, null, null, null, null, 0.0F, filter, 0, composer, 0, 0, 12280);
				// Closes the title row node opened above. The title group itself closes after the
				// if.
				composer.I();
				composer.J();
				composer.I();
				composer.I();
			}
			composer.I();
			composer.f(-1669328317);
			String status = this.status;
			if (status != null && !Sa.q_2.a0(status)) {
				// Lowercasing with Locale.ROOT makes the match independent of case and of the
				// device locale, so "ОЖИДАЕТ ОПЛАТЫ" also matches.
				String lowerStatus = status.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(lowerStatus, "this as java.lang.String).toLowerCase(Locale.ROOT)");
				long statusColor;
				// The "awaiting payment" status gets its own fixed color.
				if (lowerStatus.equals("ожидает оплаты")) {
					composer.f(772549007);
					int colorDefault = W0.I_2.j;
					ComposeHelpers.startGroup(composer, -2114663946);
					statusColor = A.g_2.d(4294602016L);
					composer.I();
					composer.I();
				} else {
					composer.f(772549093);
					int colorDefault = W0.I_2.j;
					composer.f(-2114749826);
					// Any other status picks one of two fixed colors according to
					// UiColorHandlerKt.isDarkTheme.
					statusColor = A.g_2.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 4287269772L : 4285166195L);
					composer.I();
					composer.I();
				}
				boolean booleanValue = (Boolean) enabled.getValue();
				// The status top padding is Dimens.smallSpacing when a title is shown and
				// Dimens.topPadding when there is none. For example, a status with a null title
				// uses Dimens.topPadding.
				ToggleLabels.SelectableText(status, androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.i_2.f(companion, Dimens.statusSize, 0.0F, 2), 0.0F, title != null && !Sa.q_2.a0(title) ? Dimens.smallSpacing : Dimens.topPadding, 0.0F, 0.0F, 13), statusColor, booleanValue, callback == null ? Defaults.defaultLogger : callback, composer, 0);
			}
			// Closes the status group. The next four calls close the column node.
			composer.I();
			composer.I();
			composer.J();
			composer.I();
			composer.I();
			// The toggle icon is the outer row's last child, placed after the column.
			ToggleLabels.ToggleIcon(isCompact, null, composer, 6, 2);
			// Closes the outer row node, which leaves every group opened in this body closed.
			composer.I();
			composer.J();
			composer.I();
			composer.I();
		}
		return Unit.INSTANCE;
	}
}
