/*
 * Renders a list of ELKData items inside a BubbleContainer receiver. It keeps a remembered N0.r_2
 * tied to the items list, drops items whose hash code it contains, and emits one composable for
 * each remaining item according to its subtype. InfoCardLong goes to InfoCardScreen and
 * ItemDataButtonBlock goes to ButtonBlock. InfoCard goes to renderInfoCard with a remembered
 * callback built on the same N0.r_2, and any other subtype emits only an empty group.
 */
package app.core;

import D0.l_2$a_2$a;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sid.sdk.ui.models.root.ELKData;

public final class ELKDataItemsColumn extends Lambda implements Function3 {
	public final List items;
	public final Function2 content;
	public final long titleColor;
	public final long subtitleColor;
	public final int changedFlags;
	public final long buttonColor;

	public ELKDataItemsColumn(List items, Function2 content, long titleColor, long subtitleColor, int changedFlags, long buttonColor) {
		super(3);
		this.items = items;
		this.content = content;
		this.titleColor = titleColor;
		this.subtitleColor = subtitleColor;
		this.changedFlags = changedFlags;
		this.buttonColor = buttonColor;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		l0.t_2 scope = (l0.t_2) scopeArg;
		D0.l_2 composer = (D0.l_2) composerArg;
		int intValue = ((Number) changedArg).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$BubbleContainer");
		// When the changed bits masked with 0x51 equal 16 and composer.u() returns true,
		// composer.x() is the only call and no item is emitted.
		if ((intValue & 0x51) == 16 && composer.u()) {
			composer.x();
		} else {
			composer.f(1157296644);
			Iterable itemsList = items;
			boolean itemsChanged = composer.L(itemsList);
			Object remembered = composer.g();
			l_2$a_2$a empty = D0.l_2.a_2.a;
			// A new N0.r_2 replaces the remembered one whenever composer.L reports the items list
			// as changed, so hashes held for an older list do not filter a new one.
			if (itemsChanged || remembered == empty) {
				remembered = new N0.r_2();
				composer.E(remembered);
			}
			composer.I();
			N0.r_2 seen = (N0.r_2) remembered;
			// Items whose hash is already in the remembered set are left out.
			ArrayList list = new ArrayList();
			for (Object item : itemsList) {
				Object element;
				Object added = element = item;
				// Every element is cast to ELKData here, so a list holding any other type fails
				// with ClassCastException.
				if (!seen.contains(((ELKData) element).hashCode())) {
					list.add(added);
				}
			}
			for (ELKData data : (ArrayList<ELKData>) list) {
				boolean isInfoCardLong = data instanceof ELKData.InfoCardLong;
				Function2 itemContent = this.content;
				int flags = this.changedFlags;
				if (isInfoCardLong) {
					composer.f(277759774);
					// The child's changed flags are cut out of changedFlags by shifting and
					// masking. For example, with bit 19 set, (0x80000 >> 15) & 0x70 gives 0x10.
					InfoCardComposables.InfoCardScreen((ELKData.InfoCardLong) data, itemContent, null, titleColor, subtitleColor, composer, flags >> 15 & 0x70 | flags & 0x1c00 | flags & 0xe000);
					composer.I();
					continue;
				}
				if (data instanceof ELKData.ItemDataButtonBlock) {
					composer.f(277760078);
					ButtonBlockComposables.ButtonBlock((ELKData.ItemDataButtonBlock) data, null, buttonColor, itemContent, composer, flags & 0x380 | flags >> 9 & 0x1c00);
					composer.I();
					continue;
				}
				if (data instanceof ELKData.InfoCard) {
					composer.f(277760318);
					ELKData.InfoCard card = (ELKData.InfoCard) data;
					androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
					androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.e_2.a(companion, l0.W_2.Min);
					composer.f(1157296644);
					boolean seenChanged = composer.L(seen);
					Object cardCallback = composer.g();
					// The callback is rebuilt only when seen differs from the last composition, so
					// every card shares one callback for each remembered instance.
					if (seenChanged || cardCallback == empty) {
						cardCallback = new A0.B1_2(seen, 6);
						composer.E(cardCallback);
					}
					composer.I();
					InfoCardComponentsKt.renderInfoCard(card, modifier, itemContent, null, (Function1) cardCallback, composer, flags >> 12 & 0x380 | 0x30, 8);
					// Every card except the last one is followed by a spacer.
					if (!Intrinsics.areEqual(n9.v_2.z0(list), data)) {
						B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.d(companion, Dimens.smallSpacing));
					}
					composer.I();
					continue;
				}
				composer.f(277760957);
				composer.I();
			}
		}
		return Unit.INSTANCE;
	}
}
